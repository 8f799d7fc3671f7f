/*
 * Drives the picture preview screen by sending every outcome as a PrevPhotoEventHandler through
 * one LiveData that the screen observes. A captured picture is turned into a bitmap and checked on
 * a worker thread, then saved to a file, either alone or before upload. For online recognition,
 * the photos are compressed and registered in an AsyncTask. A SAS token is then fetched, and the
 * files are uploaded to Azure blob storage on another worker thread. After the upload, a deadline
 * is armed with an AlarmManager alarm or a Timer, and outcomes arrive as broadcasts to
 * ResultRecognitionBroadcastReceiver. The deadline, pending alarm, task and receiver are kept in
 * fields so that the cancel methods can undo exactly what the start methods set up.
 */
package renbevio.app.com.renbevio.main.camera.preview;

import android.app.AlarmManager;
import android.app.Application;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.microsoft.azure.storage.CloudStorageAccount;
import com.microsoft.azure.storage.StorageCredentialsSharedAccessSignature;
import com.microsoft.azure.storage.blob.CloudBlobClient;
import com.microsoft.azure.storage.blob.CloudBlobContainer;
import com.microsoft.azure.storage.blob.CloudBlockBlob;
import com.octo.android.robospice.persistence.exception.SpiceException;
import com.otaliastudios.cameraview.PictureResult;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.activities.StartActivity;
import renbevio.app.com.renbevio.main.activities.distributing.QuestHelper;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Files;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.GenerateSasTokens;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestItems;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.ResultOnlineRecognition;
import renbevio.app.com.renbevio.main.communication.NetworkURLs;
import renbevio.app.com.renbevio.main.communication.ServiceSearcherForURL;
import renbevio.app.com.renbevio.main.communication.SuperRequest;
import renbevio.app.com.renbevio.main.communication.httpErrors.SpiceResponse;
import renbevio.app.com.renbevio.main.model.CameraResult;
import renbevio.app.com.renbevio.main.model.PrevPhotoEventHandler;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.services.LocalSettings;
import renbevio.app.com.renbevio.main.utils.Constants;
import renbevio.app.com.renbevio.main.utils.Convert;
import renbevio.app.com.renbevio.main.utils.MD5Checksum;
import renbevio.app.com.renbevio.main.utils.SharedStorage;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import org.springframework.http.HttpMethod;
import org.springframework.http.converter.json.MappingJacksonHttpMessageConverter;

public class PicturePreviewViewModel extends AndroidViewModel {
    /**
     * The single event channel for the screen; every path in this class ends in setValue on it, so
     * each write happens on the main thread, either directly or through a Handler post or
     * AsyncTask callback.
     */
    private final MutableLiveData<PrevPhotoEventHandler> resultEvent;
    /**
     * Set only when arming the alarm throws in initWaitingOnlineRecognition;
     * cancelWaitOnlineRecognition cancels it if present.
     */
    private Timer timerLimitRecognition;
    /**
     * Kept together with pendingIntent so cancelWaitOnlineRecognition can cancel the same alarm
     * that initWaitingOnlineRecognition set.
     */
    private AlarmManager alarmManager;
    private PendingIntent pendingIntent;
    /**
     * Holds the last started upload task so cancelSendOnlineRecognition can cancel it; each new
     * start overwrites the reference.
     */
    private AsyncTask asyncTaskSendRecognition;
    /**
     * Created in registerRecognitionBroadcastReceiver and cleared only after a successful
     * unregister.
     */
    private ResultRecognitionBroadcastReceiver recognitionBroadcastReceiver;

    public PicturePreviewViewModel(@NonNull Application application) {
        super(application);
        resultEvent = new MutableLiveData<>();
    }

    public LiveData<PrevPhotoEventHandler> getEventResult() {
        return resultEvent;
    }

