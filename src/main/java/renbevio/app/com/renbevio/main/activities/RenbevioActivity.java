/*
 * Base activity for the app's screens. onCreate applies the saved locale, asks for storage
 * permission and registers end-of-work and update dialogs with their singletons, which onDestroy
 * unregisters. Subclasses can wrap their layout in activity_base. setUrgentContentView(int) also
 * wires the urgent bar, whose visibility is polled on a background thread between onStart and
 * onStop. setBaseContentView wraps without the urgent bar. Both wrappers expose a guide-mode
 * indicator that is refreshed on every onResume.
 */
package renbevio.app.com.renbevio.main.activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.transition.TransitionManager;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.activities.urgent.UrgentActivity;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.UrgentActivities;
import renbevio.app.com.renbevio.main.communication.forcedendwork.BroadcastDialog;
import renbevio.app.com.renbevio.main.communication.forcedendwork.EndWorkHandler;
import renbevio.app.com.renbevio.main.communication.updateVersion.LoadUpdateIntentService;
import renbevio.app.com.renbevio.main.communication.updateVersion.UpdateApkTask;
import renbevio.app.com.renbevio.main.services.ErrorHandler;
import renbevio.app.com.renbevio.main.utils.Constants;
import renbevio.app.com.renbevio.main.utils.LangSetter;
import renbevio.app.com.renbevio.main.utils.SharedStorage;

