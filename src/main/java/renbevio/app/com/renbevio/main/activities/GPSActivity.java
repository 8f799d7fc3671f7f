/*
 * Shows a map with the device's position and the current point of sale, and checks how far the
 * device is from that point before a visit step is accepted. Once the map is ready and location
 * permission is held, a fused location client and a LocationTracker both pass fixes to
 * locationFound, which keeps the latest fix and frames the map on the first one. The ok button
 * runs a chain of checks and, depending on the finishVisit intent extra, hands the fix to the
 * start-of-visit or the finish-of-visit path. Both paths compare the distance with the radius and
 * attempt limit from LocalSettings, store coordinates on the visit held by RenbevioContext, set
 * the shared done flag, and show dialogs that close the activity, allow a retry or cancel the
 * visit.
 */
package renbevio.app.com.renbevio.main.activities;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.afollestad.materialdialogs.MaterialDialog;
import com.dd.processbutton.iml.ActionProcessButton;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.tasks.Task;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.activities.fragments.RouteFragment;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.FakeEvent;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.GPSLog;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.PointsOfSale;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.SalerRoutes;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Stages;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Steps;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Visits;
import renbevio.app.com.renbevio.main.clean.App;
import renbevio.app.com.renbevio.main.communication.apk_sync.SendUserDataBackground;
import renbevio.app.com.renbevio.main.dialogs.CustomDialog;
import renbevio.app.com.renbevio.main.gps.GPSHelper;
import renbevio.app.com.renbevio.main.gps.GeoTools;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.services.LocalSettings;
import renbevio.app.com.renbevio.main.utils.BackupRuntime;
import renbevio.app.com.renbevio.main.utils.Connectivity;
import renbevio.app.com.renbevio.main.utils.Convert;
import renbevio.app.com.renbevio.main.utils.GPS;
import renbevio.app.com.renbevio.main.utils.LangSetter;
import renbevio.app.com.renbevio.main.utils.SharedStorage;

import fr.quentinklein.slt.LocationTracker;
import fr.quentinklein.slt.TrackerSettings;

import java.text.DecimalFormat;
import java.util.Calendar;

import org.apache.commons.lang3.time.DurationFormatUtils;

/**
 * As OnMapReadyCallback, its onMapReady is where location tracking starts, so no fixes are
 * requested before the map exists.
 */
public class GPSActivity extends FragmentActivity implements OnMapReadyCallback {
    /**
     * Passed to requestPermissions in showInfoLocationToUserDialog and matched in
     * onRequestPermissionsResult; the two must carry the same value or the grant is never acted
     * on.
     */
    private final int locationRequestCode = 1000;
    private GoogleMap mMap;
    private LocationTracker tracker;
    private SupportMapFragment mapFragment;
    private ActionProcessButton ok;
    /**
     * True sends the ok button to gpsMessageBoxSuccess, which stores start coordinates and counts
     * gps_attempts; false sends it to gpsMessageSuccessFinishVisit, which stores finish
     * coordinates. It also selects the 0 or 1 flag written to the settings and timeout GPS logs.
     */
    private boolean finishVis;
    /**
     * Latest fix from either source, overwritten on every update, so the ok button judges the
     * newest position. While it is null the button does nothing.
     */
    private Location locatin;
    /**
     * Set on the first non-null fix so the marker and camera move run once, although both sources
     * keep delivering fixes.
     */
    private boolean find = false;
    private FusedLocationProviderClient mFusedLocationClient;
    private LocationCallback locationCallback;
    /**
     * Set when a check accepts the step and never cleared in this activity instance. The dialogs
     * read it to choose between closing the activity and leaving it open for another press of ok.
     */
    private boolean done = false;
    /**
     * Taken in onMapReady and attached to every GPS log row, so rows from one map session share
     * one start time.
     */
    private String sqlStartDate;
    /**
     * Gathers the first fix and the point-of-sale position for the camera. Because find blocks
     * later includes, it holds at most those two points.
     */
    private final LatLngBounds.Builder builder = new LatLngBounds.Builder();

    TextView tvGuideModeIndicator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            LangSetter.setLocale(this);
            setContentView(R.layout.activity_gps);

            Button authorMet = findViewById(R.id.buttonAthorMet);

            tvGuideModeIndicator = findViewById(R.id.tvGuideModeIndicator);

            ok = findViewById(R.id.ok);
            // The extra defaults to false, so an intent without it takes the finish-visit path.
            if (getIntent() != null) {
                finishVis = getIntent().getBooleanExtra("finishVisit", false);
            }

            // Progress is held at 1 while no fix exists; locationFound sets it to 100 on the first
            // fix, which gives the user a visible sign that a position is available.
            ok.setMode(ActionProcessButton.Mode.ENDLESS);
            ok.setProgress(1);
            ok.setColorScheme(Color.parseColor("#e73366"), Color.parseColor("#273db7"),
                    Color.parseColor("#4A4A90"), Color.parseColor("#6B76E5"));

            // Opens PreferencesActivity through the context held by RenbevioContext rather than
            // through this activity, then closes this screen.
            authorMet.setOnClickListener(v -> {
                Intent intent = new Intent(RenbevioContext.getInstance().getContext(), PreferencesActivity.class);
                RenbevioContext.getInstance().getContext().startActivity(intent);
                finish();
            });

