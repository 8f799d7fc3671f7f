/*
 * Static Android UI helpers: a null-safe short toast, two question dialogs, a spotlight prompt and
 * a numeric input dialog. Each call inflates its own layouts and builds its own dialog, and the
 * classes share no state. The question dialogs report button presses and cancels through
 * QuestionAnswer. The prompt shows a snapshot of a view on a translucent full-screen dialog, and
 * once ContractView's animation ends it attaches a bubble popup above or below the snapshot. The
 * input dialog hands the typed text to InputDecimalCallback and leaves closing the dialog on OK to
 * the caller.
 */
package renbevio.app.com.renbevio.main.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.afollestad.materialdialogs.MaterialDialog;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.ui.widgets.ContractView;
import renbevio.app.com.renbevio.main.ui.widgets.bubblelayout.ArrowDirection;
import renbevio.app.com.renbevio.main.ui.widgets.bubblelayout.BubbleLayout;
import renbevio.app.com.renbevio.main.ui.widgets.bubblelayout.BubblePopupHelper;

public class ActivityUtils {

    /**
     * Values for the type argument of showInputDecimalNegative; only TYPE_INTEGER is checked
     * there, so TYPE_DOUBLE or any other value gets signed decimal input.
     */
    public static final int TYPE_DOUBLE = 1;
    public static final int TYPE_INTEGER = 2;

    /**
     * Answers from both showQuestion overloads; onNegativeAnswer also fires when the dialog is
     * cancelled, not just on the second button.
     */
    public interface QuestionAnswer {
        void onPositiveAnswer();

        void onNegativeAnswer();

        void onNeutralAnswer();
    }

    /**
     * showPrompt calls only onPressView, either when the snapshot is tapped or when the bubble's
     * button is pressed.
     */
    public interface ShowPromptCallback {
        void onPressView();

        void onPresOutside();
    }


    /**
     * A null context makes this a silent no-op rather than a crash.
     */
    public static void showShortToast(Context mContext, String toastText) {
        if (mContext == null) return;

        Toast.makeText(mContext, toastText, Toast.LENGTH_SHORT).show();

    }

