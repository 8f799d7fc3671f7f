/*
 * Drives push handling the way the platform would: a messaging-event intent is resolved to the
 * service the manifest registers for it, and that service is started with the push's extras. Three
 * cases follow in order. A notification push must post one notification titled from its payload,
 * and tapping it opens TasksActivity. The background handler given the same type in lower case
 * must start TasksActivity. A data-only urgent push, sent once the app is online and signed in
 * with an UrgentActs sync row, must end with urgent activity UA-1 stored.
 */
package renbevio.app.com.renbevio.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;

import com.google.firebase.messaging.FirebaseMessagingService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowNotificationManager;

import renbevio.app.com.renbevio.main.activities.NotificationBackgroundHandleActivity;
import renbevio.app.com.renbevio.main.activities.personal_assignments.TasksActivity;
import renbevio.app.com.renbevio.main.dataLayer.Db;

/** A push reaches the app's messaging service, which shows it; its type leads to the assignments. */
public class PushJobTest extends JobTestBase {

    @Test
    public void aPushShowsANotificationLeadingToTheAssignments() throws Exception {
        Intent push = new Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT).setPackage(context().getPackageName())
                .putExtra("from", "server").putExtra("gcm.notification.title", "New task")
                .putExtra("gcm.notification.body", "Visit point 7").putExtra("NotificationType", "REMIND_NEW_ASSIGNMENT");
        // Resolving the service through the package manager ties the test to whichever class
        // handles the messaging action, not to a class name written here.
        String service = context().getPackageManager().resolveService(push, 0).serviceInfo.name;
        // startCommand's second argument is the start id; 1 here and 2 for the later push keep the
        // two starts distinct.
        Robolectric.buildService(Class.forName(service).asSubclass(Service.class), push).create().startCommand(0, 1);
        ShadowNotificationManager notifications = shadowOf(context().getSystemService(NotificationManager.class));
        waitFor(() -> notifications.getAllNotifications().size() == 1);
        Notification shown = notifications.getAllNotifications().get(0);
        assertEquals("New task", String.valueOf(shown.extras.getCharSequence(Notification.EXTRA_TITLE)));
        assertEquals(TasksActivity.class.getName(), shadowOf(shown.contentIntent).getSavedIntent().getComponent().getClassName());
        // the same push while the app is in the background: its tray entry hands the data to the handler
        NotificationBackgroundHandleActivity handler = launch(NotificationBackgroundHandleActivity.class,
                new Intent().putExtra("NotificationType", "remind_new_assignment"));
        // The type is sent in lower case here, yet the expected target is the same TasksActivity
        // as for the upper-case push.
        assertEquals(TasksActivity.class.getName(), shadowOf(handler).getNextStartedActivity().getComponent().getClassName());
        // an urgent activity's push carries data only: the app fetches the server's urgent activities at once
        online();
        // The UrgentActs row gives the sync layer the address to fetch urgent activities from;
        // going online and signing in are done before the push is sent.
        Db.getInstance().execSQL("INSERT INTO SyncServices (Name, Url, SyncTypeID) VALUES (?, ?, 0)",
                new Object[]{"UrgentActs", "https://api.sfa.example/v1/core/api/UrgentActivity/ForMK"});
        signedInStart();
        Intent urgent = new Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT).setPackage(context().getPackageName())
                .putExtra("from", "server").putExtra("NotificationType", "URGENTACTIVITY");
        Robolectric.buildService(Class.forName(service).asSubclass(Service.class), urgent).create().startCommand(0, 2);
        // The test never inserts UA-1, so that row appearing shows the push led to a fetch whose
        // answer was stored.
        waitFor(() -> count("SELECT COUNT(*) FROM UrgentActivity WHERE id = 'UA-1'") == 1);
    }
}
