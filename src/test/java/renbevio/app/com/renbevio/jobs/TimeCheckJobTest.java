package renbevio.app.com.renbevio.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;

import com.afollestad.materialdialogs.MaterialDialog;
import com.instacart.library.truetime.TrueTime;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.activities.StartActivity;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.FakeEvent;
import renbevio.app.com.renbevio.main.communication.ServiceSearcherForURL;
import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.services.ForegroundService;

/** The server's NTP time against the device clock: a time change gives the warning and a fake event; the time service shows it. */
public class TimeCheckJobTest extends JobTestBase {

    @Test
    public void aClockOffTheServersTimeGivesTheWarningAndAnEvent() throws Exception {
        online();
        StartActivity start = signedInStart();
        waitFor(TrueTime::isInitialized);
        // the device's zone is not the one the settings give: its clock reads hours off the server's time
        setting("TimeZone", "Pacific/Kiritimati");
        context().sendBroadcast(new Intent(Intent.ACTION_TIME_CHANGED));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        MaterialDialog warning = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertTrue(String.valueOf(warning.getContentView().getText()).startsWith(start.getString(R.string.incorrect_time)));
        assertEquals(1, count("SELECT COUNT(*) FROM FakeEvent WHERE fakeEventId = 2 AND eventDescription LIKE 'changeTime to - %'"));
        // the event goes to the server by the method list that the start fetched; one written while that post is under way stays unsent for the next
        waitFor(() -> count("SELECT COUNT(*) FROM SyncServices WHERE Name = 'AddFakeEventLogs'") == 1);
        ServiceSearcherForURL.setNeedReinit(true);
        FakeEvent.sendAllFakeRecordAndMarkDb();
        Db.getInstance().execSQL("INSERT INTO FakeEvent (employeeId, fakeEventId, eventDescription) VALUES ('EMP-0001', 2, 'later')");
        waitFor(() -> count("SELECT COUNT(*) FROM FakeEvent WHERE sent = 1 AND eventDescription LIKE 'changeTime to - %'") == 1);
        assertEquals(0, count("SELECT sent FROM FakeEvent WHERE eventDescription = 'later'"));
        // the time service (started when the time setting is on) shows the server's time in the settings' zone
        Robolectric.buildService(ForegroundService.class).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Notification time = shadowOf(start.getSystemService(NotificationManager.class)).getNotification(1011);
        assertEquals(start.getString(R.string.time_sync), String.valueOf(time.extras.getCharSequence(Notification.EXTRA_TITLE)));
        assertTrue(String.valueOf(time.extras.getCharSequence(Notification.EXTRA_TEXT)).endsWith(" Pacific/Kiritimati"));
    }
}
