/*
 * Warns the user that forced end of work is coming. EndWorkHandler registers this receiver and
 * schedules its broadcast 15 minutes before the end-of-work alarm. When the broadcast arrives,
 * nothing is shown while the loading screen is open. Otherwise, if Utils.isScreenOn reports true,
 * a MaterialDialog shows the configured end time and whether answers will be kept. Any failure
 * while building or showing the dialog is only logged.
 */
package renbevio.app.com.renbevio.main.communication.forcedendwork;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.dialogs.MaterialDialog;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.services.LocalSettings;
import renbevio.app.com.renbevio.main.utils.Constants;

import java.util.Date;

public class BroadcastDialog extends BroadcastReceiver {

    /**
     * The dialog is built on this constructor context, not on the context passed to onReceive.
     */
    private final Context mContext;

    public BroadcastDialog(Context context) {
        mContext = context;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d(EndWorkHandler.TAG_LOG, "BroadcastDialog " + "onReceive " + Constants.DATE_TIME_FORMAT.format(new Date(System.currentTimeMillis())));


        // Same guard as in BroadcastEndWork: no warning is shown over the loading screen while it
        // is open.
        if (RenbevioContext.getInstance().isLoadActivityOpen()) {
            Log.d(EndWorkHandler.TAG_LOG, "BroadcastDialog " + "onReceive activity load running");

            return;
        }

        try {
            if (Utils.isScreenOn(mContext)) {
                final MaterialDialog mDialog = new MaterialDialog(mContext);
                mDialog.setTitle(mContext.getString(R.string.finish_work));
                // Mode 1 selects the "with save" text; every other mode selects the "without save"
                // text. This matches BroadcastEndWork, where mode 1 keeps the complete answers.
                int typeFinish = LocalSettings.getModeForcedEndWork();

                // The time string from settings is joined directly to the info text with no
                // separator; only the title text is followed by a space.
                mDialog.setMessage(mContext.getString(R.string.finish_work) + " "
                        + LocalSettings.getTimeForcedEndWork() + ""
                        + (typeFinish == 1 ? mContext.getString(R.string.finish_work_info_with_save) :
                        mContext.getString(R.string.finish_work_info_without_save)));
                // The button only dismisses the dialog and changes no state.
                mDialog.setPositiveButton(mContext.getString(R.string.dialog_base_ok), (view) -> {
                    mDialog.dismiss();
                });
                mDialog.show();
            }
        }catch (Exception e) {
            Log.e(EndWorkHandler.TAG_LOG, "BroadcastDialog " + "onReceive " + e.getMessage());
        }
    }
}
