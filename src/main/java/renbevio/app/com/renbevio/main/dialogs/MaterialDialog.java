package renbevio.app.com.renbevio.main.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * The app's own confirmation dialog: a title, a message or a custom view, and up to two buttons.
 * The button listeners receive the pressed button; the dialog is not closed by a press, so each
 * listener calls dismiss() itself (and may keep the dialog open, e.g. to show an input error).
 * The underlying AlertDialog is built on the first show() and is then available through
 * getmAlertDialog().
 */
public class MaterialDialog {

    private final Context mContext;
    private AlertDialog mAlertDialog;

    private CharSequence mTitle;
    private CharSequence mMessage;
    private View mView;
    private CharSequence mPositiveText;
    private View.OnClickListener mPositiveListener;
    private CharSequence mNegativeText;
    private View.OnClickListener mNegativeListener;
    private boolean mCanceledOnTouchOutside = true;
    private DialogInterface.OnDismissListener mOnDismissListener;

    public MaterialDialog(Context context) {
        this.mContext = context;
    }

    public MaterialDialog setTitle(CharSequence title) {
        mTitle = title;
        if (mAlertDialog != null) mAlertDialog.setTitle(title);
        return this;
    }

    public MaterialDialog setTitle(int titleId) {
        return setTitle(mContext.getText(titleId));
    }

    public MaterialDialog setMessage(CharSequence message) {
        mMessage = message;
        if (mAlertDialog != null) mAlertDialog.setMessage(message);
        return this;
    }

    public MaterialDialog setView(View view) {
        mView = view;
        return this;
    }

    /**
     * Puts the view in the dialog's body, as setView.
     */
    public MaterialDialog setContentView(View view) {
        return setView(view);
    }

    public MaterialDialog setPositiveButton(CharSequence text, View.OnClickListener listener) {
        mPositiveText = text;
        mPositiveListener = listener;
        bindButton(DialogInterface.BUTTON_POSITIVE, text, listener);
        return this;
    }

    public MaterialDialog setNegativeButton(CharSequence text, View.OnClickListener listener) {
        mNegativeText = text;
        mNegativeListener = listener;
        bindButton(DialogInterface.BUTTON_NEGATIVE, text, listener);
        return this;
    }

    public MaterialDialog setCanceledOnTouchOutside(boolean cancel) {
        mCanceledOnTouchOutside = cancel;
        if (mAlertDialog != null) mAlertDialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    public MaterialDialog setOnDismissListener(DialogInterface.OnDismissListener listener) {
        mOnDismissListener = listener;
        if (mAlertDialog != null) mAlertDialog.setOnDismissListener(listener);
        return this;
    }

    /**
     * Builds the dialog on the first call; later calls show the same dialog again.
     */
    public void show() {
        if (mAlertDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            if (mTitle != null) builder.setTitle(mTitle);
            if (mMessage != null) builder.setMessage(mMessage);
            if (mView != null) {
                if (mView.getParent() instanceof ViewGroup)
                    ((ViewGroup) mView.getParent()).removeView(mView);
                builder.setView(mView);
            }
            // Placeholder listeners: the real ones are put on the buttons after show(), so a
            // press does not close the dialog by itself.
            if (mPositiveText != null) builder.setPositiveButton(mPositiveText, null);
            if (mNegativeText != null) builder.setNegativeButton(mNegativeText, null);
            mAlertDialog = builder.create();
            mAlertDialog.setCanceledOnTouchOutside(mCanceledOnTouchOutside);
            if (mOnDismissListener != null) mAlertDialog.setOnDismissListener(mOnDismissListener);
        }
        mAlertDialog.show();
        bindButton(DialogInterface.BUTTON_POSITIVE, mPositiveText, mPositiveListener);
        bindButton(DialogInterface.BUTTON_NEGATIVE, mNegativeText, mNegativeListener);
    }

    public void dismiss() {
        if (mAlertDialog != null) mAlertDialog.dismiss();
    }

    /**
     * Null until show() has been called.
     */
    public AlertDialog getmAlertDialog() {
        return mAlertDialog;
    }

    private void bindButton(int which, CharSequence text, View.OnClickListener listener) {
        if (mAlertDialog == null || !mAlertDialog.isShowing()) return;
        Button button = mAlertDialog.getButton(which);
        if (button == null) return;
        button.setText(text);
        button.setVisibility(text == null ? View.GONE : View.VISIBLE);
        // A button given no listener just closes the dialog.
        button.setOnClickListener(listener != null ? listener : v -> dismiss());
    }

    /**
     * Gives a ListView placed inside a scrolling dialog the height of all its rows, so it shows
     * every item instead of one row.
     */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter == null) return;
        int widthSpec = View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.AT_MOST);
        int totalHeight = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            View item = adapter.getView(i, null, listView);
            item.measure(widthSpec, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            totalHeight += item.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        if (params == null) return;
        params.height = totalHeight + listView.getDividerHeight() * Math.max(0, adapter.getCount() - 1);
        listView.setLayoutParams(params);
        listView.requestLayout();
    }
}
