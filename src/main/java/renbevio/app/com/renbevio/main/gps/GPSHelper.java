/*
 * Runs the GPS check at the start or end of a visit to a point of sale. runGPSChecking shows a
 * progress dialog and gets one location fix using one of three strategies chosen by gps_type. It
 * then hands the fix to either gpsMessageBoxSuccess, which stores start coordinates, or
 * gpsMessageSuccesFinishVisit, which stores finish coordinates and can close the visit. Each of
 * these compares the fix with the point of sale's stored coordinates against a configured radius.
 * Timeouts and out-of-range fixes add to attempt counters kept on the current visit; once a
 * counter reaches the configured maximum, the flow moves on anyway. Alongside this, a background
 * ping records whether the device was online. All state is shared through the RenbevioContext
 * singleton, LocalSettings and one static flag.
 */
package renbevio.app.com.renbevio.main.gps;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.maps.model.LatLng;

import dmax.dialog.SpotsDialog;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.activities.GPSActivity;
import renbevio.app.com.renbevio.main.activities.MapsActivity;
import renbevio.app.com.renbevio.main.activities.StartActivity;
import renbevio.app.com.renbevio.main.activities.fragments.RouteFragment;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.GPSLog;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.PointsOfSale;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.SalerRoutes;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Stages;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Steps;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Visits;
import renbevio.app.com.renbevio.main.clean.App;
import renbevio.app.com.renbevio.main.communication.apk_sync.SendUserDataBackground;
import renbevio.app.com.renbevio.main.dialogs.CustomDialog;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.services.ErrorHandler;
import renbevio.app.com.renbevio.main.services.LocalSettings;
import renbevio.app.com.renbevio.main.utils.BackupRuntime;
import renbevio.app.com.renbevio.main.utils.Connectivity;
import renbevio.app.com.renbevio.main.utils.Convert;

import fr.quentinklein.slt.LocationTracker;
import fr.quentinklein.slt.TrackerSettings;

import io.nlopez.smartlocation.SmartLocation;
import io.nlopez.smartlocation.location.config.LocationAccuracy;
import io.nlopez.smartlocation.location.config.LocationParams;

import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.commons.lang3.time.DurationFormatUtils;

/**
 * Stateless helper made only of static methods; the visit, point of sale, step code and timers it
 * works on come from RenbevioContext.getInstance(). Dialogs are built on the current activity or
 * the context held there.
 */
public class GPSHelper {
    private static final int INITIAL_REQUEST = 1337;
    /**
     * Request code passed to requestPermissions, derived from INITIAL_REQUEST, so an activity's
     * permission-result callback can tell this request apart from others.
     */
    private static final int LOCATION_REQUEST = INITIAL_REQUEST + 3;
    /**
     * Written from the ping thread in checkIsOnline and read back on the main thread; it keeps the
     * last result across calls and is not reset before a new ping.
     */
    public static boolean isOnlineInGPSStep = false;

