/*
 * Checks that the device takes both its time and its time zone from the network, and when either
 * is off shows one blocking dialog that leads to the system date settings. checkTimeSettings is
 * the entry point. It returns true only when both settings are automatic, and false otherwise,
 * whether or not a new dialog was shown.
 */
package renbevio.app.com.renbevio.main.communication.time;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import com.afollestad.materialdialogs.MaterialDialog;

import renbevio.app.com.renbevio.R;

public class TimeService {
    /**
     * Dialog currently or last shown; it is static, so every caller shares it.
     */
    private static MaterialDialog dl;

    private static boolean isTimeSetAutomatically(Context context) {
        // A missing setting reads as the default 1, so it counts as automatic.
        return 1 == Settings.Global.getInt(context.getContentResolver(), Settings.Global.AUTO_TIME, 1);
    }


    private static boolean isTimeZoneSetAutomatically(Context context) {
        return 1 == Settings.Global.getInt(context.getContentResolver(), Settings.Global.AUTO_TIME_ZONE, 1);
    }


    private static boolean checkAutoTimeSettings(Context act) {
        return isTimeSetAutomatically(act);
    }

    private static boolean checkAutoTimeZoneSettings(Context act) {
        return isTimeZoneSetAutomatically(act);
    }

    public static boolean checkTimeSettings(final Context act) {
        if (checkAutoTimeSettings(act) && checkAutoTimeZoneSettings(act))
            return true;

        else {
            try {
                // The static dl keeps a single dialog. It is reset after OK is tapped and replaced
                // when it is no longer showing or its activity is gone, so repeated calls while the
                // dialog is open show nothing new.
                Context owner = dl == null ? null : dl.getBuilder().getContext();
                if (dl == null || !dl.isShowing() || (owner instanceof Activity
                        && (((Activity) owner).isFinishing() || ((Activity) owner).isDestroyed()))) {
                    // autoDismiss(false) keeps the dialog open after OK until onPositive dismisses
                    // it, and cancelable(false) blocks back and outside taps.
                    dl = new MaterialDialog.Builder(act)
                            .title(act.getString(R.string.attention))
                            .content(act.getString(R.string.need_on_time_settings))
                            .positiveText(act.getString(R.string.ok))
                            .cancelable(false)
                            .onPositive((Dialog, which) -> {
                                try {
                                    act.startActivity(new Intent().setAction(Settings.ACTION_DATE_SETTINGS));
                                    // Cleared before dismissing so the next failing check builds a
                                    // fresh dialog; if startActivity throws, dl and the dialog
                                    // both stay.
                                    dl = null;
                                    Dialog.dismiss();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            })
                            .cancelable(false)
                            .autoDismiss(false)
                            .show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }
}
