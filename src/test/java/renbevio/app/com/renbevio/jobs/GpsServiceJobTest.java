package renbevio.app.com.renbevio.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import localserver.LocalServer;
import renbevio.app.com.renbevio.main.communication.single_requests.SendGpsBackgroundLog;
import renbevio.app.com.renbevio.main.services.ForegroundServiceLocation;
import renbevio.app.com.renbevio.main.utils.SharedStorage;

/** With a GPS period set, the main shell starts the tracking service, which writes each fix as a track row. */
public class GpsServiceJobTest extends JobTestBase {

    @Test
    public void aFixOfTheDeviceBecomesATrackRow() throws Exception {
        online(); // the shell's start signs in for the token the track upload carries, and takes the server's sync-method list
        setting("gps_background_check_frequency", "1");
        routeStage();
        LocationManager manager = context().getSystemService(LocationManager.class);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        signedInStart();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        while (started != null && !ForegroundServiceLocation.class.getName().equals(started.getComponent().getClassName()))
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertNotNull(started);
        ForegroundServiceLocation service = Robolectric.buildService(ForegroundServiceLocation.class, started).create().startCommand(0, 1).get();
        assertNotNull(shadowOf(service).getLastForegroundNotification());
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(50.4501);
        fix.setLongitude(30.5234);
        fix.setTime(System.currentTimeMillis());
        // Play services' fused provider (not on this device) hands its fix to the service's listener
        service.onLocationChanged(fix);
        assertEquals(1, count("SELECT COUNT(*) FROM GPSBackgroundLogs WHERE stageId = '2' AND eventLatitude = 50.4501"));
        // the track goes to the server; a fix written while that post is under way stays unsent for the next
        waitFor(() -> !SharedStorage.getString(service, "identity_token", "").isEmpty()
                && count("SELECT COUNT(*) FROM SyncServices WHERE Name = 'GPSBackgroundLogs' AND SyncTypeID = 32") == 1);
        new SendGpsBackgroundLog("SendGpsBackgroundLog").execute();
        while (LocalServer.get().uploads("GPSBackgroundLogs").size() == 0) { // checked before the main thread runs the task's end
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        service.onLocationChanged(fix);
        waitFor(() -> count("SELECT COUNT(*) FROM GPSBackgroundLogs WHERE Sent = 1") > 0);
        assertEquals(1, count("SELECT COUNT(*) FROM GPSBackgroundLogs WHERE Sent = 0"));
    }
}