    /**
     * Decodes the picture into a bitmap of at most 2000 by 2000, then runs the optional quality
     * checks off the main thread and reports the result as an image or error event.
     */
    public void initPicture(@NonNull PictureResult result, boolean isCamera2, boolean isFocusPointTouched) {
        result.toBitmap(2000, 2000, bitmap -> {
            // A null bitmap means decoding failed, so a generic processing error is reported and
            // no checks run.
            if (bitmap == null) {
                resultEvent.setValue(PrevPhotoEventHandler.builder()
                        .typeResult(PrevPhotoEventHandler.SHOW_ERROR_IMAGE)
                        .error(getApplication().getString(R.string.photo_processing_error))
                        .build());
                return;
            }

            // Atomics let the worker lambda write results that the main-thread lambda later reads,
            // since captured locals must be effectively final.
            AtomicBoolean isError = new AtomicBoolean(false);
            AtomicReference<PicturePreviewUtils.CheckPhotoResult> checkPhotoResult = new AtomicReference<>();
            ExecutorService executor = Executors.newSingleThreadExecutor();
            Handler handler = new Handler(Looper.getMainLooper());
            executor.execute(() -> {
                if (LocalSettings.isCheckPhotoLight()) {
                    try {
                        // The threshold passed to the blur check depends only on the camera API
                        // flag: 4000000 for Camera2, 2000000 otherwise.
                        checkPhotoResult.set(PicturePreviewUtils.checkBlurPhoto(getApplication(), bitmap, isCamera2 ? 4000000 : 2000000));
                    } catch (Exception e) {
                        e.printStackTrace();
                        isError.set(true);
                    }
                }
                // The angle check runs only when the blur step did not throw, the user touched a
                // focus point and the setting is on; its result replaces any blur result in
                // checkPhotoResult.
                if (!isError.get() && isFocusPointTouched && LocalSettings.isCheckPhotoRacurs()) {
                    try {
                        checkPhotoResult.set(PicturePreviewUtils.checkRacursPhoto(getApplication(), bitmap));
                    } catch (Exception e) {
                        e.printStackTrace();
                        isError.set(true);
                    }
                }
                // Results go back to the main looper because LiveData.setValue must be called on
                // the main thread.
                handler.post(() -> {
                    if (checkPhotoResult.get() != null && !TextUtils.isEmpty(checkPhotoResult.get().getError())) {
                        resultEvent.setValue(PrevPhotoEventHandler.builder()
                                .typeResult(PrevPhotoEventHandler.SHOW_ERROR_IMAGE)
                                .bitmap(bitmap)
                                .error(checkPhotoResult.get().getError())
                                .build());
                    }
                    // A thrown exception in either check yields the generic processing error
                    // without a bitmap; otherwise the bitmap is shown.
                    if (!isError.get()) {
                        resultEvent.setValue(PrevPhotoEventHandler.builder()
                                .typeResult(PrevPhotoEventHandler.SHOW_IMAGE)
                                .bitmap(bitmap)
                                .build());
                    } else {
                        resultEvent.setValue(PrevPhotoEventHandler.builder()
                                .typeResult(PrevPhotoEventHandler.SHOW_ERROR_IMAGE)
                                .error(getApplication().getString(R.string.photo_processing_error))
                                .build());
                    }
                });
            });
            // shutdown only stops new submissions; the task queued above still runs to completion
            // and the thread then ends.
            executor.shutdown();
        });
    }

    /**
     * Shows a loading state, writes the picture to the photo path, then compresses and rotates
     * that file on a worker thread before reporting.
     */
    public void savePhoto(@NonNull PictureResult result, @NonNull CameraResult cameraResult, boolean needContinuePhoto) {
        resultEvent.setValue(PrevPhotoEventHandler.builder().typeResult(PrevPhotoEventHandler.SHOW_LOAD).build());
        saveFile(result, cameraResult.getPhotoName(), new SaveFileCallBackListener() {
            @Override
            public void onSave() {
                ExecutorService executor = Executors.newSingleThreadExecutor();
                Handler handler = new Handler(Looper.getMainLooper());
                AtomicBoolean isError = new AtomicBoolean(false);
                executor.execute(() -> {
                    // The boolean from compressAndRotatePhoto decides the event: true leads to
                    // FINISH_SAVE_IMAGE with the camera result and continue flag, false to
                    // ERROR_SAVE_IMAGE.
                    isError.set(PicturePreviewUtils.compressAndRotatePhoto(cameraResult.getPhotoName()));
                    handler.post(() -> {
                        if (isError.get()) {
                            resultEvent.setValue(PrevPhotoEventHandler.builder()
                                    .typeResult(PrevPhotoEventHandler.FINISH_SAVE_IMAGE)
                                    .cameraResult(cameraResult)
                                    .needContinuePhoto(needContinuePhoto)
                                    .build());
                        } else {
                            resultEvent.setValue(PrevPhotoEventHandler.builder()
                                    .typeResult(PrevPhotoEventHandler.ERROR_SAVE_IMAGE)
                                    .error(getApplication().getString(R.string.error_write_file))
                                    .build());
                        }
                    });
                });
                // Same single-task executor pattern as initPicture: the queued task finishes and
                // then the thread ends.
                executor.shutdown();
            }

            @Override
            public void onErrorSave() {
                resultEvent.setValue(PrevPhotoEventHandler.builder()
                        .typeResult(PrevPhotoEventHandler.ERROR_SAVE_IMAGE)
                        .error(getApplication().getString(R.string.error_write_file))
                        .build());
            }
        });
    }

