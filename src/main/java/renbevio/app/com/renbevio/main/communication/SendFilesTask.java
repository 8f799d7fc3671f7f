/*
 * Uploads unsent file records to an Azure blob container using a shared-access token, then sends
 * the questionnaire answers linked to those files with a PUT request, marks the database rows as
 * sent and either starts a full download sync or reports completion. onPreExecute loads filesList
 * and builds the container reference. doInBackground uploads each file and counts
 * countNotSendFiles down. onPostExecute goes on to the answers only when that count reached zero,
 * and finSync marks the rows on success. The callbacks share filesList, container, the two
 * counters and maxAnswerRowId, so onPreExecute must run before doInBackground.
 */
package renbevio.app.com.renbevio.main.communication;

import android.content.Context;
import android.util.Log;

import com.microsoft.azure.storage.CloudStorageAccount;
import com.microsoft.azure.storage.StorageCredentialsSharedAccessSignature;
import com.microsoft.azure.storage.blob.BlobProperties;
import com.microsoft.azure.storage.blob.CloudBlobClient;
import com.microsoft.azure.storage.blob.CloudBlobContainer;
import com.microsoft.azure.storage.blob.CloudBlockBlob;
import com.octo.android.robospice.persistence.exception.SpiceException;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.activities.StartActivity;
import renbevio.app.com.renbevio.main.businessLayer.Q;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Files;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.GPSLog;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Message;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestAnswers;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestPhotos;
import renbevio.app.com.renbevio.main.communication.apk_sync.CoroutinesWorker;
import renbevio.app.com.renbevio.main.communication.apk_sync.SyncTypes;
import renbevio.app.com.renbevio.main.communication.apk_sync.SynchronizeLogicTask;
import renbevio.app.com.renbevio.main.communication.httpErrors.SpiceResponse;
import renbevio.app.com.renbevio.main.communication.sync_logs.SyncLogs;
import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.model.LoadEventHandler;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.services.ErrorHandler;
import renbevio.app.com.renbevio.main.utils.Convert;
import renbevio.app.com.renbevio.main.utils.FirebaseEventLogger;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.springframework.http.HttpMethod;
import org.springframework.http.converter.json.MappingJacksonHttpMessageConverter;

/**
 * Класс пытается отправить на сервис файлы, которые не были отправлены ранее
 */
class SendFilesTask extends CoroutinesWorker<Integer, Integer, Integer> {
    private final Context context;
    private final String token;
    private final boolean needGet;
    private final boolean showEvents;
    /**
     * Filled in onPreExecute and read by doInBackground and onPostExecute without a null check, so
     * it must be loaded before either runs.
     */
    private ArrayList<Files> filesList;
    /**
     * Stays null when filesList is empty or the container setup throws; doInBackground checks for
     * null before each upload.
     */
    private CloudBlobContainer container;
    private final boolean isCancel = false;
    /**
     * countNotSendFiles drops by one for each file uploaded or already in Azure, and onPostExecute
     * treats anything above zero as a failed run. Example: 5 files with 2 failing leave 2, and the
     * error reads "3/5".
     */
    private int countAllFiles, countNotSendFiles;
    /**
     * The last answer's rowid, read before the answers are collected; only answers up to it are
     * marked sent.
     */
    private long maxAnswerRowId;

    /**
     * token is the shared-access signature used in onPreExecute, needGet picks the branch in
     * finSync, and showEvents gates every EventBus post.
     */
    SendFilesTask(Context context, String token, boolean needGet, boolean showEvents, CallBackListener callBackListener){
        super("SendFilesTask");
        this.context = context;
        this.token = token;
        this.needGet = needGet;
        this.showEvents = showEvents;
        this.callBackListener = callBackListener;
    }

    /**
     * In the code shown, onUploadError is called only when the container setup fails, and
     * onUploadFinished is called only from finSync when needGet is false.
     */
    public interface CallBackListener{
        void onUploadError(Exception exception);
        void onUploadFinished();
    }

    private final CallBackListener callBackListener;


