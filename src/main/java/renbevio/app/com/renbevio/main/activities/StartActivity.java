/*
 * Main screen of the app: a navigation drawer and toolbar around one fragment container whose
 * content is chosen from the stage code held by the RenbevioContext singleton. onCreate restores
 * the user from intent extras or the database, binds views, shapes the drawer menu by version type
 * and user role, and starts the foreground services and a network listener. It then calls
 * startInitApp, which logs in again when online and fires follow-up sync requests.
 * onCreateOptionsMenu dispatches by stage: 1 shows a greeting or opens LoadActivity, 2 shows the
 * route or starts a single-point visit, 8 shows visit steps, and 32 shows a dashboard or opens
 * LoadActivity. startVisit, cancelVisit and deleteInfoByVisit move the stage code and swap
 * fragments, while the day-timer methods show the remaining work-day time in the drawer header;
 * most shared state lives in RenbevioContext, SharedStorage and LocalSettings.
 */
package renbevio.app.com.renbevio.main.activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.graphics.drawable.LayerDrawable;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.messaging.FirebaseMessaging;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.databinding.ActivityStartBinding;
import renbevio.app.com.renbevio.main.activities.fragments.DashboardFragment;
import renbevio.app.com.renbevio.main.activities.fragments.GreetingFragment;
import renbevio.app.com.renbevio.main.activities.fragments.RouteFragment;
import renbevio.app.com.renbevio.main.activities.fragments.StepsFragment;
import renbevio.app.com.renbevio.main.activities.fragments.interfaces.FragmentEventHandler;
import renbevio.app.com.renbevio.main.activities.load.LoadActivity;
import renbevio.app.com.renbevio.main.activities.personal_assignments.TasksActivity;
import renbevio.app.com.renbevio.main.activities.urgent.UrgentActivity;
import renbevio.app.com.renbevio.main.activities.urgent.sync.UrgSyncGet;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.FEMerchRating;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.FilesPersAssignment;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.PointsOfSale;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestAnswers;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestItems;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.SalerRoutes;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Stages;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Steps;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.StepsByGoodsLogicCreator;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.SyncServices;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.UrgentStatuses;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.UserRenbevio;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.VisitEndReasons;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.VisitTypes;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Visits;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.personalAssignments.PersonalAssignment;
import renbevio.app.com.renbevio.main.camera.CameraActivity;
import renbevio.app.com.renbevio.main.clean.App;
import renbevio.app.com.renbevio.main.clean.presentation.abstractions.InitBindings;
import renbevio.app.com.renbevio.main.clean.presentation.activity.SyncActivityClean;
import renbevio.app.com.renbevio.main.clean.utils.NetworkUtilsKt;
import renbevio.app.com.renbevio.main.communication.FilesDownloader;
import renbevio.app.com.renbevio.main.communication.GetAllUrlsForSync;
import renbevio.app.com.renbevio.main.communication.NetworkURLs;
import renbevio.app.com.renbevio.main.communication.ServiceSearcherForURL;
import renbevio.app.com.renbevio.main.communication.SynchronizationDialog;
import renbevio.app.com.renbevio.main.communication.apk_sync.SendUserDataBackground;
import renbevio.app.com.renbevio.main.communication.forcedendwork.EndWorkHandler;
import renbevio.app.com.renbevio.main.communication.login_logic.UserLoginLogic;
import renbevio.app.com.renbevio.main.communication.login_logic.UserLogout;
import renbevio.app.com.renbevio.main.communication.personalAssignments.AssignmentsRefreshOnVisitStart;
import renbevio.app.com.renbevio.main.communication.single_requests.MyRatingGet;
import renbevio.app.com.renbevio.main.communication.time.InitTrueTimeIfNetworkGet;
import renbevio.app.com.renbevio.main.communication.updateVersion.GetVersionCode;
import renbevio.app.com.renbevio.main.controlls.SelectVisitCancelReasonsDialog;
import renbevio.app.com.renbevio.main.dataLayer.DbHelper;
import renbevio.app.com.renbevio.main.dataLayer.MigrateLogic;
import renbevio.app.com.renbevio.main.dataLayer.VacuumTablesScript;
import renbevio.app.com.renbevio.main.dataLayer.createScripts.ClearInfoInDB;
import renbevio.app.com.renbevio.main.dialogs.CustomDialog;
import renbevio.app.com.renbevio.main.dialogs.DialogsFactory;
import renbevio.app.com.renbevio.main.dialogs.SelectVisitTypeDialog;
import renbevio.app.com.renbevio.main.guide.GuideModeHandler;
import renbevio.app.com.renbevio.main.services.BootBroadReceiver;
import renbevio.app.com.renbevio.main.services.DeviceInfoHelper;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.services.ErrorHandler;
import renbevio.app.com.renbevio.main.services.ForegroundService;
import renbevio.app.com.renbevio.main.services.ForegroundServiceLocation;
import renbevio.app.com.renbevio.main.services.LocalSettings;
import renbevio.app.com.renbevio.main.utils.ActivityUtils;
import renbevio.app.com.renbevio.main.utils.BackupRuntime;
import renbevio.app.com.renbevio.main.utils.Connectivity;
import renbevio.app.com.renbevio.main.utils.Convert;
import renbevio.app.com.renbevio.main.utils.SharedStorage;
import renbevio.app.com.renbevio.main.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import ua.at.tsvetkov.util.logger.Log;

/**
 * Besides being the drawer's item listener, the class implements InitBindings, whose initBindings
 * copies views out of the view binding into the fields below, so it must run after the binding is
 * inflated.
 */
@SuppressWarnings("All")
public class StartActivity extends SyncActivityClean implements NavigationView.OnNavigationItemSelectedListener, InitBindings {
    /**
     * Intent extra key for a parcelable UserRenbevio. onCreate stores it in RenbevioContext, or
     * falls back to the user saved in the database when the extra is absent.
     */
    public static final String START_ACTIVITY_PARAM_USER = "userRenbevio";
    /**
     * Intent extra key. When it is true and the stage code is 32, onCreateOptionsMenu shows
     * DashboardFragment instead of opening LoadActivity.
     */
    public static final String START_ACTIVITY_PARAM_ONLY_DASH_BOARD = "only_dash_board";
    /**
     * A single-thread scheduler that onDestroy shuts down, so its thread does not outlive the
     * activity.
     */
    private final ScheduledExecutorService urg_worker = Executors.newScheduledThreadPool(1);
    private ActivityStartBinding binding;
    private Toolbar toolbar;
    private DrawerLayout drawer;
    private NavigationView navigationView;
    /**
     * tvUser, tvLogin and tvDayTimer come from the navigation drawer header in onCreate. textClock
     * and renbevio_text_header_visit2 come from the binding in initBindings.
     */
    private TextView tvLogin, tvUser, textClock, renbevio_text_header_visit2, tvDayTimer;
    /**
     * fromSync comes from the "fromSync" extra and triggers the file cleanup in onPostCreate.
     * updateDialog comes from "fromDialogUpdate" and, in stage 1 with a confirmed sync, opens
     * LoadActivity.
     */
    private boolean fromSync, updateDialog;
    /**
     * Countdown of the remaining work day. It is created in initDayTimer and cancelled in
     * stopDayTimer or once the first visit log time reads 0.
     */
    private CountDownTimer dayTimer;
    /**
     * The options menu captured in onCreateOptionsMenu. It is null until the system creates the
     * menu, and getMenu callers such as deleteInfoByVisit and the item_by_cat handlers depend on
     * it.
     */
    private Menu menu;
    /**
     * Request code for every LoadActivity launch. onActivityResult sends a cancelled result to
     * login and uses an OK result to switch on guide mode.
     */
    public final static int REQUEST_LOAD_ACTIVITY = 999;
    /**
     * Checked as a group by hasPermissions. If any one is missing, the whole array is requested at
     * once with request code 1.
     */
    private final String[] PERMISSIONS = {
            Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.INTERNET,
            Manifest.permission.CAMERA,
            Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };
    /**
     * Set when the database init messages report a newly created database. In stage 1 without a
     * confirmed sync, the backup-restore question is offered only when this is true.
     */
    private boolean firstStartAfterInstall;
    private boolean onlyDashBoard;
    /**
     * Stops initDayTimer from starting a second countdown. The tick and limit handlers clear it
     * once the first visit log time becomes 0.
     */
    private boolean isTimerRunning = false;
    /**
     * The repeating timer used after the day limit. It is kept so that a new limit timer, or
     * onDestroy, can cancel the previous one.
     */
    private Timer limitTimer;
    /**
     * Registered in addNetworkListener and kept here so onDestroy can unregister the same
     * instance.
     */
    private ConnectivityManager.NetworkCallback networkCallback;

