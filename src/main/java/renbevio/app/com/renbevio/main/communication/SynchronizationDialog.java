/*
 * Builds and shows the synchronization choice dialog for the start screen, where the user picks
 * either sending data or a full receive. The two radio buttons are kept mutually exclusive by one
 * shared click listener. The positive button's handler is replaced after show, so the dialog
 * closes only once a choice is made. It then checks the network, refuses sending while the step
 * code is 8, and otherwise starts LoadActivity with an extra describing the choice. The external
 * dismiss listener is kept in a static field and is called only from the Cancel button.
 */
package renbevio.app.com.renbevio.main.communication;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.activities.StartActivity;
import renbevio.app.com.renbevio.main.activities.load.LoadActivity;
import renbevio.app.com.renbevio.main.clean.utils.NetworkUtilsKt;
import renbevio.app.com.renbevio.main.dialogs.MaterialDialog;
import renbevio.app.com.renbevio.main.services.RenbevioContext;

public class SynchronizationDialog {

    /**
     * Static, so each call overwrites the listener from any earlier dialog; only the Cancel
     * handler reads it.
     */
    private static DialogInterface.OnDismissListener dismissListenerExternal;

    public static void createSynchronizationDialog(final StartActivity act, DialogInterface.OnDismissListener dismissListener) {

        dismissListenerExternal = dismissListener;

        LayoutInflater inflater = act.getLayoutInflater();
        // If the activity holds a view with that id, the layout is attached to it and that view is
        // returned; with a null root, the inflated layout itself is returned. Either way both
        // radio buttons are found inside the result.
        View dialogView = inflater.inflate(R.layout.synchronization_dialog, (ViewGroup) act.findViewById(R.id.synchronizationForm));
        final RadioButton send = (RadioButton) dialogView.findViewById(R.id.sync_send_media_files);
        final RadioButton get = (RadioButton) dialogView.findViewById(R.id.sync_receive_full_option);

        AlertDialog.Builder builder = new AlertDialog.Builder(act);
        builder.setView(dialogView);

        // The empty handler only makes the button appear. The real logic is set on button1 after
        // show, which replaces AlertDialog's auto-dismiss, so pressing it with no selection keeps
        // the dialog open.
        builder.setPositiveButton(act.getString(R.string.sync_syncronize), (dialog, which) -> {
        });
        builder.setNegativeButton(R.string.sync_cancel, (dialog, which) -> {
            dialog.dismiss();
            if (dismissListenerExternal != null) {
                dismissListenerExternal.onDismiss(dialog);
            }
        });

        final Dialog dialog = builder.create();
        dialog.setOwnerActivity(act);
        dialog.setOnDismissListener(dialog1 -> {


        });
        // show must come before the findViewById on button1, because the dialog's buttons exist
        // only once it has been shown.
        dialog.show();
        // Clicking one option clears the other, so clicks leave at most the clicked option
        // checked.
        View.OnClickListener listener = view -> {
            if (view == send) {
                get.setChecked(false);
            }
            if (view == get) {
                send.setChecked(false);
            }
        };
        ((Button) dialog.findViewById(android.R.id.button1)).setOnClickListener(view -> {
            // With neither option checked, only a toast appears and the dialog stays open for
            // another try.
            if (get.isChecked() || send.isChecked()) {
                dialog.dismiss();
                // The dialog is closed before the network check, so any error dialog below appears
                // on its own.
                if (NetworkUtilsKt.isNetworkAvailable(RenbevioContext.getInstance().getContext())) {
                    // Only sending is refused at step code 8. Example: code 8 with send checked
                    // shows the warning; code 8 with get checked goes on to start LoadActivity.
                    boolean isCorrectDataFrom1C = RenbevioContext.getInstance().getCodeOfSteps() == 8 && send.isChecked();
                    if (isCorrectDataFrom1C) {
                        MaterialDialog dialog1 = new MaterialDialog(RenbevioContext.getInstance().getContext());
                        dialog1.setTitle(act.getString(R.string.cannot_send_data));
                        dialog1.setMessage(act.getString(R.string.need_finish_visit));
                        dialog1.setPositiveButton(RenbevioContext.getInstance().getContext().getResources().getString(R.string.dialog_base_ok), view1 -> {
                            try {
                                dialog1.dismiss();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        });
                        dialog1.show();
                    } else {
                        // Only the extra matching the checked option is added; since clicks keep
                        // one option checked, one of the two is set.
                        Intent i = new Intent(act, LoadActivity.class);
                        if (send.isChecked()) {
                            i.putExtra("load_activity_upload", LoadActivity.TYPE_UPLOAD_ONLY);
                        }
                        if (get.isChecked()) {
                            i.putExtra("load_activity_start_hard_load", true);
                        }
                        act.startActivity(i);
                    }
                } else {
                    MaterialDialog dialog1 = new MaterialDialog(RenbevioContext.getInstance().getContext());
                    dialog1.setTitle(act.getResources().getString(R.string.sync_error_sent));
                    dialog1.setMessage(act.getResources().getString(R.string.no_internet_connection));
                    dialog1.setPositiveButton(act.getResources().getString(R.string.dialog_base_ok), view1 -> dialog1.dismiss());
                    dialog1.show();
                }
            } else {
                Toast mToast = Toast.makeText(act, act.getResources().getString(R.string.sync_no_selection), Toast.LENGTH_LONG);
                mToast.show();
            }
        });


        get.setOnClickListener(listener);
        send.setOnClickListener(listener);
    }

}
