/*
 * Schedules forced end of work from a time string in settings read as hours, minutes and seconds.
 * A single instance keeps two alarms. One is an exact wake-up alarm that fires BroadcastEndWork at
 * the end time. The other is a broadcast 15 minutes earlier, caught by the registered
 * BroadcastDialog. onCreate registers the dialog receiver, start reads the setting and schedules
 * both alarms, and stop cancels them and unregisters the receiver. stop also sets a flag so the
 * next start registers the receiver again.
 */
package renbevio.app.com.renbevio.main.communication.forcedendwork;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import renbevio.app.com.renbevio.main.services.LocalSettings;
import renbevio.app.com.renbevio.main.utils.Constants;

import java.util.Calendar;
import java.util.Date;

public class EndWorkHandler {

    private static EndWorkHandler _instance;

    /**
     * Last value read by start; used only in log lines.
     */
    private static String timeEndWorkSettings;
    private AlarmManager alarmManager;
    private PendingIntent pendingIntent;
    private PendingIntent pendingIntentDialog;
    private BroadcastDialog broadcastDialog;
    /**
     * Set by stop after the receiver is unregistered. While it is set, onCreate only stores the
     * receiver, and start registers it and clears the flag.
     */
    private boolean dontNeedRegisterReceiver = false;

    public static final String TAG_LOG = "RENBEVIO_endWorkHandler";

    /**
     * Action shared by the receiver's IntentFilter and pendingIntentDialog; both must use the same
     * string for the warning to arrive.
     */
    private static final String BROADCAST_END_WORK_DIALOG = "renbevio.app.com.renbevio.endworkbroadcastdialog";

    private EndWorkHandler() {
    }

    public static EndWorkHandler getInstance() {
        if (_instance == null)
            _instance = new EndWorkHandler();
        return _instance;
    }

    public void onCreate(Context context, BroadcastDialog broadcastDialog) {
        Log.d(TAG_LOG, "onCreate " + context + ", timeEndWorkSettings '" + timeEndWorkSettings + "'");
        this.broadcastDialog = broadcastDialog;

        if (dontNeedRegisterReceiver) {
            return;
        }

        context.registerReceiver(broadcastDialog, new IntentFilter(BROADCAST_END_WORK_DIALOG));
    }

    public void onDestroy(Context context, BroadcastDialog broadcastDialog) {
        Log.d(TAG_LOG, "onDestroy " + context + ", timeEndWorkSettings '" + timeEndWorkSettings + "'");
        if (context != null && broadcastDialog != null) {
            try {
                context.unregisterReceiver(broadcastDialog);
            } catch (Exception e) {
                Log.e(TAG_LOG, "onDestroy " + e.getMessage());

            }
        }
    }

