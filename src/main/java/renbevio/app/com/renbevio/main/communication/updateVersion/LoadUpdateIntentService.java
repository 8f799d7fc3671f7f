/*
 * Downloads an update APK over HTTPS on the IntentService worker thread and reports progress in
 * three ways: through a ResultReceiver passed in the intent, through an ongoing foreground
 * notification, and through broadcasts that the nested receivers turn into progress and install
 * dialogs. onHandleIntent first empties the APK directory. It then streams the response into
 * temp.apk and renames that file to the versioned name from UpdateApkTask before announcing the
 * finished path. Cancellation uses the volatile stopService flag, which StopReceiver sets and
 * which is checked between deleted files and between read chunks. The SharedStorage flag
 * "_update_service_start" is set true at the start of onHandleIntent and false in onDestroy.
 */
package renbevio.app.com.renbevio.main.communication.updateVersion;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.ResultReceiver;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.activities.LoginActivity;
import renbevio.app.com.renbevio.main.communication.forcedendwork.FakeActivity;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.utils.ActivityUtils;
import renbevio.app.com.renbevio.main.utils.Constants;
import renbevio.app.com.renbevio.main.utils.SharedStorage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.Calendar;

import javax.net.ssl.HttpsURLConnection;

/**
 * Each queued intent is handled one at a time by onHandleIntent on a background thread, while the
 * broadcast receivers run on the main thread.
 */
public class LoadUpdateIntentService extends IntentService {

    /**
     * Extra keys shared by the intent that starts the service and by the Bundle sent to the
     * ResultReceiver.
     */
    public static final String LOAD_UPDATE_URL = "load_update_url";
    public static final String LOAD_UPDATE_RECEIVER = "load_update_receiver";
    public static final String LOAD_UPDATE_FILE = "load_update_file";
    public static final String LOAD_UPDATE_VERSION = "load_update_version";
    public static final String LOAD_UPDATE_PROGRESS_NUMBER = "load_update_progress";
    public static final String LOAD_UPDATE_ONLY_NEW = "load_update_only_neew";
    public static final String LOAD_UPDATE_SHOW_OPERATIONS = "load_update_show_operations";
    public static final String LOAD_UPDATE_TEXT_ERROR = "load_update_text_error";
    /**
     * Result codes passed to ResultReceiver.send; LOAD_UPDATE_ERROR comes with
     * LOAD_UPDATE_TEXT_ERROR in the bundle, and LOAD_UPDATE_FINISHED comes with LOAD_UPDATE_FILE.
     */
    public static final int LOAD_UPDATE_STARTED = 1;
    public static final int LOAD_UPDATE_PROGRESS = 2;
    public static final int LOAD_UPDATE_FINISHED = 3;
    public static final int LOAD_UPDATE_CANCEL = 4;
    public static final int LOAD_UPDATE_ERROR = -1;

    public static final String CHANNEL_ID="LoadUpdateIntentServiceChannelRenbevio";


    /**
     * NOTIFI_ID is the download progress notification; NOTIFI_ID_INSTALL is cancelled here and by
     * NotificationActivityReceiver.
     */
    public static final int NOTIFI_ID = 996;
    public static final int NOTIFI_ID_INSTALL = 997;

    private NotificationManager notificationManager;
    private NotificationCompat.Builder notifiBuilder;
    /**
     * One Bundle is reused for every send in a run, so keys put earlier stay in it; for example,
     * the finished bundle still carries the last progress percent.
     */
    private Bundle bundle;
    private ResultReceiver receiver;
    private StopReceiver stopReceiver;
    /**
     * Volatile because StopReceiver writes it on the main thread while the download loop reads it
     * on the worker thread.
     */
    private volatile boolean stopService = false;


