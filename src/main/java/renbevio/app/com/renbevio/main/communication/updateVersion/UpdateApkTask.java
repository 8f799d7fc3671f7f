/*
 * Runs the in-app update download and install flow. startLoadUpdate launches
 * LoadUpdateIntentService and passes this single shared instance as its ResultReceiver. The
 * service's result codes come back through onReceiveResult to the CallBackListener passed in most
 * recently. Once an APK path is known, showDialogInstall asks the user to install now or later. A
 * deferral is saved in SharedStorage so that showDialogInstallUpdate can ask again, and installApk
 * clears it. onCreateActivity and onDestroyActivity are called in pairs to register and unregister
 * the service's dialog receivers over an activity's lifetime.
 */
package renbevio.app.com.renbevio.main.communication.updateVersion;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.FileProvider;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.communication.NetworkURLs;
import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.dataLayer.DbHelper;
import renbevio.app.com.renbevio.main.services.ErrorHandler;
import renbevio.app.com.renbevio.main.services.ForegroundService;
import renbevio.app.com.renbevio.main.utils.ActivityUtils;
import renbevio.app.com.renbevio.main.utils.Constants;
import renbevio.app.com.renbevio.main.utils.ServiceTools;
import renbevio.app.com.renbevio.main.utils.SharedStorage;

import java.io.File;
import java.util.Calendar;

public class UpdateApkTask extends ResultReceiver {
    /**
     * getFileUpdateName puts this between APK_FILES_DIRECTORY and the version, and its leading
     * slash supplies the path separator; version "1.2.3" gives APK_FILES_DIRECTORY +
     * "/updateeffie_1.2.3.apk".
     */
    public static final String FILE_UPDATE_NAME = "/updateeffie_";
    /**
     * Replaced on every startLoadUpdate call, even when the service is already running, so results
     * reach the latest caller; when it is null, onReceiveResult drops each result.
     */
    private CallBackListener callBackListener;
    private static UpdateApkTask instance;
    /**
     * Set only when startLoadUpdate actually starts the service; stopServiceUpload sends its stop
     * broadcast only when this is non-null.
     */
    private Intent intentUpdate;

    private UpdateApkTask(Handler handler) {
        super(handler);
    }

    /**
     * The instance is created lazily on the first call, and the no-argument Handler binds to that
     * thread's Looper. That thread must have a Looper, and every onReceiveResult call then runs on
     * it.
     */
    public static UpdateApkTask getInstance() {
        if (instance == null){
            instance = new UpdateApkTask(new Handler());
        }
        return instance;
    }

    public static String getFileUpdateName(String nameVersion){
        return Constants.APK_FILES_DIRECTORY + FILE_UPDATE_NAME + nameVersion + ".apk";
    }