    /**
     * Returns the shown dialog, or null when the context is null, the question is empty, or
     * anything in showing and styling throws. A button is added only when its name is non-empty,
     * and each cancelOnButtonN flag decides whether that button also closes the dialog. The
     * cancelable flag governs the back button, while touches outside never cancel.
     */
    public static AlertDialog showQuestion(final Context mContext, final String textTitle, final Drawable drawableIconTitle, final String textQuestion,
                                           final String nameButton1, final String nameButton2, final String nameButton3, final boolean cancelable,
                                           boolean cancelOnButton1, boolean cancelOnButton2, boolean cancelOnButton3,
                                           final QuestionAnswer questionAnswer) {
        if (mContext == null) {
            return null;
        }

        if (TextUtils.isEmpty(textQuestion)) return null;

        AlertDialog.Builder questionDialog = new AlertDialog.Builder(mContext, R.style.WhiteDialogTheme);
        LayoutInflater li = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = li.inflate(R.layout.dialog_title, null);

        ImageView iconTitle = layout.findViewById(R.id.image_title);
        if (drawableIconTitle == null) {
            iconTitle.setVisibility(View.GONE);
        } else {
            iconTitle.setImageDrawable(drawableIconTitle);
        }
        TextView title = layout.findViewById(R.id.text_title);
        // A null or empty title falls back to the attention string resource.
        title.setText(textTitle == null || textTitle.isEmpty() ? mContext.getString(R.string.attention) : textTitle);
        questionDialog.setCustomTitle(layout);

        View view = li.inflate(R.layout.dialog_layout, null);
        TextView localTextView = view.findViewById(R.id.titleMessage);
        // The message view is hidden because this overload shows only the question.
        localTextView.setVisibility(View.GONE);

        TextView question = view.findViewById(R.id.question);
        question.setVisibility(View.VISIBLE);
        question.setText(textQuestion);
        question.setGravity(Gravity.NO_GRAVITY);
        // The cast assumes the question view sits directly inside a ConstraintLayout in
        // dialog_layout; the margins and padding are raw pixels, not dp.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) question.getLayoutParams();
        params.setMargins(20, 10, 20, 0);
        question.setLayoutParams(params);
        question.setPadding(30, 0, 10, 0);
        questionDialog.setView(view);


        // Passing a null listener here is deliberate: the real click handlers are attached to the
        // buttons after show().
        if (!TextUtils.isEmpty(nameButton1)) {
            questionDialog.setPositiveButton(TextUtils.isEmpty(nameButton1) ?
                    mContext.getString(R.string.dialog_base_yes) : nameButton1, null);
        }

        if (!TextUtils.isEmpty(nameButton2)) {
            questionDialog.setNegativeButton(TextUtils.isEmpty(nameButton2) ?
                    mContext.getString(R.string.dialog_base_no_caps) : nameButton2, null);
        }
        if (!TextUtils.isEmpty(nameButton3)) {
            questionDialog.setNeutralButton(nameButton3, null);
        }

        // With cancelable true, a back press ends up here and is reported as a negative answer.
        questionDialog.setOnCancelListener(dialog -> questionAnswer.onNegativeAnswer());
        final AlertDialog dialog = questionDialog.create();

        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(cancelable);
        // Any exception is swallowed and the method returns null, even if show() itself succeeded
        // and the dialog is visible.
        try {
            dialog.show();
            TextView textView = dialog.findViewById(android.R.id.message);
            textView.setTextColor(mContext.getResources().getColor(R.color.colorPrimaryDark));

            // Listeners are set after show() so that a button press dismisses the dialog only when requested
            Button btn = dialog.findViewById(android.R.id.button1);
            btn.setTextColor(mContext.getResources().getColor(R.color.colorPrimaryDark));
            // This replaces the button's own click handling, so the callback always runs first.
            // The dialog then closes only if the flag is true, letting a caller keep it open, for
            // example to reject an answer.
            btn.setOnClickListener(view1 -> {
                questionAnswer.onPositiveAnswer();
                if (cancelOnButton1) dialog.dismiss();
            });

            btn = dialog.findViewById(android.R.id.button2);
            btn.setTextColor(mContext.getResources().getColor(R.color.colorPrimaryDark));
            btn.setOnClickListener(view1 -> {
                questionAnswer.onNegativeAnswer();
                if (cancelOnButton2) dialog.dismiss();
            });

            btn = dialog.findViewById(android.R.id.button3);
            btn.setTextColor(mContext.getResources().getColor(R.color.colorPrimaryDark));
            btn.setOnClickListener(view1 -> {
                questionAnswer.onNeutralAnswer();
                if (cancelOnButton3) dialog.dismiss();
            });
            return dialog;
        } catch (Exception e) {
        }
        return null;
    }