    @Override
    public void onPreExecute() {
        super.onPreExecute();
        filesList = Files.getAllNotSendFiles(context);
        try {
            // With no unsent files the Azure client is not built; onPostExecute then sees a zero
            // count and goes straight to sending answers.
            if(!filesList.isEmpty()) {
                StorageCredentialsSharedAccessSignature sharedCreds = new StorageCredentialsSharedAccessSignature(token);
                // The Azure SDK constructor takes credentials, a use-HTTPS flag (true here), the
                // endpoint suffix and the account name, which comes from
                // NetworkURLs.AZURE_BLOB_PHOTOS.
                CloudStorageAccount account = new CloudStorageAccount(sharedCreds, true, "core.windows.net", NetworkURLs.AZURE_BLOB_PHOTOS);
                CloudBlobClient blobClient = account.createCloudBlobClient();
                // 280000 ms is 280 seconds per request, which covers large photo uploads on slow
                // links.
                blobClient.getDefaultRequestOptions().setTimeoutIntervalInMs(280000);
                // Only a reference is built here; whether the container really exists is checked
                // for each file in doInBackground.
                container = blobClient.getContainerReference("photos");
            }
        } catch (Exception e) {
            e.printStackTrace();
            ErrorHandler.catchError(e);
            try {
                // Cached Azure keys are cleared so the failed token is not kept.
                RenbevioContext.getInstance().clearAzureKeys();
                if (showEvents)
                    EventBus.getDefault().postSticky(
                            LoadEventHandler
                                    .builder()
                                    .typeResult(LoadEventHandler.LOAD_ERROR)
                                    .title(context.getResources().getString(R.string.sync_error_sent))
                                    .message(context.getString(R.string.error_send_file_key))
                                    .exception(e)
                                    .build());
            } catch (Exception ee) {
                // Runs again if clearing the keys the first time or posting the error event threw.
                RenbevioContext.getInstance().clearAzureKeys();
                ee.printStackTrace();
            }
            if (callBackListener != null) {
                callBackListener.onUploadError(e);
            }
            // The task is cancelled only after the error event and the listener have been
            // notified.
            cancel(true);
        }

    }

    /**
     * Posts are sticky, so a screen that subscribes later still gets the latest percentage and
     * title.
     */
    private void publishProgress(int percent, String descr){
        if (showEvents)
            EventBus.getDefault().postSticky(LoadEventHandler.builder().typeResult(LoadEventHandler.UPLOAD_STARTED).percentage(percent).title(descr).build());
    }

    /**
     * Marks Sent = 0 file rows already in Azure and the non-urgent answers read for the upload as sent, then either starts a full
     * download or reports completion. The listener is told only in the second branch.
     */
    private void finSync(){
        // Both marking steps run before either branch, so rows are flagged sent even when a full
        // download follows.
        markFileSend();
        markFileSendUrgent();
        if (needGet) {
            int _syncType = SyncTypes.SYNC_GET_ALL.getId();
            // The casts assume the context held by RenbevioContext is a StartActivity.
            SynchronizeLogicTask tastTaskGet =
                    new SynchronizeLogicTask((StartActivity) RenbevioContext.getInstance().getContext(), showEvents);
            tastTaskGet.startSynchronizationTask(_syncType);
        }else{
            // Only in the no-download branch are the finish log sent and sent GPS logs deleted.
            SyncLogs.sendFinishLogSendData(context);
            GPSLog.deleteSentLog();
            if (showEvents)
                EventBus.getDefault().postSticky(
                        LoadEventHandler
                                .builder()
                                .typeResult(LoadEventHandler.UPLOAD_FINISH)
                                .build());
            if (callBackListener != null) {
                callBackListener.onUploadFinished();
            }
        }

    }


    @Override
    public void onPostExecute(Integer result) {
        super.onPostExecute(result);
        // Every file must have been uploaded or already be in Azure; otherwise answers are not
        // sent and the else branch reports how many files got through.
        if(countNotSendFiles <=0) {
            publishProgress(90, context.getString(R.string.send_answers));
            maxAnswerRowId = Db.getInstance().getDataLongValue("select max(rowid) from QuestAnswers", 0);
            // Answers are gathered from the files just processed; if there are none, finSync runs
            // at once with no request.
            final QuestAnswers.QuestAnswersList upload = QuestPhotos.getSendDataFromFilesList(filesList);
            if (upload.isEmpty()) {
                finSync();
            } else {
                StartActivity startActivity = (StartActivity) RenbevioContext.getInstance().getContext();
                SuperRequest<Message> request = new SuperRequest<>(null, HttpMethod.PUT, Message.class,
                        Q.getUrlForQA(), new MappingJacksonHttpMessageConverter(),
                        upload);

                // The cache key is the current time as a string, so each call uses a fresh key.
                startActivity.getSpiceManager().execute(request, String.valueOf(Convert.getLongTimeWithSettingsTrueTime()), -1L
                        , new SpiceResponse<Message>() {

                            @Override
                            public void onRequestFailure(SpiceException spiceException) {
                                super.onRequestFailure(spiceException);
                                Log.e("Error", spiceException.toString());
                                FirebaseEventLogger.sendCheckAnswerEvent(upload, false, getClass().getName());
                                if(showEvents)
                                    EventBus.getDefault().postSticky(
                                            LoadEventHandler
                                                    .builder()
                                                    .typeResult(LoadEventHandler.LOAD_ERROR)
                                                    .title(context.getResources().getString(R.string.sync_error_sent))
                                                    .message(context.getString(R.string.sync_error_sent_mass))
                                                    .exception(spiceException)
                                                    .build());
                            }

                            @Override
                            public void onRequestSuccess(Message message) {
                                FirebaseEventLogger.sendCheckAnswerEvent(upload, true, getClass().getName());
                                finSync();
                            }
                        });
            }
        }else if(!filesList.isEmpty()&&showEvents)
            EventBus.getDefault().postSticky(
                    LoadEventHandler
                            .builder()
                            .typeResult(LoadEventHandler.LOAD_ERROR)
                            .title(context.getResources().getString(R.string.sync_error_sent))
                            .message(context.getString(R.string.sync_error_sent_mass))
                            .exception(new Exception(context.getString(R.string.count_send_photos) + " "  +
                                    (countAllFiles-countNotSendFiles) +"/"+countAllFiles))
                            .build());
    }

