/*
 * Base activity that wires shared services around every screen built on it. In onCreate it applies
 * the locale and hands new end-of-work and update dialog objects to the singleton handlers. It
 * takes the same objects back from them in onDestroy. A subclass must call setUrgentContentView or
 * initUrgentContentView before onStart: these fill the view fields and set isInitUrgent, which
 * onStart checks before starting a single-thread poller. Every five seconds the poller looks for
 * an active urgent task and animates the urgent banner in or out on the UI thread. The activity
 * also owns a RoboSpice manager, which is started in onStart and stopped in onDestroy.
 */
package renbevio.app.com.renbevio.main.activities;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.transition.TransitionManager;

import com.octo.android.robospice.JacksonSpringAndroidSpiceService;
import com.octo.android.robospice.SpiceManager;
import com.octo.android.robospice.SpiceService;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.activities.urgent.UrgentActivity;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.UrgentActivities;
import renbevio.app.com.renbevio.main.communication.ServiceSearcherHelper;
import renbevio.app.com.renbevio.main.communication.forcedendwork.BroadcastDialog;
import renbevio.app.com.renbevio.main.communication.forcedendwork.EndWorkHandler;
import renbevio.app.com.renbevio.main.communication.updateVersion.LoadUpdateIntentService;
import renbevio.app.com.renbevio.main.communication.updateVersion.UpdateApkTask;
import renbevio.app.com.renbevio.main.utils.Constants;
import renbevio.app.com.renbevio.main.utils.LangSetter;
import renbevio.app.com.renbevio.main.utils.SharedStorage;

import java.util.TimeZone;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import ua.at.tsvetkov.util.logger.Log;

public class SuperRenbevioActivity extends AppCompatActivity {

    private ConstraintLayout laytexUrgent;

    private TextView laytexUrgentTimeTex;
    private TextView tvGuideModeIndicator;

    /**
     * Created anew in each onStart when the urgent views are set, then shut down and nulled in
     * onStop, so a stopped activity does not keep polling.
     */
    private ScheduledExecutorService urg_worker;
    /**
     * Set true only by the two content-view methods; onStart starts polling only when it is true,
     * because the poll task dereferences the banner views.
     */
    private boolean isInitUrgent = false;

    /**
     * Root used for ConstraintSet edits and transitions; it stays null if neither urgent content
     * method ran, which initGuideModeIndicator checks in its hide branch.
     */
    private ConstraintLayout fullView;

    private BroadcastDialog broadcastDialog;

    private LoadUpdateIntentService.BroadcastUpdateInstallDialog broadcastUpdateInstallDialog;
    private LoadUpdateIntentService.BroadcastUpdateResultLoadDialog broadcastUpdateResultLoadDialog;

    /**
     * One manager per activity instance, started in onStart unless already started and stopped in
     * onDestroy.
     */
    private final RenbevioSpiceManager service = new RenbevioSpiceManager(JacksonSpringAndroidSpiceService.class);

    public RenbevioSpiceManager getSpiceManager() {
        return service;
    }

    /**
     * Adds only a debug log on construction; the package-private constructor limits creation to
     * this package, as in the field above.
     */
    public static class RenbevioSpiceManager extends SpiceManager {
        RenbevioSpiceManager(Class<? extends SpiceService> spiceServiceClass) {
            super(spiceServiceClass);
            Log.d("START SPICE MANAGER");
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applied right after super.onCreate, so resources a subclass loads in its own onCreate
        // use this locale.
        LangSetter.setLocale(this);
        broadcastDialog = new BroadcastDialog(this);
        // The dialog objects are kept in fields because onDestroy must pass these same instances
        // back to the handlers.
        EndWorkHandler.getInstance().onCreate(this, broadcastDialog);
        broadcastUpdateInstallDialog = new LoadUpdateIntentService.BroadcastUpdateInstallDialog(this);
        broadcastUpdateResultLoadDialog = new LoadUpdateIntentService.BroadcastUpdateResultLoadDialog(this);
        UpdateApkTask.getInstance().onCreateActivity(this, broadcastUpdateInstallDialog, broadcastUpdateResultLoadDialog);
    }

    /**
     * For a subclass whose own layout already contains the urgent views: it looks them up in the
     * given activity instead of inflating activity_base.
     */
    public void initUrgentContentView(Activity mainView) {
        fullView = mainView.findViewById(R.id.content_container);
        laytexUrgent = mainView.findViewById(R.id.laytexUrgent);
        laytexUrgent.setOnClickListener(v -> startActivity(new Intent(getApplicationContext(), UrgentActivity.class)));
        laytexUrgentTimeTex = mainView.findViewById(R.id.laytexUrgentTimeTex);
        isInitUrgent = true;
        tvGuideModeIndicator = mainView.findViewById(R.id.tvGuideModeIndicator);
    }