    public LoadUpdateIntentService() {
        super(LoadUpdateIntentService.class.getName());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.d("RENBEVIO_log_update", "onCreate LoadUpdateIntentService");

        // Clears notifications left over from an earlier run before a new download starts.
        this.notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        createNotificationChannel();
        notificationManager.cancel(NOTIFI_ID);
        notificationManager.cancel(NOTIFI_ID_INSTALL);
    }

    @Override
    protected void onHandleIntent(Intent intent) {

        // The caller must supply the receiver, because it is dereferenced right away by the
        // STARTED send.
        receiver = intent.getParcelableExtra(LOAD_UPDATE_RECEIVER);
        String urlUpdate = intent.getStringExtra(LOAD_UPDATE_URL);

        bundle = new Bundle();
        receiver.send(LOAD_UPDATE_STARTED, bundle);

        // When false, each progress step is also broadcast so BroadcastUpdateResultLoadDialog can
        // draw its own progress dialog.
        boolean showOperations = intent.getBooleanExtra(LOAD_UPDATE_SHOW_OPERATIONS, false);

        SharedStorage.setBoolean(this, "_update_service_start", true);

        Notification builder = (notifiBuilder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setContentTitle(getString(R.string.new_version))
                .setAutoCancel(false)
                .setOnlyAlertOnce(true)
                .setLocalOnly(true)
                .setOngoing(true)
                .setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_LIGHTS)
                .setVibrate(new long[]{0})
                .setColor(getResources().getColor(R.color.pharm_primary))
                .setWhen(0)
                .setSmallIcon(R.drawable.ic_download_white)).build();
        // Promotes the service to the foreground with the ongoing notification so the download
        // keeps running.
        startForeground(NOTIFI_ID, builder);

        IntentFilter filter = new IntentFilter(StopReceiver.STOP_SERVICE);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        // Registers the receiver only once per service instance; later intents handled by the same
        // instance reuse it.
        if (stopReceiver == null) {
            stopReceiver = new StopReceiver();
            registerReceiver(stopReceiver, filter);
        }

        notifiBuilder.setProgress(100, 0, false);
        notificationManager.notify(NOTIFI_ID, notifiBuilder.build());

        // Final versioned path, computed before the download so that every exit path can use it.
        String fileUpdateName = UpdateApkTask.getFileUpdateName(intent.getStringExtra(LOAD_UPDATE_VERSION));

        File fileUpdate = new File(Constants.APK_FILES_DIRECTORY + "/temp.apk");
        File directory = new File(Constants.APK_FILES_DIRECTORY);
        // Listed before the existence check; the result is null when the directory does not exist,
        // which the null guard handles.
        String[] arrCurentFiles = directory.list();
        // Clear out earlier downloads before starting a new one
        try {
            // Deletes every file already in the directory, including any earlier temp.apk, and
            // stops with a CANCEL result if a stop arrives mid-loop; any exception here is ignored
            // and the download still proceeds.
            if (!directory.exists()) {
                directory.mkdirs();
            } else {
                if (arrCurentFiles != null) {
                    for (String arrCurentFile : arrCurentFiles) {
                        if (stopService) {
                            receiver.send(LOAD_UPDATE_CANCEL, bundle);
                            deleteFileUpdate(fileUpdate.getAbsolutePath());
                            unregisterReceiver(stopReceiver);
                            stopForeground(true);
                            stopSelf();
                            return;
                        } else
                            (new File(directory, arrCurentFile)).delete();
                    }
                }
            }
        } catch (Exception ignored) {
        }