    /**
     * Entry point of the check. gps_type 1 uses LocationTracker, 2 uses a SmartLocation one-shot
     * fix and 3 opens GPSActivity; any other value only shows the progress dialog. When finishVis
     * is true, a fix goes to gpsMessageBoxSuccess (start coordinates); when false, it goes to
     * gpsMessageSuccesFinishVisit (finish coordinates). It must be called on a thread with a
     * Looper, because new Handler() binds to the calling thread.
     */
    public static void runGPSChecking(final int gps_type, final boolean finishVis) {
        // Starts the connectivity probe first so it runs in parallel with the location request;
        // its result is stored on the visit later and independently of the location outcome.
        checkIsOnline(finishVis);
        Activity cnx = App.getCurrentActivity();
        // The dialog is shown before any check, so every branch below, including each catch, must
        // dismiss it or it stays on screen, since it is not cancelable.
        SpotsDialog progressDialog = displayProgressDialog(cnx);
        try {
            // Asks for permission only when neither fine nor coarse location is granted.
            // requestPermissions returns at once, so the switch below runs while the system prompt
            // is open.
            if (ContextCompat.checkSelfPermission(cnx, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED &&
                    ContextCompat.checkSelfPermission(cnx, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(cnx,
                        new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                        LOCATION_REQUEST);
            }
            // Cases 1 and 2 check location services before airplane mode, while case 3 checks
            // airplane mode first. Each failing check swaps the progress dialog for the matching
            // settings alert.
            switch(gps_type) {
                case 1:
                    try {
                        if (checkGpsStatus(cnx)) {
                            // AIRPLANE_MODE_ON reads 0 when off; the default of 0 treats a missing
                            // value as off.
                            if (Settings.Global.getInt(cnx.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0) == 0) {
                                // A one-element array gives the anonymous tracker and the timeout
                                // Runnable a shared, mutable "fix handled" flag that a captured
                                // local variable could not provide.
                                final boolean[] mIsLocationFound = {false};
                                // Captured when the request starts and passed to every GPSLog
                                // entry, so a log records when the attempt began rather than when
                                // it ended.
                                final String sqlStartDate = Convert.getSqlDateTimeFromCalendarWithTZ(Calendar.getInstance());
                                // GPS and network providers are enabled only if SmartLocation
                                // reports them available, while passive is always on. The timeout
                                // is 1000*60*1 = 60000 ms, and updates are requested at a 1 ms / 1
                                // m granularity so the first fix arrives as soon as possible.
                                TrackerSettings settings =
                                        new TrackerSettings()
                                                .setUseGPS(SmartLocation.with(cnx).location()
                                                        .state()
                                                        .isGpsAvailable())
                                                .setUseNetwork(SmartLocation.with(cnx).location()
                                                        .state()
                                                        .isNetworkAvailable()
                                                ).setUsePassive(true)
                                                .setTimeout(1000 * 60 * 1) // 1 min
                                                .setTimeBetweenUpdates(1)
                                                .setMetersBetweenUpdates(1);

                                // Holder for the fallback timeout Runnable, created only when the
                                // tracker has a timeout.
                                final Runnable[] r = new Runnable[1];
                                LocationTracker tracker = new LocationTracker(cnx, settings) {
                                    @Override
                                    public void onLocationFound(Location location) {
                                        // Only the first fix is acted on; later callbacks that
                                        // arrive before stopListening takes effect fall through to
                                        // the flag set and stop call.
                                        if (!mIsLocationFound[0]) {
                                            dismissProgressDialog(progressDialog);
                                            // finishVis true means the start-of-visit handling,
                                            // and false means the end-of-visit handling;
                                            // showTimeoutsAlert gets the same choice encoded as 0
                                            // or 1.
                                            if (finishVis) {
                                                gpsMessageBoxSuccess(location, gps_type, sqlStartDate);
                                            } else {
                                                gpsMessageSuccesFinishVisit(location, gps_type, sqlStartDate);
                                            }
                                        }
                                        mIsLocationFound[0] = true;
                                        // Stops the tracker after the first fix so no further
                                        // updates arrive.
                                        stopListening();
                                    }

                                    // The tracker's own timeout path; it dismisses the dialog and
                                    // offers the timeout alert with the same 0/1 encoding as the
                                    // success path.
                                    @Override
                                    public void onTimeout() {
                                        dismissProgressDialog(progressDialog);
                                        showTimeoutsAlert(cnx, gps_type, finishVis ? 0 : 1, sqlStartDate);
                                    }
                                };

                                // A second timer posted for the same 60000 ms. It acts only if no
                                // fix has arrived by then, stopping the tracker itself before
                                // showing the timeout alert.
                                if (settings.getTimeout() != -1) {
                                    r[0] = () -> {
                                        if (!mIsLocationFound[0]) {
                                            Log.i("ContentValues", "No location found in the meantime");
                                            tracker.stopListening();
                                            dismissProgressDialog(progressDialog);
                                            showTimeoutsAlert(cnx, gps_type, finishVis ? 0 : 1, sqlStartDate);
                                        }
                                    };
                                    new Handler().postDelayed(r[0], settings.getTimeout());
                                }
                                // Listening starts after the timer is posted, so the full timeout
                                // covers the whole wait for a fix.
                                tracker.startListening();
                            } else {
                                dismissProgressDialog(progressDialog);
                                showAirplaneModeWarning(cnx);
                            }
                        } else {
                            dismissProgressDialog(progressDialog);
                            showSettingsAlert(cnx);
                        }
                    } catch (Exception e) {
                        // If the failure dialog or error logging itself throws, the code falls
                        // back to the settings alert, so the user still sees something after the
                        // progress dialog closes.
                        try {
                            dismissProgressDialog(progressDialog);
                            gpsMessageBoxFail(finishVis);
                            ErrorHandler.catchError("Exception in GPS step", e);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            dismissProgressDialog(progressDialog);
                            showSettingsAlert(cnx);
                        }
                    }
                    break;

                case 2:
                    try {
                        if (checkGpsStatus(cnx)) {
                            if (Settings.Global.getInt(cnx.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0) == 0) {
                                final boolean[] mIsLocationFound = {false};
                                // One SmartLocation instance is kept so the timeout below can stop
                                // the same request that was started.
                                SmartLocation sl = SmartLocation.with(cnx);
                                final String sqlStartDate = Convert.getSqlDateTimeFromCalendarWithTZ(Calendar.getInstance());
                                // Uses the NAVIGATION params with oneFix, so SmartLocation
                                // delivers a single high-accuracy location; the flag keeps a late
                                // delivery from opening a second dialog.
                                sl.location().config(NAVIGATION).oneFix().start(location -> {
                                    if (!mIsLocationFound[0]) {
                                        dismissProgressDialog(progressDialog);
                                        if (finishVis) {
                                            gpsMessageBoxSuccess(location, gps_type, sqlStartDate);
                                        } else {
                                            gpsMessageSuccesFinishVisit(location, gps_type, sqlStartDate);
                                        }
                                    }
                                    mIsLocationFound[0] = true;
                                });

                                // Timeout for strategy 2. It stops the SmartLocation request and
                                // shows the alert.
                                new Handler().postDelayed(() -> {
                                    // Setting the flag here, before stopping, also blocks a fix
                                    // that lands after the timeout from opening the result dialog.
                                    // The 60000 ms delay is fixed for this strategy and does not
                                    // come from settings.
                                    if (!mIsLocationFound[0]) {
                                        mIsLocationFound[0] = true;
                                        sl.location().stop();
                                        Log.i("ContentValues", "No location found in the meantime");
                                        dismissProgressDialog(progressDialog);
                                        showTimeoutsAlert(cnx, gps_type, finishVis ? 0 : 1, sqlStartDate);
                                    }
                                }, 60000L); // 1 min

                            } else {
                                dismissProgressDialog(progressDialog);
                                showAirplaneModeWarning(cnx);
                            }
                        } else {
                            dismissProgressDialog(progressDialog);
                            showSettingsAlert(cnx);
                        }
                    } catch (Exception e) {
                        try {
                            dismissProgressDialog(progressDialog);
                            gpsMessageBoxFail(finishVis);
                            ErrorHandler.catchError("Exception in GPS step", e);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            dismissProgressDialog(progressDialog);
                            showSettingsAlert(cnx);
                        }
                    }
                    break;

                case 3:
                    if (Settings.Global.getInt(cnx.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0) == 0) {
                        if (checkGpsStatus(cnx)) {
                            dismissProgressDialog(progressDialog);
                            try {
                                // Resets the start attempt counter to 1 before handing the check
                                // to GPSActivity, which receives the start/finish choice through
                                // the "finishVisit" extra.
                                RenbevioContext.getInstance().getCurrentVisit().gps_attempts = 1;
                                Intent mapIntent = new Intent(RenbevioContext.getInstance().getContext(), GPSActivity.class);
                                mapIntent.putExtra("finishVisit", finishVis);
                                RenbevioContext.getInstance().getContext().startActivity(mapIntent);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            dismissProgressDialog(progressDialog);
                            showSettingsAlert(cnx);
                        }
                    } else {
                        dismissProgressDialog(progressDialog);
                        showAirplaneModeWarning(cnx);
                    }
                    break;
            }
        } catch (Exception e) {
            // Catches failures outside the per-case handlers, such as a permission check on a null
            // activity, and falls back to the settings alert after closing the progress dialog.
            e.printStackTrace();
            dismissProgressDialog(progressDialog);
            showSettingsAlert(cnx);
        }
    }

    /**
     * True only when location services are switched on and at least one provider is available;
     * either one alone is not enough.
     */
    public static boolean checkGpsStatus(Context cnx) {
        return SmartLocation.with(cnx).location()
                .state()
                .locationServicesEnabled() && SmartLocation.with(cnx).location()
                .state()
                .isAnyProviderAvailable();
    }


    /**
     * Builds the non-cancelable "getting location" spinner and restyles its title view, returning
     * the dialog so the caller can dismiss it on every outcome.
     */
    private static SpotsDialog displayProgressDialog(Context context) {
        SpotsDialog pd = new SpotsDialog(context, context.getString(R.string.gps_getting));
        pd.setCancelable(false);
        // show() comes before setMessage and findViewById because the dialog's views exist only
        // once it is shown; before that the title lookup would give null and the styling would be
        // skipped.
        pd.show();
        pd.setMessage(context.getString(R.string.gps_getting));
        TextView tvPD = pd.findViewById(R.id.title);
        if (tvPD != null) {
            tvPD.setTextColor(Color.parseColor("#90000000"));
            tvPD.setTextSize(20);
            tvPD.setPadding(25, 23, 20, 10);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.setMargins(0, 0, 0, 0);
            tvPD.setLayoutParams(lp);
            tvPD.setGravity(Gravity.CENTER);
        }
        return pd;
    }

    /**
     * Safe to call more than once and with null; a dialog that is already gone is skipped, and
     * errors from dismissing, for example after the window has closed, are only printed.
     */
    private static void dismissProgressDialog(SpotsDialog progressDialog) {
        try {
            if ((progressDialog != null) && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Offers to open the system location-source settings; Cancel only closes the alert, and the
     * GPS check is not retried automatically.
     */
    public static void showSettingsAlert(final Context mContext) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(mContext);
        alertDialog.setTitle(R.string.settings_gps);
        alertDialog.setMessage(R.string.settings_gps_go);
        // On pressing Settings button
        alertDialog.setPositiveButton(R.string.setting,
                (dialog, which) -> mContext.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)));
        // on pressing cancel button
        alertDialog.setNegativeButton(R.string.cancel, (dialog, which) -> dialog.cancel());
        alertDialog.show();
    }

    /**
     * Same shape as the settings alert but opens airplane-mode settings, with the launch wrapped
     * so a device without that screen only prints the error.
     */
    public static void showAirplaneModeWarning(final Context mContext) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(mContext);
        alertDialog.setTitle(R.string.attention);
        alertDialog.setMessage(R.string.need_off_airpl);
        // On pressing Settings button
        alertDialog.setPositiveButton(R.string.setting, (dialog, which) -> {
            try {
                mContext.startActivity(new Intent(Settings.ACTION_AIRPLANE_MODE_SETTINGS));
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        // on pressing cancel button
        alertDialog.setNegativeButton(R.string.cancel, (dialog, which) -> dialog.cancel());
        alertDialog.show();
    }

    /**
     * Handles a fix that did not arrive in time. finVis is 0 for the start check and 1 for the
     * finish check. Pressing OK counts one attempt; pressing Cancel closes without counting. When
     * the counter reaches the configured maximum, the finish path closes the visit anyway and
     * returns to the route screen.
     */
    private static void showTimeoutsAlert(final Context mContext, int gps_type, final int finVis, String sqlStartDate) {
        try {
            // The log entry uses status 0, distance 0 and a new Location with no coordinates,
            // since no fix exists to record.
            if (LocalSettings.isEnableGPSLog()) {
                new GPSLog().insertNewGPSlog(RenbevioContext.getInstance().getContext(), "fail - timeout", 0, 0d, new Location("dummyprovider"), gps_type, finVis, sqlStartDate);
            }
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(mContext);
            alertDialog.setTitle(R.string.attention);
            alertDialog.setMessage(R.string.cant_get_coord);
            // On pressing OK button
            alertDialog.setPositiveButton(R.string.ok, (dialog, which) -> {
                // The matching counter is increased only when the user confirms with OK, so
                // dismissing the alert by other means does not use up an attempt.
                if (finVis == 1) {
                    RenbevioContext.getInstance().getCurrentVisit().increase_gps_attempts_finish_vis();
                } else {
                    RenbevioContext.getInstance().getCurrentVisit().increase_gps_attempts();
                }
                // Read after the increment, so the first timeout gives attempts = 1.
                final long attempts = finVis == 1 ? RenbevioContext.getInstance().getCurrentVisit().gps_attempts_finish_vis
                        : RenbevioContext.getInstance().getCurrentVisit().gps_attempts;
                // With a maximum of 3, the third confirmed timeout makes attempts 3 and enters
                // this branch.
                if (attempts >= LocalSettings.getGPSMaxAttemptsCheck()) {
                    // On the start path, reaching the limit records the start time and, unless
                    // cancel-on-fail is set, marks the step done. It then falls through to the
                    // attempts toast, because the early return exists only on the finish path.
                    if (finVis != 1) {
                        Visits.updateStartVisitTime(RenbevioContext.getInstance().getCurrentVisit());
                    }
                    if (!LocalSettings.isCancelVisitOnFail()) RenbevioContext.getInstance().setCurrentStepDone();
                    // Finish path at the limit: close the visit, stop the visit timer, save finish
                    // coordinates without a fix, mark the route point visited, reset stage code 8
                    // and its steps, then move to the route stage and show RouteFragment.
                    if (finVis == 1) {
                        RenbevioContext.getInstance().getCurrentVisit().finishVisit(RenbevioContext.getInstance().getCurrentVisit());
                        if (LocalSettings.isEnableTimers()) if (RenbevioContext.getInstance().getVisitTimer() != null)
                            RenbevioContext.getInstance().getVisitTimer().cancel();
                        Visits.setFinishVisitCoordinates(RenbevioContext.getInstance().getCurrentVisit());

                        if(RenbevioContext.getInstance().getCurrentVisit() != null) {
                            SalerRoutes.setTTVisited(RenbevioContext.getInstance().getCurrentVisit().getTtExtId(),
                                    RenbevioContext.getInstance().getCurrentVisit().getIdInRoute());
                        }

                        RenbevioContext.getInstance().getCurrentVisit().finishVisit(RenbevioContext.getInstance().getCurrentVisit());
                        if (LocalSettings.isEnableTimers()) if (RenbevioContext.getInstance().getVisitTimer() != null)
                            RenbevioContext.getInstance().getVisitTimer().cancel();
                        // Clears stage code 8 and its steps so the next visit starts that stage
                        // from scratch, before the panel and progress are refreshed for the route
                        // stage.
                        Stages.markStageNotDone(8);
                        Steps.resetStepsByStage(8);
                        RenbevioContext.getInstance().moveToRouteStage();
                        RenbevioContext.showFragment(R.id.container_body, new RouteFragment(), "ROUTE", 1);
                        RenbevioContext.getInstance().setPanelByStage();
                        Stages.markStageProgress(RenbevioContext.getInstance().getCodeOfSteps());
                        // Background sync runs only when enabled and the connection counts as
                        // fast; the backup after it is controlled by its own setting.
                        if (LocalSettings.isEnableSynchronizeInBackground()) {
                            if (Connectivity.isConnectedFast(RenbevioContext.getInstance().getContext())) {
                                new SendUserDataBackground().sendData();
                            }
                        }
                        if(LocalSettings.isEnableBackupData()) new BackupRuntime().createBackup();
                        return;
                    }
                }
                try {
                    // Shows max − attempts + 1. With a maximum of 3 and attempts 1 after the first
                    // timeout, it shows 3; at the limit on the start path, it shows 1.
                    Toast.makeText(RenbevioContext.getInstance().getContext(),
                            mContext.getString(R.string.get_attemts) + String
                                    .valueOf(LocalSettings.getGPSMaxAttemptsCheck() - attempts + 1L), Toast.LENGTH_LONG)
                            .show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
            // on pressing cancel button
            alertDialog.setNegativeButton(R.string.cancel, (dialog, which) -> dialog.cancel());
            // The alert is built inside a try block, so a failure while building it only prints,
            // and the user gets no dialog.
            alertDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Start-of-visit result. It measures the fix's distance from the point of sale, saves start
     * coordinates, and decides whether the step counts as done. It then shows a dialog with
     * Continue, a coordinate-correction button and a map button. Attempts are counted on
     * gps_attempts.
     */
    private static void gpsMessageBoxSuccess(final Location location, final int gps_type, String sqlStartDate) {
        try {
            // A mock-provider location is rejected with a toast and nothing is recorded; the
            // attempt counter is not touched, so the user can simply try again.
            if (location.isFromMockProvider()) {
                Toast.makeText(RenbevioContext.getInstance().getContext(), R.string.del_fake_gps, Toast.LENGTH_LONG).show();
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            PointsOfSale pos = RenbevioContext.getInstance().getCurrentPointOfSale();
            // Missing point-of-sale coordinates are read as 0.0, so the distance is then measured
            // to 0,0 without changing the stored point.
            LatLng posLoc = new LatLng(pos.getLatitude() != null ? pos.getLatitude() : 0.0,
                    pos.getLongitude() != null ? pos.getLongitude() : 0.0);
            // The distance is in kilometres: the checks below multiply it by 1000 before comparing
            // with the radius in metres.
            double distance = GeoTools.getDistance(location.getLatitude(), location.getLongitude(), posLoc.latitude, posLoc.longitude);
            String title = RenbevioContext.getInstance().getContext().getResources().getString(R.string.GPS_success_finish_visit);
            String messageText;
            // A value of 1 or more uses the kilometre text; below that it is shown in metres, so
            // 0.25 is formatted as 250.
            if (distance >= 1)
                messageText = String.format(RenbevioContext.getInstance().getContext().getResources().getString(R.string.GPS_distance_to_address_km), distance);
            else
                messageText = String.format(RenbevioContext.getInstance().getContext().getResources().getString(R.string.GPS_distance_to_address), distance * 1000);

            if (LocalSettings.isEnableGPSLog())
                new GPSLog().insertNewGPSlog(RenbevioContext.getInstance().getContext(), "find location - ok", 1, distance, location, gps_type, 0, sqlStartDate);
            // A fix at exactly 0 latitude or longitude is not stored. The match flag is set only
            // when it is within the radius, for example 0.15 km → 150 m ≤ 200 m.
            if (location.getLatitude() != 0.0 && location.getLongitude() != 0.0) {
                RenbevioContext.getInstance().getCurrentVisit().setStart_latitude(location.getLatitude());
                RenbevioContext.getInstance().getCurrentVisit().setStart_longitude(location.getLongitude());
                if (distance * 1000 <= LocalSettings.getDistanceRadiusCheck()) {
                    RenbevioContext.getInstance().getCurrentVisit().setGpsMatched(1);
                }
                Visits.setVisitCoordinates(RenbevioContext.getInstance().getCurrentVisit());
            }
            final boolean isContin;

            // Radius enforcement applies only if the distance check or cancel-on-fail is enabled;
            // otherwise the step is accepted whatever the distance, at 440.
            if (LocalSettings.isEnableDistanceGPScheck() || LocalSettings.isCancelVisitOnFail()) {
                messageText += String.format(RenbevioContext.getInstance().getContext().getString(R.string.max_len), String.valueOf(LocalSettings.getDistanceRadiusCheck()));
                // Step code 8 is the only step where distance decides the outcome; in any other
                // step the start time is saved and the step is marked done without a distance
                // decision.
                if (RenbevioContext.getInstance().getCodeOfSteps() == 8) {
                    // With cancel-on-fail, an out-of-range fix opens the blocking dialog and
                    // returns before the result dialog, without counting an attempt.
                    if (RenbevioContext.getInstance().getCurrentVisit() != null && LocalSettings.isCancelVisitOnFail() && distance * 1000 >= LocalSettings.getDistanceRadiusCheck()) {
                        showNeedINRange(RenbevioContext.getInstance().getContext(), title, messageText);
                        return;
                    } else if (distance * 1000 <= LocalSettings.getDistanceRadiusCheck() || RenbevioContext.getInstance().getCurrentVisit().gps_attempts >= LocalSettings.getGPSMaxAttemptsCheck()) {
                        // Reached when in range, or when earlier attempts have already hit the
                        // maximum. Only this branch sets isContin to true.
                        Visits.updateStartVisitTime(RenbevioContext.getInstance().getCurrentVisit());
                        RenbevioContext.getInstance().setCurrentStepDone();
                        isContin = true;
                    } else {
                        isContin = false;
                        // The counter is increased before the toast, so with a maximum of 3 and 0
                        // previous attempts, the toast reads 3 − 1 + 1 = 3.
                        RenbevioContext.getInstance().getCurrentVisit().increase_gps_attempts();
                        try {
                            ((Activity) RenbevioContext.getInstance().getContext()).runOnUiThread(() -> {
                                try {
                                    Toast.makeText(RenbevioContext.getInstance().getContext(),
                                            RenbevioContext.getInstance().getContext().getString(R.string.dist_at) + String
                                                    .valueOf(LocalSettings.getGPSMaxAttemptsCheck() - RenbevioContext
                                                            .getInstance().getCurrentVisit().gps_attempts + 1L),
                                            Toast.LENGTH_LONG).show();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    // Outside step code 8 the step is accepted without a distance decision, and
                    // isContin stays false, so the correction button stays hidden.
                    Visits.updateStartVisitTime(RenbevioContext.getInstance().getCurrentVisit());
                    RenbevioContext.getInstance().setCurrentStepDone();
                    isContin = false;
                }
            } else {
                Visits.updateStartVisitTime(RenbevioContext.getInstance().getCurrentVisit());
                RenbevioContext.getInstance().setCurrentStepDone();
                isContin = false;
            }
            // Positive re-saves start coordinates in step code 8; neutral offers to send corrected
            // point-of-sale coordinates; negative opens the map with the point of sale and the
            // fix.
            CustomDialog.CustomDialogButton[] buttons = {new CustomDialog.CustomDialogButton(AlertDialog.BUTTON_POSITIVE,
                    RenbevioContext.getInstance().getContext().getString(R.string.contin),
                    (dialog, which) -> {
                        // This save skips the zero-coordinate check at 395, so pressing Continue
                        // stores even a fix at 0 latitude or longitude. A failure here shows a
                        // warning instead of crashing.
                        if (RenbevioContext.getInstance().getCodeOfSteps() == 8) {
                            try {
                                RenbevioContext.getInstance().getCurrentVisit().setStart_latitude(location.getLatitude());
                                RenbevioContext.getInstance().getCurrentVisit().setStart_longitude(location.getLongitude());
                                if (distance * 1000 <= LocalSettings.getDistanceRadiusCheck()) {
                                    RenbevioContext.getInstance().getCurrentVisit().setGpsMatched(1);
                                }
                                Visits.setVisitCoordinates(RenbevioContext.getInstance().getCurrentVisit());
                            } catch (Exception e) {
                                CustomDialog.show(RenbevioContext.getInstance().getContext(),
                                        RenbevioContext.getInstance().getContext().getResources().getString(R.string.gps_warning),
                                        RenbevioContext.getInstance().getContext().getResources().getString(R.string.client_addr_cant_gps));
                            }
                        }
                    }),

                    new CustomDialog.CustomDialogButton(AlertDialog.BUTTON_NEUTRAL,
                            RenbevioContext.getInstance().getContext().getString(R.string.add_feedb_coord),
                            (dialog, which) -> {
                                // Only in step code 8; the kilometre distance is passed on so the
                                // correction dialog can set the match flag with the same radius
                                // rule.
                                if (RenbevioContext.getInstance().getCodeOfSteps() == 8) {
                                    showSendFixTTCoordinatesDialog(location, distance);
                                }
                            }),

                    new CustomDialog.CustomDialogButton(AlertDialog.BUTTON_NEGATIVE,
                            RenbevioContext.getInstance().getContext().getResources().getString(R.string.gps_show_on_map),
                            (dialog, which) -> {
                                try {
                                    // MapsActivity gets the point of sale, a flag to hide the
                                    // other route points, and the device's own location; if it
                                    // cannot be opened, an error dialog is shown.
                                    Intent mapIntent = new Intent(RenbevioContext.getInstance().getContext(), MapsActivity.class);
                                    mapIntent.putExtra(MapsActivity.POS_ID, pos);
                                    mapIntent.putExtra(MapsActivity.SHOW_ALL_POINT_FROM_ROUTE, false);
                                    mapIntent.putExtra(MapsActivity.SELF_LOCATION, location);
                                    RenbevioContext.getInstance().getContext().startActivity(mapIntent);
                                } catch (Exception e) {
                                    CustomDialog.show(RenbevioContext.getInstance().getContext(),
                                            RenbevioContext.getInstance().getContext().getResources().getString(R.string.title_client),
                                            RenbevioContext.getInstance().getContext().getResources().getString(R.string.client_addr_exceptionShowMap));
                                }
                            })
            };

            AlertDialog ad = CustomDialog.getMessageBox(RenbevioContext.getInstance().getContext(), title, messageText, buttons);
            // Taps outside the dialog are ignored, though the back key can still close it, since
            // only canceled-on-touch-outside is turned off here.
            ad.setCanceledOnTouchOutside(false);
            ad.show();
            TextView tvPD = ad.findViewById(android.R.id.message);
            if (tvPD != null) {
                tvPD.setTextColor(Color.parseColor("#90000000"));
            }
            // Buttons are restyled after show() because getButton returns them only once the
            // dialog has been created.
            ad.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.parseColor("#90000000"));
            ad.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.parseColor("#90000000"));
            ad.getButton(AlertDialog.BUTTON_NEUTRAL).setTextColor(Color.parseColor("#90e73366"));

            // Видима, только если координаты не совпали и шаг уже засчитан
            if ((distance * 1000 > LocalSettings.getDistanceRadiusCheck()) && isContin) {
                // For example, with a radius of 200 m and a distance of 0.35 km, 350 > 200. With
                // isContin true, which here means attempts had already reached the maximum, the
                // correction button is shown.
                ad.getButton(AlertDialog.BUTTON_NEUTRAL).setVisibility(View.VISIBLE);
            } else {
                ad.getButton(AlertDialog.BUTTON_NEUTRAL).setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Blocking dialog for an out-of-range start with cancel-on-fail. The positive button only
     * closes it, leaving the step open for another try; the negative one discards the visit's
     * data.
     */
    private static void showNeedINRange(Context cnx, String title, String messageText) {
        try {
            CustomDialog.CustomDialogButton[] buttons = {new CustomDialog.CustomDialogButton(AlertDialog.BUTTON_POSITIVE,
                    cnx.getString(R.string.gps_cancel),
                    (dialog, which) -> {
                    }),
                    new CustomDialog.CustomDialogButton(AlertDialog.BUTTON_NEGATIVE,
                            cnx.getString(R.string.gps_fin_vis),
                            (dialog, which) -> {
                                // Works only when RenbevioContext holds a StartActivity; with any
                                // other context, the cast fails and the error is only printed.
                                try {
                                    ((StartActivity) RenbevioContext.getInstance().getContext()).deleteInfoByVisit();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            })
            };

            AlertDialog ad = CustomDialog.getMessageBox(cnx, title, messageText, buttons);
            ad.setCanceledOnTouchOutside(false);
            // Neither back nor an outside tap can close it, so the user has to pick one of the two
            // buttons.
            ad.setCancelable(false);
            ad.show();
            TextView tvPD = ad.findViewById(android.R.id.message);
            if (tvPD != null) {
                tvPD.setTextColor(Color.parseColor("#90000000"));
            }
            ad.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.parseColor("#90000000"));
            ad.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.parseColor("#90e73366"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same blocking dialog for the finish check, but discarding the visit needs two further yes/no
     * confirmations before deleteInfoByVisit runs.
     */
    private static void showNeedINRangeFinishVis(Context cnx, String title, String messageText) {
        try {
            CustomDialog.CustomDialogButton[] buttons = {new CustomDialog.CustomDialogButton(AlertDialog.BUTTON_POSITIVE,
                    cnx.getString(R.string.gps_cancel),
                    (dialog, which) -> {
                    }),
                    new CustomDialog.CustomDialogButton(AlertDialog.BUTTON_NEGATIVE,
                            cnx.getString(R.string.cancel_ws),
                            (dialog, which) -> {
                                try {
                                    // Each confirmation is also non-cancelable, and answering no
                                    // at either level just closes that dialog, leaving the outer
                                    // one dismissed.
                                    new MaterialDialog.Builder(cnx)
                                            .title(R.string.cancel_ws2)
                                            .positiveText(cnx.getString(R.string.dialog_base_yes))
                                            .negativeText(cnx.getString(R.string.dialog_base_no))
                                            .onPositive((dialog1, which1) -> {
                                                new MaterialDialog.Builder(cnx)
                                                        .title(R.string.cancel_ws3)
                                                        .positiveText(cnx.getString(R.string.dialog_base_yes))
                                                        .negativeText(cnx.getString(R.string.dialog_base_no))
                                                        .onPositive((dialog2, which2) -> {
                                                            ((StartActivity) RenbevioContext.getInstance().getContext()).deleteInfoByVisit();
                                                        })
                                                        .onNegative((dialog2, which2) -> dialog2.dismiss())
                                                        .cancelable(false)
                                                        .show()
                                                        .setContent(cnx.getString(R.string.interapt_work_add_question_message));

                                            })
                                            .onNegative((dialog1, which1) -> dialog1.dismiss())
                                            .cancelable(false)
                                            .show()
                                            .setContent(cnx.getString(R.string.interapt_work_add_question_message));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            })
            };

            AlertDialog ad = CustomDialog.getMessageBox(cnx, title, messageText, buttons);
            ad.setCanceledOnTouchOutside(false);
            ad.setCancelable(false);
            ad.show();
            TextView tvPD = ad.findViewById(android.R.id.message);
            if (tvPD != null) {
                tvPD.setTextColor(Color.parseColor("#90000000"));
            }
            ad.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.parseColor("#90000000"));
            ad.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.parseColor("#90e73366"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * End-of-visit result. It measures the fix against the point of sale and stores finish
     * coordinates. It decides whether the visit can close (in range, or finish attempts used up)
     * and, if so, builds a summary of duration and start/end distances. The visit is actually
     * closed only when the user presses OK on the dialog.
     */
    private static void gpsMessageSuccesFinishVisit(final Location location, int gps_type, String sqlStartDate) {
        Double distance;
        String title;
        String messageText;
        String sVisitLength = "";
        String endDistanceMessage = "";
        String begDistMessage = "";
        boolean isFinish;

        try {
            if (location.isFromMockProvider()) {
                Toast.makeText(RenbevioContext.getInstance().getContext(), R.string.del_fake_gps, Toast.LENGTH_LONG).show();
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // If the current activity is closing, nothing is shown or recorded, because a dialog
            // on it could not be displayed.
            if (((Activity) RenbevioContext.getInstance().getContext()).isFinishing()) {
                return;
            }
            PointsOfSale pos = RenbevioContext.getInstance().getCurrentPointOfSale();
            // Unlike the start path, missing coordinates are written back into the shared
            // PointsOfSale object as 0.0, so later readers of it see 0.0 instead of null.
            if (pos.getLatitude() == null) {
                pos.setLatitude(0.0);
            }
            if (pos.getLongitude() == null) {
                pos.setLongitude(0.0);
            }
            LatLng posLoc = new LatLng(pos.getLatitude(), pos.getLongitude());
            distance = GeoTools.getDistance(location.getLatitude(), location.getLongitude(),
                    posLoc.latitude, posLoc.longitude);
            title = RenbevioContext.getInstance().getContext().getResources().getString(R.string.GPS_success_finish_visit);

            if (distance >= 1)
                messageText = String.format(RenbevioContext.getInstance().getContext().getResources().getString(R.string.GPS_distance_to_address_km), distance);
            else
                messageText = String.format(RenbevioContext.getInstance().getContext().getResources().getString(R.string.GPS_distance_to_address), distance * 1000);


            if (LocalSettings.isEnableGPSLog())
                new GPSLog().insertNewGPSlog(RenbevioContext.getInstance().getContext(), "find location - ok", 1, distance, location, gps_type, 1, sqlStartDate);


            if (RenbevioContext.getInstance().getCurrentVisit() != null) {
                // With cancel-on-fail, a fix at or beyond the radius appends the radius text and
                // opens the blocking finish dialog. It returns before any finish coordinates are
                // saved or attempts counted.
                if (LocalSettings.isCancelVisitOnFail() && distance * 1000 >= LocalSettings.getDistanceRadiusCheck()) {
                    messageText += String.format(RenbevioContext.getInstance().getContext().getString(R.string.max_len), String.valueOf(LocalSettings.getDistanceRadiusCheck()));
                    showNeedINRangeFinishVis(RenbevioContext.getInstance().getContext(), title, messageText);
                    return;
                }
            }

            // Coordinates at exactly 0 are not copied onto the visit, matching the rule on the
            // start path.
            if (location.getLatitude() != 0.0 && location.getLongitude() != 0.0) {
                RenbevioContext.getInstance().getCurrentVisit().setFinish_latitude(location.getLatitude());
                RenbevioContext.getInstance().getCurrentVisit().setFinish_longitude(location.getLongitude());
                Visits.setFinishVisitCoordinates(RenbevioContext.getInstance().getCurrentVisit());
            }

            // With a radius of 200 m, 0.12 km gives 120 m and finishes. At 0.5 km it finishes only
            // if gps_attempts_finish_vis already equals or exceeds the maximum; otherwise the
            // counter is increased and the user is told how many tries remain.
            if ((distance * 1000 <= LocalSettings.getDistanceRadiusCheck()) ||
                    (RenbevioContext.getInstance().getCurrentVisit().gps_attempts_finish_vis >= LocalSettings.getGPSMaxAttemptsCheck())) {
                isFinish = true;
            } else {
                RenbevioContext.getInstance().getCurrentVisit().increase_gps_attempts_finish_vis();
                if (LocalSettings.isEnableDistanceGPScheck()) {
                    messageText += String.format(RenbevioContext.getInstance().getContext().getString(R.string.max_len), String.valueOf(LocalSettings.getDistanceRadiusCheck()));
                }
                isFinish = false;
                try {
                    Toast.makeText(RenbevioContext.getInstance().getContext(),
                            RenbevioContext.getInstance().getContext().getString(R.string.dist_at) +
                                    String.valueOf(LocalSettings.getGPSMaxAttemptsCheck() - RenbevioContext
                                            .getInstance().getCurrentVisit().gps_attempts_finish_vis + 1L), Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Persists the visit's finish fields whether or not the visit can close, so an
            // out-of-range fix is still saved.
            Visits.setFinishVisitCoordinates(RenbevioContext.getInstance().getCurrentVisit());

            if (isFinish) {
                try {
                    // Duration is end minus begin in milliseconds. For example, 1530000 ms is
                    // formatted by DurationFormatUtils with "HH:mm:ss" as 00:25:30. A parse
                    // failure leaves the duration text empty.
                    Calendar startCal = Convert.getDateFromString(RenbevioContext.getInstance().getCurrentVisit().getBegDate());
                    Calendar finishCal = Convert.getDateFromString(RenbevioContext.getInstance().getCurrentVisit().getEndDate());
                    long diffTime = finishCal.getTimeInMillis() - startCal.getTimeInMillis();
                    sVisitLength = RenbevioContext.getInstance().getContext().getString(R.string.visit_time_len) + " " + DurationFormatUtils.formatDuration(diffTime, "HH:mm:ss");
                } catch (Exception e) {
                    e.printStackTrace();
                }
                title = RenbevioContext.getInstance().getContext().getString(R.string.visit_end);
                try {
                    // The start distance line is added only when start coordinates were recorded
                    // earlier; it is measured to the same point-of-sale coordinates as the finish
                    // distance.
                    if (RenbevioContext.getInstance().getCurrentVisit().getStart_latitude() != null && RenbevioContext.getInstance().getCurrentVisit().getStart_longitude() != null) {
                        Double startDistance = GeoTools.getDistance(RenbevioContext.getInstance().getCurrentVisit().getStart_latitude(),
                                RenbevioContext.getInstance().getCurrentVisit().getStart_longitude(), posLoc.latitude, posLoc.longitude);
                        DecimalFormat formatter = new DecimalFormat("#,###,###");
                        // The kilometre distance is rounded to whole metres and grouped, then
                        // commas are swapped for spaces: 12.345 km → 12345 → "12,345" → "12 345".
                        begDistMessage = RenbevioContext.getInstance().getContext().getString(R.string.dist_to_tt) + " " + formatter.format(Math.round(startDistance * 1000)).replaceAll(",", " ") + " " + RenbevioContext.getInstance().getContext().getString(R.string.gps_meters);
                        begDistMessage = System.getProperty("line.separator") + System.getProperty("line.separator") + "• " + begDistMessage;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                String startDate = "";
                String finishDate = "";
                try {
                    // Keeps only the text after the last space of the begin and end values, that
                    // is the time part of a "date time" string; with no space, the whole value is
                    // kept.
                    startDate = RenbevioContext.getInstance().getCurrentVisit().getBegDate().substring(RenbevioContext.getInstance().getCurrentVisit().getBegDate().lastIndexOf(" ") + 1);
                    finishDate = RenbevioContext.getInstance().getCurrentVisit().getEndDate().substring(RenbevioContext.getInstance().getCurrentVisit().getEndDate().lastIndexOf(" ") + 1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    DecimalFormat formatter = new DecimalFormat("#,###,###");
                    endDistanceMessage = RenbevioContext.getInstance().getContext().getString(R.string.dist_to_end_visit) + " " + formatter.format(Math.round(distance * 1000)).replaceAll(",", " ") + " " + RenbevioContext.getInstance().getContext().getString(R.string.gps_meters);
                    endDistanceMessage = System.getProperty("line.separator") + System.getProperty("line.separator") + "• " + endDistanceMessage;
                    // Replaces the distance text built earlier with the summary: duration, start
                    // and end times, then the optional start-distance and end-distance bullets.
                    messageText = System.getProperty("line.separator") + "• " + sVisitLength + " " + RenbevioContext.getInstance().getContext().getString(R.string.visit_start_time) + " " +
                            startDate + " " + RenbevioContext.getInstance().getContext().getString(R.string.visit_end_time) + " " +
                            finishDate + ")" + begDistMessage + endDistanceMessage;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        } catch (Exception e) {
            // Any failure before the dialog returns without showing it. This return also makes
            // isFinish definitely assigned when it is read below.
            e.printStackTrace();
            return;
        }
        // Effectively final copy so the OK-button lambda can read the decision.
        boolean finalIsFinish = isFinish;
        try {
            CustomDialog.CustomDialogButton[] buttons = {
                    new CustomDialog.CustomDialogButton(AlertDialog.BUTTON_POSITIVE,
                            "OK", (dialog, which) -> {
                        // When the visit cannot close yet, OK just closes the dialog, and the user
                        // runs the check again to use another attempt.
                        if (finalIsFinish) {
                            try {
                                RenbevioContext.getInstance().getCurrentVisit().finishVisit(RenbevioContext.getInstance().getCurrentVisit());
                                if (LocalSettings.isEnableTimers()) if (RenbevioContext.getInstance().getVisitTimer() != null)
                                    RenbevioContext.getInstance().getVisitTimer().cancel();
                                if (location.getLatitude() != 0.0 && location.getLongitude() != 0.0) {
                                    RenbevioContext.getInstance().getCurrentVisit().setFinish_latitude(location.getLatitude());
                                    RenbevioContext.getInstance().getCurrentVisit().setFinish_longitude(location.getLongitude());
                                    Visits.setFinishVisitCoordinates(RenbevioContext.getInstance().getCurrentVisit());
                                }

                                if(RenbevioContext.getInstance().getCurrentVisit() != null) {
                                    SalerRoutes.setTTVisited(RenbevioContext.getInstance().getCurrentVisit().getTtExtId(),
                                            RenbevioContext.getInstance().getCurrentVisit().getIdInRoute());
                                }

                                RenbevioContext.getInstance().getCurrentVisit().finishVisit(RenbevioContext.getInstance().getCurrentVisit());
                                if (LocalSettings.isEnableTimers()) if (RenbevioContext.getInstance().getVisitTimer() != null)
                                    RenbevioContext.getInstance().getVisitTimer().cancel();
                                Stages.markStageNotDone(8);
                                Steps.resetStepsByStage(8);
                                RenbevioContext.getInstance().moveToRouteStage();
                                // Same closing sequence as the timeout path: close the visit, save
                                // finish coordinates, mark the route point visited, reset stage
                                // code 8, return to RouteFragment, then run the optional sync and
                                // backup.
                                RenbevioContext.showFragment(R.id.container_body, new RouteFragment(), "ROUTE", 0);
                                RenbevioContext.getInstance().setPanelByStage();
                                Stages.markStageProgress(RenbevioContext.getInstance().getCodeOfSteps());
                                if (LocalSettings.isEnableSynchronizeInBackground()) {
                                    if (Connectivity.isConnectedFast(RenbevioContext.getInstance().getContext())) {
                                        new SendUserDataBackground().sendData();
                                    }
                                }
                                if(LocalSettings.isEnableBackupData()) new BackupRuntime().createBackup();
                            } catch (Exception e){
                            CustomDialog.show(RenbevioContext.getInstance().getContext(),
                                    RenbevioContext.getInstance().getContext().getResources().getString(R.string.title_client),
                                    RenbevioContext.getInstance().getContext().getResources().getString(R.string.client_addr_exceptionShowMap));
                            }
                        }
                    })
            };
            AlertDialog ad = CustomDialog.getMessageBox(RenbevioContext.getInstance().getContext(), title, messageText, buttons);
            ad.setCanceledOnTouchOutside(false);
            ad.show();
            TextView tvPD = ad.findViewById(android.R.id.message);
            if (tvPD != null) {
                tvPD.setTextColor(Color.parseColor("#90000000"));
            }
            if (finalIsFinish) {
                ad.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.parseColor("#e73366"));
            } else {
                ad.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.parseColor("#90000000"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shown when getting a location threw an error. It counts a start attempt and, once the limit
     * was already reached, turns OK into a finish-visit action. That action is offered only when
     * finishVisit is false.
     */
    private static void gpsMessageBoxFail(final boolean finishVisit) {
        boolean isFinish = false;
        try {
            if (RenbevioContext.getInstance().getCurrentVisit() != null) {
                // The limit is checked before the increment. With a maximum of 3, failures at
                // counts 0, 1 and 2 only count the attempt; the fourth failure, at count 3, marks
                // the step done and enables finishing.
                if (RenbevioContext.getInstance().getCurrentVisit().gps_attempts >= LocalSettings.getGPSMaxAttemptsCheck()) {
                    RenbevioContext.getInstance().setCurrentStepDone();
                    isFinish = true;
                }
                RenbevioContext.getInstance().getCurrentVisit().increase_gps_attempts();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        try {
            String title = RenbevioContext.getInstance().getContext().getResources().getString(R.string.GPS_fail);
            String messageText = RenbevioContext.getInstance().getContext().getResources().getString(R.string.GPS_fail_message);
            String okButton = "OK";
            // The button label changes only when finishing is enabled, so in every other case OK
            // simply closes the dialog.
            if (isFinish && !finishVisit) {
                okButton = RenbevioContext.getInstance().getContext().getResources().getString(R.string.finish_visit_mess);
            }
            final boolean finalIsFinish = isFinish;

            CustomDialog.CustomDialogButton[] buttons = {
                    new CustomDialog.CustomDialogButton(AlertDialog.BUTTON_POSITIVE,
                            okButton,
                            (dialog, which) -> {
                                // Runs the same closing sequence as the finish path, except that
                                // finish coordinates are saved without a fix, since none was
                                // obtained.
                                if (finalIsFinish && !finishVisit) {
                                    try {
                                        RenbevioContext.getInstance().getCurrentVisit().finishVisit(RenbevioContext.getInstance().getCurrentVisit());

                                        if (LocalSettings.isEnableTimers())
                                            if (RenbevioContext.getInstance().getVisitTimer() != null)
                                                RenbevioContext.getInstance().getVisitTimer().cancel();

                                        if (RenbevioContext.getInstance().getCurrentVisit() != null) {
                                            SalerRoutes.setTTVisited(RenbevioContext.getInstance().getCurrentVisit().getTtExtId(),
                                                    RenbevioContext.getInstance().getCurrentVisit().getIdInRoute());
                                        }

                                        Visits.setFinishVisitCoordinates(RenbevioContext.getInstance().getCurrentVisit());
                                        RenbevioContext.getInstance().getCurrentVisit().finishVisit(RenbevioContext.getInstance().getCurrentVisit());
                                        if (LocalSettings.isEnableTimers()) if (RenbevioContext.getInstance().getVisitTimer() != null)
                                            RenbevioContext.getInstance().getVisitTimer().cancel();
                                        Stages.markStageNotDone(8);
                                        Steps.resetStepsByStage(8);
                                        RenbevioContext.getInstance().moveToRouteStage();
                                        RenbevioContext.showFragment(R.id.container_body, new RouteFragment(), "ROUTE", 0);
                                        RenbevioContext.getInstance().setPanelByStage();
                                        Stages.markStageProgress(RenbevioContext.getInstance().getCodeOfSteps());
                                        if (LocalSettings.isEnableSynchronizeInBackground()) {
                                            if (Connectivity.isConnectedFast(RenbevioContext.getInstance().getContext())) {
                                                new SendUserDataBackground().sendData();
                                            }
                                        }
                                        if(LocalSettings.isEnableBackupData()) new BackupRuntime().createBackup();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            })
            };

            AlertDialog ad = CustomDialog.getMessageBox(RenbevioContext.getInstance().getContext(), title, messageText, buttons);
            ad.setCanceledOnTouchOutside(false);
            TextView tvPD = ad.findViewById(android.R.id.message);
            if (tvPD != null) {
                tvPD.setTextColor(Color.parseColor("#90000000"));
            }
            // The dialog is not shown yet, so the positive button may not exist; the null check
            // keeps this from throwing, and the colour may then stay at its default.
            if (ad.getButton(AlertDialog.BUTTON_POSITIVE) != null) {
                ad.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.parseColor("#90000000"));
            }
            // Shown last, after the styling above, unlike the other result dialogs, which are
            // shown first.
            ad.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Lets the user report that the point of sale's stored coordinates are wrong. It shows the
     * address and the fix, and on Send it saves the fix as the visit's start coordinates and
     * updates the point of sale's coordinates from the visit.
     */
    public static void showSendFixTTCoordinatesDialog(final Location location, final Double distance) {
        String message = App.getApp().getString(R.string.fix_coordinates_dialog_title) + " " +
                RenbevioContext.getInstance().getCurrentPointOfSale().getStreetAddress() + "\n" +
                App.getApp().getString(R.string.fix_coordinates_dialog_title_lat) + " " + location.getLatitude() + "\n" +
                App.getApp().getString(R.string.fix_coordinates_dialog_title_lon) + " " + location.getLongitude();
     // autoDismiss(false) keeps the dialog open after a button press, so each handler calls
     // dismiss() itself.
     new MaterialDialog.Builder(App.getCurrentActivity())
                .title(App.getApp().getResources().getString(R.string.add_feedb_coord))
                .content(message)
                .positiveText(App.getApp().getResources().getString(R.string.send))
                .negativeText(App.getApp().getResources().getString(R.string.cancel))
                .cancelable(false)
                .autoDismiss(false)
                .onNegative((dialog, which) -> {
                    dialog.dismiss();
                })
                .onPositive((dialog, which) -> {
                    RenbevioContext.getInstance().getCurrentVisit().setStart_latitude(location.getLatitude());
                    RenbevioContext.getInstance().getCurrentVisit().setStart_longitude(location.getLongitude());
                    // The match flag uses the same rule as elsewhere: the kilometre distance times
                    // 1000 compared with the radius in metres.
                    if (distance * 1000 <= LocalSettings.getDistanceRadiusCheck()) {
                        RenbevioContext.getInstance().getCurrentVisit().setGpsMatched(1);
                    }
                    Visits.setVisitCoordinates(RenbevioContext.getInstance().getCurrentVisit());
                    // Called after setVisitCoordinates, so the visit already holds the new
                    // coordinates when the point-of-sale update is derived from it by visit id.
                    Visits.updateSalePointCoordinates(RenbevioContext.getInstance().getCurrentVisit().getId());
                    Toast.makeText(App.getCurrentActivity(), App.getApp().getString(R.string.fix_coordinates_dialog_finish), Toast.LENGTH_LONG).show();
                        dialog.dismiss();
                })
                .show();
    }

    /**
     * High-accuracy settings with 1 m distance and a 1 ms interval for the SmartLocation strategy.
     * As a static final field, it is set during class initialisation, so runGPSChecking can use it
     * even though it is declared further down.
     */
    private static final LocationParams NAVIGATION = new LocationParams.Builder()
            .setAccuracy(LocationAccuracy.HIGH)
            .setDistance(1) //1 metr
            .setInterval(1)
            .build();

    /**
     * Checks connectivity with one ping on a worker thread and records the result on the current
     * visit on the main thread. statusOnEndVisitStep carries runGPSChecking's finishVis value,
     * which selects the Visits method used.
     */
    private static void checkIsOnline(boolean statusOnEndVisitStep) {
        try {
            // A new single-thread executor per call; shutdown() right after execute lets the
            // queued task finish, then the thread ends.
            ExecutorService executor = Executors.newSingleThreadExecutor();
            Handler handler = new Handler(Looper.getMainLooper());
            executor.execute(() -> {
                Runtime runtime = Runtime.getRuntime();
                try {
                    // Runs the system ping binary with one packet. waitFor blocks the worker
                    // thread until ping exits, and exit code 0 means a reply came back.
                    Process ipProcess = runtime.exec("/system/bin/ping -c 1 google.com");
                    int exitValue = ipProcess.waitFor();
                    // If exec or waitFor throws, the flag keeps its previous value, and that stale
                    // value is what gets recorded below.
                    isOnlineInGPSStep = (exitValue == 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Posted to the main looper so the Visits update runs on the UI thread, after the
                // ping and possibly after the location dialog has appeared.
                handler.post(() -> setInternetOnGPSStatus(statusOnEndVisitStep, isOnlineInGPSStep));
            });
            executor.shutdown();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * The parameter shadows the static field of the same name; the value passed in is the one read
     * when the task posted this call.
     */
    private static void setInternetOnGPSStatus(boolean statusOnEndVisitStep, boolean isOnlineInGPSStep) {
        if(statusOnEndVisitStep) {
            Visits.setStatusInternetOnGpsStep(RenbevioContext.getInstance().getCurrentVisit(), isOnlineInGPSStep);
        } else {
            Visits.setStatusInternetOnEndGpsVisit(RenbevioContext.getInstance().getCurrentVisit(), isOnlineInGPSStep);
        }
    }
}
