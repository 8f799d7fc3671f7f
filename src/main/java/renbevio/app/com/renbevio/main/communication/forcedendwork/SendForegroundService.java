/*
 * Runs as a foreground service that uploads end-of-day data after a fresh login, and waits for
 * connectivity when there is none. onStartCommand first restores the shared RenbevioContext
 * (context, server address, user, visit, point of sale). It then either calls startSendData, or
 * sets the need_upload_data flag and registers a network listener that starts the upload once the
 * network returns. startSendData chains UserLoginLogic into SendDataForcedEndDay: success goes to
 * onUploadFinished, which resets stages and steps and opens FakeActivity, while any failure goes
 * to onUploadErrorHandler, which schedules an hourly retry alarm through EndWorkHandler.
 */
package renbevio.app.com.renbevio.main.communication.forcedendwork;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.activities.StartActivity;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.PointsOfSale;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Stages;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Steps;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.UserRenbevio;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Visits;
import renbevio.app.com.renbevio.main.clean.utils.NetworkUtilsKt;
import renbevio.app.com.renbevio.main.communication.NetworkURLs;
import renbevio.app.com.renbevio.main.communication.login_logic.UserLoginLogic;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.utils.Constants;
import renbevio.app.com.renbevio.main.utils.SharedStorage;
import renbevio.app.com.renbevio.main.utils.StringUtils;

import java.util.Date;

public class SendForegroundService extends Service {

    private static final String RENBEVIO_TAG = "RENBEVIO_endWorkHandler";
    /**
     * SharedStorage key of a flag that outlives the process. It is set when the upload is
     * postponed for lack of network, and cleared just before the deferred upload starts so that
     * later network events skip it.
     */
    private static final String NEED_UPLOAD_DATA = "need_upload_data";

    /**
     * Uploader of the current attempt. It is created in the login onSuccess, set to null on error,
     * and used by onUploadFinished to call onPressFinishLoad.
     */
    private SendDataForcedEndDay sendDataForcedEndDay;
    /**
     * Connectivity listeners registered while waiting for the network, kept so onDestroy can
     * unregister them; which one is used depends on the API level.
     */
    private BroadcastReceiver onInternetChangeReceiver;
    private ConnectivityManager.NetworkCallback networkCallback;

    public SendForegroundService() {

    }

    @Override
    public IBinder onBind(Intent intent) {
        // Started-only service; returning null means clients cannot bind to it.
        return null;
    }

    @Override
    public void onCreate() {
        // The notification channel and foreground promotion happen only from Android O; on older
        // versions the service runs as a plain started service.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                String CHANNEL_ID = "SendForegroundService_ID";
                NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                        "Channel human readable title",
                        NotificationManager.IMPORTANCE_DEFAULT);