    /**
     * Saves the picture silently with no events, then appends the result to the pending list and
     * stores the list size as the request count.
     */
    public void saveOnePhoto(@NonNull PictureResult result, @NonNull CameraResult cameraResult, @Nullable List<CameraResult> notProcessedPhoto) {
        saveFile(result, cameraResult.getPhotoName(), new SaveFileCallBackListener() {
            @Override
            public void onSave() {
                try {
                    if (notProcessedPhoto != null) {
                        notProcessedPhoto.add(cameraResult);
                    }
                    // The stored count is the list size after the append; for example a list of
                    // two pending photos becomes three, and 3 is written.
                    SharedStorage.setInteger(getApplication(), "online_recognition_get_result_requests_count", notProcessedPhoto.size());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // A failed save is ignored here, so the caller gets no event and the list is left
            // unchanged.
            @Override
            public void onErrorSave() {
            }
        });
    }

    /**
     * Starts recognition for a photo that is already on disk, so no save step comes first; the
     * screen first gets START_ONLINE_RECOGNITION.
     */
    public void sendRecognitionSavedFile(@NonNull CameraResult cameraResult, @NonNull List<CameraResult> notProcessedPhoto, @NonNull QuestItems questItem, String questionAnswerId) {
        resultEvent.setValue(PrevPhotoEventHandler.builder()
                .typeResult(PrevPhotoEventHandler.START_ONLINE_RECOGNITION)
                .cameraResult(cameraResult)
                .build());
        asyncTaskSendRecognition = new AsyncTaskSendRecognition(cameraResult, notProcessedPhoto, questItem, questionAnswerId).execute();
    }

    /**
     * Starts recognition for a freshly taken picture, saving it first unless the pending list
     * already holds a processed entry with the same old photo name.
     */
    public void sendRecognition(@Nullable PictureResult result, @NonNull CameraResult cameraResult, @NonNull List<CameraResult> notProcessedPhoto, @NonNull QuestItems questItem, String questionAnswerId) {
        resultEvent.setValue(PrevPhotoEventHandler.builder()
                .typeResult(PrevPhotoEventHandler.START_ONLINE_RECOGNITION)
                .cameraResult(cameraResult)
                .build());

        boolean saveFile = true;
        // Every entry is checked; one processed match is enough to skip the save, for example a
        // retry of a photo whose file was already compressed and registered.
        for (CameraResult item : notProcessedPhoto) {
            if (item.getOldPhotoName().equals(cameraResult.getOldPhotoName()) && item.isProcessed()) {
                saveFile = false;
            }
        }

        if (saveFile) {
            saveFile(result, cameraResult.getPhotoName(), new SaveFileCallBackListener() {
                @Override
                public void onSave() {
                    // The upload task starts only after the file exists, because its background
                    // work reads and compresses the file at the photo path.
                    asyncTaskSendRecognition = new AsyncTaskSendRecognition(cameraResult, notProcessedPhoto, questItem, questionAnswerId).execute();
                }

                @Override
                public void onErrorSave() {
                    resultEvent.setValue(PrevPhotoEventHandler.builder()
                            .typeResult(PrevPhotoEventHandler.ERROR_ONLINE_RECOGNITION)
                            .error(getApplication().getString(R.string.error_write_file))
                            .build());
                }
            });
        } else {
            // The skip branch bypasses the AsyncTask, so no compression or file registration is
            // repeated and the pending list is sent as it is.
            sendToOnlineRecognition(cameraResult, notProcessedPhoto, questItem.iD);
        }
    }

    /**
     * Uploads the pending list directly. On failure it marks the whole list with status 3 and
     * reports the error; on success it starts the wait with a 300000 ms (5 minute) limit.
     */
    public void sendToOnlineRecognition(@NonNull CameraResult cameraResult, @NonNull List<CameraResult> notProcessedPhoto, String questItemID) {
        sendFilesToRecognition(notProcessedPhoto, questItemID, new SendImageRecognitionCallBackListener() {
            @Override
            public void onError(String shortError, String longError) {
                ResultOnlineRecognitionHandler.setStatusOnlineRecognition(getApplication(), notProcessedPhoto, 3);
                resultEvent.setValue(PrevPhotoEventHandler.builder()
                        .typeResult(PrevPhotoEventHandler.ERROR_ONLINE_RECOGNITION)
                        .error(shortError)
                        .message(longError)
                        .build());
            }

            @Override
            public void onFinishSend() {
                initWaitingOnlineRecognition(cameraResult, notProcessedPhoto, 300000L);
            }
        });
    }

    /**
     * Maps each broadcast result type to a LiveData event: error, time limit, finish, empty result
     * or one finished step. It must be called before results are expected, or the broadcasts are
     * dropped.
     */
    public void registerRecognitionBroadcastReceiver(@NonNull Context context) {
        recognitionBroadcastReceiver = new ResultRecognitionBroadcastReceiver(new RecognitionBroadcastReceiverCallBackListener() {
            @Override
            public void onError() {
                resultEvent.setValue(PrevPhotoEventHandler.builder()
                        .typeResult(PrevPhotoEventHandler.ERROR_ONLINE_RECOGNITION)
                        .error(getApplication().getString(R.string.error_download_json_recognition_title))
                        .message(getApplication().getString(R.string.error_download_json_recognition_results))
                        .errorLimitRecognition(false)
                        .build());
            }

            @Override
            public void onLimitTime() {
                resultEvent.setValue(PrevPhotoEventHandler.builder()
                        .typeResult(PrevPhotoEventHandler.ERROR_ONLINE_RECOGNITION)
                        .error(getApplication().getString(R.string.error_send_photo_info))
                        .errorLimitRecognition(true)
                        .build());
            }

            @Override
            public void onFinish() {
                resultEvent.setValue(PrevPhotoEventHandler.builder()
                        .typeResult(PrevPhotoEventHandler.FINISH_ONLINE_RECOGNITION)
                        .build());
            }

            @Override
            public void onFinishEmptyResult() {
                resultEvent.setValue(PrevPhotoEventHandler.builder()
                        .typeResult(PrevPhotoEventHandler.NO_DATA_ONLINE_RECOGNITION)
                        .build());
            }

            @Override
            public void onFinishOneStep() {
                resultEvent.setValue(PrevPhotoEventHandler.builder()
                        .typeResult(PrevPhotoEventHandler.FINISH_ONE_RECOGNITION_REQUEST)
                        .build());
            }
        });
        // Registration is tied to the given context, so the same context should be passed to
        // unregisterRecognitionBroadcastReceiver.
        context.registerReceiver(recognitionBroadcastReceiver,
                new IntentFilter(ResultRecognitionBroadcastReceiver.RESULT_RECOGNITION_FILTER));
    }

    public void unregisterRecognitionBroadcastReceiver(Context context) {
        // Unregistering a receiver that was never registered or is already removed throws; the
        // exception is swallowed, and the field then stays set.
        try {
            context.unregisterReceiver(recognitionBroadcastReceiver);
            recognitionBroadcastReceiver = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops waiting for results: it stops the deadline, stops listening, marks the pending photos
     * with status 3 on error or 4 otherwise, and returns the screen to FINISH_SAVE_IMAGE.
     */
    public void cancelWaitOnlineRecognition(Context context, List<CameraResult> notProcessedPhoto, boolean onError) {
        // Either the timer or the alarm may be active, depending on which path
        // initWaitingOnlineRecognition took, so both are checked.
        if (timerLimitRecognition != null) {
            timerLimitRecognition.cancel();
        }
        if (alarmManager != null && pendingIntent != null) {
            alarmManager.cancel(pendingIntent);
        }
        unregisterRecognitionBroadcastReceiver(context);
        ResultOnlineRecognitionHandler.setStatusOnlineRecognition(getApplication(), notProcessedPhoto, onError ? 3 : 4);
        resultEvent.setValue(PrevPhotoEventHandler.builder()
                .typeResult(PrevPhotoEventHandler.FINISH_SAVE_IMAGE)
                .build());

        // Resetting the stored deadline to 0 and clearing the session comes after the event so
        // that the persisted wait state is cleared as well as the in-memory one.
        SharedStorage.setLong(getApplication(), "time_finish_wait_online_recognition", 0);
        ResultOnlineRecognitionHandler.clearRecognitionSession(context);
    }

    /**
     * Cancels an upload task that is still running, with interrupt, and clears the persisted wait
     * state; the receiver and deadline are left as they are.
     */
    public void cancelSendOnlineRecognition() {
        if (asyncTaskSendRecognition != null) {
            asyncTaskSendRecognition.cancel(true);
        }
        SharedStorage.setLong(getApplication(), "time_finish_wait_online_recognition", 0);
        ResultOnlineRecognitionHandler.clearRecognitionSession(getApplication());
    }

    /**
     * Arms a deadline `limit` ms from now and stores the wait state. For example, a limit of
     * 300000 called at time T fires a limit broadcast at T + 300000 and stores T + 300000 as the
     * finish time.
     */
    public void initWaitingOnlineRecognition(CameraResult cameraResult, List<CameraResult> notProcessedPhoto, long limit) {
        resultEvent.setValue(PrevPhotoEventHandler.builder()
                .typeResult(PrevPhotoEventHandler.WAIT_ONLINE_RECOGNITION)
                .message(String.format(getApplication().getString(R.string.perion_online_recognition), 1))
                .cameraResult(cameraResult)
                .build());
        try {
            long afterFifteenMinutes = System.currentTimeMillis() + limit;
            // The alarm path is preferred; its receiver class is LimitOnlineRecognitionReceiver
            // rather than the in-app broadcast used by the timer fallback.
            alarmManager = (AlarmManager) getApplication().getSystemService(android.content.Context.ALARM_SERVICE);
            if (alarmManager != null) {
                Intent intent = new Intent(getApplication(), LimitOnlineRecognitionReceiver.class);
                // With request code 0 and flags 0, the same PendingIntent identity is reused each
                // time, so the cancel on the next line clears any earlier deadline before the new
                // one is set.
                pendingIntent = PendingIntent.getBroadcast(getApplication(), 0, intent, 0);
                alarmManager.cancel(pendingIntent);
                // API 23 and newer uses setExactAndAllowWhileIdle so the deadline can fire in
                // Doze; API 19 to 22 uses setExact, and older versions use the inexact set call.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, afterFifteenMinutes, pendingIntent);
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    alarmManager.setExact(AlarmManager.RTC_WAKEUP, afterFifteenMinutes, pendingIntent);
                } else {
                    alarmManager.set(AlarmManager.RTC_WAKEUP, afterFifteenMinutes, pendingIntent);
                }
                Log.d("RENBEVIO_online_IR", "limit on " + Constants.DATE_TIME_FORMAT.format(afterFifteenMinutes));
            }
        } catch (Exception e) {
            // The fallback Timer runs only inside this process and directly sends the limit-time
            // broadcast that ResultRecognitionBroadcastReceiver turns into onLimitTime.
            timerLimitRecognition = new Timer();
            timerLimitRecognition.schedule(new TimerTask() {
                @Override
                public void run() {
                    getApplication().sendBroadcast(
                            new Intent(ResultRecognitionBroadcastReceiver.RESULT_RECOGNITION_FILTER)
                                    .putExtra(ResultRecognitionBroadcastReceiver.TYPE_RESULT, ResultRecognitionBroadcastReceiver.TYPE_RESULT_LIMIT_TIME));
                }
            }, limit);
        }
        // These three values are written on both paths, after the deadline is armed, so the finish
        // time matches the deadline that was scheduled.
        SharedStorage.setLong(getApplication(), "time_finish_wait_online_recognition", System.currentTimeMillis() + limit);
        SharedStorage.setString(getApplication(), "online_recognition_camera_result", new Gson().toJson(cameraResult));
        SharedStorage.setString(getApplication(), "online_recognition_not_processed_photos", CameraResult.listToJson(notProcessedPhoto));
    }

    /**
     * Writes the picture to the given path and turns the asynchronous write result into a
     * callback: a non-null file leads to onSave, a null file to onErrorSave.
     */
    private void saveFile(@NonNull PictureResult result, @NonNull String path, @Nullable SaveFileCallBackListener callBackListener) {
        result.toFile(new File(path), file -> {
            if (file != null) {
                if (callBackListener != null) {
                    // An exception thrown synchronously by onSave is turned into onErrorSave; work
                    // that onSave hands to other threads is outside this try.
                    try {
                        callBackListener.onSave();
                    } catch (Exception e) {
                        callBackListener.onErrorSave();
                    }
                }
            } else {
                if (callBackListener != null) {
                    callBackListener.onErrorSave();
                }
            }
        });
    }

    /**
     * Requests a SAS token for the "ml-photos" container through RoboSpice, caches it in
     * RenbevioContext and then starts the blob upload. Every failure path reports the same pair of
     * error strings.
     */
    private void sendFilesToRecognition(@NonNull List<CameraResult> notProcessedPhoto, String questItemID, @Nullable SendImageRecognitionCallBackListener callBackListener) {
        try {
            List<String> containerNames = new ArrayList<>();
            containerNames.add("ml-photos");
            // The request posts the list of container names to the tokens server and expects a
            // list of generated tokens back.
            SuperRequest<GenerateSasTokens.GenerateSasTokensList> request;
            request = new SuperRequest<>(null, HttpMethod.POST, GenerateSasTokens.GenerateSasTokensList.class,
                    ServiceSearcherForURL.getTokensServer(), new MappingJacksonHttpMessageConverter(), containerNames);

            ((StartActivity) RenbevioContext.getInstance().getContext()).getSpiceManager().execute(
                    request,
                    String.valueOf(Convert.getLongTimeWithSettingsTrueTime()),
                    -1L,
                    new SpiceResponse<GenerateSasTokens.GenerateSasTokensList>() {
                        @Override
                        public void onRequestFailure(SpiceException spiceException) {
                            // The request failure, a bad token response and any exception while
                            // setting up the request all lead to the same onError messages.
                            super.onRequestFailure(spiceException);
                            Log.e("RENBEVIO_online_IR", spiceException.toString());
                            if (callBackListener != null) {
                                callBackListener.onError(getApplication().getString(R.string.error_send_photo), getApplication().getString(R.string.failed_access_recognition_service));
                            }
                        }

                        @Override
                        public void onRequestSuccess(final GenerateSasTokens.GenerateSasTokensList sasTokenList) {
                            try {
                                // Only the first token in the response is used; an empty list
                                // throws here and is reported through the catch below.
                                RenbevioContext.getInstance().setTokenForAzureOnlineRecogForBlob(sasTokenList.get(0).getSasToken());
                                sendPhotoToRecognition(RenbevioContext.getInstance().getTokenForAzureOnlineRecogForBlob(), notProcessedPhoto, questItemID, callBackListener);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                                if (callBackListener != null) {
                                    callBackListener.onError(getApplication().getString(R.string.error_send_photo), getApplication().getString(R.string.failed_access_recognition_service));
                                }
                            }
                        }
                    });
        } catch (Exception e) {
            // This outer catch also covers the cast to StartActivity, which fails when the current
            // RenbevioContext context is a different Activity type.
            e.printStackTrace();
            if (callBackListener != null) {
                callBackListener.onError(getApplication().getString(R.string.error_send_photo), getApplication().getString(R.string.failed_access_recognition_service));
            }
        }
    }

    /**
     * Uploads every pending photo to the "photos" blob container on a worker thread, then reports
     * once on the main thread. Any upload failure is reported as an error, but the remaining
     * photos are still tried.
     */
    private void sendPhotoToRecognition(String tokenForBlob, @NonNull List<CameraResult> notProcessedPhoto, String questItemID, @Nullable SendImageRecognitionCallBackListener callBackListener) {
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());
        // Starts as an empty string, which the final check reads as success; each failure
        // overwrites it, so only the last error message is reported.
        AtomicReference<String> errorSendFile = new AtomicReference<>("");
        executor.execute(() -> {
            try {
                StorageCredentialsSharedAccessSignature credentials = new StorageCredentialsSharedAccessSignature(tokenForBlob);

                // создаем объект клиента аккаунта с учетными данными общего доступа
                CloudStorageAccount blobStorage = new CloudStorageAccount(credentials, true, "core.windows.net", NetworkURLs.AZURE_ONLINE_RECOGNITION);

                // Create the blob client.
                CloudBlobClient blobClient = blobStorage.createCloudBlobClient();
                // Each blob request may take up to 280000 ms (about 4.7 minutes) before it times
                // out.
                blobClient.getDefaultRequestOptions().setTimeoutIntervalInMs(280000);

                // Reference to the "photos" container
                CloudBlobContainer container = blobClient.getContainerReference("photos");

                // Earlier new recognition products are deleted and the open file session is closed
                // before any upload, so this session starts from a clean state.
                ResultOnlineRecognition.deleteNewRecognitionProducts();
                Files.closeFilesNewRecognitionSession();

                for (CameraResult item : notProcessedPhoto) {
                    // Blob path: RecognitionOnline/Input/schema/subject/quest item/user/file name
                    try {
                        // The container existence check runs once per photo; a missing container
                        // records an error for that photo without throwing.
                        if (container.exists()) {
                            // Example: schema "s", subject 7, quest item "q", user "g" and photo
                            // "/data/p/a.jpg" produce "RecognitionOnline/Input/s/7/q/g/a.jpg".
                            String nameFile = "RecognitionOnline/Input" + "/"
                                    + RenbevioContext.getInstance().getUserRenbevio().getSchemaName() + "/"
                                    + RenbevioContext.getInstance().getUserRenbevio().getSubjectId() + "/"
                                    + questItemID + "/"
                                    + RenbevioContext.getInstance().getUserRenbevio().getUserGuid() + "/" +
                                    item.getPhotoName().substring(item.getPhotoName().lastIndexOf("/") + 1);
                            // An encrypted ".enc" file is given a ".jpg" name in the blob, so its
                            // upload name matches the image/jpeg content type set below.
                            if (nameFile.endsWith(".enc")) {
                                nameFile = nameFile.replace(".enc", ".jpg");
                            }
                            CloudBlockBlob blob = container.getBlockBlobReference(nameFile);
                            blob.getProperties().setContentType("image/jpeg");
                            // Create or overwrite the blob with content from a file.
                            blob.uploadFromFile(item.getPhotoName());
                            Log.d("nameFile", nameFile);
                            // Status 1 and the file session update are recorded only after the
                            // upload call returns, so a failed upload leaves that photo's status
                            // unchanged.
                            ResultOnlineRecognitionHandler.setStatusOnlineRecognitionForOnePhoto(getApplication(), item, 1);
                            Files.updateFileNewRecognitionSession(item.getPhotoName());
                        } else {
                            errorSendFile.set(getApplication().getString(R.string.error_send_photo_info));
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        // After a failed upload the cached Azure keys are cleared, so the next
                        // attempt must fetch a new token.
                        RenbevioContext.getInstance().clearAzureKeys();
                        errorSendFile.set(getApplication().getString(R.string.error_send_photo_info));
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                RenbevioContext.getInstance().clearAzureKeys();
                errorSendFile.set(getApplication().getString(R.string.error_send_photo_info));
            }
            // The callback runs on the main looper because its handlers call LiveData.setValue or
            // start the wait.
            handler.post(() -> {
                if (callBackListener != null) {
                    if (TextUtils.isEmpty(errorSendFile.get())) {
                        callBackListener.onFinishSend();
                    } else {
                        callBackListener.onError(getApplication().getString(R.string.error_send_photo), errorSendFile.get());
                    }
                }
            });
        });
        // As in the other executor uses, shutdown lets the single upload task finish and then
        // releases the thread.
        executor.shutdown();
    }

    /**
     * Restores a recognition result screen from a stored state. State 2 shows the time limit error
     * and state 3 the no-data result, matching the receiver's LIMIT_TIME and EMPTY values; any
     * other value emits nothing.
     */
    public void showResultContainer(int state) {
        if (state == 2) {
            resultEvent.setValue(PrevPhotoEventHandler.builder()
                    .typeResult(PrevPhotoEventHandler.ERROR_ONLINE_RECOGNITION)
                    .error(getApplication().getString(R.string.error_send_photo_info))
                    .errorLimitRecognition(true)
                    .build());
        } else if (state == 3) {
            resultEvent.setValue(PrevPhotoEventHandler.builder()
                    .typeResult(PrevPhotoEventHandler.NO_DATA_ONLINE_RECOGNITION)
                    .build());
        }
    }

    /**
     * Result of saveFile: exactly one method is called for each save that has a listener.
     */
    private interface SaveFileCallBackListener {
        void onSave();

        void onErrorSave();
    }

    /**
     * Result of an upload: onFinishSend when every photo uploaded, otherwise onError with a short
     * title and a longer message.
     */
    private interface SendImageRecognitionCallBackListener {
        void onError(String shortError, String longError);

        void onFinishSend();
    }

    /**
     * One method for each result type that ResultRecognitionBroadcastReceiver can decode.
     */
    private interface RecognitionBroadcastReceiverCallBackListener {
        void onError();

        void onLimitTime();

        void onFinish();

        void onFinishEmptyResult();

        void onFinishOneStep();
    }

    /**
     * Decodes in-app recognition broadcasts into listener calls using the TYPE_RESULT extra. It is
     * static so that it holds no reference to the ViewModel except through the listener.
     */
    public static class ResultRecognitionBroadcastReceiver extends BroadcastReceiver {
        public static final String RESULT_RECOGNITION_FILTER = "renbevio.com.renbevio.main.ResultRecognitionBroadcastReceiver";
        public static final String TYPE_RESULT = "type_result";
        public static final int TYPE_RESULT_EMPTY = 3;
        public static final int TYPE_RESULT_FINISH = 0;
        public static final int TYPE_RESULT_ERROR = 1;
        public static final int TYPE_RESULT_LIMIT_TIME = 2;
        public static final int TYPE_RESULT_FINISH_ONE_STEP = 4;

        private final RecognitionBroadcastReceiverCallBackListener callBackListener;

        /**
         * A null listener is allowed; the receiver then only resets the preview flags.
         */
        public ResultRecognitionBroadcastReceiver(@Nullable RecognitionBroadcastReceiverCallBackListener callBackListener) {
            this.callBackListener = callBackListener;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // Only broadcasts with the result action are handled; for these, both stored
            // preview-result flags are set to -1 before dispatch, even when there is no listener.
            if (intent.getAction().equals(RESULT_RECOGNITION_FILTER)) {
                SharedStorage.setInteger(context, "online_recognition_need_preview_result", -1);
                SharedStorage.setLong(context, "online_recognition_need_preview_result_dialog", -1);
                if (callBackListener != null) {
                    // A missing extra defaults to 0, which equals TYPE_RESULT_FINISH and goes to
                    // the default branch, as does any unknown value such as 7.
                    int typeResult = intent.getIntExtra(TYPE_RESULT, 0);
                    switch (typeResult) {
                        case TYPE_RESULT_EMPTY:
                            callBackListener.onFinishEmptyResult();
                            break;
                        case TYPE_RESULT_LIMIT_TIME:
                            callBackListener.onLimitTime();
                            break;
                        case TYPE_RESULT_ERROR:
                            callBackListener.onError();
                            break;
                        case TYPE_RESULT_FINISH_ONE_STEP:
                            callBackListener.onFinishOneStep();
                            break;
                        default:
                            callBackListener.onFinish();
                            break;
                    }
                }
            }
        }
    }

    /**
     * Prepares the pending photos in the background by compressing, rotating and registering each
     * one, then hands the list to sendFilesToRecognition. It is an inner class so that it can post
     * to resultEvent and start the wait.
     */
    public class AsyncTaskSendRecognition extends AsyncTask<Void, PrevPhotoEventHandler, PrevPhotoEventHandler> {
        /**
         * Starts as the triggering photo and is reassigned during the loop, so after
         * doInBackground it points to the last photo processed.
         */
        CameraResult cameraResult;
        List<CameraResult> notProcessedPhoto;
        QuestItems questItem;
        String questionAnswerId;

        public AsyncTaskSendRecognition(CameraResult cameraResult, List<CameraResult> notProcessedPhoto, QuestItems questItem, String questionAnswerId) {
            this.cameraResult = cameraResult;
            this.notProcessedPhoto = notProcessedPhoto;
            this.questItem = questItem;
            this.questionAnswerId = questionAnswerId;
        }

        @Override
        protected void onPostExecute(PrevPhotoEventHandler result) {
            super.onPostExecute(result);
            // Forwards the returned event; when doInBackground returns null, null is what gets
            // forwarded.
            resultEvent.setValue(result);
        }

        @Override
        protected void onProgressUpdate(PrevPhotoEventHandler... values) {
            super.onProgressUpdate(values);
            // publishProgress is used to report upload errors that arrive after doInBackground has
            // already returned.
            resultEvent.setValue(values[0]);
        }

        @Override
        protected void onCancelled(PrevPhotoEventHandler prevPhotoEventHandler) {
            super.onCancelled(prevPhotoEventHandler);
            resultEvent.setValue(prevPhotoEventHandler);
        }

        @Override
        protected PrevPhotoEventHandler doInBackground(Void... params) {
            // The triggering photo is added first, so a call with an empty list still processes
            // that photo.
            if (!notProcessedPhoto.contains(cameraResult)) {
                notProcessedPhoto.add(cameraResult);
            }
            for (CameraResult current : notProcessedPhoto) {
                cameraResult = current;
                boolean isError = false;
                try {
                    // Entries already marked processed are skipped, so a retry does not compress
                    // or register the same file twice.
                    if (!current.isProcessed()) {
                        if (!TextUtils.isEmpty(cameraResult.getPhotoName())) {
                            // Compression can produce a new file name, so the stored photo name is
                            // replaced and the existence check uses the new path.
                            String nameFile = QuestHelper.compressAndRotatePhoto(cameraResult.getPhotoName(),
                                    questItem);
                            cameraResult.setPhotoName(nameFile);
                            File image = new File(nameFile);
                            if (image.exists()) {
                                // The file is registered with its MD5 checksum under the quest
                                // item and answer, and only then is the photo marked processed.
                                new Files("quest photo", nameFile).addNewFile(questItem.getiD(), questionAnswerId,
                                        MD5Checksum.getMD5Checksum(image), cameraResult);
                                cameraResult.setProcessed(true);
                            } else {
                                isError = true;
                            }
                        } else {
                            isError = true;
                        }
                    }
                } catch (Exception ex) {
                    isError = true;
                }

                // The first failing photo stops the loop and the task; photos after it are neither
                // processed nor uploaded.
                if (isError) {
                    return PrevPhotoEventHandler.builder()
                            .typeResult(PrevPhotoEventHandler.ERROR_ONLINE_RECOGNITION)
                            .error(getApplication().getString(R.string.error_write_file))
                            .build();
                }

                // Cancellation is checked after each photo; the current file gets status 4 in the
                // database and the screen returns to FINISH_SAVE_IMAGE.
                if (isCancelled()) {
                    Files.updateFileStatusRecognitionFromDbByUrl(cameraResult.getPhotoName(), 4);
                    return PrevPhotoEventHandler.builder()
                            .typeResult(PrevPhotoEventHandler.FINISH_SAVE_IMAGE)
                            .cameraResult(cameraResult)
                            .build();
                }

                if (!notProcessedPhoto.contains(cameraResult)) {
                    notProcessedPhoto.add(cameraResult);
                }
            }
            // The upload finishes asynchronously, so the outcome reaches the screen through these
            // callbacks and not through the return value.
            sendFilesToRecognition(notProcessedPhoto, questItem.iD, new SendImageRecognitionCallBackListener() {
                @Override
                public void onError(String shortError, String longError) {
                    // When the task was cancelled during the upload, both callbacks mark the list
                    // with status 4 and report FINISH_SAVE_IMAGE instead of the real outcome.
                    if (isCancelled()) {
                        ResultOnlineRecognitionHandler.setStatusOnlineRecognition(getApplication(), notProcessedPhoto, 4);
                        onCancelled(PrevPhotoEventHandler.builder()
                                .typeResult(PrevPhotoEventHandler.FINISH_SAVE_IMAGE)
                                .cameraResult(cameraResult)
                                .build());
                    } else {
                        ResultOnlineRecognitionHandler.setStatusOnlineRecognition(getApplication(), notProcessedPhoto, 3);
                        publishProgress(PrevPhotoEventHandler.builder()
                                .typeResult(PrevPhotoEventHandler.ERROR_ONLINE_RECOGNITION)
                                .error(shortError)
                                .message(longError)
                                .build());
                    }
                }

                @Override
                public void onFinishSend() {
                    if (isCancelled()) {
                        ResultOnlineRecognitionHandler.setStatusOnlineRecognition(getApplication(), notProcessedPhoto, 4);
                        onCancelled(PrevPhotoEventHandler.builder()
                                .typeResult(PrevPhotoEventHandler.FINISH_SAVE_IMAGE)
                                .cameraResult(cameraResult)
                                .build());
                    } else {
                        // A successful upload that was not cancelled starts the same 300000 ms
                        // wait as sendToOnlineRecognition.
                        initWaitingOnlineRecognition(cameraResult, notProcessedPhoto, 300000L);
                    }
                }
            });
            // A null return tells onPostExecute that the real result comes later through the
            // callbacks above.
            return null;
        }
    }
}
