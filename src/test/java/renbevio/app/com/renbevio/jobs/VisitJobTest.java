/*
 * Walks a visit through cancel, start, the GPS check and the end, reading the visit's row in
 * Visits after each step. The gpsStep helper taps the step and feeds the location manager a fix at
 * a chosen latitude, then idles the main looper so the app handles it. Distance checking and the
 * GPS preference are switched on first, so a far fix is refused and a near one marks the step
 * done. A later end whose GPS check gets no fix keeps the visit open.
 */
package renbevio.app.com.renbevio.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.location.Location;
import android.location.LocationManager;
import android.preference.PreferenceManager;

import androidx.appcompat.app.AlertDialog;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.activities.StartActivity;
import renbevio.app.com.renbevio.main.adapters.StagesHelper;
import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.services.RenbevioContext;

/** Visit: started from the day's route, the GPS step checks the distance, the end and the cancel write the visit's row. */
public class VisitJobTest extends JobTestBase {

    /**
     * One degree of latitude is about 111 km, so the offsets 0.05 and 0.0005 used below come to
     * about 5.5 km and 55 m.
     */
    private static final double LAT = 50.4501, LON = 30.5234;

    /**
     * Returns null when TT-001 has no visit row, as after the cancel; the column is pasted into
     * the SQL, so only constant names are passed.
     */
    private static String visit(String column) {
        return Db.getInstance().getDataStringValue("SELECT " + column + " FROM Visits WHERE TTExtID = 'TT-001'", null);
    }

    /** Taps the GPS step and the device reports a fix at the given latitude. */
    private static void gpsStep(StartActivity start, double lat) {
        tapStep(start, false);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(LON);
        // The fix carries the current time, as a live reading would.
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) context().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        // Idling lets the app's location handling and the step's result run before the caller
        // asserts.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void visitIsCancelledThenStartedCheckedAndEnded() throws Exception {
        setting("distance_check", "1");
        // commit writes the preference at once, before the visit reads it.
        PreferenceManager.getDefaultSharedPreferences(context()).edit().putString(context().getString(R.string.preference_key_gps), "1").commit();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        StartActivity start = visitFromRoute(StagesHelper.STEP_GPS, "", 0);
        // The code of steps equals the StageID 8 whose Steps row is read for Done below.
        assertEquals(8, RenbevioContext.getInstance().getCodeOfSteps());
        assertEquals("1", visit("Active"));

        // Cancelling asks twice, and each dialog is confirmed with its positive button.
        start.findViewById(R.id.visit_cancel_menu).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        waitFor(() -> start.getSupportFragmentManager().findFragmentByTag("ROUTE") != null);
        // After the cancel the visit's row is gone, so its ID reads null.
        assertNull(visit("ID"));
        assertEquals(2, RenbevioContext.getInstance().getCodeOfSteps());

        startVisitFromRoute(start);
        gpsStep(start, LAT + 0.05); // some 5.5 km away: refused
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith(context().getString(R.string.dist_at)));
        assertEquals("0", visit("GPSMatched"));
        assertEquals("0", Db.getInstance().getDataStringValue("SELECT Done FROM Steps WHERE StageID = 8", null));

        gpsStep(start, LAT + 0.0005); // some 55 m away
        assertEquals("1", visit("GPSMatched"));
        assertEquals("1", Db.getInstance().getDataStringValue("SELECT Done FROM Steps WHERE StageID = 8", null));

        // the end's GPS check finds no fix in time: OK counts the end's first try, not the start's, and the visit stays open
        setting("check_gps_finish_vis", "1");
        tapStep(start, true);
        // Advancing the main looper's clock by 61 seconds lets the end's wait for a fix run out.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("1", visit("Active"));
        assertEquals(context().getString(R.string.get_attemts) + "2", ShadowToast.getTextOfLatestToast());
        setting("check_gps_finish_vis", "0");

        tapStep(start, true);
        // With the end's check off, the end goes through, the visit's Active flag turns 0 and the
        // route fragment comes back.
        waitFor(() -> "0".equals(visit("Active")));
        assertNotNull(start.getSupportFragmentManager().findFragmentByTag("ROUTE"));
    }
}