    @Override
    public Integer doInBackground(Integer... params) {
        // Both counters start at the list size, so the first progress value is 100 - 100 = 0.
        countNotSendFiles = countAllFiles = filesList.size();
        if(countNotSendFiles > 0)
           publishProgress(100 - (int) (((float) (countNotSendFiles) / (float) countAllFiles) * 100), "");
        for (int i = 0; i < filesList.size(); i++) {
            try {
                Log.d("q photo", "start sending");

                // exists() asks the service. A missing container clears the keys and posts a
                // dismiss event. The file is not counted, so onPostExecute reports failure, and
                // this repeats for each remaining file.
                if(container==null || !container.exists()){
                    RenbevioContext.getInstance().clearAzureKeys();
                    if (showEvents)
                        EventBus.getDefault().postSticky(
                                LoadEventHandler
                                        .builder()
                                        .typeResult(LoadEventHandler.LOAD_DISMISS)
                                        .build());
                    SyncLogs.sendFilesErrorLog(new Exception(""));
                }else{
                    Files f = filesList.get(i);
                    // Files already flagged SentAzure are not uploaded again but still count as
                    // done.
                    if (f.getSentAzure() != 1) {
                        // blob name is the file name; encrypted files are uploaded as .jpg
                        int indexFile = f.getFilePath().lastIndexOf("/");
                        String name = f.getFilePath().substring(indexFile+1);
                        if (name.endsWith(".enc")) {
                            name = name.replace(".enc", ".jpg");
                        }
                        CloudBlockBlob blob = container.getBlockBlobReference(name);
                        BlobProperties blobProperties = blob.getProperties();
                        // The content type is set on the blob properties before the upload so that
                        // it is sent with it.
                        blobProperties.setContentType("image/jpeg");
                        blob.uploadFromFile(f.getFilePath());


                        // SentAzure is set only if the blob is found after the upload, but the
                        // count drops once uploadFromFile returns either way.
                        if (blob.exists()) {
                            f.markFileSendToAzure();
                        }
                        countNotSendFiles--;
                        // Example: with 4 files, after the first upload 3/4 gives 75, so the
                        // progress shown is 25.
                        float progress = ((float) (countNotSendFiles) / (float) countAllFiles) * 100;
                        publishProgress(100 - (int) (progress), "");
                    } else {
                        countNotSendFiles--;
                    }
                }
            }  catch (Exception e) {
                e.printStackTrace();
                ErrorHandler.catchError(e);
                RenbevioContext.getInstance().clearAzureKeys();

                SyncLogs.sendFilesErrorLog(e);
                if (showEvents)
                    EventBus.getDefault().postSticky(
                            LoadEventHandler
                            .builder()
                            .typeResult(LoadEventHandler.LOAD_DISMISS)
                            .build());
                Log.e("Er Q", "Error in send file-" + filesList.get(i).getFilePath());
            }
        }
        // onPostExecute decides by the counters and does not read this value.
        return 0;
    }

    @Override
    public void onProgressUpdate(Integer... values) {
        if (values!=null)
            publishProgress(values[0], "");
        super.onProgressUpdate(values);
    }

    /**
     * Set field Sent=1 at not sent files and answers of non-urgent visits (answers up to maxAnswerRowId)
     */
    private synchronized void markFileSend() {
        try {
            String sql = "update Files SET Sent = 1 where Sent = 0 and SentAzure = 1 and VisitID!='-1'";
            Db.getInstance().execSQL(sql); // Files
        } catch (Exception e) {
            ErrorHandler.catchError("Exception in SynchronizeLogicTask::markEntitiesSent", e);
        }
        try {
            String sql = "update QuestAnswers SET Sent = 1 where Sent = 0 and VisitID!='-1' and rowid <= ?";
            Db.getInstance().execSQL(sql, new Object[]{maxAnswerRowId}); // QuestAnswers
        } catch (Exception e) {
            ErrorHandler.catchError("Exception in SynchronizeLogicTask::markEntitiesSent", e);
        }
    }

    /**
     * Covers the urgent rows (VisitID = '-1') that markFileSend leaves out; answers of urgent
     * visits are not touched here.
     */
    private void markFileSendUrgent() {
        try {
            String sql = "update Files SET Sent = 1 where Sent = 0 and SentAzure = 1 and VisitID='-1'";
            Db.getInstance().execSQL(sql); // Files
        } catch (Exception e) {
            ErrorHandler.catchError("Exception in SynchronizeLogicTask::markEntitiesSent", e);
        }
    }


}
