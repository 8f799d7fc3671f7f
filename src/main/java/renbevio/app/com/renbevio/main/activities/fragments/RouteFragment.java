/*
 * Shows the salesperson's route as a list of points of sale, building the RouteAdapter off the
 * main thread in LoadDataRouteTask and installing it into the RecyclerView when the task posts
 * back. The search view in the host activity's menu rebuilds the adapter from a filtered or full
 * query inside a short delayed post, and hands the swap to the shared Handler, which reattaches
 * the adapter, updates the counter and closes the progress dialog. A floating action menu finishes
 * the route, adds points from a form or a map, synchronizes added points, and requests an optimal
 * route build whose states are shown in one reusable dialog. Sticky StartVisitEvents wait until an
 * adapter exists, then open its visit-type dialog.
 */
package renbevio.app.com.renbevio.main.activities.fragments;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.MenuItemCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.internal.MDButton;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.pnikosis.materialishprogress.ProgressWheel;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.databinding.FragmentRouteBinding;
import renbevio.app.com.renbevio.main.activities.AddPointActivity;
import renbevio.app.com.renbevio.main.activities.PointsMapActivity;
import renbevio.app.com.renbevio.main.activities.StartActivity;
import renbevio.app.com.renbevio.main.activities.fragments.interfaces.FragmentEventHandler;
import renbevio.app.com.renbevio.main.activities.load.LoadActivity;
import renbevio.app.com.renbevio.main.adapters.RouteAdapter;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.PointsOfSale;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.SalerRoutes;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Stages;
import renbevio.app.com.renbevio.main.clean.App;
import renbevio.app.com.renbevio.main.clean.presentation.abstractions.InitBindings;
import renbevio.app.com.renbevio.main.clean.utils.NetworkUtilsKt;
import renbevio.app.com.renbevio.main.communication.apk_sync.CoroutinesWorker;
import renbevio.app.com.renbevio.main.communication.apk_sync.points.SyncAdditionalPoints;
import renbevio.app.com.renbevio.main.communication.build_route.BuildRouteSalesPoints;
import renbevio.app.com.renbevio.main.events.StartVisitEvent;
import renbevio.app.com.renbevio.main.gps.GPSHelper;
import renbevio.app.com.renbevio.main.guide.GuideModeLogger;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.services.LocalSettings;
import renbevio.app.com.renbevio.main.utils.SharedStorage;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RouteFragment extends Fragment implements androidx.appcompat.widget.SearchView.OnQueryTextListener, FragmentEventHandler, InitBindings {
    /**
     * Reassigned as a whole by the load task and by each search rather than updated in place; it
     * is null until the first load finishes and again after onDestroyView, and onStartVisitEvent
     * treats null as the signal to leave the event pending.
     */
    private RouteAdapter adapter;
    private RecyclerView recyclerViewTT;
    private TextView counter;
    private ProgressWheel progressWheel;
    /**
     * Whether the add, map, sync and build buttons appear is decided in onCreateView from
     * LocalSettings and enabledWorkWithoutSync.
     */
    private FloatingActionButton fbFinishRoute, fbAddPoint, sync_additional_points, add_point_from_map, build_route_by_location;
    private FloatingActionMenu routeMenuFinger;
    private FragmentRouteBinding binding;
    /**
     * Read once in onCreate, before the view exists, and passed to every PointsOfSale query and
     * RouteAdapter built here; when true it hides the add and sync buttons and relabels the finish
     * button.
     */
    private boolean enabledWorkWithoutSync = false;
    /**
     * One dialog instance is reused across all callbacks of a route build; it is set back to null
     * whenever it is dismissed, so the next showDialogBuildRoute call builds a fresh one.
     */
    private MaterialDialog optimalRouteDialog;
    private BuildRouteSalesPoints buildRouteSalesPoints;
    /**
     * Main-thread message sink that is created only in the ordinary branch of onCreate; the search
     * callbacks check it for null and skip rebuilding the list when it is absent.
     */
    private Handler handler;
    /**
     * Created lazily by the first search and then reused; it is not cancelable by the user, so
     * only the handler, the null-handler path of a search or onDestroyView close it.
     */
    private ProgressDialog pd;

    @SuppressLint("CommitPrefEdits")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts loading the route before the view is created; the task's onPostExecute touches
        // recyclerViewTT and counter, so it relies on onCreateView having bound them by the time
        // the result is posted.
        new LoadDataRouteTask("RouteFragment").execute();
        GuideModeLogger.sendAction(getClass().getName());
        try {
            if (RenbevioContext.getInstance().getContext() != null) {
                // A missing context or a storage failure leaves the flag at its default false.
                enabledWorkWithoutSync = SharedStorage.getBoolean(RenbevioContext.getInstance().getContext(), "enabled_work_without_sync", false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // When the stage code is 2 and isHavePointsOfYest reports at least one point, the route is
        // closed at once instead of being shown: the current stage is marked done, stage 32 is set
        // in progress, the back stack is cleared and LoadActivity is launched in
        // upload-with-dashboard mode.
        if (RenbevioContext.getInstance().getCodeOfSteps() == 2 && PointsOfSale.isHavePointsOfYest() >= 1) {
            try {
                Stages.markStageDone(RenbevioContext.getInstance().getCodeOfSteps());
                RenbevioContext.getInstance().setCodeOfSteps(32);
                Stages.markStageProgress(32);
                RenbevioContext.getInstance().setPanelByStage();
                try {
                    // Pops every entry of the shared fragment manager's back stack; a failure here
                    // is logged and does not stop the LoadActivity launch that follows.
                    RenbevioContext.getRenbevioFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                Intent intent = new Intent(getActivity(), LoadActivity.class);
                intent.putExtra("load_activity_upload", LoadActivity.TYPE_UPLOAD_WITH_DASBOARD);
                getActivity().startActivityForResult(intent, StartActivity.REQUEST_LOAD_ACTIVITY);
                ((StartActivity) RenbevioContext.getInstance().getContext()).stopDayTimer();
                // The timer text is read after stopDayTimer, so the string stored under
                // DayTimeForShow is the one displayed at the moment of closing; apply writes it
                // asynchronously.
                PreferenceManager.getDefaultSharedPreferences(RenbevioContext.getInstance().getContext()).edit().putString("DayTimeForShow", ((StartActivity) RenbevioContext.getInstance().getContext()).getTvDayTimer().getText().toString()).apply();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Bound to the looper of the thread running onCreate, the main one; each message
            // installs the adapter built by a search, refreshes the count label and closes the
            // progress dialog. Returning false lets the handler's own handleMessage run as well,
            // which does nothing by default.
            handler = new Handler(msg -> {
                recyclerViewTT.removeAllViews();
                recyclerViewTT.setAdapter(adapter);
                counter.setText(String.valueOf(adapter.getItemCount()));
                if (pd != null && pd.isShowing()) {
                    pd.cancel();
                }
                return false;
            });
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // initBindings must run right after inflation so that the view fields are set before
        // setView and the listeners below use them.
        binding = FragmentRouteBinding.inflate(inflater, container, false);
        final CoordinatorLayout rootView = binding.getRoot();
        initBindings();
        try {
            setView();
            // Finishing is offered only while the stage code is 2; taps at any other stage do
            // nothing.
            fbFinishRoute.setOnClickListener(view -> {
                if (RenbevioContext.getInstance().getCodeOfSteps() == 2)
                    finishRoute();
            });
            // The add, map-add and sync buttons are made visible only when LocalSettings enables
            // adding points; enabledWorkWithoutSync can hide them again further down.
            if (LocalSettings.isEnableAddButton()) {
                fbAddPoint.setVisibility(View.VISIBLE);
                fbAddPoint.setOnClickListener(view -> {
                    routeMenuFinger.close(true);
                    // At most five added points: with getAddPointsCount from 0 to 4 the form opens
                    // under request code 1, and from 5 upward only a toast is shown.
                    if (SalerRoutes.getAddPointsCount() < 5) {
                        Intent intent = new Intent(getActivity(), AddPointActivity.class);
                        startActivityForResult(intent, 1);
                    } else {
                        try {
                            Toast.makeText(RenbevioContext.getInstance().getContext(), R.string.add_max_points, Toast.LENGTH_LONG).show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
                add_point_from_map.setVisibility(View.VISIBLE);
                add_point_from_map.setOnClickListener(v -> {
                    routeMenuFinger.close(true);
                    try {
                        if (SalerRoutes.getAddPointsCount() < 5) {
                            // The checks run 100 ms later on the main thread, and getActivity is
                            // checked again because the fragment can be detached by then.
                            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                                if (getActivity() != null) {
                                    // Airplane mode is read from the global setting, where any
                                    // non-zero value means on, and it blocks the map before GPS is
                                    // checked; with GPS off the settings alert appears instead,
                                    // and only when both checks pass does PointsMapActivity open
                                    // with request code 1.
                                    boolean isAirplaneModeOn = Settings.Global.getInt(getActivity().getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0) != 0;
                                    if (!isAirplaneModeOn) {
                                        if (!GPSHelper.checkGpsStatus(getActivity())) {
                                            GPSHelper.showSettingsAlert(getActivity());
                                        } else {
                                            Intent intent = new Intent(getActivity(), PointsMapActivity.class);
                                            startActivityForResult(intent, 1);
                                        }
                                    } else {
                                        GPSHelper.showAirplaneModeWarning(getActivity());
                                    }
                                }
                            }, 100);
                        } else
                            Toast.makeText(RenbevioContext.getInstance().getContext(), R.string.add_max_points, Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
                sync_additional_points.setVisibility(View.VISIBLE);
                sync_additional_points.setOnClickListener(view -> syncAddPoints());
            }
            // Building the route by location is offered only when the allowed number of build
            // requests is positive.
            if (LocalSettings.getMaxRequestRouteBuilding() > 0) {
                build_route_by_location.setVisibility(View.VISIBLE);
                build_route_by_location.setOnClickListener(view -> {
                    routeMenuFinger.close(true);
                    startBuildRoute();
                });
            }
            // This runs after the add-button block, so in work-without-sync mode these three
            // buttons end up hidden whatever LocalSettings says.
            if (enabledWorkWithoutSync) {
                sync_additional_points.setVisibility(View.GONE);
                fbAddPoint.setVisibility(View.GONE);
                add_point_from_map.setVisibility(View.GONE);
                fbFinishRoute.setLabelText(getString(R.string.fin_work));
            }
        } catch (Exception e) {
            // Any failure while wiring the menu is only logged, and the root view is still
            // returned, possibly with some listeners not set.
            e.printStackTrace();
        }
        return rootView;
    }

    @SuppressLint("RestrictedApi")
    private void setView() {
        try {
            if (RenbevioContext.getInstance().getContext() != null) {
                MenuItem searchViewItem = ((StartActivity) RenbevioContext.getInstance().getContext()).getMenu().findItem(R.id.search_point_in_route_frag);
                if (searchViewItem != null) {
                    androidx.appcompat.widget.SearchView searchPointsInRoute = (androidx.appcompat.widget.SearchView) MenuItemCompat.getActionView(searchViewItem);
                    searchPointsInRoute.setOnQueryTextListener(this);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Confirms with the user first. Unless guide mode is on, it then advances from the current
     * stage to 32 and stores the day timer text. In both cases it clears the back stack and opens
     * LoadActivity for upload with dashboard, so guide mode skips only the stage change and the
     * timer.
     */
    private void finishRoute() {
        try {
            final renbevio.app.com.renbevio.main.dialogs.MaterialDialog dialog = new renbevio.app.com.renbevio.main.dialogs.MaterialDialog(getActivity());
            dialog.setTitle(getString(R.string.finish));
            dialog.setMessage(getString(R.string.finish_route_fot_today));
            dialog.setPositiveButton(getString(R.string.dialog_base_yes), view -> {
                dialog.dismiss();
                try {
                    if (!SharedStorage.getBoolean(RenbevioContext.getInstance().getContext(), "guide_mode", false)) {
                        Stages.markStageDone(RenbevioContext.getInstance().getCodeOfSteps());
                        RenbevioContext.getInstance().setCodeOfSteps(32);
                        Stages.markStageProgress(32);
                        RenbevioContext.getInstance().setPanelByStage();
                        ((StartActivity) RenbevioContext.getInstance().getContext()).stopDayTimer();
                        // commit writes synchronously, so the timer text is stored before
                        // LoadActivity is started.
                        PreferenceManager.getDefaultSharedPreferences(RenbevioContext.getInstance().getContext()).edit().putString("DayTimeForShow", ((StartActivity) RenbevioContext.getInstance().getContext()).getTvDayTimer().getText().toString()).commit();
                    }
                    RenbevioContext.getRenbevioFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                    Intent intent = new Intent(getActivity(), LoadActivity.class);
                    intent.putExtra("load_activity_upload", LoadActivity.TYPE_UPLOAD_WITH_DASBOARD);
                    getActivity().startActivityForResult(intent, StartActivity.REQUEST_LOAD_ACTIVITY);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
            dialog.setNegativeButton(getString(R.string.dialog_base_cancel), view -> dialog.dismiss());
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks for confirmation and then passes route point ids to SyncAdditionalPoints. In route mode
     * 3 the ids sent are the ExtIDs of the points marked with isAddRoute3 in the adapter, with
     * duplicates dropped; in any other mode they are the unvisited added-point ids from
     * SalerRoutes.
     */
    private void syncAddPoints() {
        final renbevio.app.com.renbevio.main.dialogs.MaterialDialog dialog = new renbevio.app.com.renbevio.main.dialogs.MaterialDialog(getActivity());
        dialog.setTitle(getString(R.string.sss));
        dialog.setMessage(getString(R.string.sync_by_unvisited));
        // Mode 3 replaces the message with one asking the user to select points.
        if (LocalSettings.getModeOfRoute() == 3L) {
            dialog.setMessage(RenbevioContext.getInstance().getContext().getString(R.string.select_points_sync));
        }
        dialog.setPositiveButton(getString(R.string.dialog_base_yes), view -> {
            try {
                if (LocalSettings.getModeOfRoute() == 3L) {
                    // In mode 3 the dialog closes with a toast when no point in the adapter is
                    // marked, before any ids are gathered.
                    boolean noSelectPoint = true;
                    for (int i = 0; i < adapter.getPointsOfSales().size(); i++) {
                        if (adapter.getPointsOfSales().get(i).isAddRoute3()) {
                            noSelectPoint = false;
                        }
                    }
                    if (noSelectPoint) {
                        dialog.dismiss();
                        Toast.makeText(RenbevioContext.getInstance().getContext(), RenbevioContext.getInstance().getContext().getString(R.string.no_selected_points), Toast.LENGTH_LONG).show();
                        return;
                    }
                }
                // The non-empty check uses the SalerRoutes list in every mode: in mode 3 with,
                // say, two marked points but no unvisited added points, the no-unvisited toast
                // appears and nothing is sent.
                ArrayList<String> unvisited = SalerRoutes.getAllAddedPointsRouteIds(true);
                if (unvisited.size() > 0) {
                    dialog.dismiss();
                    ArrayList<String> unvisitedMarkedThree = new ArrayList<>();
                    if (LocalSettings.getModeOfRoute() == 3L) {
                        for (int i = 0; i < adapter.getPointsOfSales().size(); i++) {
                            // contains keeps each ExtID only once: marked points with ExtIDs A, B,
                            // A give the list [A, B].
                            if (adapter.getPointsOfSales().get(i).isAddRoute3() && !unvisitedMarkedThree.contains(adapter.getPointsOfSales().get(i).getExtID())) {
                                unvisitedMarkedThree.add(adapter.getPointsOfSales().get(i).getExtID());
                            }
                        }
                        unvisited = unvisitedMarkedThree;
                    }
                    // Without a network only a toast is shown, and the user has to confirm again
                    // later.
                    if (NetworkUtilsKt.isNetworkAvailable(RenbevioContext.getInstance().getContext()))
                        new SyncAdditionalPoints(unvisited).execute();
                    else {
                        //The device is offline
                        Toast.makeText(RenbevioContext.getInstance().getContext(), R.string.no_internet_connection, Toast.LENGTH_LONG).show();
                    }
                } else {
                    dialog.dismiss();
                    Toast.makeText(App.getCurrentActivity(),
                            R.string.no_unvisited_points, Toast.LENGTH_LONG).show();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        dialog.setNegativeButton(getString(R.string.dialog_base_cancel), view -> dialog.dismiss());
        dialog.show();
    }

    @Override
    public boolean onQueryTextSubmit(final String s) {
        // Shows the progress dialog, then 10 ms later builds a new RouteAdapter from
        // getAllPointsFind with the query and sends message 0 to the handler, which installs it.
        // Because the query runs inside the posted runnable, the dialog gets a chance to draw
        // first.
        if (getActivity() != null) {
            if (pd == null) {
                pd = new ProgressDialog(getActivity());
                pd.setMessage(getString(R.string.route_proc_data));
                pd.setCancelable(false);
            }
            pd.show();
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                // When the fragment has no context or the handler was never created, the adapter
                // is not rebuilt and the dialog is only cancelled.
                if (getContext() != null && handler != null) {
                    adapter = new RouteAdapter(getContext(), PointsOfSale.getAllPointsFind(s, enabledWorkWithoutSync, null), counter, s, enabledWorkWithoutSync);
                    handler.sendEmptyMessage(0);
                } else if (pd != null && pd.isShowing()) {
                    pd.cancel();
                }
            }, 10);
        }
        // Returning false leaves the SearchView's default handling in place.
        return false;
    }

    @Override
    public boolean onQueryTextChange(final String newText) {
        if (getActivity() != null) {
            // Only clearing the query reloads the full route through fillDataRoute; other text
            // changes do nothing until the query is submitted.
            if (newText.equals("")) {
                if (pd == null) {
                    pd = new ProgressDialog(getActivity());
                    pd.setMessage(getString(R.string.route_proc_data));
                    pd.setCancelable(false);
                }
                pd.show();
                new Handler(Looper.getMainLooper()).postDelayed(() -> {
                    if (getContext() != null && handler != null) {
                        adapter = new RouteAdapter(getContext(), PointsOfSale.fillDataRoute(null, enabledWorkWithoutSync, 0), counter, null, enabledWorkWithoutSync);
                        handler.sendEmptyMessage(0);
                    } else if (pd != null && pd.isShowing()) {
                        pd.cancel();
                    }
                }, 10);
            }
        }
        return false;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart delivers any sticky StartVisitEvent right away, and unregistering
        // in onStop stops deliveries while the fragment is not started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onStartVisitEvent(StartVisitEvent event) {
        try {
            // Until the adapter is built the event stays sticky, and the route loading delivers it.
            if (adapter == null) {
                return;
            }
            // The event is removed only once an adapter exists, so it is handled once and not
            // delivered again on the next onStart.
            EventBus.getDefault().removeStickyEvent(event);
            final PointsOfSale pos = event.getPos();
            // Opens the adapter's visit-type dialog for the event's point, identified by its id in
            // the route and its ExtID.
            adapter.selectVisitTypeDialog(null, pos.getIdInRoute(), pos.getExtID());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onBackPressed() {
        // Returns true when the press was used to close the open menu; false lets the host handle
        // it.
        if (routeMenuFinger.isOpened()) {
            routeMenuFinger.close(true);
            return true;
        }
        return false;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The rectangle is in screen coordinates, so it is compared with the raw event coordinates
        // rather than view-local ones.
        Rect fabViewRect = new Rect();
        routeMenuFinger.getGlobalVisibleRect(fabViewRect);
        // A touch outside the opened menu closes it and consumes the event
        if (!fabViewRect.contains((int) ev.getRawX(), (int) ev.getRawY()) && routeMenuFinger.isOpened()) {
            routeMenuFinger.close(true);
            return true;
        }
        return false;
    }

    @Override
    public void initBindings() {
        // Copies views out of the binding into fields; it must follow inflation and is called from
        // onCreateView.
        recyclerViewTT = binding.routeTodayList;
        counter = binding.textPointsCount;
        progressWheel = binding.progressWheel;
        routeMenuFinger = binding .routeMenuFinger;
        fbFinishRoute = binding .finishRoute;
        fbAddPoint = binding.addPointToRoute;
        sync_additional_points = binding.syncAdditionalPoints;
        add_point_from_map = binding.addPointFromMap;
        build_route_by_location = binding.buildRouteByLocation;
    }

    @Override
    public void onDestroyView() {
        // Drops the view references; with adapter null, later StartVisitEvents stay pending until
        // an adapter is built again.
        super.onDestroyView();
        if (pd != null && pd.isShowing()) {
            pd.dismiss();
        }
        binding = null;
        recyclerViewTT = null;
        adapter = null;
    }

    /**
     * Builds the full-route adapter in doInBackground and, on completion, installs it, attaches
     * the tap listener, hides the progress wheel and replays a pending sticky visit event. It runs
     * at creation and after a route build that reported a change.
     */
    class LoadDataRouteTask extends CoroutinesWorker<Void, Void, Void> {

        public LoadDataRouteTask(String taskName) {
            super(taskName);
        }

        @Override
        public Void doInBackground(Void... voids) {
            try {
                if (getActivity() != null) {
                    // Built off the main thread and assigned straight to the field, which
                    // onPostExecute then reads.
                    adapter = new RouteAdapter(getActivity(), PointsOfSale.fillDataRoute(null, enabledWorkWithoutSync, 0), counter, null, enabledWorkWithoutSync);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);
            try {
                // A null adapter, from a missing activity or a failed query, leaves the progress
                // wheel showing.
                if (adapter != null) {
                    recyclerViewTT.setLayoutManager(new LinearLayoutManager(getActivity()));
                    recyclerViewTT.setAdapter(adapter);
                    counter.setText(String.valueOf(adapter.getItemCount()));
                    // A single tap reported by RecyclerTouchListener only refreshes the tapped
                    // row, and long presses are ignored.
                    recyclerViewTT.addOnItemTouchListener(new RecyclerTouchListener(getActivity(),
                            recyclerViewTT, new ClickListener() {
                        @Override
                        public void onClick(View view, final int position) {// Одиночное нажатие на элемент списка
                            adapter.notifyItemChanged(position);
                        }

                        @Override
                        public void onLongClick(View view, int position) {
                        }
                    }));
                    progressWheel.setVisibility(View.GONE);
                    if (recyclerViewTT.getVisibility() == View.GONE)
                        recyclerViewTT.setVisibility(View.VISIBLE);
                    // The sticky event may have arrived while adapter was null and been skipped;
                    // it is replayed here, but only while the fragment is registered, between
                    // onStart and onStop.
                    StartVisitEvent pendingVisit = EventBus.getDefault().getStickyEvent(StartVisitEvent.class);
                    if (pendingVisit != null && EventBus.getDefault().isRegistered(RouteFragment.this)) {
                        onStartVisitEvent(pendingVisit);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Creates a new BuildRouteSalesPoints each time and maps its callbacks onto the single status
     * dialog: the GPS search and processing states show a spinner with Cancel, errors show OK plus
     * Repeat, and completion shows the result text with OK.
     */
    void startBuildRoute() {
        buildRouteSalesPoints = new BuildRouteSalesPoints(getActivity(), new BuildRouteSalesPoints.CallBackListener() {
            @Override
            public void onStartGetGPSLocation() {
                showDialogBuildRoute(getString(R.string.find_gps), true, false);
            }

            @Override
            public void onErrorGetGPSLocation() {
                showDialogBuildRoute(getString(R.string.error_find_gps), false, true);
            }

            @Override
            public void onStartBuildRoute() {
                showDialogBuildRoute(getString(R.string.data_proseccing), true, false);
            }

            @Override
            public void onErrorBuildRoute() {
                showDialogBuildRoute(getString(R.string.error_data_proseccing), false, true);
            }

            @Override
            public void onFinishBuildRoute(String res, boolean smthChange) {
                showDialogBuildRoute(res, false, false);
                // Reloads the route list only when the build reported a change.
                if (smthChange)
                    new LoadDataRouteTask("BuildRouteSalesPoints").execute();
            }
        });
        buildRouteSalesPoints.buildRoute();
    }

    /**
     * Builds and shows the dialog on first use, then sets its buttons, spinner and message for the
     * given state. With showProgress true only Cancel is shown, which stops the location search
     * and discards the dialog; otherwise OK dismisses it, and showRepeat adds Repeat, which
     * restarts the build while keeping the same dialog.
     */
    void showDialogBuildRoute(String message, boolean showProgress, boolean showRepeat) {
        if (optimalRouteDialog == null)
            optimalRouteDialog = new MaterialDialog.Builder(getActivity())
                    .cancelable(false)
                    .customView(R.layout.layout_dialog_build_route, false)
                    .canceledOnTouchOutside(false)
                    .negativeText(R.string.canx)
                    .positiveText(R.string.ok)
                    .show();

        MDButton negative = optimalRouteDialog.getActionButton(DialogAction.NEGATIVE);
        MDButton positive = optimalRouteDialog.getActionButton(DialogAction.POSITIVE);

        if (showProgress) {
            positive.setVisibility(View.GONE);
            negative.setVisibility(View.VISIBLE);
            negative.setText(R.string.canx);
            // Cancel also clears the field, so a later build gets a fresh dialog.
            negative.setOnClickListener(view -> {
                try {
                    buildRouteSalesPoints.cancelFindLocation();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (optimalRouteDialog != null) {
                    optimalRouteDialog.dismiss();
                    optimalRouteDialog = null;
                }
            });
        } else {
            negative.setVisibility(View.GONE);
            positive.setVisibility(View.VISIBLE);
            positive.setText(R.string.ok);
            positive.setOnClickListener(view -> {
                if (optimalRouteDialog != null) {
                    optimalRouteDialog.dismiss();
                    optimalRouteDialog = null;
                }
            });
            if (showRepeat) {
                negative.setVisibility(View.VISIBLE);
                negative.setText(R.string.repeat);
                // Repeat does not dismiss the dialog; the new build's callbacks reuse it.
                negative.setOnClickListener(view -> startBuildRoute());
            }
        }

        View view = optimalRouteDialog.getCustomView();

        // The custom view is the inflated layout_dialog_build_route; its spinner and message text
        // are updated here.
        if (view != null) {
            if (!showProgress) {
                view.findViewById(R.id.progress).setVisibility(View.GONE);
            } else
                view.findViewById(R.id.progress).setVisibility(View.VISIBLE);

            TextView tvMessage = view.findViewById(R.id.textMessage);

            tvMessage.setText(message);
        }
    }

    /**
     * Watches touches on their way to the RecyclerView without intercepting them, and lets a
     * GestureDetector turn them into taps, long presses or nothing.
     */
    private static class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {

        private final GestureDetector gestureDetector;
        private final ClickListener clickListener;

        RecyclerTouchListener(Context context, final RecyclerView recyclerView, final ClickListener clickListener) {
            this.clickListener = clickListener;
            gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    // Returning true on tap-up makes the detector's onTouchEvent return true for
                    // that up event, which onInterceptTouchEvent reports as a click.
                    return true;
                }

                @Override
                public void onLongPress(MotionEvent e) {
                    // Resolves the child under the press and reports its position in the adapter.
                    View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                    if (child != null && clickListener != null) {
                        clickListener.onLongClick(child, recyclerView.getChildPosition(child));
                    }
                }
            });
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            View child = rv.findChildViewUnder(e.getX(), e.getY());
            if (child != null && clickListener != null && gestureDetector.onTouchEvent(e)) {
                clickListener.onClick(child, rv.getChildPosition(child));
            }

            return false;
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    }

    /**
     * Position callbacks from RecyclerTouchListener; the load task acts on onClick only.
     */
    interface ClickListener {
        void onClick(View view, int position);

        void onLongClick(View view, int position);
    }
}
