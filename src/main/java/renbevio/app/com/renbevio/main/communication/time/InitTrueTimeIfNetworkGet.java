/*
 * Initializes the TrueTime NTP clock when the network is reachable, then compares that clock with
 * the device clock. doInBackground builds TrueTime against three NTP hosts only when it is not yet
 * initialized and BootBroadReceiver.isPortOpen() reports true; any failure is printed and ignored.
 * onPostExecute runs only if TrueTime is ready and a time zone other than "0" is configured. It
 * converts the NTP time into that zone's wall clock and passes it, with the device time, to
 * BootBroadReceiver.printDifference.
 */
package renbevio.app.com.renbevio.main.communication.time;

import com.instacart.library.truetime.TrueTime;

import renbevio.app.com.renbevio.main.clean.App;
import renbevio.app.com.renbevio.main.communication.apk_sync.CoroutinesWorker;
import renbevio.app.com.renbevio.main.services.BootBroadReceiver;
import renbevio.app.com.renbevio.main.services.LocalSettings;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class InitTrueTimeIfNetworkGet extends CoroutinesWorker<Void, Void, Void> {
    public InitTrueTimeIfNetworkGet(String tag) {
        super(tag);
    }

    @Override
    public Void doInBackground(Void... voids) {
        try {
            // If initialize throws, the exception is only printed; TrueTime then stays
            // uninitialized and onPostExecute does nothing.
            if (!TrueTime.isInitialized() && BootBroadReceiver.isPortOpen() && !TrueTime.isInitialized())
                TrueTime.build()
                        .withNtpHost("time.google.com")
                        .withNtpHost("time.apple.com")
                        .withNtpHost("1.ua.pool.ntp.org")
                        .withLoggingEnabled(false)
                        .withRootDelayMax(2000)
                        .withServerResponseDelayMax(6000)
                        .withConnectionTimeout(30000)
                        .initialize();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public void onPostExecute(Void aVoid) {
        try {
            if (TrueTime.isInitialized()) {
                Date server_now = TrueTime.now();
                String time_zone = LocalSettings.getTimeZone();
                // when a time zone is selected, its time is compared with the device time
                if (!time_zone.equals("0")) {
                    SimpleDateFormat settingsZoneFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
                    TimeZone tz = TimeZone.getTimeZone(time_zone);
                    settingsZoneFormat.setTimeZone(tz);

                    SimpleDateFormat deviceZoneFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
                    TimeZone tzInAndroid = TimeZone.getDefault();
                    deviceZoneFormat.setTimeZone(tzInAndroid);

                    // Formatting in the settings zone and parsing in the device zone yields a Date
                    // whose device-local reading equals the settings-zone clock. For example, NTP
                    // 12:00 UTC with a UTC+2 setting formats as 14:00. On a UTC device this parses
                    // to 14:00 UTC, two hours ahead of a correct device clock at 12:00.
                    Date date = deviceZoneFormat.parse(settingsZoneFormat.format(server_now));
                    if (date != null) {
                        BootBroadReceiver.printDifference(date.getTime(), new Date().getTime(), App.getCurrentActivity(), time_zone);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPostExecute(aVoid);
    }

}
