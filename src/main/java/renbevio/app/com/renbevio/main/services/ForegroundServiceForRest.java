package renbevio.app.com.renbevio.main.services;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.IBinder;
import android.os.SystemClock;

import androidx.core.app.NotificationCompat;

import renbevio.app.com.renbevio.R;

/**
 * Foreground service with only a static red "Renbevio time" notification and no refresh loop. It
 * shares channel id and notification id 1011 with ForegroundService.
 */
public class ForegroundServiceForRest extends Service {
    public static final String CHANNEL_ID = "ForegroundServiceChannelRenbevio";

    @Override
    public void onCreate() {

        int ALARM_TIMEOUT = 60000; // ms
        Intent sender = new Intent(this, RestartServiceBroadcast.class);
        // Same broadcast target and request code 0 as the other services, so this replaces their
        // shared 60 s restart alarm rather than adding another.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, sender, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + ALARM_TIMEOUT,
                ALARM_TIMEOUT, pendingIntent);
        super.onCreate();
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        Intent service = new Intent(getApplicationContext(), getClass());
        service.setPackage(getPackageName());
        // Restarts this service 1 s after its task is removed. The one-shot intent fires once and
        // does not wake the device.
        PendingIntent pending = PendingIntent.getService(getApplicationContext(), 1, service,  PendingIntent.FLAG_ONE_SHOT);
        //Restart the service once it has been killed android
        int SERVICE_TIMEOUT = 1000; // ms
        AlarmManager alarmService = (AlarmManager) getApplicationContext().getSystemService(Context.ALARM_SERVICE);
        alarmService.set(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + SERVICE_TIMEOUT, pending);
        System.err.println("start time service onTaskRemoved");
        super.onTaskRemoved(rootIntent);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    void startServiceWithNotification() {
        NotificationManager notifyMgr = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        createNotificationChannel();
        // Clears any old notification with id 1011 before posting the foreground one under that
        // id.
        notifyMgr.cancel(1011);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                            .setContentTitle("Renbevio time")
                            .setAutoCancel(false)
                            .setOnlyAlertOnce(true)
                            .setLocalOnly(true)
                            .setOngoing(true)
                            .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_LIGHTS)
                            .setVibrate(new long[]{0})
                            .setColor(Color.RED)
                            .setWhen(0)
                            .setSmallIcon(R.drawable.ic_access_time_wh_24dp);

        Notification notifyIssueTime = builder.build();
        startForeground(1011, notifyIssueTime);

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        startServiceWithNotification();
        // START_STICKY asks the system to recreate the service after it is killed.
        return Service.START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void createNotificationChannel() {
        // Create a Notification channel
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_HIGH;
            // Same channel as ForegroundService, so whichever service runs first creates it.
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, "Time Service Renbevio", importance);
            notificationChannel.setVibrationPattern(new long[]{0});
            notificationChannel.enableVibration(false);

            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(notificationChannel);
        }
    }
}
