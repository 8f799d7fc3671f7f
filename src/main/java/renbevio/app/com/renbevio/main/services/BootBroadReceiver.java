/*
 * Reacts to system broadcasts by making sure network time is available, warning the user when the
 * device clock drifts from it, and logging time or zone changes as events. onReceive starts
 * InitTrueTimeAsyncTask when TrueTime is not set up and the network is available. If an activity
 * is in front, it also calls checkTime, which renders NTP time in the settings zone, reads it back
 * as local time and passes it with the device time to printDifference. printDifference applies
 * isDifferent's five-minute threshold and uses the shared static dialog so a new warning is built
 * only when none is attached. The background task runs isPortOpen, a single quick NTP exchange,
 * before the full TrueTime initialization.
 */
package renbevio.app.com.renbevio.main.services;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

import com.afollestad.materialdialogs.MaterialDialog;
import com.instacart.library.truetime.TrueTime;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.FakeEvent;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.UserRenbevio;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Visits;
import renbevio.app.com.renbevio.main.clean.App;
import renbevio.app.com.renbevio.main.clean.utils.NetworkUtilsKt;
import renbevio.app.com.renbevio.main.communication.apk_sync.CoroutinesWorker;
import renbevio.app.com.renbevio.main.communication.time.TimeService;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.apache.commons.net.DatagramSocketFactory;
import org.apache.commons.net.DefaultDatagramSocketFactory;
import org.apache.commons.net.ntp.NtpV3Impl;
import org.apache.commons.net.ntp.NtpV3Packet;

public class BootBroadReceiver extends BroadcastReceiver {

    /**
     * One shared warning dialog. While it is non-null and still attached to a window no second one
     * is built. It is cleared after the user taps OK and replaced once its window is gone.
     */
    private static MaterialDialog dl;

