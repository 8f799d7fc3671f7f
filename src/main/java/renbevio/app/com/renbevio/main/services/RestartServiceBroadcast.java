package renbevio.app.com.renbevio.main.services;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

/**
 * The target of the services' one-minute alarm: starts again the time check service and the GPS
 * service when their settings ask for them and they are not running.
 */
public class RestartServiceBroadcast extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            if (LocalSettings.isNeedTime() && !ForegroundService.ISSUE_TIME_RUNNING) {
                start(context, new Intent(context, ForegroundService.class));
            }
            if (LocalSettings.getPeriodSynchronizeGPS() > 0) {
                start(context, new Intent(context, ForegroundServiceLocation.class));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void start(Context context, Intent intent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }
}