        // Declared outside the try so the finally block can close and disconnect whatever was
        // opened.
        InputStream input = null;
        OutputStream output = null;
        HttpsURLConnection connection = null;
        try {
            URL url = new URL(urlUpdate);

            if (!fileUpdate.exists())
                fileUpdate.createNewFile();

            // The cast means a URL that does not open an HttpsURLConnection throws
            // ClassCastException, which the generic catch reports as a download error.
            connection = (HttpsURLConnection) url.openConnection();
            connection.connect();

            // Any status other than 200 is reported as an error; returning here still runs the
            // finally block, which disconnects.
            if (connection.getResponseCode() != HttpsURLConnection.HTTP_OK) {
                bundle.putString(LOAD_UPDATE_TEXT_ERROR, "Server returned HTTP " + connection.getResponseCode() + " " + connection.getResponseMessage());
                receiver.send(LOAD_UPDATE_ERROR
                        , bundle);
                sendBroadcast(new Intent(BroadcastUpdateResultLoadDialog.SHOW_DIALOG_LOAD_RESULT));
                return;
            }

            // getContentLength returns -1 when the length is unknown; bytes are then still
            // written, but no progress is reported.
            long fileLength = connection.getContentLength();

            input = connection.getInputStream();
            // Opens in append mode, relying on the clearing loop above having removed any earlier
            // temp.apk.
            output = new FileOutputStream(fileUpdate, true);

            byte data[] = new byte[4096];
            long total = 0;
            int count;
            while ((count = input.read(data)) != -1) {
                // Cancel path: sends CANCEL, deletes the partial file, unregisters the receiver
                // and stops; the finally block then closes the streams.
                if (stopService) {
                    receiver.send(LOAD_UPDATE_CANCEL, bundle);
                    deleteFileUpdate(fileUpdate.getAbsolutePath());
                    unregisterReceiver(stopReceiver);
                    stopForeground(true);
                    stopSelf();
                    return;
                } else {

                    total += count;
                    if (fileLength > 0) {
                        // Long arithmetic avoids overflow; for example, total 1,048,576 of
                        // fileLength 4,194,304 gives 104,857,600 / 4,194,304 = 25.
                        int percent = (int) (total * 100 / fileLength);

                        bundle.putInt(LOAD_UPDATE_PROGRESS_NUMBER, percent);
                        receiver.send(LOAD_UPDATE_PROGRESS, bundle);

                        notifiBuilder.setProgress(100, percent, false);
                        notificationManager.notify(NOTIFI_ID, notifiBuilder.build());

                        // The dialog broadcast fires on every 4096-byte chunk, not only when the
                        // percent changes.
                        if (!showOperations) {
                            sendBroadcast(new Intent(BroadcastUpdateResultLoadDialog.SHOW_DIALOG_LOAD_RESULT).putExtra(BroadcastUpdateResultLoadDialog.PROGRESS, percent));
                        }

                    }

                    output.write(data, 0, count);
                }
            }

            // Moves the completed temp.apk to the versioned name that is reported below.
            File newFile = new File(fileUpdateName);

            if (fileUpdate.exists())
                fileUpdate.renameTo(newFile);

        } catch (Exception e) {
            e.printStackTrace();
            bundle.putString(LOAD_UPDATE_TEXT_ERROR, getString(R.string.error_download));
            receiver.send(LOAD_UPDATE_ERROR, bundle);

            sendBroadcast(new Intent(BroadcastUpdateResultLoadDialog.SHOW_DIALOG_LOAD_RESULT));
            return;

        } finally {
            // Output is closed first so its buffered bytes are flushed before the input side is
            // released.
            try {
                if (output != null)
                    output.close();
                if (input != null)
                    input.close();
            } catch (IOException ignored) {
            }

            if (connection != null)
                connection.disconnect();
        }

        // Reached only when the download completes without error or cancel; the returns above skip
        // it.
        bundle.putString(LOAD_UPDATE_FILE, fileUpdateName);
        receiver.send(LOAD_UPDATE_FINISHED, bundle);