import java.util.TimeZone;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class RenbevioActivity extends AppCompatActivity {

    /**
     * Set only by setUrgentContentView(int), and read by onStart to decide whether to start
     * polling.
     */
    private boolean isInitUrgent = false;

    /**
     * Single-thread scheduler that runs the urgent poll. It is created in onStart and shut down in
     * onStop, and is null while the activity is stopped.
     */
    private ScheduledExecutorService urg_worker;

    private ConstraintLayout laytexUrgent;
    private TextView laytexUrgentTimeTex;

    /**
     * Root inflated from activity_base. It stays null when a subclass calls plain setContentView
     * or setUrgentContentView(ViewGroup).
     */
    private ConstraintLayout fullView;

    private BroadcastDialog broadcastDialog;
    private LoadUpdateIntentService.BroadcastUpdateInstallDialog broadcastUpdateInstallDialog;
    private LoadUpdateIntentService.BroadcastUpdateResultLoadDialog broadcastUpdateResultLoadDialog;

    private TextView tvGuideModeIndicator;


    /**
     * Request codes matched in onRequestPermissionsResult. This class requests only the storage
     * one; the camera code works only when a caller passes it to checkPermission.
     */
    private static final int STORAGE_PERMISSION_CODE = 101;
    private static final int CAMERA_PERMISSION_CODE = 100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Any failure here, including one from the superclass, is logged and the remaining setup
        // steps are skipped.
        try {
            super.onCreate(savedInstanceState);
            LangSetter.setLocale(this);

            // Checked on every activity creation, so the request is repeated while the permission
            // stays denied.
            checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE,STORAGE_PERMISSION_CODE);

            broadcastDialog = new BroadcastDialog(this);
            // Registration with EndWorkHandler and UpdateApkTask is paired with the matching calls
            // in onDestroy using the same dialog instances.
            EndWorkHandler.getInstance().onCreate(this, broadcastDialog);

            broadcastUpdateInstallDialog = new LoadUpdateIntentService.BroadcastUpdateInstallDialog(this);
            broadcastUpdateResultLoadDialog = new LoadUpdateIntentService.BroadcastUpdateResultLoadDialog(this);
            UpdateApkTask.getInstance().onCreateActivity(this, broadcastUpdateInstallDialog, broadcastUpdateResultLoadDialog);

        }catch (Exception e){
            ErrorHandler.catchError(e);
        }

    }

    /**
     * Sets the given view directly. There is no urgent bar, isInitUrgent is not set and no polling
     * starts.
     */
    public void setUrgentContentView(ViewGroup viewParent) {
        setContentView(viewParent);
    }

    public void setUrgentContentView(int layoutResID){
        try {
            // The screen layout is inflated into the base layout's container, and the combined
            // tree becomes the content view.
            fullView = (ConstraintLayout) getLayoutInflater().inflate(R.layout.activity_base, null);
            FrameLayout container = fullView.findViewById(R.id.container_urgent);
            getLayoutInflater().inflate(layoutResID, container, true);
            super.setContentView(fullView);

            laytexUrgent = fullView.findViewById(R.id.laytexUrgent);
            // Tapping the urgent bar opens UrgentActivity.
            laytexUrgent.setOnClickListener(view ->
            {
                final Intent intent = new Intent(getApplicationContext(), UrgentActivity.class);
                startActivity(intent);
            });

            laytexUrgentTimeTex = fullView.findViewById(R.id.laytexUrgentTimeTex);

            // Set only after every view lookup succeeded. If inflation throws, polling never
            // starts.
            isInitUrgent = true;
            tvGuideModeIndicator = fullView.findViewById(R.id.tvGuideModeIndicator);
        }catch (Exception e){
            ErrorHandler.catchError(e);
        }
    }

    /**
     * Same wrapping as setUrgentContentView(int) but without the urgent bar or polling. Exceptions
     * are not caught here.
     */
    public void setBaseContentView(int layoutResID){
        fullView = (ConstraintLayout) getLayoutInflater().inflate(R.layout.activity_base, null);
        FrameLayout container = fullView.findViewById(R.id.container_urgent);
        getLayoutInflater().inflate(layoutResID, container, true);
        super.setContentView(fullView);

        tvGuideModeIndicator = fullView.findViewById(R.id.tvGuideModeIndicator);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshed on every resume so a change to the guide mode flag shows up on returning to
        // the screen.
        initGuideModeIndicator();
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (isInitUrgent){
            // A new scheduler is made on each start because onStop shuts down the previous one,
            // and a shut-down executor cannot accept tasks.
            urg_worker = Executors.newScheduledThreadPool(1);
            cheUrgRun();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The scheduler is shut down, not forced down, so a poll already running may finish, and
        // its UI update can still post after the stop.
        if (isInitUrgent || urg_worker != null) {
            if (urg_worker != null)
                urg_worker.shutdown();
            urg_worker = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters with the same dialog objects that were created in onCreate.
        EndWorkHandler.getInstance().onDestroy(this, broadcastDialog);
        UpdateApkTask.getInstance().onDestroyActivity(this, broadcastUpdateInstallDialog, broadcastUpdateResultLoadDialog);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // The locale is reapplied before the superclass handles the change so the new
        // configuration keeps the app's language.
        LangSetter.setLocale(this);
        super.onConfigurationChanged(newConfig);

    }

    // Polls every 5 seconds for a started urgent activity and shows or hides the urgent bar
    private void cheUrgRun() {
        // The first poll runs after 1 second, and each later one 5 seconds after the previous
        // finishes. The query runs on the worker thread and only the view changes run on the UI
        // thread.
        urg_worker.scheduleWithFixedDelay(() -> {

            try {
                // A positive value is treated as a time to display; zero or less means the bar
                // should be hidden.
                final long urgentDateAnyStart =  UrgentActivities.isAnyUrgStart();
                runOnUiThread(() -> {
                    try {
                        if (urgentDateAnyStart > 0){
                            // The shared formatter from Constants gets the GMT zone on every tick,
                            // and that setting stays for any other code using the same formatter.
                            Constants.TIME_FORMAT.setTimeZone(TimeZone.getTimeZone("GMT"));
                            String timeFormal = Constants.TIME_FORMAT.format(urgentDateAnyStart);
                            laytexUrgentTimeTex.setText(timeFormal);

                            // The bar slides in only when it is not already visible. Its top
                            // constraint is replaced by a bottom-to-parent-bottom link, and the
                            // change is animated.
                            if (laytexUrgent.getVisibility() != View.VISIBLE) {
                                ConstraintSet set = new ConstraintSet();
                                set.clone(fullView);
                                set.clear(R.id.laytexUrgent, ConstraintSet.TOP);
                                set.connect(R.id.laytexUrgent, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
                                TransitionManager.beginDelayedTransition(fullView);
                                set.applyTo(fullView);
                                laytexUrgent.setVisibility(View.VISIBLE);
                            }
                        }else if (laytexUrgent.getVisibility() == View.VISIBLE){
                            // To slide out, the bar's top is linked to the parent's bottom so it
                            // moves below the screen, and it is then set to GONE.
                            ConstraintSet set = new ConstraintSet();
                            set.clone(fullView);
                            set.clear(R.id.laytexUrgent, ConstraintSet.BOTTOM);
                            set.connect(R.id.laytexUrgent, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);
                            TransitionManager.beginDelayedTransition(fullView);
                            set.applyTo(fullView);
                            laytexUrgent.setVisibility(View.GONE);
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

    public  void checkPermission(String permission, int requestCode)
    {

        // The system dialog appears only when the permission is currently denied. The answer
        // arrives in onRequestPermissionsResult with the same request code.
        if (ContextCompat.checkSelfPermission(this, permission)
                == PackageManager.PERMISSION_DENIED) {

            // Requesting the permission
            ActivityCompat.requestPermissions(this,new String[] { permission }, requestCode);
        }

    }
    @Override public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults array, which happens when the request is interrupted, is reported
        // as denied. For example, a storage request answered with no results shows "Storage
        // Permission Denied".
        if (requestCode == CAMERA_PERMISSION_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(RenbevioActivity.this, "Camera Permission Granted", Toast.LENGTH_SHORT).show();
            }
            else
                Toast.makeText(RenbevioActivity.this, "Camera Permission Denied", Toast.LENGTH_SHORT).show();
        }
        else if (requestCode == STORAGE_PERMISSION_CODE){
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(RenbevioActivity.this, "Storage Permission Granted", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(RenbevioActivity.this, "Storage Permission Denied", Toast.LENGTH_SHORT).show();
            }
        }
    }

    protected void initGuideModeIndicator() {
        try {
            // The "guide_mode" flag defaults to false when it was never stored. The indicator's
            // visibility change is animated on the base root, and failures are printed, not
            // rethrown.
            if (SharedStorage.getBoolean(getApplicationContext(), "guide_mode", false)) {
                TransitionManager.beginDelayedTransition(fullView);
                tvGuideModeIndicator.setVisibility(View.VISIBLE);
            } else {
                // The hide path is skipped for activities that never built the base wrapper.
                if (fullView != null) {
                    TransitionManager.beginDelayedTransition(fullView);
                    tvGuideModeIndicator.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Overload for screens that build their own root, so the caller supplies both the container to
     * animate and the indicator view.
     */
    protected void initGuideModeIndicator(ViewGroup fullView, TextView tvGuideModeIndicator) {
        try {
            if (SharedStorage.getBoolean(getApplicationContext(), "guide_mode", false)) {
                TransitionManager.beginDelayedTransition(fullView);
                tvGuideModeIndicator.setVisibility(View.VISIBLE);
            } else {
                TransitionManager.beginDelayedTransition(fullView);
                tvGuideModeIndicator.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


}