    /**
     * Variant with an optional message above the question and no return value. The yes and no
     * buttons always appear, falling back to string resources when unnamed, and the neutral button
     * appears only when named. Every button dismisses before calling its callback, and the dialog
     * cannot be cancelled by back or outside touch.
     */
    public static void showQuestion(final Context mContext, final String titleTextTitle, final Drawable drawableIconTitle, final String textMessage,
                                    final String textQuestion,
                                    final String nameButton1, final String nameButton2, final String nameButton3,
                                    final QuestionAnswer questionAnswer) {
        if (mContext == null) {
            return;
        }

        if (TextUtils.isEmpty(textQuestion)) return;

        AlertDialog.Builder questionDialog = new AlertDialog.Builder(mContext, R.style.WhiteDialogTheme);
        LayoutInflater li = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = li.inflate(R.layout.dialog_title, null);

        ImageView iconTitle = layout.findViewById(R.id.image_title);
        if (drawableIconTitle == null) {
            iconTitle.setVisibility(View.GONE);
        } else {
            iconTitle.setImageDrawable(drawableIconTitle);
        }
        TextView title = layout.findViewById(R.id.text_title);
        title.setText(titleTextTitle == null || titleTextTitle.isEmpty() ? mContext.getString(R.string.attention) : titleTextTitle);
        questionDialog.setCustomTitle(layout);

        View view = li.inflate(R.layout.dialog_layout, null);
        TextView tvMessage = view.findViewById(R.id.titleMessage);
        // The message line is shown only when text is given; otherwise it collapses so the
        // question moves up.
        if (!TextUtils.isEmpty(textMessage)) {
            tvMessage.setVisibility(View.VISIBLE);
            tvMessage.setText(textMessage);
        } else tvMessage.setVisibility(View.GONE);
        TextView question = view.findViewById(R.id.question);
        question.setText(textQuestion);
        questionDialog.setView(view);
        // An empty nameButton1 yields the dialog_base_yes label, and an empty nameButton2 below
        // yields dialog_base_no_caps.
        questionDialog.setPositiveButton(TextUtils.isEmpty(nameButton1) ? mContext.getString(R.string.dialog_base_yes) : nameButton1, (dialog1, which) -> {
            dialog1.dismiss();
            questionAnswer.onPositiveAnswer();
        });
        questionDialog.setNegativeButton(TextUtils.isEmpty(nameButton2) ? mContext.getString(R.string.dialog_base_no_caps) : nameButton2, (dialog1, which) -> {
            dialog1.dismiss();
            questionAnswer.onNegativeAnswer();
        });
        if (!TextUtils.isEmpty(nameButton3)) {
            questionDialog.setNeutralButton(nameButton3, (dialog1, which) -> {
                dialog1.dismiss();
                questionAnswer.onNeutralAnswer();
            });
        }

        questionDialog.setOnCancelListener(dialog -> questionAnswer.onNegativeAnswer());
        final AlertDialog dialog = questionDialog.create();

        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        // Only show() is guarded; the styling below runs outside the try, so a failed show still
        // reaches those lookups.
        try {
            dialog.show();
        } catch (Exception e) {
        }
        TextView textView = dialog.findViewById(android.R.id.message);
        textView.setTextColor(mContext.getResources().getColor(R.color.colorPrimaryDark));
        Button btn = dialog.findViewById(android.R.id.button1);
        btn.setTextColor(mContext.getResources().getColor(R.color.colorPrimaryDark));
        btn = dialog.findViewById(android.R.id.button2);
        btn.setTextColor(mContext.getResources().getColor(R.color.colorPrimaryDark));
        btn = dialog.findViewById(android.R.id.button3);
        btn.setTextColor(mContext.getResources().getColor(R.color.colorPrimaryDark));
    }