                ((NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(channel);

                NotificationCompat.Builder notification = new NotificationCompat.Builder(this, CHANNEL_ID)
                        .setContentTitle(getString(R.string.finish_work))
                        .setContentText("");
                // If the large icon fails to decode, the error is ignored so the notification
                // still builds with only the small icon.
                try {
                    notification.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                notification.setSmallIcon(R.drawable.ic_notifications);

                Notification builtNotification = notification.build();

                startForeground(1, builtNotification);
            } catch (Exception e) {
                // Any failure while building the notification or calling startForeground is routed
                // to the error handler, which schedules a retry alarm.
                onUploadErrorHandler("Error start sevice SendForegroundService " + e.getMessage());
            }
        }
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // The service can run in a process where the UI never initialised RenbevioContext, for
        // example after a START_STICKY restart. The context, server address, user and visit are
        // restored here before any upload.
        if (RenbevioContext.getInstance().getContext() == null) {
            RenbevioContext.getInstance().setContext(getApplicationContext());
            NetworkURLs.initServerAddress(getApplicationContext());
            Log.d(RENBEVIO_TAG, "SendForegroundService init context");
        }

        if (RenbevioContext.getInstance().getUserRenbevio() == null) {
            RenbevioContext.getInstance().setUserRenbevio(UserRenbevio.getUserFromDb(this));
            Log.d(RENBEVIO_TAG, "SendForegroundService init user");
        }

        if (RenbevioContext.getInstance().getCurrentVisit() == null) {
            RenbevioContext.getInstance().setCurrent_visit(Visits.getActiveVisit());
            Log.d(RENBEVIO_TAG, "SendForegroundService init visit");
        }

        try {
            // The point of sale is looked up by the active visit's ttExtId, and only when a
            // context and a visit are present. Lookup errors are swallowed so the upload decision
            // below still runs.
            if (RenbevioContext.getInstance().getContext() != null) {
                if (RenbevioContext.getInstance().getCurrentPointOfSale() == null) {
                    if (RenbevioContext.getInstance().getCurrentVisit() != null) {
                        PointsOfSale pointById = PointsOfSale.getPointById(RenbevioContext.getInstance().getCurrentVisit().getTtExtId());
                        RenbevioContext.getInstance().setCurrentPointOfSale(pointById);
                        Log.d(RENBEVIO_TAG, "SendForegroundService init PointOfSale");
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (NetworkUtilsKt.isNetworkAvailable(getApplicationContext())) {
            startSendData();
        } else {

            // No network: remember pending upload and send once connectivity returns
            Log.d(RENBEVIO_TAG, "SendForegroundService onStartCommand call InternetChangeReceiver");
            SharedStorage.setBoolean(this, NEED_UPLOAD_DATA, true);
            // With isStop false, this resets stage progress and the retry counter and opens
            // FakeActivity, but keeps the service alive to wait for the network.
            onUploadFinished(false);
            // From Lollipop a NetworkCallback is used. The request needs internet capability and
            // accepts cellular, Wi-Fi or VPN transport.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

                NetworkRequest.Builder builder = new NetworkRequest.Builder();
                builder.addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
                builder.addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR);
                builder.addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
                builder.addTransportType(NetworkCapabilities.TRANSPORT_VPN);

                ConnectivityManager.NetworkCallback networkCallback = new ConnectivityManager.NetworkCallback() {
                    @Override
                    public void onAvailable(Network network) {
                        super.onAvailable(network);
                        Log.d(RENBEVIO_TAG, "InternetChangeReceiver onAvailable");
                        // The flag is checked and then cleared before the upload starts, so later
                        // onAvailable calls for other networks skip the upload until the flag is
                        // set again.
                        if (SharedStorage.getBoolean(SendForegroundService.this, NEED_UPLOAD_DATA, false) && NetworkUtilsKt.isNetworkAvailable(getApplicationContext())) {
                            SharedStorage.setBoolean(SendForegroundService.this, NEED_UPLOAD_DATA, false);
                            startSendData();
                        }

                    }

                    @Override
                    public void onLost(Network network) {
                        super.onLost(network);
                    }
                };
                ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
                // A callback from an earlier onStartCommand call is unregistered first, so the old
                // one does not also fire.
                if (this.networkCallback != null) {
                    connectivityManager.unregisterNetworkCallback(this.networkCallback);
                }
                this.networkCallback = networkCallback;
                connectivityManager.registerNetworkCallback(builder.build(), networkCallback);
            } else {
                // Before Lollipop, the connectivity and Wi-Fi state broadcasts drive the same flag
                // check as the callback above.
                try {
                    final IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
                    intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
                    intentFilter.setPriority(1000);
                    onInternetChangeReceiver = new BroadcastReceiver() {

                        @Override
                        public void onReceive(Context context, Intent intent) {
                            Log.d(RENBEVIO_TAG, "InternetChangeReceiver onAvailable");
                            if (SharedStorage.getBoolean(SendForegroundService.this, NEED_UPLOAD_DATA, false) && NetworkUtilsKt.isNetworkAvailable(getApplicationContext())) {
                                SharedStorage.setBoolean(SendForegroundService.this, NEED_UPLOAD_DATA, false);
                                startSendData();
                            }
                        }
                    };

                    registerReceiver(onInternetChangeReceiver, intentFilter);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // START_STICKY lets the system recreate the service after it is killed, possibly with a
        // null intent; the intent is never read here.
        return START_STICKY;
    }

    /**
     * Logs in again with the stored credentials. The upload starts only in onSuccess, and a failed
     * login is handled like an upload error.
     */
    private void startSendData() {
        // The stored Login and Password values are stripped of non-printable characters and passed
        // to execute; missing values become empty strings.
        new UserLoginLogic(this, new UserLoginLogic.CallBackListener() {
            @Override
            public void onSuccess(String data) {

                Log.d(RENBEVIO_TAG, "SendForegroundService start send");
                // A new uploader is created for each successful login and replaces any earlier
                // instance.
                sendDataForcedEndDay = new SendDataForcedEndDay(SendForegroundService.this);

                sendDataForcedEndDay.startSend(new SendDataForcedEndDay.CallBackListener() {

                    @Override
                    public void onUploadStart() {

                    }

                    @Override
                    public void onUploadFinish() {
                        // Only a completed upload passes true, so this is the only path that stops
                        // the service.
                        onUploadFinished(true);
                    }

                    @Override
                    public void onUploadError(String errorMessage) {
                        onUploadErrorHandler(errorMessage);
                    }
                });

            }

            @Override
            public void onError(String message) {
                onUploadErrorHandler(message);
            }
        }).execute(StringUtils.removeNonPrintable(SharedStorage.getString(this, "Login", "")),
                StringUtils.removeNonPrintable(SharedStorage.getString(this, "Password", "")));
    }

    /**
     * Returns the app to its starting state: it clears the uploader's loading state, resets stages
     * and steps, marks stage 1, clears sync_confirmed and the retry counter, then opens
     * FakeActivity. isStop is true only after a successful upload.
     */
    private void onUploadFinished(boolean isStop) {
        Log.d(RENBEVIO_TAG, "SendForegroundService onUploadFinished");
        try {
            if (sendDataForcedEndDay != null) {
                sendDataForcedEndDay.onPressFinishLoad();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        Stages.resetStages();
        Steps.resetAllSteps();
        Stages.markStageProgress(1);
        SharedStorage.setBoolean(RenbevioContext.getInstance().getContext(), "sync_confirmed", false);
        RenbevioContext.getInstance().setPanelByStage();
        SharedStorage.setInteger(this, "trying_sync", 0);
        Context context = this;
        // StartActivity is used as the launching context when it is the current shared context,
        // otherwise the service is used. FLAG_ACTIVITY_NEW_TASK is set in both cases, as a launch
        // from the service needs it.
        if (RenbevioContext.getInstance().getContext() instanceof StartActivity) {
            context = RenbevioContext.getInstance().getContext();
        }

        Intent i = new Intent(context, FakeActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(i);

        if (isStop) {
            stopSelf();
        }
    }

    /**
     * Cancels the current sync, drops the uploader and schedules a retry while trying_sync is at
     * most 4. Example: a counter of 0 becomes 1 and an alarm is set; a counter of 4 becomes 5 and
     * is the last alarm; at 5 nothing is scheduled until onUploadFinished resets the counter to 0.
     */
    private void onUploadErrorHandler(String errorMessage) {
        Log.e(RENBEVIO_TAG, "SendForegroundService onUploadErrorHandler :" + errorMessage);
        try {
            if (sendDataForcedEndDay != null) {
                sendDataForcedEndDay.cancelSync();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (sendDataForcedEndDay != null) sendDataForcedEndDay = null;

        int syncTries = SharedStorage.getInteger(this, "trying_sync", 0);

        // Schedule a retry in one hour, limited by the number of attempts
        if (syncTries <= 4) {
            SharedStorage.setInteger(this, "trying_sync", syncTries + 1);
            Log.d(RENBEVIO_TAG, "SendForegroundService error async task call restart");
            try {
                AlarmManager alarm = (AlarmManager) getSystemService(ALARM_SERVICE);
                PendingIntent pendingRecoveryService = EndWorkHandler.getStartPendingIntent(this, true);
                // 60 * 60 * 1000 = 3,600,000 ms, one hour from now in wall-clock time, as
                // RTC_WAKEUP expects.
                long triggerTime = System.currentTimeMillis() + 60 * 60 * 1000;

                // Cancelling the same pending intent first leaves a single pending retry instead
                // of stacking alarms.
                alarm.cancel(pendingRecoveryService);
                alarm.set(AlarmManager.RTC_WAKEUP, triggerTime, pendingRecoveryService);
                Log.d(RENBEVIO_TAG, "SendForegroundService must restart handler " + Constants.DATE_TIME_FORMAT.format(new Date(triggerTime)));
            } catch (Exception e) {
                Log.e(RENBEVIO_TAG, "SendForegroundService restartReceiver " + e.getMessage());
            }
        }
    }

    @Override
    public void onDestroy() {
        Log.d(RENBEVIO_TAG, "SendForegroundService onDestroy");
        super.onDestroy();
        // Unregisters whichever connectivity listener onStartCommand registered, so neither
        // outlives the service.
        if (onInternetChangeReceiver != null) {
            unregisterReceiver(onInternetChangeReceiver);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && networkCallback != null) {
            ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).unregisterNetworkCallback(networkCallback);
            networkCallback = null;
        }
    }
}