        // With showOperations the install dialog is requested directly; otherwise the result
        // dialog receiver gets the file and dismisses its progress dialog first.
        if (showOperations)
            sendBroadcast(new Intent(BroadcastUpdateInstallDialog.SHOW_DIALOG).putExtra(BroadcastUpdateInstallDialog.FILE_UPDATE, fileUpdateName));
        else
            sendBroadcast(new Intent(BroadcastUpdateResultLoadDialog.SHOW_DIALOG_LOAD_RESULT).putExtra(BroadcastUpdateResultLoadDialog.FILE_UPDATE, fileUpdateName));
    }

    private void createNotificationChannel() {
        // Notification channels exist only from Android O onward; the channel has high importance
        // but vibration off.
        if (android.os.Build.VERSION.SDK_INT>=android.os.Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, "Time Service Renbevio", NotificationManager.IMPORTANCE_HIGH);
            channel.setVibrationPattern(new long[]{ 0 });
            channel.enableVibration(false);
            NotificationManager  manager = getSystemService(NotificationManager.class);
            manager.createNotificationChannel(channel);
        }
    }

    /**
     * Builds a broadcast to NotificationActivityReceiver whose action is the command and whose
     * extra carries the file path; request code 0 and flags 0 are used.
     */
    private PendingIntent makePendingIntent(String command, String fileUpdate) {
        Intent buttonIntent = new Intent(this, NotificationActivityReceiver.class);
        buttonIntent.putExtra(NotificationActivityReceiver.FILE_UPDATE, fileUpdate);
        buttonIntent.setAction(command);
        return PendingIntent.getBroadcast(this, 0, buttonIntent, 0);
    }

    /**
     * Handles notification button actions: install now, install later, or stop the upload; any
     * other action is ignored.
     */
    public static class NotificationActivityReceiver extends BroadcastReceiver {

        public static final String INSTALL_UPDATE = "renbevio.com.renbevio.loadUpdateIntentService_install_update";
        public static final String INSTALL_LATE_UPDATE = "renbevio.com.renbevio.loadUpdateIntentService_install_late_update";
        public static final String STOP_SERVICE = "renbevio.com.renbevio.loadUpdateIntentService_stop_press_service";
        public static final String FILE_UPDATE = "file_update";

        public NotificationActivityReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            switch (action) {
                case INSTALL_UPDATE: {
                    notificationManager.cancel(NOTIFI_ID_INSTALL);

                    Intent fakeActivity = new Intent(context, FakeActivity.class);
                    // FLAG_ACTIVITY_NEW_TASK is required to start an activity from a receiver
                    // context.
                    fakeActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    fakeActivity.putExtra("fake_activity_operation", FakeActivity.OPERATION_INSTALL_APK);
                    fakeActivity.putExtra(FILE_UPDATE, intent.getExtras().getString(FILE_UPDATE));
                    context.startActivity(fakeActivity);
                }
                    break;
                case INSTALL_LATE_UPDATE: {
                    notificationManager.cancel(NOTIFI_ID_INSTALL);
                    // Saves the file path and the current time so the install prompt can be shown
                    // again later.
                    SharedStorage.setString(context, "ask_update_end_work", intent.getExtras().getString(FILE_UPDATE));
                    SharedStorage.setLong(context, "ask_update_time", Calendar.getInstance().getTimeInMillis());
                }
                    break;
                case STOP_SERVICE:
                    UpdateApkTask.getInstance().stopServiceUpload(context);
                    break;
            }
        }
    }

    /**
     * Registered with an Activity context; it keeps the ProgressDialog between broadcasts so
     * successive progress values update the same dialog.
     */
    public static class BroadcastUpdateResultLoadDialog extends BroadcastReceiver {

        public static final String SHOW_DIALOG_LOAD_RESULT = "renbevio.com.renbevio.loadUpdateIntentService_show_result_dialog";
        public static final String PROGRESS = "progress";
        public static final String FILE_UPDATE = "file_update";

        private Context mContext;
        private ProgressDialog pd;

        public BroadcastUpdateResultLoadDialog(Context mContext) {
            this.mContext = mContext;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(SHOW_DIALOG_LOAD_RESULT)) {
                // A non-empty FILE_UPDATE means the download finished, so the progress dialog is
                // replaced by the install dialog.
                if (intent.getExtras() != null && !TextUtils.isEmpty(intent.getExtras().getString(FILE_UPDATE))) {
                    dismissProgress();
                    UpdateApkTask.showDialogInstall(mContext, intent.getExtras().getString(FILE_UPDATE), !(mContext instanceof LoginActivity), false);
                } else {
                    // Progress broadcasts carry 0 to 100 and take this branch; error broadcasts
                    // have no extras and fall to the else branch.
                    if (intent.getExtras() != null && intent.getExtras().getInt(PROGRESS) > -1) {
                        // The dialog is created on the first progress broadcast only; later ones
                        // just update its value.
                        if (pd == null) {
                            pd = new ProgressDialog(mContext);
                            pd.setMessage(mContext.getString(R.string.new_version));
                            pd.setIndeterminate(false);
                            pd.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                            pd.setCancelable(false);
                            // The Cancel button sends the broadcast that the service's
                            // StopReceiver turns into stopService, reruns the version check, and
                            // closes the dialog.
                            pd.setButton(DialogInterface.BUTTON_POSITIVE, mContext.getString(R.string.canc), (dialog, which) -> {
                                mContext.sendBroadcast(new Intent(StopReceiver.STOP_SERVICE));
                                new GetVersionCode(RenbevioContext.getInstance().getContext(), true, false, false).execute();
                                dismissProgress();
                            });
                            pd.show();
                        }
                        pd.setIndeterminate(false);
                        pd.setMax(100);
                        pd.setProgress(intent.getExtras().getInt(PROGRESS));
                    } else {
                        dismissProgress();
                        new GetVersionCode(RenbevioContext.getInstance().getContext(), true, false, false).execute();
                        ActivityUtils.showShortToast(mContext, mContext.getString(R.string.error_download_updale));
                    }
                }
            }
        }

        /**
         * Setting pd to null lets the next progress broadcast create a fresh dialog.
         */
        private void dismissProgress() {
            if (pd != null) {
                pd.dismiss();
                pd = null;
            }
        }
    }

    /**
     * Used when showOperations is true; it shows the install dialog directly and expects
     * FILE_UPDATE in the extras.
     */
    public static class BroadcastUpdateInstallDialog extends BroadcastReceiver {

        private Context mContext;
        public static final String SHOW_DIALOG = "renbevio.com.renbevio.loadUpdateIntentService_show_install_dialog";
        public static final String FILE_UPDATE = "file_update";


        public BroadcastUpdateInstallDialog(Context mContext) {
            this.mContext = mContext;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(SHOW_DIALOG)) {
                UpdateApkTask.showDialogInstall(mContext, intent.getExtras().getString(FILE_UPDATE), !(mContext instanceof LoginActivity), false);
            }
        }
    }

    /**
     * Non-static so it can set the outer service's stopService flag; the download loop then stops
     * at its next check.
     */
    public class StopReceiver extends BroadcastReceiver {

        public static final String STOP_SERVICE = "renbevio.com.renbevio.loadUpdateIntentService_stop_service";

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(STOP_SERVICE)) {
                stopService = true;
            }
        }
    }

    /**
     * Deletes the partial download if it exists and ignores any failure while doing so.
     */
    private void deleteFileUpdate(String nameFile) {
        try {
            File file = new File(nameFile);
            if (file.exists())
                file.delete();
        } catch (Exception ignore) {
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Clears the running flag that was set at the start of onHandleIntent.
        SharedStorage.setBoolean(this, "_update_service_start", false);

        // The cancel paths have already unregistered the receiver but leave the field non-null, so
        // this call can throw; the exception is only logged.
        try {
            if (stopReceiver != null)
                unregisterReceiver(stopReceiver);
        } catch (Exception e) {
            Log.e("RENBEVIO_log", "onDestroy LoadUpdateIntentService " + e.getMessage());
        }

    }
}
