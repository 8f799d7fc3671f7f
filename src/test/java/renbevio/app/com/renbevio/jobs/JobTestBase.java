package renbevio.app.com.renbevio.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.security.Permission;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import com.google.android.material.navigation.NavigationView;

import localserver.LocalServer;
import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.activities.LoginActivity;
import renbevio.app.com.renbevio.main.activities.StartActivity;
import renbevio.app.com.renbevio.main.adapters.StagesHelper;
import renbevio.app.com.renbevio.main.businessLayer.Q;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.PointsOfSale;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Stages;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Steps;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.UserRenbevio;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Visits;
import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.services.LocalSettings;
import renbevio.app.com.renbevio.main.utils.SharedStorage;

/** What the job tests share: the server stand-in running, and waiting on the app's own threads. */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTestBase {

    @BeforeClass
    public static void startServer() throws Exception {
        // bindService creates and binds a service declared in the manifest, as a device does (RoboSpice's request service)
        System.setProperty("robolectric.bindRealServices", "true");
        LocalServer.start();
    }

    @AfterClass
    public static void stopServer() {
        LocalServer.stop();
    }

    protected static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs a step after which the app ends its process (System.exit): here the JVM refuses the exit and the test goes on. */
    protected static void withoutProcessExit(Callable<?> step) throws Exception {
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("the app ends its process");
            }

            @Override
            public void checkPermission(Permission permission) {
            }
        });
        try {
            step.call();
        } finally {
            System.setSecurityManager(null);
        }
    }

    /** Runs the main looper until the condition holds (the app's workers post back to it). */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 60000;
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
                + "\"employeeID\":\"EMP-0001\",\"subjectId\":\"1\",\"schemaName\":\"u101\",\"userRoles\":[{\"id\":\"R1\",\"name\":\"Merchandiser\"}],\"country\":\"EN\"}", context);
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
        Intent intent = nextIntent(from);
        if (intent == null) throw new AssertionError("no activity started");
        Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The day at the route stage: its start done, the route in progress. */
    protected static void routeStage() {
        Stages.markStageDone(1);
        Stages.markStageProgress(2);
    }

    /** The next activity intent the given one started, passing over implicit ones (no component). */
    protected static Intent nextIntent(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        while (intent != null && intent.getComponent() == null) intent = shadowOf(from).getNextStartedActivity();
        return intent;
    }

    /** A row of the Settings table, as the download sync writes the server's settings. */
    protected static void setting(String name, String value) {
        Db.getInstance().execSQL("INSERT OR REPLACE INTO Settings (Name, Value) VALUES (?, ?)", new Object[]{name, value});
        LocalSettings.set_isNeedReinit(true);
    }

    /** The first column of the first row of a query of the app's database. */
    protected static int count(String sql) {
        try (Cursor c = Db.getInstance().selectSQL(sql)) {
            return c != null && c.moveToFirst() ? c.getInt(0) : -1;
        }
    }

    /** The device is online: its network offers internet, which the app's network checks ask for. */
    protected static void online() {
        ConnectivityManager manager = context().getSystemService(ConnectivityManager.class);
        NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), internet);
    }

    /** A visit under way at point TT-001 of client CL-001 (twin TW-001), opened at the given step as the steps list opens it. */
    protected static <T extends Activity> T visitStep(String stepId) throws Exception {
        Db db = Db.getInstance();
        db.execSQL("INSERT INTO PointsOfSale (ExtID, Name, StreetAddress) VALUES ('TT-001', 'Corner Shop', '1 Market St')");
        db.execSQL("INSERT INTO Clients (ExtID, Name) VALUES ('CL-001', 'Corner Shop Ltd')");
        db.execSQL("INSERT INTO Twins (ID, ClientExtID, TTExtID) VALUES ('TW-001', 'CL-001', 'TT-001')");
        db.execSQL("INSERT INTO Steps (StepID, StageID, Name, QuestHeaderID, IsObligatory, SortID) VALUES (?, 8, 'Step', '', 0, 1)", new Object[]{stepId});
        routeStage();
        StartActivity start = signedInStart();
        RenbevioContext.getInstance().startVisit(new PointsOfSale("TT-001"), new ArrayList<>(List.of(1)));
        RenbevioContext.getInstance().checkActiveVisitExists(Visits.getActiveVisit());
        StagesHelper.startStepByID(Steps.initStepsByStageID(8).getFirst());
        return next(start);
    }

    /** Presses the positive button of the dialog shown last (the app's own MaterialDialog). */
    protected static void pressOk() {
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Today's route holding point TT-001 (channel CH1, at 50.4501, 30.5234), as the download sync writes it. */
    protected static void todaysRoute() {
        Db db = Db.getInstance();
        db.execSQL("INSERT INTO PointsOfSale (ExtID, Name, StreetAddress, ChannelSaleID, Latitude, Longitude) VALUES (?, ?, ?, ?, ?, ?)",
                new Object[]{"TT-001", "Corner Shop", "1 Market St", "CH1", 50.4501, 30.5234});
        db.execSQL("INSERT INTO SalerRoutes (TTExtID, RouteDate, TTSortID) VALUES (?, ?, ?)", new Object[]{"TT-001", Q.getSqlDayStart(new Date()), 1});
    }

    /** At the route stage, today's point is tapped and its visit confirmed: one visit type, one step of the given kind. */
    protected static StartActivity visitFromRoute(String stepId, String questHeaderId, int questType) throws Exception {
        todaysRoute();
        Db.getInstance().execSQL("INSERT INTO VisitTypes (ID, Name) VALUES (?, ?)", new Object[]{"1", "Regular visit"});
        Db.getInstance().execSQL("INSERT INTO Steps (StepID, StageID, Name, QuestHeaderID, QuestType, IsObligatory, SortID) VALUES (?, 8, 'Step', ?, ?, 1, 1)",
                new Object[]{stepId, questHeaderId, questType});
        routeStage();
        StartActivity start = signedInStart();
        startVisitFromRoute(start);
        return start;
    }

    /** Taps the point on the route screen and confirms its visit; the visit's steps show. */
    protected static void startVisitFromRoute(StartActivity start) throws Exception {
        waitFor(() -> start.findViewById(R.id.route_today_list) != null && ((RecyclerView) start.findViewById(R.id.route_today_list)).getChildCount() > 0);
        ((RecyclerView) start.findViewById(R.id.route_today_list)).getChildAt(0).findViewById(R.id.tt_layout_clicker).performClick();
        pressOk();
        waitFor(() -> start.findViewById(R.id.steps_view) != null && ((ListView) start.findViewById(R.id.steps_view)).getChildCount() > 0);
    }

    /** Taps the visit's first step, or its end (the last row). */
    protected static void tapStep(StartActivity start, boolean end) {
        ListView steps = start.findViewById(R.id.steps_view);
        steps.getChildAt(end ? steps.getChildCount() - 1 : 0).findViewById(R.id.step_button).performClick();
    }
}
