package renbevio.app.com.renbevio.main.services;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.app.NotificationCompat;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

import java.lang.ref.WeakReference;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.GPSBackgroundLog;
import renbevio.app.com.renbevio.main.clean.App;
import renbevio.app.com.renbevio.main.gps.GPSHelper;

/**
 * Once per period from LocalSettings.getPeriodSynchronizeGPS, takes one location fix, stores it
 * through GPSBackgroundLog and disconnects. While location is off or airplane mode is on, it shows
 * dialogs instead. With a period of zero or less it does nothing.
 */
public class ForegroundServiceLocation extends Service implements LocationListener,
        GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener  {

    private String TAG = "ForegroundServiceLocation";
    public static final String CHANNEL_ID = "ForegroundServiceChannelRenbevioGPS";

    /*  Location  */
    private Handler handler;
    private GoogleApiClient mGoogleApiClient;
    private LocationRequest mLocationRequest;
    /**
     * True from requestLocationUpdates until stopLocationUpdates runs. The loop does not reconnect
     * while it is set.
     */
    private boolean IS_IN_FINDING = false;


    @Override
    public void onCreate() {
        super.onCreate();

        try {
            // The alarm and client exist only when the period is positive. onStartCommand builds
            // the client under the same check if it is still missing.
            if (LocalSettings.getPeriodSynchronizeGPS() > 0) {
                int ALARM_TIMEOUT = 60000; // ms
                Intent sender = new Intent(this, RestartServiceBroadcast.class);
                PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, sender, PendingIntent.FLAG_UPDATE_CURRENT);
                AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
                // Same target and request code 0 as the time services, so this replaces their
                // shared 60 s restart alarm.
                alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, ALARM_TIMEOUT + SystemClock.elapsedRealtime(),
                        ALARM_TIMEOUT, pendingIntent);
                buildGoogleApiClient();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void buildGoogleApiClient() {
        createLocationRequest();

        mGoogleApiClient = new GoogleApiClient.Builder(this)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();
    }

    private void createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                // Separate channel id with IMPORTANCE_MIN keeps this notification quiet and apart
                // from the time notification.
                int importance = NotificationManager.IMPORTANCE_MIN;
                NotificationChannel notificationChannel = new NotificationChannel(CHANNEL_ID, "Location Renbevio Service", importance);
                notificationChannel.setVibrationPattern(new long[]{0});
                notificationChannel.enableVibration(false);

                NotificationManager notificationManager = getSystemService(NotificationManager.class);
                notificationManager.createNotificationChannel(notificationChannel);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void showSettingsAlert(final Context mContext) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(mContext);
        alertDialog.setTitle(R.string.settings_gps);
        alertDialog.setMessage(R.string.settings_gps_go);
        alertDialog.setPositiveButton(R.string.setting,
                (dialog, which) -> {
                    Intent intent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                    mContext.startActivity(intent);
                });
        alertDialog.setNegativeButton(R.string.cancel, (dialog, which) -> dialog.cancel());
        alertDialog.show();
    }

    public static MaterialDialog dl = null;
    private static WeakReference<Activity> dlOwner = null;
    public static void showNoInitDl(final Activity act) {
        try {
            // A dialog left on another activity is dropped, so the given activity gets its own.
            if (act != null && dl != null && (dlOwner == null || dlOwner.get() != act)) {
                try {
                    if (dl.isShowing()) {
                        dl.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dl = null;
            }
            // Needs a live activity that is not finishing. At most one dialog exists, kept until
            // location is enabled and then dismissed and nulled.
            if (act != null && dl == null && !act.isFinishing()) {
                dl =  new MaterialDialog.Builder(act)
                        .title(act.getString(R.string.attention))
                        .content(R.string.settings_gps_go)
                        .cancelable(false)
                        .autoDismiss(false)
                        .positiveText(R.string.setting)
                        .onPositive((dialog, which) -> {
                            Intent intent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                            act.startActivity(intent);
                        })
                        .show();
                dlOwner = new WeakReference<>(act);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        try {
            if (LocalSettings.getPeriodSynchronizeGPS() > 0) {

                if (mGoogleApiClient == null) {
                    buildGoogleApiClient();
                }

                if (handler != null) {
                    handler.removeCallbacksAndMessages(null);
                }
                NotificationManager notifyMgr = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
                createNotificationChannel();
                // Id 101112 differs from the 1011 used by the time services, so both notifications
                // can show at once.
                notifyMgr.cancel(101112);
                NotificationCompat.Builder builder =
                        new NotificationCompat.Builder(this, CHANNEL_ID)
                                .setContentTitle(getString(R.string.loc_service_m))
                                .setAutoCancel(true)
                                .setOnlyAlertOnce(true)
                                .setLocalOnly(true)
                                .setOngoing(false)
                                .setContentText(getString(R.string.rec_geolocation))
                                .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_LIGHTS)
                                .setVibrate(new long[]{0})
                                .setWhen(0)
                                .setSmallIcon(R.drawable.ic_location_on_black_24dp);

                Notification notifyIssueTime = builder.build();
                startForeground(101112, notifyIssueTime);


                // Checked once right away, so the user is prompted and the first fix starts
                // without waiting a whole period.
                if (!GPSHelper.checkGpsStatus(ForegroundServiceLocation.this)) {

                    // no location service enabled
                    showNoInitDl(App.getCurrentActivity());

                } else {

                    // service enabled - close dlg
                    try {
                        if (dl != null) {
                            if (dl.isShowing()) {
                                dl.dismiss();
                            }

                            dl = null;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    // connect() leads to onConnected, which starts updates. An already connected
                    // client is asked directly.
                    if (!mGoogleApiClient.isConnected()) {
                        mGoogleApiClient.connect();
                    } else {
                        startLocationUpdates();
                    }
                }

                // Creates a new Handler for the main thread.


                handler = new Handler();

                // Runs after one period and then every period, reading the setting each time:
                // 60000 gives a check every 60 s. The early returns skip the repost, so with
                // airplane mode or location off the loop ends until the next start command.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // A missing setting reads as 0, meaning airplane mode is off.
                            int isAirPlMode = Settings.Global.getInt(getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0);
                            if (isAirPlMode != 0) {
                                showAirplaneModeWarn(App.getCurrentActivity());
                                return;
                            } else {
                                if (!GPSHelper.checkGpsStatus(ForegroundServiceLocation.this)) {

                                    // no location service enabled
                                    showNoInitDl(App.getCurrentActivity());
                                    return;

                                } else {

                                    // service enabled - close dlg
                                    try {
                                        if (dl != null) {
                                            if (dl.isShowing()) {
                                                dl.dismiss();
                                            }

                                            dl = null;
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }



                                // Skipped while a request is pending, so a slow fix is not
                                // requested twice.
                                if (!IS_IN_FINDING) {
                                        if (!mGoogleApiClient.isConnected()) {
                                            mGoogleApiClient.connect();
                                        } else {
                                                startLocationUpdates();
                                            }
                                }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        if (LocalSettings.getPeriodSynchronizeGPS() > 0) {
                            handler.postDelayed(this,LocalSettings.getPeriodSynchronizeGPS());
                        }
                    }
                }, LocalSettings.getPeriodSynchronizeGPS());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return Service.START_STICKY;
    }


    public static void showAirplaneModeWarn(final Context mContext) {

        AlertDialog.Builder alertDialog = new AlertDialog.Builder(mContext);
        alertDialog.setTitle(R.string.attention);
        alertDialog.setMessage(R.string.need_off_airpl);
        alertDialog.setPositiveButton(R.string.setting,
                (dialog, which) -> {
                    try {
                        Intent intent = new Intent(android.provider.Settings.ACTION_AIRPLANE_MODE_SETTINGS);
                        mContext.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
        alertDialog.setNegativeButton(R.string.cancel, (dialog, which) -> dialog.cancel());
        alertDialog.show();

    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported, and bindService on this service throws.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    protected void createLocationRequest() {
        try {
            mLocationRequest = new LocationRequest();
            // The first fix stops updates, so each cycle yields one fix. The 30000 ms interval and
            // 10 ms fastest interval matter only until then.
            mLocationRequest.setInterval(30000);
            mLocationRequest.setFastestInterval(10);
            mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) { }

    @Override
    public void onConnectionSuspended(int i) {}

    @Override
    public void onConnected(Bundle bundle) {
        try {
            Log.v(TAG, "onConnected - isConnected ...............: " + mGoogleApiClient.isConnected());
            if (mGoogleApiClient.isConnected()) {
                startLocationUpdates();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void startLocationUpdates() {
        if (mGoogleApiClient != null) {
            try {
                // Without fine or coarse permission this returns quietly. IS_IN_FINDING stays
                // false, so the next tick tries again.
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                IS_IN_FINDING = true;
                LocationServices.FusedLocationApi.requestLocationUpdates(
                        mGoogleApiClient, mLocationRequest, this);
                Log.v(TAG, "Location update started ..............: ");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    protected void stopLocationUpdates() {

        try {
            // Disconnecting makes the next cycle reconnect through onConnected. If the client is
            // not connected, nothing happens and IS_IN_FINDING keeps its value.
            if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
                if (LocationServices.FusedLocationApi != null) {
                    LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this);
                    Log.v(TAG, "Location update stopped .......................");
                    mGoogleApiClient.disconnect();
                    IS_IN_FINDING = false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onLocationChanged(Location location) {
        try {
            // No current activity means the fix was taken with the app in the background.
            boolean inBackground = App.getCurrentActivity() == null;
            if (location != null) {
                GPSBackgroundLog.insertLocationForeground(location, this, inBackground);
                Log.v(TAG, "Latitude: " + location.getLatitude() + " Longitude: " + location.getLongitude());
            }

            // Stops after the first callback, even when the location was null.
            stopLocationUpdates();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        stopLocationUpdates();
        Log.v(TAG, "Service Stopped!");
    }
}