    @SuppressLint({"NewApi", "UnspecifiedImmutableFlag"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Defaults to false and is overwritten only when the launch intent carries extras.
        onlyDashBoard = false;
        super.onCreate(savedInstanceState);
        try {
            // The singleton is rebuilt and pointed at this activity before anything else. Later
            // calls read RenbevioContext.getInstance().getContext(), including SharedStorage flags
            // and dialogs, so this order matters.
            RenbevioContext.reinit();
            RenbevioContext.getInstance().setContext(this);
            // Clears the guide-mode request flag. onActivityResult switches guide mode on only if
            // LoadActivity sets the flag again during this launch.
            SharedStorage.setBoolean(RenbevioContext.getInstance().getContext(), "guide_mode_need_status", false);
            NetworkURLs.initServerAddress(this);
            // The permission request is asynchronous and onCreate continues past it, so the code
            // below can run before the user answers.
            if (!hasPermissions(this, PERMISSIONS)) {
                ActivityCompat.requestPermissions(this, PERMISSIONS, 1);
            }
            RenbevioContext.getInstance().setPABackgroundSynchronization(false);
            // Messages recorded by App while the database was initialised. NEW_DB_CREATE marks a
            // freshly created database. When the network is up and no DB_ERROR is recorded, the
            // sync service list and types are fetched to fill the sync table. The first-start flag
            // and camera engine choice are then set regardless of the network.
            List<String> messageDb = App.getApp().getDbInitMessages();
            if (!messageDb.isEmpty()) {
                if (messageDb.contains(DbHelper.NEW_DB_CREATE)) {
                    if (NetworkUtilsKt.isNetworkAvailable(this) && !messageDb.contains(DbHelper.DB_ERROR)) {
                        GetAllUrlsForSync.getListOfServicesAndTypesInitSyncTable(SyncServices.SyncServicesList.class,
                                new HashMap<>(), this, NetworkURLs.INIT_SYNC_TYPES, true);
                    }
                    firstStartAfterInstall = true;
                    setCameraEngineType();
                }
            }
            if (getIntent() != null) {
                Bundle extras = getIntent().getExtras();
                if (extras != null) {
                    // The class loader must be set before getParcelable so the bundle can
                    // unmarshal the app's UserRenbevio type.
                    extras.setClassLoader(UserRenbevio.class.getClassLoader());
                    UserRenbevio userRenbevio = extras.getParcelable(START_ACTIVITY_PARAM_USER);
                    onlyDashBoard = extras.getBoolean(StartActivity.START_ACTIVITY_PARAM_ONLY_DASH_BOARD, false);
                    // The extra user is stored even when it is null, so the null branch
                    // immediately replaces it with the user read from the database.
                    RenbevioContext.getInstance().setUserRenbevio(userRenbevio);
                    if (userRenbevio == null) {
                        RenbevioContext.getInstance().setUserRenbevio(UserRenbevio.getUserFromDb());
                    } else {
                        // A stored login that is null skips the comparison. If the stored login
                        // equals the login of the passed user, clearAndSaveUserToDb is invoked.
                        if (UserRenbevio.getUserFromDb().getLogin() != null) {
                            if (UserRenbevio.getUserFromDb().getLogin().equals(userRenbevio.getLogin())) {
                                UserRenbevio.clearAndSaveUserToDb();
                            }
                        }
                    }
                    fromSync = extras.getBoolean("fromSync", false);
                    updateDialog = extras.getBoolean("fromDialogUpdate", false);
                }
            }

            // The fragment manager is registered statically so RenbevioContext.showFragment and
            // other classes can replace the content of container_body without holding this
            // activity.
            RenbevioContext.setRenbevioFragmentManager(getSupportFragmentManager());
            // The binding must be inflated and initBindings run before setSupportActionBar, which
            // needs the toolbar field that initBindings assigns.
            binding = ActivityStartBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            initBindings();
            setSupportActionBar(toolbar);
            initUrgentContentView(this);
            // The toggle links the toolbar's drawer icon to the drawer. syncState further down
            // sets the icon to match the drawer's current open or closed state.
            ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open,
                    R.string.navigation_drawer_close);
            if (drawer != null)
                drawer.addDrawerListener(toggle);

            // Each singleton has its reinit flag raised before getInstance is called, so it is
            // rebuilt from current data rather than reused from a previous activity.
            LocalSettings.set_isNeedReinit(true);
            LocalSettings.getInstance();
            ServiceSearcherForURL.setNeedReinit(true);
            ServiceSearcherForURL.getInstance();

            toggle.syncState();
            if (navigationView != null) {
                navigationView.setNavigationItemSelectedListener(this);
                View header = navigationView.getHeaderView(0);
                tvUser = header.findViewById(R.id.textViewUserName);
                tvLogin = header.findViewById(R.id.textViewEmail);
                tvDayTimer = header.findViewById(R.id.textViewDayTimer);
                try {

                    // A rating of -1 means no rating, and the bar stays hidden. Otherwise the bar
                    // shows 4 minus the rating, so a rating of 0 gives 4 stars and a rating of 3
                    // gives 1 star. Progress layers 1 and 2 are tinted pink.
                    int myRating = FEMerchRating.getMyRating();
                    if (myRating > -1) {
                        RatingBar RatingBarUser = header.findViewById(R.id.ratingBarUser);
                        RatingBarUser.setVisibility(View.VISIBLE);
                        RatingBarUser.setRating(4 - myRating);
                        LayerDrawable stars = (LayerDrawable) RatingBarUser.getProgressDrawable();
                        stars.getDrawable(1).setColorFilter(ContextCompat.getColor(this, R.color.pink), PorterDuff.Mode.SRC_ATOP);
                        stars.getDrawable(2).setColorFilter(ContextCompat.getColor(this, R.color.pink), PorterDuff.Mode.SRC_ATOP);
                    }

                    boolean rate_Manager = false;
                    String schemaName = RenbevioContext.getInstance().getUserRenbevio().getSchemaName();
                    // Only these five schema names enable the personal rating item. Any other
                    // schema leaves it hidden.
                    rate_Manager = schemaName.equals("u0") || schemaName.equals("u4") || schemaName.equals("u5") ||
                            schemaName.equals("u89") || schemaName.equals("u91");


                    if (rate_Manager) {
                        navigationView.getMenu().findItem(R.id.nav_rating_my).setVisible(true);
                    }

                    String userGuid = "0564D537-C174-4C3B-8F1D-D5B0173FF851";
                    // The role list is split on ';' and each role is compared case-insensitively
                    // with the fixed id above. The team rating item is shown only on a match by a
                    // user whose schema is in the list. An exception here, for example a null
                    // schema or role string, skips the rest of this block but not the version
                    // switch below.
                    String[] userRoles = RenbevioContext.getInstance().getUserRenbevio().getRoleID().split(";");
                    for (String role : userRoles)
                        if (role.equalsIgnoreCase(userGuid) && rate_Manager) {
                            navigationView.getMenu().findItem(R.id.nav_rating_team).setVisible(true);
                        }

                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Version type 0 hides orders, work results and debts. Type 1 hides seven items
                // only when work without sync is enabled. Type 2 hides route, map, orders, sync,
                // photos, results and debts. Any other value leaves the menu unchanged.
                switch (LocalSettings.getTypeVersion()) {
                    case 0:
                        navigationView.getMenu().findItem(R.id.nav_done_orders).setVisible(false);
                        navigationView.getMenu().findItem(R.id.nav_result_of_work).setVisible(false);
                        navigationView.getMenu().findItem(R.id.nav_debts).setVisible(false);
                        break;
                    case 1:
                        if (SharedStorage.getBoolean(RenbevioContext.getInstance().getContext(), "enabled_work_without_sync", false)) {
                            navigationView.getMenu().findItem(R.id.nav_tt).setVisible(false);
                            navigationView.getMenu().findItem(R.id.nav_map).setVisible(false);
                            navigationView.getMenu().findItem(R.id.nav_tasks).setVisible(false);
                            navigationView.getMenu().findItem(R.id.nav_my_photos).setVisible(false);
                            navigationView.getMenu().findItem(R.id.nav_my_files).setVisible(false);
                            navigationView.getMenu().findItem(R.id.nav_result_of_work).setVisible(false);
                            navigationView.getMenu().findItem(R.id.nav_debts).setVisible(false);
                        }
                        break;
                    case 2:
                        navigationView.getMenu().findItem(R.id.nav_tt).setVisible(false);
                        navigationView.getMenu().findItem(R.id.nav_map).setVisible(false);
                        navigationView.getMenu().findItem(R.id.nav_done_orders).setVisible(false);
                        navigationView.getMenu().findItem(R.id.nav_synchron).setVisible(false);
                        navigationView.getMenu().findItem(R.id.nav_my_photos).setVisible(false);
                        navigationView.getMenu().findItem(R.id.nav_result_of_work).setVisible(false);
                        navigationView.getMenu().findItem(R.id.nav_debts).setVisible(false);
                        break;
                }
            }
            // A custom action bar layout replaces the default title, and setTitle("") keeps the
            // stock title from showing.
            if (getSupportActionBar() != null) {
                getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
                getSupportActionBar().setCustomView(R.layout.action_bar_header);
            }
            setTitle("");
            // A stored user without a GUID sets need_set_default_value and runs
            // clearAndSaveUserToDb.
            if (UserRenbevio.getUserFromDb().getUserGuid() == null) {
                SharedStorage.setBoolean(this, "need_set_default_value", true);
                UserRenbevio.clearAndSaveUserToDb();
            }
            tvUser.setText(RenbevioContext.getInstance().getUserRenbevio().getUserName());
            tvLogin.setText(RenbevioContext.getInstance().getUserRenbevio().getLogin());
            // Login and password are saved here because startInitApp reads them back from
            // SharedStorage to log in again.
            SharedStorage.setString(this, "Login", RenbevioContext.getInstance().getUserRenbevio().getLogin());
            SharedStorage.setString(this, "Password", RenbevioContext.getInstance().getUserRenbevio().getPassword());
            // Stages are built and then loaded from the database. From here on, getCodeOfSteps
            // reflects the saved stage, which both the day-timer check below and
            // onCreateOptionsMenu depend on.
            RenbevioContext.getInstance().initStages();
            RenbevioContext.getInstance().initStagesFromDb();
            // DayTimerRun is set by startVisit. A restart therefore resumes the day timer only
            // after a visit has been started, and only when the stage is not 1.
            if (SharedStorage.getBoolean(this, "DayTimerRun", false) && RenbevioContext.getInstance().getCodeOfSteps() != 1) {
                initDayTimer();
            }
            EndWorkHandler.getInstance().start(this);
            addNetworkListener();
            // The time service starts only when time checking is required and ForegroundService
            // has not yet marked the time as valid. On API 26 and above, startForegroundService is
            // required to launch a service from a possibly backgrounded context.
            if (LocalSettings.isNeedTime() && !ForegroundService.ISSUE_TIME_OK) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    startForegroundService(new Intent(this, ForegroundService.class));
                } else {
                    startService(new Intent(this, ForegroundService.class));
                }
            }

            // A GPS sync period of 0 or less means location tracking is off, and the location
            // service is not started.
            if (LocalSettings.getPeriodSynchronizeGPS() > 0) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    startForegroundService(new Intent(this, ForegroundServiceLocation.class));
                } else {
                    startService(new Intent(this, ForegroundServiceLocation.class));
                }
            }
            // Runs last, after the user and credentials are in place. It returns immediately when
            // the database reported an error.
            startInitApp();
        } catch (Exception e) {
            // Any exception aborts the rest of onCreate, so the views, services and login further
            // down may be left unset.
            ErrorHandler.catchError(this.toString() + "onCreate StartActivity", e);
        }
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // On a database error, the recorded messages are shown in a dialog and the post-sync work
        // is skipped.
        if (App.getApp().getDbInitMessages().contains(DbHelper.DB_ERROR)) {
            MigrateLogic.showErrorDialog(new StringBuilder().append(App.getApp().getDbInitMessages().toString()));
            return;
        }
        if (fromSync) {
            // Posted 100 ms later on the main looper so creation finishes first. It deletes
            // unneeded files, vacuums the FilesPA table, then rebuilds it from assignments that
            // have files; the vacuum must happen before the refresh.
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                FilesDownloader.deleteUnusableFiles();
                VacuumTablesScript.vacuumTable("FilesPA");
                Log.d("FilesPA table clear");
                FilesPersAssignment.refreshPaCreteFiles(PersonalAssignment.getAllAssignmentsWithFiles());
                Log.d("FilesPA refresh finish");
            }, 100);

            // Three seconds after a sync, RatingActivity opens if a rating is stored (a value
            // above -1).
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                if (FEMerchRating.getMyRating() > -1) {
                    Intent intent = new Intent(getApplicationContext(), RatingActivity.class);
                    startActivity(intent);
                }
            }, 3000);
        }
    }

    /**
     * Returns true below API 23, where permissions are granted at install, and also when the
     * context or array is null. Otherwise it returns false at the first permission not granted,
     * for example when only CAMERA is denied.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M && context != null && permissions != null) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    public void onBackPressed() {
        // An open drawer is closed first. If it is closed, the current fragment may consume the
        // press through FragmentEventHandler; otherwise the exit dialog is shown. With no drawer,
        // back does nothing.
        if (drawer != null) {
            if (drawer.isDrawerOpen(GravityCompat.START)) {
                drawer.closeDrawer(GravityCompat.START);
            } else {
                Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container_body);
                if (fragment instanceof FragmentEventHandler && ((FragmentEventHandler) fragment).onBackPressed()) {
                    return;
                }
                DialogsFactory.exitDialog(this);
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The fragment in container_body gets the touch event first. Returning true stops it from
        // reaching the activity's views.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container_body);
        if (fragment instanceof FragmentEventHandler) {
            if (((FragmentEventHandler) fragment).dispatchTouchEvent(ev)) {
                return true;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.start, menu);
        this.menu = menu;
        // The route search item is visible only in stage 2 when the route is not obligatory.
        if (!(LocalSettings.isEnableObligatiryRoute()) && RenbevioContext.getInstance().getCodeOfSteps() == 2) {
            menu.findItem(R.id.search_point_in_route_frag).setVisible(true);
        }


        // In stage 8 the point info action is shown. In every other stage, both the visit menu and
        // the point info action are hidden.
        if (RenbevioContext.getInstance().getCodeOfSteps() == 8) {
            if (LocalSettings.getTypeVersion() == 1) {
            }
            menu.findItem(R.id.action_visit_info_tt).setVisible(true);
        } else {
            menu.findItem(R.id.visit_menu).setVisible(false);
            menu.findItem(R.id.action_visit_info_tt).setVisible(false);
        }
        RenbevioContext.getInstance().setPanelByStage();
        // After a database error, only the menu is built and no fragment or activity is started.
        if (App.getApp().getDbInitMessages().contains(DbHelper.DB_ERROR)) {
            return super.onCreateOptionsMenu(menu);
        }
        // заполнение отображения
        try {
            switch (RenbevioContext.getInstance().getCodeOfSteps()) {
                case 1:
                    // sync проводилась
                    if (SharedStorage.getBoolean(this, "sync_confirmed", false) && LocalSettings.getTypeVersion() != 2) {
                        GreetingFragment greetingsFragment = new GreetingFragment();
                        RenbevioContext.getRenbevioFragmentManager().beginTransaction()
                                .replace(R.id.container_body, greetingsFragment, "FRAGMENT_GREET").commitAllowingStateLoss();
                        if (updateDialog) {
                            Intent intent = new Intent(getApplicationContext(), LoadActivity.class);
                            intent.putExtra("load_activity_start_load_by_command", true);
                            startActivityForResult(intent, REQUEST_LOAD_ACTIVITY);
                        }
                    } else {

                        // On the first start after install, when a runtime backup exists, the user
                        // chooses between restoring it and loading fresh data. The dialog cannot
                        // be cancelled and does not auto-dismiss, so each button handler dismisses
                        // it itself.
                        if (firstStartAfterInstall && (new BackupRuntime()).checkExistBackup()) {

                            new MaterialDialog.Builder(this)
                                    .title(getResources().getString(R.string.att))
                                    .content(getResources().getString(R.string.runtime_backup_restore_question))
                                    .positiveText(getString(R.string.contin))
                                    .negativeText(getString(R.string.dialog_base_no))
                                    .cancelable(false)
                                    .autoDismiss(false)
                                    .onPositive((dialog, which) -> {
                                        new BackupRuntime().restoreBackup(StartActivity.this);
                                        dialog.dismiss();
                                    })
                                    .onNegative((dialog, which) -> {
                                        Intent intent = new Intent(getApplicationContext(), LoadActivity.class);
                                        intent.putExtra("load_activity_start_load_by_command", true);
                                        startActivityForResult(intent, REQUEST_LOAD_ACTIVITY);
                                        dialog.dismiss();
                                    })
                                    .show();
                        } else {
                            // Without a confirmed sync or a backup offer, data loading starts at
                            // once and the result returns to onActivityResult.
                            Intent intent = new Intent(getApplicationContext(), LoadActivity.class);
                            intent.putExtra("load_activity_start_load_by_command", true);
                            startActivityForResult(intent, REQUEST_LOAD_ACTIVITY);
                        }

                    }
                    break;
                case 2:
                    // In version 2, stage 2 skips the route screen. It either asks about visits
                    // already created or goes straight to starting a visit at the single point.
                    if (LocalSettings.getTypeVersion() == 2) {
                        if (SharedStorage.getBoolean(RenbevioContext.getInstance().getContext(), "visits_created", false)) {
                            showDialogWhenCreatedVisits();
                        } else {
                            showStartVisit();
                        }
                    } else {
                        RouteFragment routeFragment = new RouteFragment();
                        RenbevioContext.showFragment(R.id.container_body, routeFragment,
                                "ROUTE", 1);
                    }

                    break;
                case 8:
                    // commitAllowingStateLoss lets the swap proceed even if the activity state has
                    // already been saved, at the cost of the transaction being lost on restore.
                    StepsFragment stepsFragment = StepsFragment.newInstance();
                    RenbevioContext.getRenbevioFragmentManager().beginTransaction()
                            .replace(R.id.container_body, stepsFragment,
                                    "FRAGMENT_STEPS").commitAllowingStateLoss();

                    break;
                case 32:
                    // Stage 32 shows the dashboard only when the launch asked for it. Otherwise
                    // LoadActivity is started with no extra. Stage codes other than 1, 2, 8 and 32
                    // leave the container unchanged.
                    if (onlyDashBoard) {
                        DashboardFragment dashboardFragment = new DashboardFragment();
                        RenbevioContext.getRenbevioFragmentManager().beginTransaction()
                                .replace(R.id.container_body, dashboardFragment,
                                        "FRAGMENT_DASHBOARD").commitAllowingStateLoss();
                    } else {
                        Intent intent = new Intent(getApplicationContext(), LoadActivity.class);
                        startActivityForResult(intent, REQUEST_LOAD_ACTIVITY);
                    }
                    break;
            }

        } catch (Exception ex) {
            // Exceptions are only printed, and the menu is still returned to the framework.
            ex.printStackTrace();
        }
        return super.onCreateOptionsMenu(menu);
    }

    @SuppressLint("ApplySharedPref")
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleanup releases the executor thread, the limit timer and the network callback, so none
        // of them keep working after the activity is gone.
        urg_worker.shutdown();
        if (limitTimer != null) {
            limitTimer.cancel();
        }
        if (networkCallback != null) {
            ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cm != null) {
                cm.unregisterNetworkCallback(networkCallback);
            }
        }
        ForegroundService.dl = null;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {

        int id = item.getItemId();
        switch (id) {
            case R.id.action_visit_info_tt:
                // Opens point info for the current point as a visit-mode, non-order screen.
                Intent intent = new Intent(this, PointsMenuInfoActivity.class);
                intent.putExtra("PointOfSaleItem", RenbevioContext.getInstance().getCurrentPointOfSale());
                intent.putExtra("OrderActive", false);
                intent.putExtra("FromVisit", true);
                startActivity(intent);

                break;
            case R.id.item_by_cat:

                try {
                    // The progress dialog is shown before the work, which is posted 100 ms later
                    // so the dialog can draw before the blocking steps rebuild. Goods-based steps
                    // are created, the steps fragment is reloaded, and this item is disabled while
                    // item_by_q is re-enabled. The choice is saved under "item_by_cat", which
                    // deleteInfoByVisit reads.
                    ProgressDialog mProgressDialog = new ProgressDialog(this);
                    mProgressDialog.setTitle(getResources().getString(R.string.dialog_load));
                    mProgressDialog.setMessage(getResources().getString(R.string.dialog_load_text));
                    mProgressDialog.setCancelable(false);
                    mProgressDialog.show();
                    new Handler().postDelayed(() -> {
                        getMenu().findItem(R.id.item_by_q).setEnabled(true);
                        StepsByGoodsLogicCreator.createStepsByGoods();
                        RenbevioContext.getRenbevioFragmentManager().beginTransaction().
                                replace(R.id.container_body,
                                        StepsFragment.newInstance(),
                                        "FRAGMENT_STEPS").commitAllowingStateLoss();
                        item.setEnabled(false);
                        PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("item_by_cat", true).apply();
                        mProgressDialog.dismiss();
                    }, 100);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.item_by_q:

                try {
                    // This mirrors item_by_cat. It restores the original question items,
                    // re-enables item_by_cat, disables this item and stores false under
                    // "item_by_cat".
                    ProgressDialog mProgressDialog = new ProgressDialog(this);
                    mProgressDialog.setTitle(getResources().getString(R.string.dialog_load));
                    mProgressDialog.setMessage(getResources().getString(R.string.dialog_load_text));
                    mProgressDialog.setCancelable(false);
                    mProgressDialog.show();
                    new Handler().postDelayed(() -> {
                        getMenu().findItem(R.id.item_by_cat).setEnabled(true);
                        StepsByGoodsLogicCreator.returnOldQI();
                        RenbevioContext.getRenbevioFragmentManager().beginTransaction().
                                replace(R.id.container_body,
                                        StepsFragment.newInstance(),
                                        "FRAGMENT_STEPS").commitAllowingStateLoss();
                        item.setEnabled(false);
                        PreferenceManager.getDefaultSharedPreferences(this).edit().putBoolean("item_by_cat", false).apply();
                        mProgressDialog.dismiss();
                    }, 100);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                // Items not handled here go to the base class. Handled items fall through to
                // return true.
                return super.onOptionsItemSelected(item);
        }

        return true;
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Each drawer item starts an activity or an action, and the drawer is closed afterwards.
        // Exceptions are printed, and the method returns true in every case, so the item is shown
        // as selected.
        try {
            // Обрабатываем навигационной меню
            int id = item.getItemId();
            Intent intent;
            switch (id) {
                case R.id.nav_tt:
                    intent = new Intent(getApplicationContext(), SalesPointsActivity.class);
                    startActivity(intent);
                    break;
                case R.id.nav_map:
                    intent = new Intent(this, MapsActivity.class);
                    // The map is opened with permission to start a visit from it.
                    intent.putExtra(MapsActivity.ALLOW_START_VISIT, true);
                    startActivity(intent);
                    break;
                case R.id.nav_my_urgent:
                    intent = new Intent(getApplicationContext(), UrgentActivity.class);
                    startActivity(intent);
                    break;
                case R.id.nav_tt_by_order:
                    intent = new Intent(getApplicationContext(), SalesPointsByOrderActivity.class);
                    startActivity(intent);
                    break;
                case R.id.nav_done_orders:
                    intent = new Intent(getApplicationContext(), MyDocsActivity.class);
                    startActivity(intent);
                    break;
                case R.id.nav_debts:
                    intent = new Intent(this, DebtorsActivity_v2.class);
                    intent.putExtra(DebtorsActivity_v2.SHOW_FOR_SIDE_MENU, true);
                    startActivity(intent);
                    break;
                case R.id.nav_result_of_work:
                    intent = new Intent(getApplicationContext(), ResultOfWorkActivity.class);
                    startActivity(intent);
                    break;

                case R.id.nav_my_photos:
                    intent = new Intent(getApplicationContext(), MyPhotosActivity.class);
                    startActivity(intent);
                    break;
                case R.id.nav_my_files:
                    intent = new Intent(getApplicationContext(), MyFilesActivity.class);
                    startActivity(intent);
                    break;
                case R.id.nav_synchron:
                    // Sync is refused during a visit (stage 8) with an informational dialog.
                    // Otherwise the sync dialog opens, and a version check runs when the network
                    // is available.
                    if (RenbevioContext.getInstance().getCodeOfSteps() == 8) {
                        final renbevio.app.com.renbevio.main.dialogs.MaterialDialog mMaterialDialog =
                                new renbevio.app.com.renbevio.main.dialogs.MaterialDialog(RenbevioContext.getInstance().getContext());
                        mMaterialDialog.setTitle(getString(R.string.sync_attent));
                        mMaterialDialog.setMessage(getString(R.string.need_close_visit));
                        mMaterialDialog.setPositiveButton(
                                RenbevioContext.getInstance().getContext().getResources().getString(R.string.dialog_base_ok), v -> {
                                    try {
                                        mMaterialDialog.dismiss();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                });
                        mMaterialDialog.show();
                    } else {
                        SynchronizationDialog.createSynchronizationDialog(this, null);
                        if (NetworkUtilsKt.isNetworkAvailable(
                                RenbevioContext.getInstance().getContext()
                        )) {
                            new GetVersionCode(RenbevioContext.getInstance().getContext(), true, false, false).execute();
                        }
                    }
                    break;
                case R.id.nav_settings:
                    intent = new Intent(getApplicationContext(), PreferencesActivity.class);
                    startActivity(intent);
                    break;
                case R.id.nav_guide:
                    // handleByStatus decides whether to enable or disable guide mode. Enabling
                    // only refreshes the indicator. Disabling discards the current visit data,
                    // returns to route preparation and shows the greeting before refreshing the
                    // indicator.
                    new GuideModeHandler(this,
                            new GuideModeHandler.GuideModeStatusCallBack() {
                                @Override
                                public void onEnable() {
                                    initGuideModeIndicator();
                                }

                                @Override
                                public void onDisable() {
                                    try {
                                        deleteInfoByVisit();
                                        RenbevioContext.getInstance().moveToPrepareRoute();
                                        RenbevioContext.getRenbevioFragmentManager().beginTransaction()
                                                .replace(R.id.container_body, new GreetingFragment(), "FRAGMENT_GREET")
                                                .commitAllowingStateLoss();
                                        initGuideModeIndicator();

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                    ).handleByStatus();

                    break;
                case R.id.nav_about:
                    intent = new Intent(getApplicationContext(), AboutActivity.class);
                    startActivity(intent);
                    break;
                case R.id.nav_feedback:
                    intent = new Intent(getApplicationContext(), FeedbackActivity.class);
                    startActivity(intent);
                    break;
                case R.id.nav_policy:
                    // Opens the policy link in whichever app handles ACTION_VIEW for it.
                    final Intent policyIntent = new Intent(Intent.ACTION_VIEW)
                            .setData(Uri.parse("https://t.me/example_channel"));
                    startActivity(policyIntent);
                    break;
                case R.id.nav_logout:
                    // The logout confirmation is shown with an empty callback, so nothing extra
                    // runs here after logout.
                    new UserLogout(() -> {}
                    ).showMessageLogout(this);
                    break;
                case R.id.nav_tasks:
                    intent = new Intent(getApplicationContext(), TasksActivity.class);
                    startActivity(intent);
                    break;
                case R.id.nav_res_copy:
                    intent = new Intent(getApplicationContext(), ResCopyActivity.class);
                    startActivity(intent);
                    break;
                case R.id.nav_rating_my:
                    updateRating();
                    break;
                case R.id.nav_rating_team:
                    intent = new Intent(getApplicationContext(), MyTeamRaActivity.class);
                    startActivity(intent);
                    break;
                default:
                    break;
            }
            if (drawer != null) {
                drawer.closeDrawer(GravityCompat.START);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled LoadActivity sends the user back to login. On an OK result, guide mode is
        // enabled only if the flag was raised during loading, and the flag is then cleared so this
        // runs once.
        if (requestCode == REQUEST_LOAD_ACTIVITY) {
            if (resultCode == Activity.RESULT_CANCELED) {
                startLoginActivity();
            } else {
                if (resultCode == Activity.RESULT_OK) {
                    if (SharedStorage.getBoolean(RenbevioContext.getInstance().getContext(),
                            "guide_mode_need_status", false)) {
                        SharedStorage.setBoolean(RenbevioContext.getInstance().getContext(),
                                "guide_mode", true);
                        initGuideModeIndicator();
                        SharedStorage.setBoolean(RenbevioContext.getInstance().getContext(),
                                "guide_mode_need_status", false);
                    }
                }
            }
        }
    }

    /**
     * Метод по редактированию типа визита
     */
    public void editVisitType() {
        try {
            // The visit type dialog is opened for the current point with the boolean argument
            // true.
            SelectVisitTypeDialog svt = new SelectVisitTypeDialog();
            svt.show(RenbevioContext.getInstance().getContext(), new SelectVisitTypeDialog.VisitTypeSelectListener() {
                @Override
                public void onVisitTypeSelected(ArrayList<Integer> addVisitTypeIds, boolean forAll) {
                    // Nothing changes when the selected ids equal the current ones. Otherwise the
                    // visit is updated in memory and in storage, the back stack is cleared, and a
                    // new StepsFragment replaces the content using plain commit.
                    if (!Objects.equals(RenbevioContext.getInstance().getCurrentVisit().getVisitTypeIds(), addVisitTypeIds)) {
                        RenbevioContext.getInstance().getCurrentVisit().setVisitTypeIds(addVisitTypeIds);
                        RenbevioContext.getInstance().getCurrentVisit().updateVisitType(addVisitTypeIds);
                        try {
                            RenbevioContext.getRenbevioFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        RenbevioContext.getRenbevioFragmentManager().beginTransaction()
                                .replace(R.id.container_body, StepsFragment.newInstance(),
                                        "FRAGMENT_STEPS").commit();
                    }
                }

                @Override
                public void onCancel() {

                }
            }, true, RenbevioContext.getInstance().getCurrentPointOfSale());

            // When no visit types exist, an error dialog is shown in addition to the type dialog.
            if (VisitTypes.getVisitTypeCount() == 0) {
                CustomDialog.show(RenbevioContext.getInstance().getContext(), RenbevioContext.getInstance().getContext().getString(R.string.error_creating_visit), RenbevioContext.getInstance().getContext().getString(R.string.no_visit_types));
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Discards the current visit and returns to the pre-visit stage. It needs the options menu to
     * exist, because getMenu is used when obligatory steps are disabled.
     */
    public void deleteInfoByVisit() {
        try {
            if (LocalSettings.isDisableObligatorySteps()) {
                // Resets the two step-order items to their initial state. If goods-based ordering
                // was active, the original question items are restored before the visit data is
                // cleared.
                getMenu().findItem(R.id.item_by_cat).setEnabled(true);
                getMenu().findItem(R.id.item_by_q).setEnabled(false);
                if (PreferenceManager.getDefaultSharedPreferences(this).getBoolean("item_by_cat", false)) {
                    StepsByGoodsLogicCreator.returnOldQI();
                }
            }
            // The visit's stored data is cleared and stage 8 is reset (marked not done, steps
            // reset, step view 0) before the stage moves, so a later visit starts clean.
            ClearInfoInDB.clearAllInfoAboutVisit(RenbevioContext.getInstance().getCurrentVisit().getId());
            QuestAnswers.updateQiIDbyEquipmentAndNewCategories();
            Stages.markStageNotDone(8);
            Steps.resetStepsByStage(8);
            RenbevioContext.getInstance().saveCurrentStepView(0);
            // Version 2 opens login and moves to route preparation. Other versions move to the
            // route stage and show the route fragment.
            if (LocalSettings.getTypeVersion() == 2) {
                startLoginActivity();
                RenbevioContext.getInstance().moveToPrepareRoute();
            } else {
                RenbevioContext.getInstance().moveToRouteStage();
                RouteFragment routeFragment = new RouteFragment();
                RenbevioContext.showFragment(R.id.container_body, routeFragment,
                        "ROUTE", 1);
            }

            // Panel and stage progress are refreshed for the new stage, and a running visit timer
            // is cancelled when timers are enabled.
            RenbevioContext.getInstance().setPanelByStage();
            Stages.markStageProgress(RenbevioContext.getInstance().getCodeOfSteps());
            if (LocalSettings.isEnableTimers() && RenbevioContext.getInstance().getVisitTimer() != null) {
                RenbevioContext.getInstance().getVisitTimer().cancel();
            }

        } catch (Exception e) {
            ErrorHandler.catchError(e);
        }
    }

    /**
     * Прекратить визит
     */
    public void cancelVisit() {
        try {
            // Version 2 uses "work" wording and passes 0 as the negative text, giving three
            // choices: discard, finish with a reason, or continue. Continue is the neutral button
            // and only closes the dialog.
            MaterialDialog dialog = new MaterialDialog.Builder(this)
                    .title(LocalSettings.getTypeVersion() == 2 ? getString(R.string.interapt_work) : getString(R.string.interapt_visit))
                    .positiveText(getString(R.string.dialog_cancel_visit))
                    .negativeText(LocalSettings.getTypeVersion() == 2 ? 0 : R.string.cancel_visit_with_reason)
                    .neutralText(LocalSettings.getTypeVersion() == 2 ? getString(R.string.dialog_cancel_work_contin) : getString(R.string.dialog_cancel_visit_contin))
                    .onNegative((dialog1, which) -> SelectVisitCancelReasonsDialog.show(this, reason -> {
                        // Finishing with a reason closes the visit and marks the point visited in
                        // its route when a current visit remains. It then resets stage 8, returns
                        // to the route, and sends data in the background only when background sync
                        // is enabled and the connection is fast.
                        try {
                            RenbevioContext.getInstance().getCurrentVisit().finishVisitWthReason(RenbevioContext.getInstance().getCurrentVisit(), reason);
                            if (RenbevioContext.getInstance().getCurrentVisit() != null) {
                                SalerRoutes.setTTVisited(RenbevioContext.getInstance().getCurrentVisit().getTtExtId(), RenbevioContext.getInstance().getCurrentVisit().getIdInRoute());
                            }
                            if (LocalSettings.isEnableTimers() && RenbevioContext.getInstance().getVisitTimer() != null) {
                                RenbevioContext.getInstance().getVisitTimer().cancel();
                            }
                            Stages.markStageNotDone(8);
                            Steps.resetStepsByStage(8);
                            RenbevioContext.getInstance().moveToRouteStage();
                            RouteFragment routeFragment = new RouteFragment();
                            RenbevioContext.showFragment(R.id.container_body, routeFragment,
                                    "ROUTE", 1);
                            RenbevioContext.getInstance().setPanelByStage();
                            Stages.markStageProgress(RenbevioContext.getInstance().getCodeOfSteps());
                            if (LocalSettings.isEnableTimers() && RenbevioContext.getInstance().getVisitTimer() != null) {
                                RenbevioContext.getInstance().getVisitTimer().cancel();
                            }
                            if (LocalSettings.isEnableSynchronizeInBackground() && Connectivity.isConnectedFast(RenbevioContext.getInstance().getContext())) {
                                new SendUserDataBackground().sendData();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }))
                    .onPositive((dialog1, which) -> {
                        // Discarding asks for a second confirmation. Only its positive button
                        // calls deleteInfoByVisit, and the negative button just closes this
                        // confirmation.
                        new MaterialDialog.Builder(this)
                                .title(getString(R.string.attention))
                                .positiveText(getString(R.string.dialog_cancel_visit))
                                .negativeText(getString(LocalSettings.getTypeVersion() == 2 ? R.string.dialog_cancel_work_contin : R.string.dialog_cancel_visit_contin))
                                .onPositive((dialog2, which2) -> {
                                    deleteInfoByVisit();
                                })
                                .onNegative((dialog3, which2) -> {
                                    dialog3.dismiss();
                                })
                                .show().setContent(getString(R.string.interapt_work_add_question_message));

                    }).show();
            // Content is set after the dialog is shown. Without stored end reasons, the negative
            // button is hidden, so the finish-with-reason path is unavailable.
            if (VisitEndReasons.ifReasonsExists()) {
                dialog.setContent(LocalSettings.getTypeVersion() == 2 ? getString(R.string.interapt_work_message) : getString(R.string.interapt_visit_message));
            } else {
                dialog.setContent(LocalSettings.getTypeVersion() == 2 ?
                        getString(R.string.canc_work) : getString(R.string.canc_vis));
                dialog.getActionButton(DialogAction.NEGATIVE).setVisibility(View.GONE);
            }
        } catch (Exception e) {
            ErrorHandler.catchError(e);
        }
    }

    /**
     * Returns null until onCreateOptionsMenu has run.
     */
    public Menu getMenu() {
        return menu;
    }

    /**
     * Таймер дня + визита - пока что таймер дня
     */
    public void initDayTimer() {
        try {
            // The timer runs only when it is not already running, a first visit log time exists
            // and the work-day length is non-zero. The remaining milliseconds come from
            // Convert.getCalculiLimitMilsDay.
            if (!isTimerRunning) {
                long dayCurLogTime = Visits.getFirstVisitLogTime();
                if (dayCurLogTime != 0 && LocalSettings.getWorkDayLen() != 0) {
                    long diffDay = Convert.getCalculiLimitMilsDay(LocalSettings.getWorkDayLen());
                    if (diffDay > 0) {
                        // In stage 32, the saved "DayTimeForShow" text is shown instead of a live
                        // countdown, and isTimerRunning stays false.
                        if (RenbevioContext.getInstance().getCodeOfSteps() == 32) {
                            tvDayTimer.setVisibility(View.VISIBLE);
                            tvDayTimer.setText(PreferenceManager.getDefaultSharedPreferences(this).getString("DayTimeForShow", ""));
                            return;
                        }
                        tvDayTimer.setVisibility(View.VISIBLE);
                        tvDayTimer.setTextColor(getResources().getColor(R.color.white));
                        isTimerRunning = true;
                        // Ticks every 1000 ms and formats hours, minutes and seconds left. For
                        // example, 3,725,000 ms gives 1 hour, 62 − 60 = 2 minutes and 3725 − 3720
                        // = 5 seconds, shown as 01:02:05.
                        dayTimer = new CountDownTimer(diffDay, 1000) {
                            public void onTick(long millisUntilFinished) {
                                tvDayTimer.setText(String.format(getString(R.string.time_show) + " %02d:%02d:%02d",
                                        TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                                        TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) -
                                                TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) -
                                                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
                                // If the first visit log time reads 0 during a tick, the label is
                                // hidden and the countdown stops, so a later initDayTimer can
                                // start a fresh one.
                                if (Visits.getFirstVisitLogTime() == 0) {
                                    tvDayTimer.setVisibility(View.GONE);
                                    dayTimer.cancel();
                                    isTimerRunning = false;
                                }
                            }

                            public void onFinish() {
                                // Once the countdown ends, or when no time was left at the start,
                                // the display switches to the over-limit timer.
                                startTimerShowLimit(tvDayTimer);
                            }
                        }.start();
                    } else {
                        startTimerShowLimit(tvDayTimer);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void stopDayTimer() {
        // Cancels the countdown only if it was started. isTimerRunning is left unchanged.
        try {
            if (isTimerRunning && dayTimer != null)
                dayTimer.cancel();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Стартуем таймер для диалога
     */
    private void startTimerShowLimit(final TextView tvTimer) {
        try {
            // Switches the label to the pink over-limit style. In stage 32, the saved
            // "DayTimeForShow" text is shown instead and no timer starts.
            tvTimer.setTextColor(getResources().getColor(R.color.background_pink));
            tvTimer.setText(R.string.day_limit_time);
            tvTimer.setVisibility(View.VISIBLE);
            if (RenbevioContext.getInstance().getCodeOfSteps() == 32) {
                tvDayTimer.setVisibility(View.VISIBLE);
                tvTimer.setText(PreferenceManager.getDefaultSharedPreferences(this).getString("DayTimeForShow", ""));
                return;
            }
            // Any earlier limit timer is cancelled first, so only one updates the label.
            if (limitTimer != null) {
                limitTimer.cancel();
            }
            final Timer timer = new Timer();
            limitTimer = timer;
            // java.util.Timer runs on its own thread, so each second's update is posted with
            // runOnUiThread. Updates start after 1000 ms and repeat every 1000 ms.
            timer.schedule(new TimerTask() {
                public void run() {
                    runOnUiThread(() -> {
                        try {
                            // Shows minutes and seconds over the limit without wrapping into
                            // hours. For example, 125,000 ms shows 2 min 5 sec, and 3,900,000 ms
                            // shows 65 min 0 sec.
                            long diffDay = Convert.getDiffInMilsDay(LocalSettings.getWorkDayLen());
                            tvTimer.setText(String.format(getString(R.string.limit_over) + " %d " + getString(R.string.min) + " %d " + getString(R.string.sec),
                                    TimeUnit.MILLISECONDS.toMinutes(diffDay),
                                    TimeUnit.MILLISECONDS.toSeconds(diffDay) -
                                            TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(diffDay))));
                            // The timer stops when the stage becomes 32. It also stops and hides
                            // the label when the first visit log time reads 0, which allows the
                            // day timer to restart.
                            if (RenbevioContext.getInstance().getCodeOfSteps() == 32) {
                                timer.cancel();
                            }
                            if (Visits.getFirstVisitLogTime() == 0) {
                                tvTimer.setVisibility(View.GONE);
                                timer.cancel();
                                isTimerRunning = false;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    });
                }
            }, 1000, 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        // The time check runs before super.onResume, on every return to this screen.
        BootBroadReceiver.checkTime(this, true);
        super.onResume();
    }

    public TextView getTextClock() {
        return textClock;
    }

    public TextView getRenbevio_text_header_visit2() {
        return renbevio_text_header_visit2;
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    public TextView getTvDayTimer() {
        return tvDayTimer;
    }

    @Override
    public void initBindings() {
        // Инициализируем поля binding здесь
        toolbar = binding.toolbar;
        // Called from onCreate right after setContentView. Any view used before this call is still
        // null.
        drawer = binding.drawerLayout;
        textClock = binding.textClock;
        renbevio_text_header_visit2 = binding.renbevioTextHeaderVisit2;
        navigationView = binding.navView;

    }

    private void showDialogWhenCreatedVisits() {
        // Continue starts a visit at the single point, exit opens login, and the neutral choice
        // does nothing.
        ActivityUtils.showQuestion(RenbevioContext.getInstance().getContext(),
                RenbevioContext.getInstance().getContext().getString(R.string.attention),
                null,
                RenbevioContext.getInstance().getContext().getString(R.string.recreate_visit_title),
                RenbevioContext.getInstance().getContext().getString(R.string.recreate_visit_question),
                RenbevioContext.getInstance().getContext().getString(R.string.contin),
                RenbevioContext.getInstance().getContext().getString(R.string.exit_act),
                null, new ActivityUtils.QuestionAnswer() {
                    @Override
                    public void onPositiveAnswer() {
                        showStartVisit();
                    }

                    @Override
                    public void onNegativeAnswer() {
                        startLoginActivity();
                    }

                    @Override
                    public void onNeutralAnswer() {

                    }
                });

    }

    private void showStartVisit() {
        // Loads the route points. An empty route and a route with more than one point each open
        // ShowErrorActivity, with error types 1 and 2. Only exactly one point leads to visit type
        // selection.
        LinkedList<PointsOfSale> points = PointsOfSale.fillDataRoute(null, 0);
        if (points.isEmpty()) {
            Intent intent = new Intent(getApplicationContext(), ShowErrorActivity.class);
            intent.putExtra("show_error_activity_type_error", 1);
            intent.putExtra("show_error_activity_title", getString(R.string.reporting_is_not_necessary));
            intent.putExtra("show_error_activity_message", getString(R.string.on_any_questions_please_contact_support));
            startActivity(intent);
        } else if (points.size() > 1) {
            Intent intent = new Intent(getApplicationContext(), ShowErrorActivity.class);
            intent.putExtra("show_error_activity_type_error", 2);
            intent.putExtra("show_error_activity_title", getString(R.string.found_many_sales_point));
            intent.putExtra("show_error_activity_message", getString(R.string.contact_customer_service));
            startActivity(intent);
        } else {
            final PointsOfSale pointOfSaleActual = points.get(0);
            try {
                SelectVisitTypeDialog svt = new SelectVisitTypeDialog();
                // The type dialog is opened with the boolean argument false. Choosing types starts
                // the visit, and cancelling opens login.
                svt.show(RenbevioContext.getInstance().getContext(), new SelectVisitTypeDialog.VisitTypeSelectListener() {
                    @Override
                    public void onVisitTypeSelected(ArrayList<Integer> visitTypes, boolean forAll) {
                        startVisit(pointOfSaleActual, visitTypes);
                    }

                    @Override
                    public void onCancel() {
                        startLoginActivity();
                    }
                }, false, new PointsOfSale(pointOfSaleActual.getExtID(), pointOfSaleActual.getIdInRoute()));

                // When no visit types exist, an error dialog is shown in addition to the type
                // dialog.
                if (VisitTypes.getVisitTypeCount() == 0) {
                    CustomDialog.show(RenbevioContext.getInstance().getContext(), RenbevioContext.getInstance().getContext().getString(R.string.error_creating_visit), RenbevioContext.getInstance().getContext().getString(R.string.no_visit_types));
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Метод старта визита
     */
    public void startVisit(PointsOfSale selectedPOS, ArrayList<Integer> visitTypes) {
        // Находим активный визит
        Visits activeVisit = Visits.getActiveVisit();
        // Если он уже есть, то предлагаем ранее его закрыть
        if (activeVisit != null) {
            // If an active visit already exists, it is handed to checkActiveVisitExists and no new
            // visit is started.
            RenbevioContext.getInstance().checkActiveVisitExists(activeVisit);
        } else {
            // The point must be set before startVisit, which reads it back from the context. If
            // startVisit returns false, nothing else runs.
            RenbevioContext.getInstance().setCurrentPointOfSale(selectedPOS);
            if (RenbevioContext.getInstance().startVisit(RenbevioContext.getInstance().getCurrentPointOfSale(), visitTypes)) {
                RenbevioContext.getInstance().moveToNextStage();
                // Сохраняем текущую точку, которая будет записываться во все объекты
                LocalSettings.getInstance().setStringSyncPreference("tt_extID", selectedPOS.getExtID());
                LocalSettings.getInstance().setStringSyncPreference("id_route", String.valueOf(selectedPOS.getIdInRoute()));
                Stages.markStageProgress(RenbevioContext.getInstance().getCodeOfSteps());
                QuestItems.questItemsReshuffleForTest14();
                StepsFragment stepsFragment = StepsFragment.newInstance();
                try {
                    // The back stack is cleared so back from the steps screen does not return to
                    // route fragments.
                    RenbevioContext.getRenbevioFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                RenbevioContext.getRenbevioFragmentManager().beginTransaction().replace(R.id.container_body, stepsFragment,
                        "FRAGMENT_STEPS").commitAllowingStateLoss();
                // DayTimerRun is set after the timer starts, so a later onCreate resumes the day
                // timer. When online, personal assignments are refreshed 4 s later.
                RenbevioContext.getInstance().setPanelByStage();
                ((StartActivity) RenbevioContext.getInstance().getContext()).initDayTimer();
                SharedStorage.setBoolean(this, "DayTimerRun", true);
                if (NetworkUtilsKt.isNetworkAvailable(RenbevioContext.getInstance().getContext())) {
                    new Handler().postDelayed(() -> AssignmentsRefreshOnVisitStart.runSendAndGetPA(StartActivity.this), 4000);
                }
            }
        }
    }

    private void setCameraEngineType() {
        try {
            // The device name is lower-cased and checked for a fixed substring. A match forces the
            // CAMERA1 engine preference. This is called only on a newly created database.
            if (DeviceInfoHelper.getDeviceName().toLowerCase().contains("teksun")) {
                SharedStorage.setString(this, CameraActivity.EnginePref, "CAMERA1");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    private void updateRating() {
        try {
            // Online, a progress dialog is shown while fresh rating data is requested. Success
            // opens RatingActivity only if a rating is stored, while errors and empty results show
            // toasts.
            if (NetworkUtilsKt.isNetworkAvailable(this)) {
                ProgressDialog pd = new ProgressDialog(this);
                pd.setMessage(getString(R.string.rating_update));
                pd.setCancelable(false);
                pd.show();
                new MyRatingGet(new MyRatingGet.CallBackListener() {
                    @Override
                    public void onError() {
                        pd.dismiss();
                        Toast.makeText(StartActivity.this, getString(R.string.rating_error), Toast.LENGTH_SHORT).show();

                    }

                    @Override
                    public void onGetDataOk() {
                        if (FEMerchRating.getMyRating() > -1) {
                            Intent intent = new Intent(getApplicationContext(),
                                    RatingActivity.class);
                            startActivity(intent);
                        }
                        pd.dismiss();

                    }

                    @Override
                    public void onNoData() {
                        pd.dismiss();
                        Toast.makeText(StartActivity.this, getString(R.string.rating_nodata), Toast.LENGTH_SHORT).show();
                    }
                }).getRatingReq();
            } else {
                // Offline, a cached rating still opens the screen. Otherwise a toast reports no
                // data and no network.
                if (FEMerchRating.getMyRating() > -1) {
                    Intent intent = new Intent(getApplicationContext(),
                            RatingActivity.class);
                    startActivity(intent);
                } else {
                    Toast.makeText(StartActivity.this, getString(R.string.rating_nodata_and_network), Toast.LENGTH_SHORT).show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void startLoginActivity() {
        // Login opens on top of this activity, which is not finished here.
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("skipView", false);
        startActivity(intent);
    }

    private void firebaseRegisterOnRenbevioServer() {
        // get firebase token
        if (!SharedStorage.getBoolean(App.getApp(), "is_token_register", false)) {
            FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {
                if (!task.isSuccessful()) {
                    return;
                }
                String token = task.getResult();
                SharedStorage.setString(this, "fore_base_token", token);
                String renbevioToken = SharedStorage.getString(this, "identity_token", "");
                String userToken = RenbevioContext.getInstance().getUserRenbevio().getUserGuid();
                registerFirebaseToken(renbevioToken, token, userToken);
            });
        }
    }

    private void checkIsBetaUser() {
        // Uses the saved identity token, or an empty string when none is stored.
        String renbevioToken = SharedStorage.getString(this, "identity_token", "");
        saveAndCheckUserType(renbevioToken);
    }

    private void startInitApp() {
        // Does nothing after a database error or when offline.
        if (App.getApp().getDbInitMessages().contains(DbHelper.DB_ERROR))
            return;
        if (NetworkUtilsKt.isNetworkAvailable(this)) {
            // Logs in again with the stored login and password, with non-printable characters
            // removed. Errors are ignored.
            new UserLoginLogic(this, new UserLoginLogic.CallBackListener() {

                @Override
                public void onSuccess(String result) {
                    // On success, the user is parsed and saved before the beta check and push
                    // registration, which read the user from the context. The version check
                    // follows.
                    UserRenbevio.parseFromStringAndSave(result, StartActivity.this);
                    checkIsBetaUser();
                    firebaseRegisterOnRenbevioServer();
                    new GetVersionCode(StartActivity.this, true, false, false).execute();
                    try {
                        // Two seconds later, urgent objects are fetched only if their service URL
                        // is known. The sync types table is then refreshed at once so linked
                        // tables are ready before a data sync.
                        new Handler(getMainLooper()).postDelayed(() -> {
                            if (!ServiceSearcherForURL.getUrcgetAct().isEmpty()) {
                                UrgSyncGet.getObjectsUrgAndInsertInDb();
                            }
                        }, 2000);
                        // sync linked table on init app before sync data
                        GetAllUrlsForSync.getListOfServicesAndTypesInitSyncTable(SyncServices.SyncServicesList.class,
                                new HashMap<>(), StartActivity.this, NetworkURLs.INIT_SYNC_TYPES, true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(String error) {

                }
            }).executeOnExecutor(new String[]{StringUtils.removeNonPrintable(SharedStorage.getString(this, "Login", "")),
                    StringUtils.removeNonPrintable(SharedStorage.getString(this, "Password", ""))});
        }
    }

    private void addNetworkListener() {
        // Requests networks with internet capability over cellular, Wi-Fi or VPN; several
        // transport types match any one of them.
        NetworkRequest.Builder builder = new NetworkRequest.Builder();
        builder.addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        builder.addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR);
        builder.addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        builder.addTransportType(NetworkCapabilities.TRANSPORT_VPN);
        networkCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(@NonNull Network network) {
                super.onAvailable(network);
                android.util.Log.d("INET CON", "onReceive checkTime");
                if (LocalSettings.isNeedTime()) {
                    new InitTrueTimeIfNetworkGet("TimeNTP").execute();
                }
                UrgentStatuses.sendUrgStatuses();
            }
        };
        // The callback is registered only when the service is available. The field keeps it so
        // onDestroy can unregister it.
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            connectivityManager.registerNetworkCallback(builder.build(), networkCallback);
        }
    }
}
