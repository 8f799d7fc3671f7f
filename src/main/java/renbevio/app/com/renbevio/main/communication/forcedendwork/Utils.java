/*
 * Screen-state and foreground checks, each read from a system service.
 */
package renbevio.app.com.renbevio.main.communication.forcedendwork;

import android.app.ActivityManager;
import android.content.Context;
import android.os.PowerManager;

import java.util.List;

/**
 * Checks for the forced end of work: its dialog is shown only on a lit screen with the app in
 * front.
 */
public class Utils {

    public static boolean isScreenOn(Context context) {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // With no PowerManager the answer is false.
        return powerManager != null && powerManager.isInteractive();
    }

    public static boolean isThisAppRunning(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) return false;
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        // The system may return a null list, which is treated as not running.
        if (processes == null) return false;
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            // Only a process named exactly like the package, at foreground importance, counts;
            // other processes of the app or a merely visible app do not.
            if (process.processName.equals(context.getPackageName())
                    && process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }
}
