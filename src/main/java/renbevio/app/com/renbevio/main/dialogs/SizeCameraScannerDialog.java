/*
 * A preference whose dialog edits a camera scanner width and height in pixels, stored through
 * SharedStorage rather than as the preference value. onBindDialogView fills the two fields from
 * storage, and showDialog replaces the OK button's handling with validation against the current
 * display size. Only when both values parse and fit the screen are they saved and the dialog
 * dismissed; otherwise field errors show and the dialog stays open. The preference itself persists
 * just the boolean dialog result.
 */
package renbevio.app.com.renbevio.main.dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Point;
import android.os.Bundle;
import android.preference.DialogPreference;
import android.util.AttributeSet;
import android.view.Display;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.clean.App;
import renbevio.app.com.renbevio.main.utils.SharedStorage;

public class SizeCameraScannerDialog extends DialogPreference {
    /**
     * 0 is the fallback when no size has been saved yet.
     */
    public static final int def_value_scanner_width = 0;
    public static final int def_value_scanner_height = 0;
    EditText etWidth;
    EditText etHeight;

    public SizeCameraScannerDialog(Context context, AttributeSet attrs){
        super(context, attrs);
        setDialogLayoutResource(R.layout.dialog_size_camera_scanner);
    }

    @Override
    protected void onDialogClosed(boolean positiveResult) {
        super.onDialogClosed(positiveResult);
        // Persists only whether the dialog ended positively; the sizes are saved by the OK
        // handler.
        persistBoolean(positiveResult);
    }

    @Override
    protected void showDialog(Bundle state) {
        super.showDialog(state);
        // The button exists only after super.showDialog; replacing its click listener also stops
        // it from closing the dialog by itself.
        Button positiveButton = ((AlertDialog) getDialog()).getButton(DialogInterface.BUTTON_POSITIVE);

        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Limits are the current activity's display size in pixels, e.g. 1080x1920 allows
                // up to 1080 wide and 1920 high.
                Display display = App.getCurrentActivity().getWindowManager().getDefaultDisplay();
                Point size = new Point();
                display.getSize(size);
                int width = size.x;
                int height = size.y;



                // Text longer than six characters is rejected before parsing, with an error
                // quoting the screen limit.
                if (etWidth.getText().toString().length() > 6) {
                    etWidth.setError(getContext().getString(R.string.error_scanner_width_size) + " " + width + "px");
                    return;
                }

                if (etHeight.getText().toString().length() > 6) {
                    etHeight.setError(getContext().getString(R.string.error_scanner_height_size) + " " + height + "px");
                    return;
                }


                int curWidth;
                int curHeight;

                // Empty or non-numeric text fails to parse and shows the same limit error.
                try {
                    curWidth = (Integer.valueOf(etWidth.getText().toString()));
                } catch (Exception e) {
                    etWidth.setError(getContext().getString(R.string.error_scanner_width_size) + " " + width + "px");
                    return;
                }

                try {
                    curHeight = (Integer.valueOf(etHeight.getText().toString()));
                } catch (Exception e) {
                    etHeight.setError(getContext().getString(R.string.error_scanner_height_size) + " " + height + "px");
                    return;
                }

                // Every field over its limit gets an error before returning, so both can show at
                // once.
                if (curWidth > width || curHeight > height) {
                    if (curWidth > width)
                        etWidth.setError(getContext().getString(R.string.error_scanner_width_size) + " " + width + "px");

                    if (curHeight > height)
                        etHeight.setError(getContext().getString(R.string.error_scanner_height_size) + " " + height + "px");

                    return;
                }


                // Saved under the keys onBindDialogView reads back.
                SharedStorage.setInteger(getContext(), "size_camera_scanner_width", Integer.valueOf(etWidth.getText().toString()));
                SharedStorage.setInteger(getContext(), "size_camera_scanner_height", Integer.valueOf(etHeight.getText().toString()));

                // Marks the positive button as clicked before dismissing, so onDialogClosed
                // receives a positive result.
                SizeCameraScannerDialog.this.onClick(getDialog(), DialogInterface.BUTTON_POSITIVE);
                getDialog().dismiss();
            }
        });
    }

    @Override
    protected void onPrepareDialogBuilder(AlertDialog.Builder builder) {
        // Null listener because the real handler is attached in showDialog; the negative button is
        // removed.
        builder.setPositiveButton(builder.getContext().getText(R.string.ok), null);
        builder.setNegativeButton(null, null);

        super.onPrepareDialogBuilder(builder);
    }

    @Override
    public void onBindDialogView(View view) {
        etWidth = view.findViewById(R.id.etWidth);
        etHeight = view.findViewById(R.id.etHeight);

        // Fields start from the stored values, or 0 when none are stored.
        etWidth.setText("" + SharedStorage.getInteger(view.getContext(), "size_camera_scanner_width", def_value_scanner_width));
        etHeight.setText("" + SharedStorage.getInteger(view.getContext(), "size_camera_scanner_height", def_value_scanner_height));

        super.onBindDialogView(view);
    }
}