    /**
     * Highlights a view by drawing its snapshot at x, y with size widthView by heightView on a
     * translucent full-screen dialog. After the ContractView animation, an optional bubble shows
     * message, with its text height set to messageHeight, and an optional confirm button. mContext
     * must be an Activity, because it is cast to one when the bubble is placed.
     */
    public static void showPrompt(final Context mContext, final View view, final float x, final float y,
                                  final int widthView, final int heightView, final String message, final String textButton, final int messageHeight,
                                  final ShowPromptCallback showPromptCallback) {
        if (null == mContext || view == null) return;
        // Posting defers the work to the view's message queue; getBitmapFromView needs the view to
        // have a nonzero size, or Bitmap.createBitmap throws inside this runnable.
        view.post(() -> {
            final LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);

            final View dialogView = inflater.inflate(R.layout.dialog_prompt, null);

            // Snapshot of the highlighted view placed over the translucent dialog
            final ImageView viewImage = dialogView.findViewById(R.id.view);
            viewImage.setImageBitmap(getBitmapFromView(view));
            ViewGroup.LayoutParams layParams = viewImage.getLayoutParams();
            // The snapshot is stretched to the requested size, not the view's own size, so the
            // caller controls how it lines up with the original.
            layParams.height = heightView;
            layParams.width = widthView;
            viewImage.setLayoutParams(layParams);

            viewImage.setX(x);
            viewImage.setY(y);

            final ContractView contractView = dialogView.findViewById(R.id.container);

            // The translucent theme plus MATCH_PARENT layout make the dialog cover the whole
            // screen. Clearing FLAG_BLUR_BEHIND keeps the content behind unblurred, and cancelable
            // true still lets back close it.
            final Dialog showPromptDialog = new Dialog(mContext, android.R.style.Theme_Translucent_NoTitleBar);
            showPromptDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            showPromptDialog.setCanceledOnTouchOutside(false);
            showPromptDialog.setContentView(dialogView);
            showPromptDialog.setCancelable(true);
            Window window = showPromptDialog.getWindow();
            WindowManager.LayoutParams windowParams = window.getAttributes();
            windowParams.gravity = Gravity.CENTER;
            windowParams.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
            window.setAttributes(windowParams);
            showPromptDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // Tapping the snapshot closes the overlay and then notifies the caller.
            viewImage.setOnClickListener(v -> {
                showPromptDialog.dismiss();
                showPromptCallback.onPressView();
            });

            // The bubble is built only after the animation ends and only for a non-empty message,
            // so an empty message gives a snapshot-only prompt.
            contractView.setAnimationCallBack(new ContractView.AnimationCallBack() {
                @Override
                public void onEndAnimation() {
                    if (!TextUtils.isEmpty(message)) {
                        BubbleLayout bubbleLayout = (BubbleLayout) LayoutInflater.from(mContext).inflate(R.layout.layout_prompt_bubble, null);
                        PopupWindow popupWindow = BubblePopupHelper.create(mContext, bubbleLayout);
                        popupWindow.setOutsideTouchable(false);
                        // Dismissing the overlay, whether by button, snapshot tap or back, also
                        // closes the bubble popup, which would otherwise stay on screen. This
                        // replaces any earlier dismiss listener on the dialog.
                        showPromptDialog.setOnDismissListener(d -> popupWindow.dismiss());
                        TextView mText = bubbleLayout.findViewById(R.id.text);
                        mText.setText(message);
                        ViewGroup.LayoutParams params = mText.getLayoutParams();
                        // messageHeight is applied in pixels to the bubble text view, overriding
                        // its layout height.
                        params.height = messageHeight;
                        mText.setLayoutParams(params);
                        final TextView mBtn = bubbleLayout.findViewById(R.id.btn_confirm);
                        // Without button text the confirm button is hidden, and the bubble offers
                        // no way to dismiss the prompt.
                        if (!TextUtils.isEmpty(textButton)) {
                            mBtn.setVisibility(View.VISIBLE);
                            mBtn.setText(textButton);
                            mBtn.setOnClickListener(v -> {
                                if (showPromptDialog != null) showPromptDialog.dismiss();
                                showPromptCallback.onPressView();
                            });
                        } else mBtn.setVisibility(View.GONE);
                        // location holds the snapshot's window coordinates, which showAtLocation
                        // uses with NO_GRAVITY as absolute offsets.
                        int location[] = new int[2];
                        viewImage.getLocationInWindow(location);
                        // The screen height from the Activity's display decides the side. For
                        // example, with a 1920 px tall screen the cut-off is 960, so a snapshot at
                        // y 1200 gets the bubble above it.
                        Point sizeScreen = new Point();
                        ((Activity) mContext).getWindowManager().getDefaultDisplay().getSize(sizeScreen);
                        // Bubble goes above the view in the lower half of the screen, below it otherwise
                        if (location[1] > sizeScreen.y / 2) {
                            bubbleLayout.setArrowDirection(ArrowDirection.BOTTOM);
                            Point point = new Point();
                            ((WindowManager) bubbleLayout.getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getSize(point);
                            // The popup is not laid out yet, so its measured height would be 0.
                            // Measuring with the screen width as AT_MOST and an unbounded height
                            // gives the real height. For example, 1200 - 300 - 5 places a 300 px
                            // bubble at y 895, 5 px above the snapshot.
                            bubbleLayout.measure(
                                    View.MeasureSpec.makeMeasureSpec(point.x, View.MeasureSpec.AT_MOST),
                                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                            popupWindow.showAtLocation(viewImage, Gravity.NO_GRAVITY, location[0], location[1] - bubbleLayout.getMeasuredHeight() - 5);
                        } else {
                            bubbleLayout.setArrowDirection(ArrowDirection.TOP);
                            // Below the view no measuring is needed: the bubble starts 5 px under
                            // the snapshot's bottom edge, e.g. top 400 with height 150 gives y
                            // 555.
                            popupWindow.showAtLocation(viewImage, Gravity.NO_GRAVITY, location[0], location[1] + viewImage.getHeight() + 5);
                        }
                    }
                }

                @Override
                public void onStartAnimation() {
                }
            });
            // The animation starts only after show() succeeds; if show throws, both steps are
            // skipped silently and no prompt appears.
            try {
                showPromptDialog.show();
                contractView.startAnim(viewImage);
            } catch (Exception e) {
            }
        });
    }

    /**
     * Renders the view at its current width and height into a new ARGB_8888 bitmap. The background
     * drawable is painted first, or white when there is none so transparent areas come out white,
     * and then the view itself. A view of zero width or height makes createBitmap throw.
     */
    public static Bitmap getBitmapFromView(View view) {
        Bitmap returnedBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(returnedBitmap);
        Drawable bgDrawable = view.getBackground();
        if (bgDrawable != null) {
            bgDrawable.draw(canvas);
        } else {
            canvas.drawColor(Color.WHITE);
        }
        view.draw(canvas);
        return returnedBitmap;
    }

    public interface SnackBarCallBack {
        void onCallBackMessage();

        void onCallBackClose();
    }


    /**
     * Shows a MaterialDialog with one signed numeric field prefilled with prevData and returns it.
     * OK and Enter both pass the current text to callback.onPressOk without closing the dialog,
     * because autoDismiss is off and cancelable is false. The caller must dismiss it, while Cancel
     * dismisses it itself.
     */
    public static MaterialDialog showInputDecimalNegative(final Context context, final String title, final String hint, final String prevData, final int max, final int type, final InputDecimalCallback callback) {
        View dialogView = LayoutInflater.from(context).inflate(R.layout.layout_dialog_input, null);
        TextView titleTextView = dialogView.findViewById(R.id.title);
        titleTextView.setText(title);
        titleTextView.setTextColor(context.getResources().getColor(R.color.black_de));

        EditText editText = dialogView.findViewById(R.id.input);
        editText.setHint(hint);
        if (type == TYPE_INTEGER) {
            editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
        } else {
            editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
        }
        editText.setTextColor(context.getResources().getColor(R.color.black_de));
        // max both caps the number of characters typed and, when above zero, drives the length
        // counter below.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(max)});

        TextView minMaxTV = dialogView.findViewById(R.id.minMax);
        editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // For example, with max 10 the text -3.5 shows 4/10; with max 0 or less the
                // counter is hidden.
                if (max > 0) {
                    minMaxTV.setVisibility(View.VISIBLE);
                    minMaxTV.setText(String.valueOf(s.length()) + "/" + max);
                } else minMaxTV.setVisibility(View.GONE);
            }
        });
        // The text is set after the watcher is attached, so the counter already reflects prevData
        // when the dialog opens.
        editText.setText(prevData);

        final MaterialDialog dialog = new MaterialDialog.Builder(context).customView(dialogView, false).cancelable(false)
                .autoDismiss(false)
                .negativeText(context.getString(R.string.cancel)).onNegative((dialog1, which) -> {
                    callback.onPressCancel();
                    dialog1.dismiss();
                    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    // toggleSoftInput flips the keyboard's current visibility rather than forcing
                    // it hidden, so the outcome depends on whether it was showing.
                    imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);

                }).positiveText(context.getString(R.string.ok)).onPositive((dialog1, which) -> {
                    String text = editText.getText().toString();
                    callback.onPressOk(dialog1, editText, text);
                    InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
                }).show();

        editText.setOnKeyListener((v, keyCode, event) -> {
            // Only ACTION_DOWN is handled, so one Enter press calls onPressOk once, and returning
            // true consumes the key so no newline or second event follows.
            if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                String text = editText.getText().toString();
                callback.onPressOk(dialog, editText, text);
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);

                return true;
            }
            return false;
        });
        // Gaining focus forces the keyboard visible for this dialog's window; the requestFocus
        // call below triggers this right after the dialog is shown.
        editText.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                dialog.getWindow().setSoftInputMode(
                        WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
                );
            }
        });
        editText.requestFocus();
        return dialog;
    }

    /**
     * onPressOk receives the dialog and field along with the raw, unparsed text, so the receiver
     * does its own parsing and decides when to dismiss.
     */
    public interface InputDecimalCallback {
        void onPressOk(MaterialDialog dialog, EditText editText, String text);

        void onPressCancel();
    }

}
