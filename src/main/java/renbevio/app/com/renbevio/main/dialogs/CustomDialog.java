/*
 * Builds Android AlertDialogs that carry a coloured custom title header, an optional single-choice
 * list and caller-supplied buttons, and also shows a blocking progress dialog. The public show
 * overloads fill in defaults (icon 0, no cancel listener, no items, checked index 0, no equal
 * sizing) and all funnel into one private show, which builds the dialog, shows it and then
 * restyles its buttons. The getMessageBox overloads build a similar themed dialog but return it
 * unshown. CustomDialogButton carries the slot constant, label and listener that both builders
 * read, and build failures are caught and logged rather than thrown.
 */
package renbevio.app.com.renbevio.main.dialogs;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.services.ErrorHandler;

import java.util.List;

public class CustomDialog {
    /**
     * A single message is returned unchanged with no trailing newline and no "- " prefix even when
     * numbered is true; otherwise every message gets its own line, so ["a","b"] with numbered
     * gives "- a\n- b\n", and an empty list gives "". A null list throws from size().
     */
    public static String formatMessages(List<String> messages, boolean numbered) {
        String ret = null;
        if(messages.size() == 1)
            ret = messages.get(0);
        else {
            StringBuilder sb = new StringBuilder();
            for (String m : messages) {
                if (numbered)
                    sb.append("- ");
                sb.append(m).append('\n');
            }
            ret = sb.toString();
        }

        return ret;
    }