    /**
     * An empty setting turns forced end of work off: stop cancels the alarms and nothing is
     * scheduled.
     */
    public void start(Context context) {


        timeEndWorkSettings = LocalSettings.getTimeForcedEndWork();

        Log.d(TAG_LOG, "on start " + context + ", timeEndWorkSettings '" + timeEndWorkSettings + "'");

        if (TextUtils.isEmpty(timeEndWorkSettings)) {
            try {
                stop(context);
            } catch (Exception e) {
                Log.e(TAG_LOG, "on stop " + e.getMessage());

            }
            return;
        }

        if (dontNeedRegisterReceiver && broadcastDialog != null) {
            context.registerReceiver(broadcastDialog, new IntentFilter(BROADCAST_END_WORK_DIALOG));
        }
        dontNeedRegisterReceiver = false;


        long timeEndWork = 0;

        // The setting is read by fixed positions on today's date: characters 0–2 give the hour,
        // 3–5 the minute and 6–8 the second. Milliseconds keep the current value. Example:
        // "19:30:00" read at 20:00 lies in the past, so one day is added and the alarm is set for
        // 19:30:00 the next day.
        Calendar calendarEndWork = Calendar.getInstance();
        try {
            calendarEndWork.set(Calendar.HOUR_OF_DAY, Integer.valueOf(timeEndWorkSettings.substring(0, 2)));
            calendarEndWork.set(Calendar.MINUTE, Integer.valueOf(timeEndWorkSettings.substring(3, 5)));
            calendarEndWork.set(Calendar.SECOND, Integer.valueOf(timeEndWorkSettings.substring(6, 8)));

            timeEndWork = calendarEndWork.getTime().getTime();

            // time already passed today: move to the next day
            if (timeEndWork < Calendar.getInstance().getTime().getTime()) {
                calendarEndWork.add(Calendar.DATE, 1);
                timeEndWork = calendarEndWork.getTime().getTime();

                Log.d(TAG_LOG, "change timeEndWork " + Constants.DATE_TIME_FORMAT.format(new Date(timeEndWork)));
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Fallback when the fixed-position read fails: the string is parsed with
            // Constants.TIME_FORMAT, and its millisecond value is added to today's midnight,
            // moving to the next midnight if the result has passed.
            try {
                Date time = Constants.TIME_FORMAT.parse(timeEndWorkSettings);

                calendarEndWork.set(Calendar.HOUR_OF_DAY, 0);
                calendarEndWork.set(Calendar.MINUTE, 0);
                calendarEndWork.set(Calendar.SECOND, 0);

                long currentDate = calendarEndWork.getTime().getTime();

                timeEndWork = currentDate + time.getTime();

                if (timeEndWork < Calendar.getInstance().getTime().getTime()) {
                    calendarEndWork.add(Calendar.DATE, 1);

                    timeEndWork = calendarEndWork.getTime().getTime() + time.getTime();
                    Log.d(TAG_LOG, "change timeEndWork " + Constants.DATE_TIME_FORMAT.format(new Date(timeEndWork)));
                }


            } catch (Exception e1) {
                e1.printStackTrace();
            }

        }

        // timeEndWork stays at its initial 0 only when both parses fail; in that case no alarm is
        // set.
        if (timeEndWork < 100 && timeEndWork < Calendar.getInstance().getTime().getTime()) {
            Log.e(TAG_LOG, "on start cancel timeEndWork " + Constants.DATE_TIME_FORMAT.format(new Date(timeEndWork)));

            return;
        }


        alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager != null) {
            // Request code 0 (onlyUpload false) identifies the daily alarm, so cancelling first
            // replaces any alarm left by an earlier start.
            pendingIntent = getStartPendingIntent(context, false);

            alarmManager.cancel(pendingIntent);


            // From Android M on, the exact alarm also fires while the device is idle.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, timeEndWork, pendingIntent);
            } else {
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, timeEndWork, pendingIntent);
            }

            Log.d(TAG_LOG, "must start handler " + Constants.DATE_TIME_FORMAT.format(new Date(timeEndWork)));


            pendingIntentDialog = PendingIntent.getBroadcast(context.getApplicationContext(), 0,
                    new Intent(BROADCAST_END_WORK_DIALOG), 0);

            // Example: an end time of 19:30:00 gives a warning at 19:15:00. If start runs at
            // 19:20, the warning is skipped, but the end alarm set above stays.
            long timeShowDialog = timeEndWork - 15 * 60 * 1000;//15min

            if (timeShowDialog < Calendar.getInstance().getTime().getTime()) {
                Log.e(TAG_LOG, "on start cancel timeShowDialog " + Constants.DATE_TIME_FORMAT.format(new Date(timeShowDialog)));
                return;
            }

            alarmManager.cancel(pendingIntentDialog);
            // The warning uses a plain set, not an exact alarm like the end-of-work one.
            alarmManager.set(AlarmManager.RTC_WAKEUP, timeShowDialog, pendingIntentDialog);

            Log.d(TAG_LOG, "must start show dialog " + Constants.DATE_TIME_FORMAT.format(new Date(timeShowDialog)));

        }
    }

    /**
     * Cancels only the PendingIntents stored by start in this instance; the retry alarm with
     * request code 1 is not touched here.
     */
    public void stop(Context context) {
        Log.d(TAG_LOG, "stop " + context + ", timeEndWorkSettings '" + timeEndWorkSettings + "'");

        if (alarmManager != null) {
            if (pendingIntent != null)
                alarmManager.cancel(pendingIntent);

            if (pendingIntentDialog != null)
                alarmManager.cancel(pendingIntentDialog);

        }

        if (context != null && broadcastDialog != null) {
            try {
                context.unregisterReceiver(broadcastDialog);
            } catch (Exception e) {
                Log.e(TAG_LOG, "stop " + e.getMessage());

            }
        }

        dontNeedRegisterReceiver = true;
    }

    /**
     * Used both for the daily end-of-work alarm and the 6-hour retry in BroadcastEndWork; the
     * variants use request codes 0 and 1 respectively, with flags 0.
     */
    public static PendingIntent getStartPendingIntent(Context context, boolean onlyUpload) {
        final Intent intent = new Intent(context.getApplicationContext(), BroadcastEndWork.class);
        intent.putExtra(BroadcastEndWork.ONLY_UPLOAD_DATA, onlyUpload);
        return PendingIntent.getBroadcast(context.getApplicationContext(), onlyUpload ? 1 : 0, intent, 0);
    }



}