    public void startLoadUpdate(Context mContext, String onlineVersion, boolean onlyNew, final CallBackListener callBackListener){
        this.callBackListener = callBackListener;
        Log.d("RENBEVIO_log_update", "call startLoadUpload");
        // If a download is already running, nothing is started and this call's onlineVersion and
        // onlyNew are ignored, but the listener above has still been swapped.
        if(!ServiceTools.isServiceRunning(mContext, LoadUpdateIntentService.class)){
            Log.d("RENBEVIO_log_update", "startLoadUpload");
            intentUpdate = new Intent(Intent.ACTION_SYNC, null, mContext.getApplicationContext(), LoadUpdateIntentService.class);
            // The receiver travels inside the intent so that the service can send its result codes
            // back to onReceiveResult.
            intentUpdate.putExtra("load_update_receiver", this);
            intentUpdate.putExtra("load_update_only_neew", onlyNew);
            // The is_prod_user flag defaults to true and then selects the production APK URL;
            // false selects the beta URL.
            intentUpdate.putExtra("load_update_url", (SharedStorage.getBoolean(mContext, "is_prod_user", true) ? NetworkURLs.URL_APK_BLOB : NetworkURLs.URL_APK_BLOB_BETA));

            // The service is told to show operations only when no listener was given.
            if (callBackListener == null){
                intentUpdate.putExtra("load_update_show_operations", true);
            }

            intentUpdate.putExtra("load_update_version", onlineVersion);

            // From Android O an app may have to start a service as a foreground service;
            // startService is used on older versions.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                mContext.startForegroundService(intentUpdate);
            } else {
                mContext.startService(intentUpdate);
            }
        }
    }

    public void stopServiceUpload(Context mContext){
        // The stop is sent as a broadcast with a fixed action, and only while the service is
        // running.
        if (ServiceTools.isServiceRunning(mContext, LoadUpdateIntentService.class)){
            if (intentUpdate != null){
                mContext.sendBroadcast(new Intent("renbevio.com.renbevio.loadUpdateIntentService_stop_service"));
            }
        }
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        super.onReceiveResult(resultCode, resultData);
        // Codes not listed here are ignored. Progress is reported out of a fixed maximum of 100
        // and defaults to 0 if missing. An error with no text gives an empty string.
        switch (resultCode) {
            case LoadUpdateIntentService.LOAD_UPDATE_ERROR:
                if(callBackListener != null){
                    callBackListener.onErrorUpdate(resultData.getString("load_update_text_error", ""));
                }
                break;
            case LoadUpdateIntentService.LOAD_UPDATE_STARTED:
                if(callBackListener != null){
                    callBackListener.onStartUpdate();
                }
                break;
            case LoadUpdateIntentService.LOAD_UPDATE_PROGRESS:
                if(callBackListener != null){
                    callBackListener.onProgressUpdate(resultData.getInt("load_update_progress", 0), 100);
                }
                break;
            case LoadUpdateIntentService.LOAD_UPDATE_FINISHED:
                if(callBackListener != null){
                    callBackListener.onFinishUpdate(resultData.getString("load_update_file"));
                }
                break;

            case LoadUpdateIntentService.LOAD_UPDATE_CANCEL:
                if(callBackListener != null){
                    callBackListener.onCancel();
                }
                break;
        }
    }

    public static void showDialogInstall(final Context context, final String fileName, boolean showEndWork, boolean cancelable) {
        // The install_after_work label is passed only when showEndWork is true and cancelable is
        // false; otherwise null takes its place.
        ActivityUtils.showQuestion(context, context.getString(R.string.download_ok), null, context.getString(R.string.av_new_v_install), context.getString(R.string.install), showEndWork && !cancelable ? context.getString(R.string.install_after_work) : null, null, cancelable, false, true, false, new ActivityUtils.QuestionAnswer() {
            @Override
            public void onPositiveAnswer() {
                installApk(context, fileName);
            }

            @Override
            public void onNegativeAnswer() {
                // Declining saves the APK path and the current time in milliseconds, which
                // showDialogInstallUpdate later reads to offer the install again.
                SharedStorage.setString(context, "ask_update_end_work", fileName);
                SharedStorage.setLong(context, "ask_update_time", Calendar.getInstance().getTimeInMillis());
            }

            @Override
            public void onNeutralAnswer() {

            }
        });
    }

    public static void installApk(final Context cnx, String fileName) {
        try {
            File file = new File(fileName);
            Intent promptInstall;
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                Uri uriForFile = FileProvider.getUriForFile(cnx, cnx.getPackageName() + ".fileProv", file);
                promptInstall = new Intent(Intent.ACTION_INSTALL_PACKAGE)
                        .setData(uriForFile);
                promptInstall.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } else {
                promptInstall = new Intent(Intent.ACTION_VIEW);
                promptInstall.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                promptInstall.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            cnx.startActivity(promptInstall);
            // Clears the deferred request so that showDialogInstallUpdate finds an empty path and
            // does nothing.
            SharedStorage.setString(cnx, "ask_update_end_work", "");
            SharedStorage.setLong(cnx, "ask_update_time", 0);
            // After 4000 ms this stops ForegroundService and, if a Db instance exists, ends its
            // transaction and calls DbHelper.onAppExit. The Runnable runs on the Looper of the
            // thread that called installApk.
            new Handler().postDelayed(() -> {
                try {
                    Intent intent = new Intent(cnx, ForegroundService.class);
                    cnx.stopService(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (Db.getInstance() != null) {
                    Db.getInstance().endTransaction();
                    DbHelper.onAppExit();
                }
            }, 4000);
        } catch (Exception e) {
            // Any failure while building or launching the install intent is passed to ErrorHandler
            // and not rethrown.
            ErrorHandler.catchError("Exception in Renbevio::update", e);
        }
    }

    /**
     * Offers a deferred install again. An empty stored path does nothing. A stored file that still
     * exists gets the non-cancelable dialog, and a missing one runs GetVersionCode instead. Any
     * exception is swallowed.
     */
    public static void showDialogInstallUpdate(Context context) {
        if (context == null) return;

        try {
            String fileName = SharedStorage.getString(context, "ask_update_end_work", "");
            if(!TextUtils.isEmpty(fileName)){
                if(new File(fileName).exists()){
                    showDialogInstall(context, fileName, false, false);
                }else{
                    new GetVersionCode(context, true, true, false).execute();
                }
            }
        } catch (Exception ignored) {}
    }

    /////////////////////// broadcasts ////////////////////////
    public void onCreateActivity(Context context, LoadUpdateIntentService.BroadcastUpdateInstallDialog broadcastUpdateInstallDialog, LoadUpdateIntentService.BroadcastUpdateResultLoadDialog broadcastUpdateResultLoadDialog){
        // The install-dialog receiver is always registered, but the result-dialog receiver only
        // while the download service is running.
        context.registerReceiver(broadcastUpdateInstallDialog, new IntentFilter("renbevio.com.renbevio.loadUpdateIntentService_show_install_dialog"));
        if (ServiceTools.isServiceRunning(context, LoadUpdateIntentService.class)) {
            context.registerReceiver(broadcastUpdateResultLoadDialog, new IntentFilter("renbevio.com.renbevio.loadUpdateIntentService_show_result_dialog"));
        }
    }

    public void onDestroyActivity(Context context, LoadUpdateIntentService.BroadcastUpdateInstallDialog broadcastUpdateInstallDialog,
                                  LoadUpdateIntentService.BroadcastUpdateResultLoadDialog broadcastUpdateResultLoadDialog){
        // Each receiver is unregistered separately, and failures are only logged, since
        // unregisterReceiver throws for a receiver that was never registered, such as the result
        // receiver when the service wasn't running.
        if (context != null && broadcastUpdateInstallDialog != null) {
            try {
                context.unregisterReceiver(broadcastUpdateInstallDialog);
            } catch (Exception ex) {
                Log.e("RENBEVIO_log", "onDestroy " + ex.getMessage());
            }

        }
        if (context != null && broadcastUpdateResultLoadDialog != null) {
            try {
                context.unregisterReceiver(broadcastUpdateResultLoadDialog);
            } catch (Exception ex) {
                Log.e("RENBEVIO_log", "onDestroy " + ex.getMessage());
            }
        }
    }


//////////////////////// - broadcasts ///////////////////////////

    public interface CallBackListener{
        public void onErrorUpdate(String textLog);

        public void onStartUpdate();

        /**
         * When called from onReceiveResult, maxProgress is always 100.
         */
        public void onProgressUpdate(int progress, int maxProgress);

        /**
         * Receives the "load_update_file" extra, which is null if the service didn't send it.
         */
        public void onFinishUpdate(String file);

        public void onCancel();
    }
}