    @Override
    public void onReceive(final Context context, Intent intent) {

        try {
            // Starts true and becomes false only when an activity is in front. It is passed to
            // FakeEvent.insertEvent, so how the event is stored depends on whether the app was
            // visible when the broadcast arrived.
            boolean needfake = true;
            // инициация времени на случай изменения времени или перезагрузки телефона
            if (!TrueTime.isInitialized() && NetworkUtilsKt.isNetworkAvailable(context))
                new InitTrueTimeAsyncTask("time BootBroadReceiver").execute();
            // checkTime is called with needcheck false, which skips the auto-time settings gate
            // and runs only the NTP comparison. With no foreground activity there is nowhere to
            // show the dialog, so the check is skipped.
            Activity act = App.getCurrentActivity();
            if (act != null) {
                needfake = false;
                checkTime(act, false);
            }

            try {
                // The service is started only when settings ask for time and its static flag says
                // it is not already running. From Android O a service started from the background
                // must go through startForegroundService. The inner catch keeps a failed start
                // from stopping the event logging below.
                if (LocalSettings.isNeedTime() && !ForegroundService.ISSUE_TIME_RUNNING) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        context.startForegroundService(new Intent(context, ForegroundService.class));
                    } else {
                        context.startService(new Intent(context, ForegroundService.class));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            String action = intent.getAction();
            // Only time and time-zone change actions create an event. Any other action ends after
            // the service step.
            if (action != null && (action.equals(Intent.ACTION_TIME_CHANGED)
                    || action.equals(Intent.ACTION_TIMEZONE_CHANGED))) {
                FakeEvent fakeEvent = new FakeEvent();
                fakeEvent.setEmployeeId(UserRenbevio.getUserFromDb(context).getUserGuid());
                Visits visit = Visits.getActiveVisit(context);
                if (visit != null) {
                    fakeEvent.setVisitId(visit.getId());
                }
                // A time change records the device's new local time in the default zone. A zone
                // change records the new default zone ID instead.
                Calendar cal = Calendar.getInstance();
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss", Locale.ENGLISH);
                String date = sdf.format(cal.getTime());
                if (action.equals(Intent.ACTION_TIMEZONE_CHANGED))
                    fakeEvent.setEventDescription("changeTimeZone to - " + TimeZone.getDefault().getID());
                else
                    fakeEvent.setEventDescription("changeTime to - " + date);
                fakeEvent.setFakeEventId(2);
                FakeEvent.insertEvent(fakeEvent, context, needfake);

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the given zone rather than the device zone. printDifference uses it to show NTP time in
     * the settings zone.
     */
    public static String _formatDate(final Date p_date, final TimeZone p_timeZone) {
        final DateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss", Locale.ENGLISH);
        dateFormat.setTimeZone(p_timeZone);
        return dateFormat.format(p_date);
    }

    /**
     * Sends one client-mode, version 3 NTP request to port 123 and waits up to 3 seconds for any
     * reply. The reply content is not inspected. It returns false on lookup failure, socket
     * failure or timeout, since a receive timeout is an IOException. Being static synchronized,
     * concurrent callers run one probe at a time.
     */
    public static synchronized boolean isPortOpen() {
        DatagramSocket sock = null;
        try {
            InetAddress inetAddress = InetAddress.getByName("time.google.com");
            DatagramSocketFactory dsf = new DefaultDatagramSocketFactory();
            sock = dsf.createDatagramSocket();

            // 3 seconds timeout
            sock.setSoTimeout(3000);

            NtpV3Packet message = new NtpV3Impl();
            message.setMode(NtpV3Packet.MODE_CLIENT);
            message.setVersion(3);

            // create a datagram packet for sending message
            DatagramPacket datagramPacketSend = message.getDatagramPacket();
            datagramPacketSend.setAddress(inetAddress);
            datagramPacketSend.setPort(123);

            // create a datagram packet for receiving message
            DatagramPacket datagramPacketReceive = new NtpV3Impl().getDatagramPacket();

            // send NTP request to ntp server
            sock.send(datagramPacketSend);

            // NTP server response
            sock.receive(datagramPacketReceive);

        } catch (UnknownHostException e) {
            return false;
        } catch (SocketException e) {
            return false;
        } catch (IOException e) {
            return false;
        } finally {
            // Runs on every path, including the early returns, so the socket is always closed once
            // created.
            if (sock != null) sock.close();
        }
        return true;
    }

    /**
     * When needcheck is true and auto time settings are enabled, a false result from
     * TimeService.checkTimeSettings ends the check early. If TrueTime is not ready, this call only
     * starts initialization and leaves now null, so no comparison happens until a later call. A
     * settings zone of "0" turns the comparison off.
     */
    public static void checkTime(Activity cnx, boolean needcheck) {
        try {
            if (needcheck && LocalSettings.isEnableAutoTimeSettings()) {
                if (!TimeService.checkTimeSettings(cnx))
                    return;
            }
            String timeZoneFromSettings = LocalSettings.getTimeZone();
            Date now = null;
            if (!TrueTime.isInitialized()) {
                if(NetworkUtilsKt.isNetworkAvailable(cnx)) {
                    new InitTrueTimeAsyncTask("").execute();
                }
            } else now = TrueTime.now();
            if (!timeZoneFromSettings.equals("0") && TrueTime.isInitialized() && now != null) {
                DateFormat dateFormatSettingsZone = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
                dateFormatSettingsZone.setTimeZone(TimeZone.getTimeZone(timeZoneFromSettings));
                DateFormat dateFormatLocal = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
                dateFormatLocal.setTimeZone(TimeZone.getDefault());
                // Reads the NTP wall-clock in the settings zone as if it were local, so
                // ntpTimeInSettingsZone matches device time only when both the clock and the zone
                // agree. Take NTP at 10:00 UTC,
                // a settings zone of UTC+3 and a device zone of UTC+2. The text is 13:00, which
                // parses as 11:00 UTC against a device time of 10:00 UTC. That is 60 minutes off,
                // so the warning shows.
                long ntpTimeInSettingsZone = dateFormatLocal.parse(dateFormatSettingsZone.format(now)).getTime();
                // Raw device clock in UTC milliseconds, independent of the device zone.
                long deviceTime = new Date().getTime();
                printDifference(ntpTimeInSettingsZone, deviceTime, cnx, timeZoneFromSettings);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The argument order does not matter because isDifferent uses the absolute difference. The
     * dialog cannot be cancelled and does not auto-dismiss, so only OK closes it. OK opens the
     * system date settings, dismisses the dialog and clears dl so a later check can warn again. If
     * startActivity throws, the dialog stays open and dl stays set.
     */
    public static void printDifference(final long startDate, final long endDate, final Activity act,
                                       String timeZoneFromSettings) {

        try {
            if (isDifferent(startDate, endDate))
                if (dl == null || dl.getWindow().getDecorView().getParent() == null) {
                    dl = new MaterialDialog.Builder(act)
                            .title(act.getString(R.string.attention))
                            .content(act.getString(R.string.incorrect_time) + _formatDate(TrueTime.now(), TimeZone.getTimeZone(timeZoneFromSettings))
                                    + " " + act.getString(R.string.time_zo) + " " + LocalSettings.getTimeZone())
                            .positiveText(act.getString(R.string.ok))
                            .cancelable(false)
                            .onPositive((dialog, which) -> {
                                try {
                                    act.startActivity(new Intent(Settings.ACTION_DATE_SETTINGS));
                                    dialog.dismiss();
                                    dl = null;
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }).cancelable(false).autoDismiss(false).show();
                }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The threshold is 300000 ms, five minutes, and a gap of exactly five minutes does not count.
     * A 60-minute gap is 3600000 ms, which exceeds it.
     */
    public static boolean isDifferent(long ms1, long ms2) {
        return Math.abs(ms2 - ms1) > 300000;
    }

    /**
     * Initializes TrueTime in the background step of CoroutinesWorker. The name is only passed to
     * the superclass.
     */
    public static class InitTrueTimeAsyncTask extends CoroutinesWorker<Void, Void, Void> {

        public InitTrueTimeAsyncTask(String name) {
            super(name);
        }

        @Override
        public Void doInBackground( Void... voids) {
            try {
                // The first isInitialized check skips the probe when it is not needed. The second
                // repeats it because the probe can take up to 3 seconds and another task may
                // finish initialization meanwhile. On any exception the task is cancelled and
                // TrueTime stays uninitialized, so the next broadcast or checkTime call tries
                // again.
                if (!TrueTime.isInitialized() && BootBroadReceiver.isPortOpen() && !TrueTime.isInitialized())
                    TrueTime.build()
                            .withNtpHost("time.google.com")
                            .withNtpHost("time.apple.com")
                            .withNtpHost("1.ua.pool.ntp.org")
                            .withLoggingEnabled(false)
                            .withRootDelayMax(2000)
                            .withServerResponseDelayMax(6000)
                            .withConnectionTimeout(30_000)
                            .initialize();
            } catch (Exception e) {
                e.printStackTrace();
                cancel(true);
            }
            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

        }
    }
}
