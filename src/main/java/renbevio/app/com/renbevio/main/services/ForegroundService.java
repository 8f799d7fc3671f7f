package renbevio.app.com.renbevio.main.services;

import android.app.Activity;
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
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;

import androidx.core.app.NotificationCompat;

import com.afollestad.materialdialogs.MaterialDialog;
import com.instacart.library.truetime.TrueTime;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.clean.utils.NetworkUtilsKt;
import renbevio.app.com.renbevio.main.communication.apk_sync.CoroutinesWorker;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.apache.commons.net.DefaultDatagramSocketFactory;
import org.apache.commons.net.ntp.NtpV3Impl;
import org.apache.commons.net.ntp.NtpV3Packet;

/**
 * Keeps an ongoing notification that shows network time from TrueTime. It stays red with a sync
 * header until TrueTime is initialized, then turns green with the formatted time, refreshed once a
 * second on the main thread.
 */
public class ForegroundService extends Service {

    public static final String CHANNEL_ID = "ForegroundServiceChannelRenbevio";

    private static final int ONE_SECOND = 1000;

    // Handler that runs on the main thread
    private Handler handler;
    private NotificationManager notifyMgr;
    private NotificationCompat.Builder builder;

    /**
     * Static status flags read from elsewhere. ISSUE_TIME_OK turns true on the first green update,
     * and both flags are cleared only in onDestroy.
     */
    public static boolean ISSUE_TIME_OK = false;
    public static boolean ISSUE_TIME_RUNNING = false;

    /**
     * True while an InitTrueTimeAsyncTask is inside doInBackground. The refresh loop checks it so
     * it never starts a second task while one runs.
     */
    public static boolean isServiceRunning = false;

    /**
     * Shared waiting dialog. showNoInitDl creates it only while this is null or its window is
     * gone, and the loop dismisses and nulls it while it is showing once time is available.
     */
    public static MaterialDialog dl = null;