    public static void show(Context c, String title, String message){
        // The lone OK button has an empty listener, so a click only closes the dialog through
        // AlertDialog's own dismissal on button press.
        show(c, title, message, new CustomDialogButton[]{
                new CustomDialogButton(DialogInterface.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
                    @Override public void onClick(DialogInterface dialog, int which) {
                    }
                })
        });
    }

    public static void show(Context c, String title, String message, CustomDialogButton[] buttons){
        CustomDialog.show(c, title, message, 0, buttons, null, null, 0, null, false);
    }

    public static void show(Context c, String title, String message, int iconID, CustomDialogButton[] buttons){
        CustomDialog.show(c, title, message, iconID, buttons, null, null, 0, null, false);

    }

    public static void show(Context c, String title, String message, CustomDialogButton[] buttons, boolean equalSizeButton){
        CustomDialog.show(c, title, message, 0, buttons, null, null, 0, null, equalSizeButton);
    }

    public static void show(Context c, String title, String message, CustomDialogButton[] buttons, DialogInterface.OnCancelListener oCancel){
        CustomDialog.show(c, title, message, 0, buttons, oCancel, null, 0, null, false);
    }

    public static void show(Context c, String title, String message, CustomDialogButton[] buttons, DialogInterface.OnCancelListener oCancel,
                            CharSequence[] items, int checkedItem, DialogInterface.OnClickListener listener){
        CustomDialog.show(c, title, message, 0, buttons, oCancel, items, checkedItem, listener, false);
    }

    /**
     * Builds the dialog, shows it, and only afterwards resizes the buttons, because an
     * AlertDialog's buttons can be fetched for restyling only once it has been shown.
     */
    private static void show(Context c, String title, String message, int iconID, CustomDialogButton[] buttons,
                            DialogInterface.OnCancelListener oCancel, CharSequence[] items, int checkedItem, DialogInterface.OnClickListener listener,
                            boolean equalBtnSize){
        AlertDialog dialog = null;
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(c);

            if(items != null){
                // The list rows are inflated with the application context from RenbevioContext, not
                // with c.
                ListAdapter adapter = new ArrayAdapter(RenbevioContext.getInstance().getContext(), R.layout.dialog_singlechoice, items);
                builder.setSingleChoiceItems(adapter, checkedItem, listener);
            }
            dialog = builder.create();
            // The overloads that take no icon pass 0 here.
            dialog.setIcon(iconID);
            // Extra padding is applied only when the dialog actually has a list view.
            if(dialog.getListView() != null){
                dialog.getListView().setPadding(25, 23, 20, 25);
            }
            // A list and a message are not combined; when items are given, the message text is
            // dropped.
            if(items == null)
                dialog.setMessage(message);
            if(buttons != null){
                // Each entry is bound to the slot given by getWhichButton, so a later entry for
                // the same slot replaces an earlier one.
                for (CustomDialogButton button : buttons) {
                    dialog.setButton(button.getWhichButton(), button.getText(), button.getListener());
                }
            }

            if(oCancel != null)
                dialog.setOnCancelListener(oCancel);

            // This TextView replaces the standard title so the header can use the primary
            // background and white 20sp text.
            final TextView header = new TextView(c);
            header.setText(title);
            header.setTextSize(20);
            header.setTextColor(c.getResources().getColor(R.color.white));
            header.setBackgroundResource(R.color.primary);
            // dip2px always yields 20dp in pixels, so all four sides get the same padding.
            header.setPadding(dip2px(c), dip2px(c), dip2px(c), dip2px(c));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, 0, 0);
            header.setLayoutParams(params);
            dialog.setCustomTitle(header);

            dialog.show();

            // All three slots are fetched and each gets weight 1 and full height, so the visible
            // buttons share the row width equally; the text colour is a translucent black.
            if(equalBtnSize){
                //* Negative Button
                Button pb = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) pb.getLayoutParams();
                layoutParams.weight = 1.0f;
                pb.setTextColor(Color.parseColor("#90000000"));
                layoutParams.height = LinearLayout.LayoutParams.MATCH_PARENT;
                //* Neutral Button
                Button nb = dialog.getButton(DialogInterface.BUTTON_NEUTRAL);
                LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) nb.getLayoutParams();
                nb.setTextColor(Color.parseColor("#90000000"));
                layoutParams1.weight = 1.0f;
                layoutParams1.height = LinearLayout.LayoutParams.MATCH_PARENT;
                //* Positive Button
                Button nbb = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) nbb.getLayoutParams();
                nbb.setTextColor(Color.parseColor("#90000000"));
                layoutParams2.weight = 1.0f;
                layoutParams2.height = LinearLayout.LayoutParams.MATCH_PARENT;
            }
        } catch (Exception ex) {
            // The title doubles as the log tag. An exception thrown after dialog.show() leaves the
            // dialog on screen even though the error is reported.
            Log.e(title, message);
            ErrorHandler.catchError(title, ex);
        }
    }

    public static AlertDialog getMessageBox(Context c, String title, String message, CustomDialogButton... buttons){
        return CustomDialog.getMessageBox(c, title, message, buttons, null, null, 0, null);
    }

    public static AlertDialog getMessageBox(Context c, String title, String message, CustomDialogButton[] buttons, DialogInterface.OnCancelListener oCancel){
        return CustomDialog.getMessageBox(c, title, message, buttons, oCancel, null, 0, null);
    }

    /**
     * Uses MyAlertDialogStyle and the default single-choice rows, with no icon, no list padding
     * and no button resizing. The caller must call show() on the result. On failure the error is
     * only logged, and the return value is null if create() failed or a partly configured dialog
     * otherwise.
     */
    private static AlertDialog getMessageBox(Context c, String title, String message, CustomDialogButton[] buttons,
                                            DialogInterface.OnCancelListener oCancel, CharSequence[] items, int checkedItem, DialogInterface.OnClickListener listener){
        AlertDialog dialog = null;
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(c, R.style.MyAlertDialogStyle);
            if(items != null)
                builder.setSingleChoiceItems(items, checkedItem, listener);
            dialog = builder.create();

            final TextView header = new TextView(c);
            header.setText(title);
            header.setTextSize(20);
            header.setTextColor(c.getResources().getColor(R.color.white));
            header.setBackgroundResource(R.color.primary);
            header.setPadding(dip2px(c), dip2px(c), dip2px(c), dip2px(c));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, 0, 0);
            header.setLayoutParams(params);
            dialog.setCustomTitle(header);
            if(items == null)
                dialog.setMessage(message);

            if(buttons != null){
                for (CustomDialogButton button : buttons) {
                    dialog.setButton(button.getWhichButton(), button.getText(), button.getListener());
                }
            }

            if(oCancel != null)
                dialog.setOnCancelListener(oCancel);
        } catch (Exception ex) {
            Log.e(title, message);
        }

        return dialog;
    }

    public static ProgressDialog showProgressDialog(Context context){
        // Uses the string resource doc_sale_progressMessage as the default text.
        return showProgressDialog(context, context.getResources().getString(R.string.doc_sale_progressMessage));
    }

    /**
     * Converts 20dp to pixels, rounding to the nearest whole pixel: at density 2.0 it computes
     * 40.5 and truncates to 40, and at 2.625 it computes 53.0 and gives 53.
     */
    private static int dip2px(Context cnx) {
        float scale = cnx.getResources().getDisplayMetrics().density;
        return (int) (20*scale+0.5f);
    }

    /**
     * The dialog is indeterminate and not cancelable, so the back key cannot close it; the caller
     * must keep the returned instance and dismiss it.
     */
    private static ProgressDialog showProgressDialog(final Context context, String message) {
        ProgressDialog pg = new ProgressDialog(context);
        pg.setMessage(message);
        pg.setIndeterminate(true);
        pg.setCancelable(false);
        pg.show();

        return pg;
    }

    /**
     * The setters change only this holder, because the values are copied into the dialog by
     * setButton when it is built, so later edits do not affect an existing dialog.
     */
    public static class CustomDialogButton{
        /**
         * Holds a DialogInterface button slot constant such as BUTTON_POSITIVE, which decides
         * where the button appears.
         */
        int whichButton;
        CharSequence text;
        DialogInterface.OnClickListener listener;

        public CustomDialogButton(int whichButton, CharSequence text, DialogInterface.OnClickListener listener){
            this.whichButton=whichButton;
            this.text=text;
            this.listener=listener;
        }

        public int getWhichButton() {
            return whichButton;
        }

        public void setWhichButton(int whichButton) {
            this.whichButton = whichButton;
        }

        public CharSequence getText() {
            return text;
        }

        public void setText(CharSequence text) {
            this.text = text;
        }

        public DialogInterface.OnClickListener getListener() {
            return listener;
        }

        public void setListener(DialogInterface.OnClickListener listener) {
            this.listener = listener;
        }
    }
}