            // A touch outside the window does not finish the activity, so it can only be left
            // through its buttons, dialogs or the back key.
            setFinishOnTouchOutside(false);
            this.mapFragment = (SupportMapFragment) getSupportFragmentManager()
                    .findFragmentById(R.id.maps_fragment);
            // getMapAsync calls onMapReady later. If the fragment is not found, onMapReady never
            // runs and no location updates are ever started.
            if (this.mapFragment != null) {
                this.mapFragment.getMapAsync(this);
            }
            // Checks run in a fixed order and stop at the first failure: fake GPS detected
            // (recorded as a fake event), airplane mode on, GPS off, no fix yet. Only when all of
            // them pass does the fix reach a distance check.
            ok.setOnClickListener(v -> {
                if (!GPS.validateFakeGPS(GPSActivity.this)) {
                    Toast.makeText(GPSActivity.this, R.string.del_fake_gps, Toast.LENGTH_LONG).show();
                    FakeEvent.insertGPSFakeEvent(GPSActivity.this);
                } else {
                    // AIRPLANE_MODE_ON reads 0 when airplane mode is off, and the default of 0
                    // covers a missing value, so any non-zero value counts as on.
                    if (Settings.Global.getInt(getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0) != 0) {
                        GPSHelper.showAirplaneModeWarning(GPSActivity.this);
                    } else {
                        if (!GPSHelper.checkGpsStatus(GPSActivity.this)) {
                            GPSHelper.showSettingsAlert(GPSActivity.this);
                        } else {
                            // Without a fix the click is ignored and no message is shown.
                            if (locatin != null) {
                                if (finishVis) {
                                    gpsMessageBoxSuccess(locatin, GPSActivity.this);
                                } else {
                                    gpsMessageSuccessFinishVisit(locatin, GPSActivity.this);
                                }
                            }
                        }
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Re-read on every resume, so the indicator follows changes to the guide mode flag made
        // while the activity was in the background.
        initGuideModeIndicator(tvGuideModeIndicator);
    }

    /**
     * Asks the settings client whether the device's location settings meet the request. Success
     * needs no action. A resolvable failure launches the system dialog that lets the user change
     * settings, using request code 20001, and then logs the failure when GPS logging is on.
     */
    protected void createLocationRequest(LocationRequest locationRequest) {
        try {
            LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);

            SettingsClient client = LocationServices.getSettingsClient(this);

            Task<LocationSettingsResponse> task = client.checkLocationSettings(builder.build());

            task.addOnSuccessListener(this, locationSettingsResponse -> {

            });

            // Failures that are not resolvable are dropped; tracking still goes ahead under the
            // current settings.
            task.addOnFailureListener(this, e -> {
                if (e instanceof ResolvableApiException) {
                    try {
                        ResolvableApiException resolvable = (ResolvableApiException) e;
                        resolvable.startResolutionForResult(GPSActivity.this, 20001);
                        // This runs only after the resolution dialog was launched; if launching
                        // throws SendIntentException, nothing is logged. With no fix to report, a
                        // placeholder Location and zero values are logged.
                        if (LocalSettings.isEnableGPSLog()) {
                            GPSLog log = new GPSLog();
                            log.insertNewGPSlog(RenbevioContext.getInstance().getContext(),
                                    "fail - " + "REQUEST_CHECK_SETTINGS", 0, 0,
                                    new Location("dummyprovider"), 0x0003,
                                    (finishVis ? 0 : 1), sqlStartDate);
                        }
                    } catch (IntentSender.SendIntentException ignored) {

                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        try {
            // Taken before the permission check, so a session that first has to ask for permission
            // still has a start time for its logs.
            sqlStartDate = (Convert.getSqlDateTimeFromCalendarWithTZ(Calendar.getInstance()));

            mMap = googleMap;

            // Goes on if either fine or coarse permission is granted. Only when both are missing
            // does it ask the user and return, and tracking then starts in
            // onRequestPermissionsResult.
            if (!(ContextCompat.checkSelfPermission(this,
                    Manifest.permission.ACCESS_FINE_LOCATION) ==
                    PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this,
                    Manifest.permission.ACCESS_COARSE_LOCATION) ==
                    PackageManager.PERMISSION_GRANTED)) {
                showInfoLocationToUserDialog();
                return;
            }

            mMap.getUiSettings().setIndoorLevelPickerEnabled(true);
            mMap.getUiSettings().setZoomControlsEnabled(true);
            mMap.getUiSettings().setCompassEnabled(true);
            mMap.getUiSettings().setAllGesturesEnabled(true);
            // setMyLocationEnabled needs a location permission, which is why it follows the check.
            mMap.setMyLocationEnabled(true);
            mMap.getUiSettings().setMyLocationButtonEnabled(true);

            initLocation();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void locationFound(Location res) {
        // The fix is stored before the null test, so a null result also clears a previously stored
        // fix.
        this.locatin = res;
        // Each fix is stored, but only the first non-null one adds the marker and moves the
        // camera.
        if (!find && locatin != null) {
            try {
                ok.setProgress(100);

                builder.include(new LatLng(locatin.getLatitude(), locatin.getLongitude()));
                find = true;

                // The marker is added only when the point of sale has both coordinates. Otherwise
                // the bounds contain the device position alone.
                if (RenbevioContext.getInstance().getCurrentPointOfSale() != null &&
                        RenbevioContext.getInstance().getCurrentPointOfSale().getLatitude() != null &&
                        RenbevioContext.getInstance().getCurrentPointOfSale().getLongitude() != null) {
                    Marker marker = mMap.addMarker(new MarkerOptions().position(
                            new LatLng(RenbevioContext.getInstance().getCurrentPointOfSale().getLatitude(),
                                    RenbevioContext.getInstance().getCurrentPointOfSale().getLongitude()))
                            .icon(BitmapDescriptorFactory.fromBitmap(Convert.bitmapFromVector(this,
                                    R.drawable.ic_marker_pink, Convert.dipToPixels(40), Convert.dipToPixels(40))))
                            .title(RenbevioContext.getInstance().getCurrentPointOfSale().getName() +
                                    RenbevioContext.getInstance().getCurrentPointOfSale().getStreetAddress()));
                    // addMarker may return null; only a real marker's position extends the bounds.
                    if (marker != null) {
                        builder.include(marker.getPosition());
                    }
                }

                // On API 21 and 22 the camera only centres on the fix. On other versions it fits
                // the bounds of both points with the padding from map_autozoom_padding.
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP || Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1) {
                    mMap.animateCamera(CameraUpdateFactory.newLatLng(new LatLng(locatin.getLatitude(), locatin.getLongitude())));
                } else {
                    mMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(),
                            (int) getResources().getDimension(R.dimen.map_autozoom_padding)));
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Starts two independent sources that both call locationFound: the fused client and a
     * LocationTracker. Returns without doing anything if neither permission is held.
     */
    private void initLocation() {
        if (!(ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_COARSE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED)) {
            return;
        }
        locationCallback = new LocationCallback() {
            @Override
            public void onLocationResult(LocationResult locationResult) {
                for (Location location : locationResult.getLocations()) {
                    locationFound(location);
                }
            }
        };

        // The interval is 30000 ms and the fastest interval 10 ms, so the fused client may deliver
        // updates far more often than every 30 seconds when other requests produce fixes.
        LocationRequest locationREQ = LocationRequest.create()
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                .setInterval(30000)
                .setFastestInterval(10);

        // The settings check runs alongside the updates; updates are requested whether the check
        // passes or not.
        createLocationRequest(locationREQ);

        // The null guard stops a second call, for example after a permission grant, from
        // registering the fused client twice. Updates arrive on the main looper, so locationFound
        // can touch the map directly.
        if (mFusedLocationClient == null) {
            mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
            mFusedLocationClient.requestLocationUpdates(locationREQ, locationCallback, getMainLooper());
        }
        try {
            // Uses the GPS, network and passive providers with updates at least 30000 apart and 10
            // metres apart; if no fix arrives within the timeout, onTimeout runs.
            TrackerSettings settings =
                    new TrackerSettings()
                            .setUseGPS(true)
                            .setUseNetwork(true)
                            .setTimeout(60000)
                            .setUsePassive(true)
                            .setTimeBetweenUpdates(30000)
                            .setMetersBetweenUpdates(10);

            tracker = new LocationTracker(this, settings) {

                @Override
                public void onLocationFound(Location location) {
                    locationFound(location);
                }

                @Override
                public void onTimeout() {
                    try {
                        // Stopping first ends updates from this tracker after a timeout; the fused
                        // client keeps running and can still deliver fixes.
                        tracker.stopListening();
                        GPSHelper.showSettingsAlert(GPSActivity.this);
                        if (LocalSettings.isEnableGPSLog()) {
                            GPSLog log = new GPSLog();
                            log.insertNewGPSlog(RenbevioContext.getInstance().getContext(),
                                    "fail - timeout", 0, 0, new Location("dummyprovider"), 0x0003, (finishVis ? 0 : 1), sqlStartDate);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };
            tracker.startListening();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStop() {

        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Both sources are removed only here, not in onStop or onPause, so fixes keep arriving
        // while the activity is in the background.
        super.onDestroy();

        if (tracker != null) {
            tracker.stopListening();
            tracker = null;
        }

        try {
            // removeLocationUpdates needs the same callback instance that was registered in
            // initLocation.
            if (locationCallback != null && mFusedLocationClient != null) {
                mFusedLocationClient.removeLocationUpdates(locationCallback);
            }

            mFusedLocationClient = null;

            if (locationCallback != null) {
                locationCallback = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Start-of-visit check. A fix from a mock provider is rejected and recorded as a fake event.
     * Otherwise the code measures the distance to the current point of sale, stores start
     * coordinates, and decides whether the step is accepted, must be retried or should be
     * cancelled; every outcome except cancellation ends in showFinishGPSdlg.
     */
    private void gpsMessageBoxSuccess(final Location res, final Context cnx) {
        try {
            if (res.isFromMockProvider()) {
                Toast.makeText(cnx, R.string.del_fake_gps, Toast.LENGTH_LONG).show();
                FakeEvent.insertGPSFakeEvent(GPSActivity.this);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            PointsOfSale currentTT = RenbevioContext.getInstance().getCurrentPointOfSale();
            // The point-of-sale coordinates are unboxed directly. If either is null, the exception
            // goes to the catch below and no dialog appears.
            LatLng currentLatLng = new LatLng(currentTT.getLatitude(), currentTT.getLongitude());

            // The result is treated as kilometres: it picks the km message at 1 or more and is
            // multiplied by 1000 before any comparison with the radius in metres.
            double distance = GeoTools.getDistance(res.getLatitude(), res.getLongitude(),
                    currentLatLng.latitude, currentLatLng.longitude);

            String addr = RenbevioContext.getInstance().getContext().getResources().getString(R.string.GPS_success_finish_visit);
            String message;
            // For example, 1.35 fills the km string with 1.35, while 0.25 fills the metre string
            // with 250.0.
            if (distance >= 1) {
                message = String.format(RenbevioContext.getInstance().getContext().getResources().getString(R.string.GPS_distance_to_address_km), +distance);
            } else {
                message = String.format(RenbevioContext.getInstance().getContext().getResources().getString(R.string.GPS_distance_to_address), (distance * 1000));
            }

            if (LocalSettings.isEnableGPSLog()) {
                GPSLog log = new GPSLog();
                log.insertNewGPSlog(cnx, "find location - ok", 1, distance,
                        res, 0x0003, 0, sqlStartDate);
            }
            // Coordinates are saved only when both are non-zero, so a fix with exactly 0 latitude
            // or longitude is never stored.
            if (res.getLatitude() != 0 && res.getLongitude() != 0) {
                RenbevioContext.getInstance().getCurrentVisit().setStart_latitude(res.getLatitude());
                RenbevioContext.getInstance().getCurrentVisit().setStart_longitude(res.getLongitude());
                // Example: radius 100 and distance 0.08 give 80 ≤ 100, so the visit is marked as
                // GPS matched.
                if (distance * 1000 <= LocalSettings.getDistanceRadiusCheck()) {
                    RenbevioContext.getInstance().getCurrentVisit().setGpsMatched(1);
                }
                Visits.setVisitCoordinates(RenbevioContext.getInstance().getCurrentVisit());
            }

            // When the distance check and cancel-on-fail are both off, any distance is accepted at
            // once.
            if (!(LocalSettings.isEnableDistanceGPScheck()) && !LocalSettings.isCancelVisitOnFail()) {
                Visits.updateStartVisitTime(RenbevioContext.getInstance().getCurrentVisit());
                RenbevioContext.getInstance().setCurrentStepDone();
                done = true;
            } else {
                // Otherwise the message gains the radius text. Step code 8 gets the strict checks
                // below; any other code is accepted straight away.
                message = message + String.format(RenbevioContext.getInstance().getContext().getString(R.string.max_len), String.valueOf(LocalSettings.getDistanceRadiusCheck()));
                if (RenbevioContext.getInstance().getCodeOfSteps() == 8) {
                    // With cancel-on-fail on, a distance at or beyond the radius leads to the
                    // cancel prompt and skips the result dialog. Example: radius 100 and distance
                    // 0.1 give 100 ≥ 100, so this branch wins even though the next test would have
                    // accepted exactly 100.
                    if (RenbevioContext.getInstance().getCurrentVisit() != null && LocalSettings.isCancelVisitOnFail() &&
                            distance * 1000 >= LocalSettings.getDistanceRadiusCheck()) {

                        showNeedINRange(cnx, addr, message);
                        return;
                    } else {
                        // Accepted when within the radius or once the attempt count has reached
                        // the maximum. For example, with a maximum of 3 and gps_attempts already
                        // 3, any distance passes.
                        if (1000 * distance <= LocalSettings.getDistanceRadiusCheck() ||
                                RenbevioContext.getInstance().getCurrentVisit().gps_attempts >= LocalSettings.getGPSMaxAttemptsCheck()) {

                            Visits.updateStartVisitTime(RenbevioContext.getInstance().getCurrentVisit());
                            RenbevioContext.getInstance().setCurrentStepDone();
                            done = true;
                        } else {
                            try {
                                // The count is raised before the toast, which shows maximum −
                                // attempts + 1. With a maximum of 3 and attempts now 1, it shows
                                // 3.
                                RenbevioContext.getInstance().getCurrentVisit().increase_gps_attempts();
                                Activity mainact = (Activity) cnx;
                                if (!mainact.isFinishing()) {
                                    if (!LocalSettings.isCancelVisitOnFail()) {
                                        Toast.makeText(cnx, RenbevioContext.getInstance().getContext().getString(R.string.dist_at) + String.valueOf((LocalSettings.getGPSMaxAttemptsCheck() - RenbevioContext.getInstance().getCurrentVisit().gps_attempts) + 1), Toast.LENGTH_LONG).show();
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                } else {

                    Visits.updateStartVisitTime(RenbevioContext.getInstance().getCurrentVisit());
                    RenbevioContext.getInstance().setCurrentStepDone();
                    done = true;
                }

            }

            // The result dialog appears for every outcome that reaches this point; done decides
            // how its buttons behave.
            showFinishGPSdlg(res, distance, cnx, addr, message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Cancel prompt for the finish path. Its positive button has an empty handler, so the activity
     * stays open for another try. The negative button leads to two confirmations before the visit
     * data is deleted.
     */
    private void showNeedINRangeFinishVis(Context cnx, String addr, String message) {
        try {
            AlertDialog b = CustomDialog.getMessageBox(cnx, addr, message, new CustomDialog.CustomDialogButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.gps_cancel), (dialog, which) -> {

            }), new CustomDialog.CustomDialogButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.cancel_ws), (dialog, which) -> {
                try {
                    new MaterialDialog
                            .Builder(GPSActivity.this)
                            .title(R.string.cancel_ws2)
                            .positiveText(cnx.getString(R.string.dialog_base_yes))
                            .negativeText(cnx.getString(R.string.dialog_base_no))
                            .onPositive((dialog1, which1) -> {
                                // Second confirmation: yes deletes the visit data through the
                                // context held by RenbevioContext, cast to StartActivity, and
                                // closes this activity; no only closes it.
                                new MaterialDialog
                                        .Builder(GPSActivity.this)
                                        .title(R.string.cancel_ws3)
                                        .positiveText(cnx.getString(R.string.dialog_base_yes))
                                        .negativeText(cnx.getString(R.string.dialog_base_no))
                                        .onPositive((dialog2, which2) -> {
                                            ((StartActivity) RenbevioContext.getInstance().getContext()).deleteInfoByVisit();
                                            GPSActivity.this.finish();
                                        })
                                        .onNegative((dialog2, which2) -> {
                                            GPSActivity.this.finish();
                                            dialog2.dismiss();
                                        })
                                        .cancelable(false)
                                        .show()
                                        .setContent(getString(R.string.interapt_work_add_question_message));
                            })

                            .onNegative((dialog1, which1) -> {
                                dialog1.dismiss();
                                GPSActivity.this.finish();
                            })
                            .cancelable(false)
                            .show()
                            .setContent(getString(R.string.interapt_work_add_question_message));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }));
            // Neither the back key nor a touch outside can dismiss it, so one of the two buttons
            // is the only way out.
            b.setCanceledOnTouchOutside(false);
            b.setCancelable(false);
            b.show();
            TextView textView = b.findViewById(android.R.id.message);
            if (textView != null) {
                textView.setTextColor(Color.parseColor("#90000000"));
            }
            // Button colours are set after show(), because AlertDialog.getButton returns a button
            // only once the dialog has been shown.
            b.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.parseColor("#90000000"));
            b.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.parseColor("#90e73366"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Cancel prompt for the start path. The positive handler is empty, which leaves the activity
     * open for a retry. The negative button closes the activity and deletes the visit data; finish
     * only schedules the close, so the deletion after it still runs.
     */
    private void showNeedINRange(Context cnx, String addr, String message) {
        try {
            AlertDialog b = CustomDialog.getMessageBox(cnx, addr, message, new CustomDialog.CustomDialogButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.gps_cancel), (dialog, which) -> {

            }), new CustomDialog.CustomDialogButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.gps_fin_vis), (dialog, which) -> {
                try {
                    GPSActivity.this.finish();
                    ((StartActivity) RenbevioContext.getInstance().getContext()).deleteInfoByVisit();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }));
            b.setCanceledOnTouchOutside(false);
            b.setCancelable(false);
            b.show();
            TextView textView = b.findViewById(android.R.id.message);
            if (textView != null) {
                textView.setTextColor(Color.parseColor("#90000000"));
            }
            b.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.parseColor("#90000000"));
            b.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.parseColor("#90e73366"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Result dialog for the start path. Continue persists the coordinates again; the negative
     * button offers to report the fix as the point of sale's true position.
     */
    private void showFinishGPSdlg(final Location res, Double distance, Context cnx, String addr, String message) {
        AlertDialog b = CustomDialog.getMessageBox(cnx, addr, message, new CustomDialog.CustomDialogButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.contin), (dialog, which) -> {
            // Does work only for step code 8. It finishes the activity only when the step was
            // accepted or the distance check is off; otherwise the dialog closes and the user can
            // press ok again.
            if (RenbevioContext.getInstance().getCodeOfSteps() == 8) {
                try {
                    if (res.getLatitude() != 0 && res.getLongitude() != 0) {
                        RenbevioContext.getInstance().getCurrentVisit().setStart_latitude(res.getLatitude());
                        RenbevioContext.getInstance().getCurrentVisit().setStart_longitude(res.getLongitude());
                    }

                    if (distance * 1000 <= LocalSettings.getDistanceRadiusCheck()) {
                        RenbevioContext.getInstance().getCurrentVisit().setGpsMatched(1);
                    }
                    Visits.setVisitCoordinates(RenbevioContext.getInstance().getCurrentVisit());
                    if (done || !LocalSettings.isEnableDistanceGPScheck()) {
                        GPSActivity.this.finish();
                    }
                } catch (Exception ex) {
                    // A failure while saving becomes a warning dialog rather than only a printed
                    // stack trace.
                    CustomDialog.show(cnx, RenbevioContext.getInstance().getContext().getResources().getString(R.string.gps_warning), RenbevioContext.getInstance().getContext().getResources().getString(R.string.client_addr_cant_gps));
                }
            }
        }), new CustomDialog.CustomDialogButton(DialogInterface.BUTTON_NEGATIVE, getString(R.string.add_feedb_coord), (dialog, which) -> {
            // Opens the coordinate report, again only for step code 8.
            if (RenbevioContext.getInstance().getCodeOfSteps() == 8) {
                showSendFixTTCoordinatesDialog(res, distance);
            }
        }));
        b.setCanceledOnTouchOutside(false);
        b.setCancelable(false);
        b.show();
        TextView textView = b.findViewById(android.R.id.message);
        if (textView != null) {
            textView.setTextColor(Color.parseColor("#90000000"));
        }
        b.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.parseColor("#90000000"));
        b.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.parseColor("#90e73366"));
        // The report button is shown only when the step was accepted from beyond the radius, for
        // example through the attempt limit. Example: radius 100, distance 0.3 and done give 300 >
        // 100, so it is visible.
        if (distance * 1000 > LocalSettings.getDistanceRadiusCheck() && done) {
            b.getButton(DialogInterface.BUTTON_NEGATIVE).setVisibility(View.VISIBLE);
        } else {
            b.getButton(DialogInterface.BUTTON_NEGATIVE).setVisibility(View.GONE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case locationRequestCode: {
                // Only the first result, fine location (requested first), is checked. A grant
                // repeats the map setup from onMapReady and starts tracking; a denial shows a
                // toast and nothing is tracked.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // mMap was set in onMapReady before the permission dialog was shown, so it is
                    // available when this result arrives.
                    mMap.getUiSettings().setIndoorLevelPickerEnabled(true);
                    mMap.getUiSettings().setZoomControlsEnabled(true);
                    mMap.getUiSettings().setCompassEnabled(true);
                    mMap.getUiSettings().setAllGesturesEnabled(true);
                    mMap.setMyLocationEnabled(true);
                    mMap.getUiSettings().setMyLocationButtonEnabled(true);

                    initLocation();
                } else {

                    Toast.makeText(this, "Permission denied", Toast.LENGTH_SHORT).show();
                }
                return;
            }
        }
    }

    @Override
    public void onPause() {
        // The map fragment is paused before the activity's own pause runs.
        if (mapFragment != null) {
            mapFragment.onPause();
        }

        super.onPause();
    }

    /**
     * Finish-of-visit check. It rejects mock fixes, measures the distance, stores finish
     * coordinates, and either shows the cancel prompt or builds a result dialog whose OK button
     * closes the visit and returns to the route stage once done is set.
     */
    private void gpsMessageSuccessFinishVisit(final Location res, final Context cnx) {
        try {
            if (res.isFromMockProvider()) {
                Toast.makeText(cnx, R.string.del_fake_gps, Toast.LENGTH_LONG).show();
                FakeEvent.insertGPSFakeEvent(GPSActivity.this);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            PointsOfSale currentTT = RenbevioContext.getInstance().getCurrentPointOfSale();
            // Missing coordinates are replaced with 0.0 on the shared point-of-sale object itself,
            // so later reads see 0.0 and the distance is measured to (0, 0).
            if (currentTT.getLatitude() == null) {
                currentTT.setLatitude(0.0);
            }

            if (currentTT.getLongitude() == null) {
                currentTT.setLongitude(0.0);
            }

            LatLng currentLatLng = new LatLng(currentTT.getLatitude(), currentTT.getLongitude());

            Double distance = GeoTools.getDistance(res.getLatitude(), res.getLongitude(),
                    currentLatLng.latitude, currentLatLng.longitude);

            if (LocalSettings.isEnableGPSLog()) {
                GPSLog log = new GPSLog();
                log.insertNewGPSlog(cnx, "find location - ok", 1, distance, res, 0x0003, 1, sqlStartDate);
            }

            String addr = RenbevioContext.getInstance().getContext().getResources().getString(R.string.GPS_success_finish_visit);
            String message;
            if (distance >= 1) {
                message = String.format(RenbevioContext.getInstance().getContext().getResources().getString(R.string.GPS_distance_to_address_km), +distance);
            } else {
                message = String.format(RenbevioContext.getInstance().getContext().getResources().getString(R.string.GPS_distance_to_address), (distance * 1000));
            }

            // With cancel-on-fail on, a distance at or beyond the radius shows the cancel prompt
            // and returns before any finish coordinates are saved.
            if (RenbevioContext.getInstance().getCurrentVisit() != null && LocalSettings.isCancelVisitOnFail() &&
                    distance * 1000 >= LocalSettings.getDistanceRadiusCheck()) {

                showNeedINRangeFinishVis(cnx, addr, message + String.format(RenbevioContext.getInstance().getContext().getString(R.string.max_len), String.valueOf(LocalSettings.getDistanceRadiusCheck())));
                return;
            } else {
                if (res.getLatitude() != 0 && res.getLongitude() != 0) {
                    RenbevioContext.getInstance().getCurrentVisit().setFinish_latitude(res.getLatitude());
                    RenbevioContext.getInstance().getCurrentVisit().setFinish_longitude(res.getLongitude());
                    Visits.setFinishVisitCoordinates(RenbevioContext.getInstance().getCurrentVisit());
                }

                // Uses its own counter, gps_attempts_finish_vis, separate from the start path's
                // gps_attempts.
                if (1000 * distance <= LocalSettings.getDistanceRadiusCheck() ||
                        RenbevioContext.getInstance().getCurrentVisit().gps_attempts_finish_vis >= LocalSettings.getGPSMaxAttemptsCheck()) {
                    if (LocalSettings.isEnableDistanceGPScheck()) {
                        // The radius text is added only when the distance check is enabled, in
                        // both branches.
                        message = message + String.format(RenbevioContext.getInstance().getContext().getString(R.string.max_len), String.valueOf(LocalSettings.getDistanceRadiusCheck()));
                    }
                    RenbevioContext.getInstance().setCurrentStepDone();
                    done = true;
                } else {
                    RenbevioContext.getInstance().getCurrentVisit().increase_gps_attempts_finish_vis();
                    if (LocalSettings.isEnableDistanceGPScheck()) {
                        message = message + String.format(RenbevioContext.getInstance().getContext().getString(R.string.max_len), String.valueOf(LocalSettings.getDistanceRadiusCheck()));
                    }
                    // Shows maximum − attempts + 1 after the increment. For example, with a
                    // maximum of 2 and attempts now 2, it shows 1.
                    Toast.makeText(cnx, RenbevioContext.getInstance().getContext().getString(R.string.dist_at) + String.valueOf((LocalSettings.getGPSMaxAttemptsCheck() - RenbevioContext.getInstance().getCurrentVisit().gps_attempts_finish_vis) + 1), Toast.LENGTH_LONG).show();
                }
                // Persisted again in both branches, including when the fix had a zero coordinate
                // and nothing new was set.
                Visits.setFinishVisitCoordinates(RenbevioContext.getInstance().getCurrentVisit());
            }

            String durationVisit = "";
            String title;

            // A visit summary replaces the message only when the step was accepted; otherwise the
            // distance text stays and the title is the success string.
            if (done) {
                try {
                    // The duration is end minus begin. For example, 45 min 30 s gives 2730000 ms,
                    // formatted as "00:45:30". If parsing fails, durationVisit stays empty and the
                    // rest of the summary is still built.
                    Calendar d1 = Convert.getDateFromString(RenbevioContext.getInstance().getCurrentVisit().getBegDate());
                    Calendar d2 = Convert.getDateFromString(RenbevioContext.getInstance().getCurrentVisit().getEndDate());

                    //in milliseconds
                    long diff = d2.getTimeInMillis() - d1.getTimeInMillis();
                    durationVisit = getString(R.string.visit_time_len) + " " + DurationFormatUtils.formatDuration(diff, "HH:mm:ss");
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                title = getString(R.string.visit_end);

                String distanceToTT = "";
                try {
                    // Distance from the recorded start coordinates to the point of sale, added
                    // only when both start coordinates exist.
                    if (RenbevioContext.getInstance().getCurrentVisit().getStart_latitude() != null && RenbevioContext.getInstance().getCurrentVisit().getStart_longitude() != null) {

                        final Double distanceToTTKm = GeoTools.getDistance(RenbevioContext.getInstance().getCurrentVisit().getStart_latitude(), RenbevioContext.getInstance().getCurrentVisit().getStart_longitude(),
                                currentLatLng.latitude, currentLatLng.longitude);

                        // Rounds metres and replaces commas with spaces. For example, 1234.6
                        // km×1000 rounds to 1235, formatted "1,235" and shown as "1 235" when the
                        // default locale groups with a comma.
                        final DecimalFormat decimalFormat = new DecimalFormat("#,###,###");
                        distanceToTT = getString(R.string.dist_to_tt) + " " + decimalFormat.format(Math.round(distanceToTTKm * 1000)).replaceAll(",", " ") + " " + getString(R.string.gps_meters);
                        distanceToTT = System.getProperty("line.separator") + System.getProperty("line.separator") + "• " + distanceToTT;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                String startTime = "";
                String endTime = "";
                try {

                    try {
                        // Keeps only the text after the last space of each date string; a failure
                        // leaves both times empty.
                        startTime = RenbevioContext.getInstance().getCurrentVisit().getBegDate().substring(RenbevioContext.getInstance().getCurrentVisit().getBegDate().lastIndexOf(" ") + 1);
                        endTime = RenbevioContext.getInstance().getCurrentVisit().getEndDate().substring(RenbevioContext.getInstance().getCurrentVisit().getEndDate().lastIndexOf(" ") + 1);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                    String distanceToEnd = "";

                    final DecimalFormat decimalFormat = new DecimalFormat("#,###,###");
                    distanceToEnd = getString(R.string.dist_to_end_visit) + " " + decimalFormat.format(Math.round(distance * 1000)).replaceAll(",", " ") + " " + getString(R.string.gps_meters);
                    distanceToEnd = System.getProperty("line.separator") + System.getProperty("line.separator") + "• " + distanceToEnd;

                    message = System.getProperty("line.separator")
                            + "• " + durationVisit + " " + getString(R.string.visit_start_time) + " " + startTime + " " + getString(R.string.visit_end_time) + " " + endTime + ")" + distanceToTT + distanceToEnd;

                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            } else {
                title = addr;
            }

            // OK does the closing work only when done is set; otherwise it just closes the dialog
            // and the activity stays open for another attempt.
            AlertDialog b = CustomDialog.getMessageBox(cnx, title, message,
                    new CustomDialog.CustomDialogButton(DialogInterface.BUTTON_POSITIVE, "OK", (dialog, which) -> {
                        try {
                            if (done) {
                                if (RenbevioContext.getInstance().getCurrentVisit() != null) {
                                    // Marks the route entry visited, then finishes the visit,
                                    // stops the visit timer, saves the finish coordinates and
                                    // resets stage 8 before switching to the route stage and
                                    // showing RouteFragment tagged "ROUTE".
                                    SalerRoutes.setTTVisited(RenbevioContext.getInstance().getCurrentVisit().getTtExtId(),
                                            RenbevioContext.getInstance().getCurrentVisit().getIdInRoute());
                                }

                                RenbevioContext.getInstance().getCurrentVisit().finishVisit(
                                        RenbevioContext.getInstance().getCurrentVisit());

                                if (LocalSettings.isEnableTimers() && RenbevioContext.getInstance().getVisitTimer() != null) {
                                    RenbevioContext.getInstance().getVisitTimer().cancel();
                                }

                                if (res.getLatitude() != 0 && res.getLongitude() != 0) {
                                    RenbevioContext.getInstance().getCurrentVisit().setFinish_latitude(res.getLatitude());
                                    RenbevioContext.getInstance().getCurrentVisit().setFinish_longitude(res.getLongitude());
                                    Visits.setFinishVisitCoordinates(RenbevioContext.getInstance().getCurrentVisit());
                                }

                                Stages.markStageNotDone(8);
                                Steps.resetStepsByStage(8);

                                RenbevioContext.getInstance().moveToRouteStage();
                                RenbevioContext.showFragment(R.id.container_body, new RouteFragment(), "ROUTE", 1);
                                RenbevioContext.getInstance().setPanelByStage();
                                Stages.markStageProgress(RenbevioContext.getInstance().getCodeOfSteps());

                                // Background sync runs only when it is enabled and the connection
                                // is reported as fast; a backup follows when enabled, and then the
                                // activity closes.
                                if (LocalSettings.isEnableSynchronizeInBackground() && Connectivity.isConnectedFast(RenbevioContext.getInstance().getContext())) {
                                    new SendUserDataBackground().sendData();
                                }

                                if (LocalSettings.isEnableBackupData()) {
                                    BackupRuntime backupRuntime = new BackupRuntime();
                                    backupRuntime.createBackup();
                                }
                                GPSActivity.this.finish();
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }));
            // Unlike the other dialogs, this one is not made non-cancelable, so the back key can
            // dismiss it without running the OK handler.
            b.setCanceledOnTouchOutside(false);
            b.show();
            TextView textView = b.findViewById(android.R.id.message);
            if (textView != null) {
                textView.setTextColor(Color.parseColor("#90000000"));
            }
            if (done) {
                // The accent colour on OK marks a finished visit.
                b.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.parseColor("#e73366"));
            } else {
                b.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.parseColor("#90000000"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Offers to send the current fix as corrected coordinates for the point of sale. autoDismiss
     * is false, so each handler must dismiss the dialog itself.
     */
    public void showSendFixTTCoordinatesDialog(Location res, Double distance) {
        String msg = getString(R.string.fix_coordinates_dialog_title) +
                " " + RenbevioContext.getInstance().getCurrentPointOfSale().getStreetAddress() +
                "\n" + getString(R.string.fix_coordinates_dialog_title_lat) + " " + res.getLatitude() +
                "\n" + getString(R.string.fix_coordinates_dialog_title_lon) + " " + res.getLongitude();

        new MaterialDialog.Builder(GPSActivity.this)
                .title(getResources().getString(R.string.add_feedb_coord))
                .content(msg)
                .positiveText(getResources().getString(R.string.send))
                .negativeText(getResources().getString(R.string.cancel))
                .cancelable(false)
                .autoDismiss(false)
                .onNegative((dialog, which) -> {
                    dialog.dismiss();
                })
                .onPositive((dialog, which) -> {
                    // Send stores the fix as the visit's start coordinates, then updates the point
                    // of sale using the visit's id.
                    RenbevioContext.getInstance().getCurrentVisit().setStart_latitude(res.getLatitude());
                    RenbevioContext.getInstance().getCurrentVisit().setStart_longitude(res.getLongitude());
                    if (distance * 1000 <= LocalSettings.getDistanceRadiusCheck()) {
                        RenbevioContext.getInstance().getCurrentVisit().setGpsMatched(1);
                    }
                    Visits.setVisitCoordinates(RenbevioContext.getInstance().getCurrentVisit());
                    Visits.updateSalePointCoordinates(RenbevioContext.getInstance().getCurrentVisit().getId());
                    Toast.makeText(App.getCurrentActivity(), getString(R.string.fix_coordinates_dialog_finish), Toast.LENGTH_LONG).show();
                    dialog.dismiss();
                    // Follows the same closing rule as the result dialog's continue button.
                    if (done || !LocalSettings.isEnableDistanceGPScheck()) {
                        GPSActivity.this.finish();
                    }
                }).show();
    }

    /**
     * Shows its explanation only when fine location is denied. The dialog cannot be cancelled, so
     * its one button always leads to the system prompt for both permissions, answered in
     * onRequestPermissionsResult.
     */
    public void showInfoLocationToUserDialog() {
        if (ContextCompat.checkSelfPermission(this,
                Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_DENIED) {
            new MaterialDialog.Builder(GPSActivity.this)
                    .title(getResources().getString(R.string.dialog_base_attention))
                    .content(getResources().getString(R.string.user_location_inform))
                    .positiveText(getResources().getString(R.string.geo_access))
                    .cancelable(false)
                    .autoDismiss(false)
                    .onPositive((dialog, which) -> {
                        dialog.dismiss();
                        ActivityCompat.requestPermissions(this,
                                new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                                        Manifest.permission.ACCESS_COARSE_LOCATION}, locationRequestCode);

                    })
                    .show();
        }
    }

    /**
     * Reads the "guide_mode" flag from SharedStorage, defaulting to false, and shows the indicator
     * only when it is set.
     */
    protected void initGuideModeIndicator(TextView tvGuideModeIndicator) {
        try {
            if (SharedStorage.getBoolean(getApplicationContext(), "guide_mode", false)) {
                tvGuideModeIndicator.setVisibility(View.VISIBLE);
            } else {
                tvGuideModeIndicator.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
