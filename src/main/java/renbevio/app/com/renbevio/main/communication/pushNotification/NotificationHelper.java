/*
 * Shows a dialog only when notifications are disabled for the app. Its OK button opens the system
 * notification settings for this package.
 */
package renbevio.app.com.renbevio.main.communication.pushNotification;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.NotificationManagerCompat;

import renbevio.app.com.renbevio.R;

/**
 * Push messages carry urgent activities and tasks, so the user is asked to turn the app's
 * notifications on when they are off.
 */
public class NotificationHelper {

    public static void checkNotifIsEnabled(Context context) {
        if (NotificationManagerCompat.from(context).areNotificationsEnabled()) return;
        // No dialog is shown over an Activity that is already finishing.
        if (context instanceof Activity && ((Activity) context).isFinishing()) return;
        new AlertDialog.Builder(context)
                .setTitle(R.string.attention)
                .setMessage(R.string.notifications_disabled)
                .setPositiveButton(R.string.dialog_base_ok, (dialog, which) -> {
                    Intent intent = new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                    intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
                    // Needed so the settings screen can start when context is not an Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                })
                .setNegativeButton(R.string.cancel, null)
                .show();
    }
}