    @Override
    public void onCreate() {
        int ALARM_TIMEOUT = 60000; // ms
        Intent sender = new Intent(this, RestartServiceBroadcast.class);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, sender, PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        // Broadcasts to RestartServiceBroadcast every 60000 ms, starting 60 s from now, waking the
        // device if needed. Request code 0 with FLAG_UPDATE_CURRENT gives the same PendingIntent
        // on every onCreate, so the alarm is replaced rather than stacked. The other foreground
        // services build the same intent and share this one alarm.
        alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + ALARM_TIMEOUT,
                ALARM_TIMEOUT, pendingIntent);
        super.onCreate();
    }


    @Override
    public void onTaskRemoved(Intent rootIntent) {
        //Restarting the service if it is removed.
        Intent service = new Intent(getApplicationContext(), getClass());
        service.setPackage(getPackageName());
        // The one-shot intent fires once. ELAPSED_REALTIME does not wake the device, so a sleeping
        // device restarts the service when it next wakes.
        PendingIntent pending = PendingIntent.getService(getApplicationContext(), 1, service,  PendingIntent.FLAG_ONE_SHOT);
        //Restart the service once it has been killed android
        int SERVICE_TIMEOUT = 1000; // ms
        AlarmManager alarmService = (AlarmManager) getApplicationContext().getSystemService(Context.ALARM_SERVICE);
        alarmService.set(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + SERVICE_TIMEOUT, pending);
        super.onTaskRemoved(rootIntent);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Called on every start command, after onStartCommand has removed the previous loop. Starts
     * time sync at once instead of waiting for the first tick.
     */
    void startServiceWithNotification() {
        /* Time initialize */

        if (!TrueTime.isInitialized() && !isServiceRunning) {
            new InitTrueTimeAsyncTask("start service time").execute();
        }

        notifyMgr = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        createNotificationChannel();
        // Id 1011 is used for cancel, startForeground and every later notify, so updates replace
        // the one notification. ForegroundServiceForRest uses the same id.
        notifyMgr.cancel(1011);
        builder = new NotificationCompat.Builder(this, CHANNEL_ID)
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

        // Creates a new Handler for the main thread.
        handler = new Handler(Looper.getMainLooper());

        // Each tick reposts itself after 1000 ms even when the body throws. The loop stops only
        // when onStartCommand clears the handler's callbacks.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                try {

                    ISSUE_TIME_RUNNING = true;

                    if (!TrueTime.isInitialized()) {
                        builder.setColor(Color.RED);
                        builder.setContentTitle(getString(R.string.time_sync_header));
                        notifyMgr.notify(1011, builder.build());
                        // Retries sync only with a network and no task already running. Otherwise
                        // every one-second tick would queue another NTP attempt.
                        if (NetworkUtilsKt.isNetworkAvailable(ForegroundService.this) && !isServiceRunning) {
                            new InitTrueTimeAsyncTask("start service time").execute();
                        }
                    } else {

                        Date current = TrueTime.now(); //Initialized

                        String timezone = LocalSettings.getTimeZone();

                        String myDate;

                        // A setting of "0" means UTC. Any other value is used as a time zone ID
                        // and shown after the time: "Europe/Berlin" gives "yyyy-MM-dd HH:mm:ss
                        // Europe/Berlin". An unknown ID falls back to GMT but is still printed.
                        if (timezone.equals("0")) {
                            TimeZone.getTimeZone("UTC");
                            myDate = formatDate(current, TimeZone.getTimeZone("UTC")) + " (UTC)";
                        } else {
                            myDate = formatDate(current, TimeZone.getTimeZone(timezone)) + " " + timezone;
                        }

                        builder.setContentText(getString(R.string.real_time) + " " + myDate);
                        builder.setContentTitle(getString(R.string.time_sync));
                        builder.setColor(Color.GREEN);
                        ISSUE_TIME_OK = true;
                        notifyMgr.notify(1011, builder.build());

                        try {
                            if (dl != null && dl.isShowing()) {
                                dl.dismiss();
                                dl = null;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                handler.postDelayed(this, ONE_SECOND);
            }
        }, ONE_SECOND);
    }

    /* Formats the date in the given time zone */
    public static String formatDate(Date date, TimeZone timeZone) {
        // A new formatter per call, because SimpleDateFormat is not thread-safe and its zone is
        // set here. Locale.ENGLISH keeps ASCII digits, and HH is 24-hour.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        sdf.setTimeZone(timeZone);
        return sdf.format(date);
    }


    /**
     * The dialog cannot be cancelled or auto-dismissed, so it stays until the service dismisses
     * it. A call while one is still attached to a window does nothing; one whose window is gone
     * (its activity destroyed) is replaced.
     */
    public static void showNoInitDl(final Activity act) {
        try {
            // nothing to show time in this moment
            if (dl == null || dl.getWindow().getDecorView().getParent() == null) {
                dl = new MaterialDialog.Builder(act)
                        .title(act.getString(R.string.attention))
                        .content(act.getString(R.string.show_service_finding) + System.getProperty("line.separator"))
                        .cancelable(false)
                        .autoDismiss(false)
                        .show();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        if (handler != null) {
            // Drops the loop from an earlier start so two loops never update the same
            // notification.
            handler.removeCallbacksAndMessages(null);
        }

        startServiceWithNotification();
        return Service.START_STICKY;
    }


    /**
     * Sends one NTP client request to time.google.com on UDP port 123 and waits up to 3 s. Any
     * reply gives true, and the reply is not parsed. DNS failure, socket error or timeout gives
     * false. Synchronized so probes run one at a time, and the socket is closed in finally.
     */
    private static synchronized boolean isPortOpen() {
        DatagramSocket sock = null;

        try {
            InetAddress address = InetAddress.getByName("time.google.com");
            DefaultDatagramSocketFactory factory = new DefaultDatagramSocketFactory();
            sock = factory.createDatagramSocket();

            // 3 sec
            sock.setSoTimeout(3000);

            NtpV3Packet message = new NtpV3Impl();
            message.setMode(NtpV3Packet.MODE_CLIENT);
            message.setVersion(NtpV3Packet.VERSION_3);

            DatagramPacket sendPacket= message.getDatagramPacket();
            sendPacket.setAddress(address);
            sendPacket.setPort(NtpV3Packet.NTP_PORT);

            // Create NTP Packet to receive the time, initialization is empty
            NtpV3Packet ntpPacket = new NtpV3Impl();
            DatagramPacket receivePacket = ntpPacket.getDatagramPacket();

            // Request to send, receive data
            sock.send(sendPacket);
            sock.receive(receivePacket);

            return true;
        }
        catch (UnknownHostException e) {
        }
        catch (SocketException e) {
        }
        catch (IOException e) {
        } finally {
            if (sock != null) {
                sock.close();
            }
        }
        return false;
    }

    @Override
    public void onDestroy() {
        System.err.println("time tick service Destroy time service");
        ISSUE_TIME_OK = false;
        ISSUE_TIME_RUNNING = false ;

        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }

        super.onDestroy();
    }

    private void createNotificationChannel() {
        // Create a Notification channel
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Same channel id and settings as ForegroundServiceForRest, so whichever service runs
            // first creates the channel.
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, "Time Service Renbevio", importance);
            notificationChannel.setVibrationPattern(new long[]{0});
            notificationChannel.enableVibration(false);

            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(notificationChannel);
        }
    }

    /**
     * Initializes TrueTime off the main thread. The probe runs first so the 30000 ms connection
     * timeout is not spent when no NTP server answers. isInitialized is checked again after the
     * probe because another task may have finished meanwhile.
     */
    public static class InitTrueTimeAsyncTask extends CoroutinesWorker<Void, Void, Void> {
        public InitTrueTimeAsyncTask(String taskName) {
            super(taskName);
        }

        @Override
        public Void doInBackground(Void... voids) {
            try {
                isServiceRunning = true;
                if (!TrueTime.isInitialized()) {
                    if (isPortOpen()) {
                        if (!TrueTime.isInitialized()) {
                            TrueTime.build()
                                    .withNtpHost("time.google.com")
                                    .withNtpHost("time.apple.com")
                                    .withNtpHost("1.ua.pool.ntp.org")
                                    .withLoggingEnabled(false)
                                    .withRootDelayMax(2000)
                                    .withServerResponseDelayMax(6000)
                                    .withConnectionTimeout(30000)
                                    .initialize();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Clearing the flag on failure lets the loop start a new attempt on a later tick.
                isServiceRunning = false;
                cancel(true);
            }
            return null;
        }

        public void onCancelled() {
            isServiceRunning = false;
            super.onCancelled();
        }

        @Override
        public void onPostExecute(Void aVoid) {
            isServiceRunning = false;
            super.onPostExecute(aVoid);

            try {
                // Closes the waiting dialog as soon as sync succeeds instead of waiting for the
                // next tick.
                if (TrueTime.isInitialized()) {
                    if (dl != null) {
                        dl.dismiss();
                        dl = null;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