    /**
     * Wraps the subclass layout in activity_base: the base layout is inflated, layoutResID goes
     * into container_urgent, and the whole tree becomes the content, so the banner and guide
     * indicator surround every screen.
     */
    public void setUrgentContentView(int layoutResID) {
        fullView = (ConstraintLayout) getLayoutInflater()
                .inflate(R.layout.activity_base, null);
        FrameLayout activityContainer = fullView.findViewById(R.id.container_urgent);
        getLayoutInflater().inflate(layoutResID, activityContainer, true);
        // Calling super bypasses any setContentView override in a subclass, so the wrapped tree is
        // set as is.
        super.setContentView(fullView);
        laytexUrgent = fullView.findViewById(R.id.laytexUrgent);
        laytexUrgent.setOnClickListener(v -> startActivity(new Intent(getApplicationContext(), UrgentActivity.class)));
        laytexUrgentTimeTex = fullView.findViewById(R.id.laytexUrgentTimeTex);
        isInitUrgent = true;
        tvGuideModeIndicator = fullView.findViewById(R.id.tvGuideModeIndicator);
    }

    @Override
    protected void onStart() {
        if (isInitUrgent) {
            // A new pool is needed on every start because onStop shut the previous one down, and a
            // shut-down executor accepts no new tasks.
            urg_worker = Executors.newScheduledThreadPool(1);
            cheUrgRun();
        }
        // Called only so the helper singleton exists; the returned instance is not used.
        ServiceSearcherHelper.getInstance();
        // Start errors are printed and swallowed, so the screen still opens without the spice
        // service.
        try {
            if (!service.isStarted()) {
                service.start(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        initGuideModeIndicator();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (isInitUrgent || urg_worker != null) {
            // shutdown lets a poll that is already running finish but blocks later runs; nulling
            // marks that no poller is active.
            if (urg_worker != null) urg_worker.shutdown();
            urg_worker = null;
        }
    }

    @Override
    protected void onDestroy() {

        // Cleanup errors are only printed, so super.onDestroy and the handler deregistration below
        // still run.
        try {
            service.cancelAllRequests();
            if (service.isStarted()) {
                service.shouldStop();
            }
            stopService(new Intent(this, JacksonSpringAndroidSpiceService.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
        EndWorkHandler.getInstance().onDestroy(this, broadcastDialog);
        UpdateApkTask.getInstance().onDestroyActivity(this, broadcastUpdateInstallDialog,
                broadcastUpdateResultLoadDialog);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Re-applies the locale on every configuration change, before the framework handles it.
        LangSetter.setLocale(this);
        super.onConfigurationChanged(newConfig);
    }

    private void cheUrgRun() {
        // Fixed delay: the first run comes after 1 s, and each later run starts 5 s after the
        // previous one finished, so slow polls never overlap; the query runs on the worker thread
        // and only view changes go to the UI thread.
        urg_worker.scheduleWithFixedDelay(() -> {
            try {
                final long urgent = UrgentActivities.isAnyUrgStart();
                runOnUiThread(() -> {
                    try {
                        // A positive value means an urgent task is running; format treats it as
                        // milliseconds since the epoch, and GMT keeps the device offset out of the
                        // shown time.
                        if (urgent > 0) {
                            // Constants.TIME_FORMAT is shared, so setting its zone here also
                            // changes it for every other use of that formatter.
                            Constants.TIME_FORMAT.setTimeZone(TimeZone.getTimeZone("GMT"));
                            laytexUrgentTimeTex.setText(Constants.TIME_FORMAT.format(urgent));

                            // Animates only when the banner is hidden, so the 5 s ticks update the
                            // time text without replaying the transition.
                            if (laytexUrgent.getVisibility() != View.VISIBLE) {
                                ConstraintSet cs = new ConstraintSet();
                                cs.clone(fullView);
                                // Pins the banner under the guide indicator and to the parent
                                // bottom, so it slides up into place.
                                cs.connect(R.id.laytexUrgent, ConstraintSet.TOP,
                                        R.id.tvGuideModeIndicator, ConstraintSet.BOTTOM);
                                cs.connect(R.id.laytexUrgent, ConstraintSet.BOTTOM,
                                        ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
                                // The delayed transition must begin before applyTo so that the
                                // constraint change is animated rather than applied at once.
                                TransitionManager.beginDelayedTransition(fullView);
                                cs.applyTo(fullView);
                                laytexUrgent.setVisibility(View.VISIBLE);
                            }
                        } else {
                            if (laytexUrgent.getVisibility() == View.VISIBLE) {
                                ConstraintSet cs = new ConstraintSet();
                                cs.clone(fullView);
                                // To hide the banner, its bottom link is dropped and its top is
                                // set at the parent bottom, which moves it below the visible area
                                // before it becomes GONE.
                                cs.clear(R.id.laytexUrgent, ConstraintSet.BOTTOM);
                                cs.connect(R.id.laytexUrgent, ConstraintSet.TOP,
                                        ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
                                TransitionManager.beginDelayedTransition(fullView);
                                cs.applyTo(fullView);
                                laytexUrgent.setVisibility(View.GONE);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }, 1, 5, TimeUnit.SECONDS);
    }

    /**
     * Called from onResume, so a change to the guide_mode preference (false by default) shows when
     * the user returns to the screen; errors are printed only.
     */
    protected void initGuideModeIndicator() {
        try {
            if (SharedStorage.getBoolean(getApplicationContext(), "guide_mode", false)) {
                TransitionManager.beginDelayedTransition(fullView);
                tvGuideModeIndicator.setVisibility(View.VISIBLE);
            } else {
                if (fullView != null) {
                    TransitionManager.beginDelayedTransition(fullView);
                    tvGuideModeIndicator.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
