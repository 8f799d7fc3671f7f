package renbevio.app.com.renbevio.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.Callable;

import com.google.android.material.navigation.NavigationView;

import localserver.LocalServer;
import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.activities.LoginActivity;
import renbevio.app.com.renbevio.main.activities.StartActivity;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.UserRenbevio;
import renbevio.app.com.renbevio.main.utils.SharedStorage;

/** What the job tests share: the server stand-in running, and waiting on the app's own threads. */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTestBase {

    @BeforeClass
    public static void startServer() throws Exception {
        LocalServer.start();
    }

    @AfterClass
    public static void stopServer() {
        LocalServer.stop();
    }

    protected static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper until the condition holds (the app's workers post back to it). */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (Boolean.TRUE.equals(condition.call())) return;
            Thread.sleep(50);
        }
        throw new AssertionError("timed out");
    }

    protected static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent.setClass(context(), cls));
        return controller.setup().get();
    }

    /**
     * Behind the licence check, the way the app itself goes for a user who signed in before:
     * saved Login/Password and a Users row lead LoginActivity to StartActivity.
     */
    protected static StartActivity signedInStart() throws Exception {
        Context context = context();
        SharedStorage.setString(context, "Login", "agent1");
        SharedStorage.setString(context, "Password", "Secret123");
        UserRenbevio.parseFromStringAndSave("{\"userFIO\":\"Field Agent One\",\"login\":\"agent1\",\"userGuid\":\"7b1f0c2e-1111-4a6e-9d5e-000000000001\","
                + "\"employeeID\":\"EMP-0001\",\"schemaName\":\"u101\",\"userRoles\":[{\"id\":\"R1\",\"name\":\"Merchandiser\"}],\"country\":\"EN\"}", context);
        LoginActivity login = launch(LoginActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        return next(login);
    }

    /** Taps a drawer item of StartActivity and launches what it starts. */
    protected static <T extends Activity> T drawer(StartActivity start, int item) throws Exception {
        NavigationView navigation = start.findViewById(R.id.nav_view);
        start.onNavigationItemSelected(navigation.getMenu().findItem(item));
        return next(start);
    }

    /** A job reached from the drawer: a saved user's main shell opens its screen as a tap does. */
    protected static void assertOpensFromDrawer(int item, String screen) throws Exception {
        Activity activity = drawer(signedInStart(), item);
        assertEquals(screen, activity.getClass().getSimpleName());
        assertFalse(activity.isFinishing());
    }

    /** The activity that the given one started last, launched as Android would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        while (intent != null && intent.getComponent() == null) intent = shadowOf(from).getNextStartedActivity();
        if (intent == null) throw new AssertionError("no activity started");
        Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }
}
