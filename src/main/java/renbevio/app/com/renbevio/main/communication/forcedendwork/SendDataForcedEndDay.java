/*
 * Sends unsent local data to the server and then uploads pending photo files to Azure Blob
 * Storage, reporting progress through CallBackListener. startSend prepares one SpiceManager that
 * every inner class uses, then runs SynchronizeSendForced, which either hands the whole job to
 * TaskSendToBlob or sends GPS logs and assignments followed by one POST per configured sync
 * service. When every service request has succeeded, SendFilesAndGetStorKey fetches a SAS token
 * and starts SendFilesTask. That task uploads each file, PUTs the related quest answers, marks
 * rows as sent and calls onUploadFinish. startSend must run before anything else, because it is
 * the only place that assigns spiceManager.
 */
package renbevio.app.com.renbevio.main.communication.forcedendwork;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.microsoft.azure.storage.CloudStorageAccount;
import com.microsoft.azure.storage.StorageCredentialsSharedAccessSignature;
import com.microsoft.azure.storage.blob.CloudBlobClient;
import com.microsoft.azure.storage.blob.CloudBlobContainer;
import com.microsoft.azure.storage.blob.CloudBlockBlob;
import com.octo.android.robospice.JacksonSpringAndroidSpiceService;
import com.octo.android.robospice.SpiceManager;
import com.octo.android.robospice.SpiceService;
import com.octo.android.robospice.persistence.exception.SpiceException;

import renbevio.app.com.renbevio.main.activities.StartActivity;
import renbevio.app.com.renbevio.main.businessLayer.Q;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.FakeEvent;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Files;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.GPSBackgroundLog;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.GPSLog;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.GenerateSasTokens;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Message;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestAnswers;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestPhotos;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.SyncLog;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.SyncLogger;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.SyncServices;
import renbevio.app.com.renbevio.main.clean.utils.NetworkUtilsKt;
import renbevio.app.com.renbevio.main.communication.NetworkURLs;
import renbevio.app.com.renbevio.main.communication.ServiceSearcherForURL;
import renbevio.app.com.renbevio.main.communication.ServiceSearcherHelper;
import renbevio.app.com.renbevio.main.communication.SuperRequest;
import renbevio.app.com.renbevio.main.communication.apk_sync.CoroutinesWorker;
import renbevio.app.com.renbevio.main.communication.apk_sync.SQLDataGetter;
import renbevio.app.com.renbevio.main.communication.apk_sync.SQLHelper;
import renbevio.app.com.renbevio.main.communication.apk_sync.SyncTypes;
import renbevio.app.com.renbevio.main.communication.httpErrors.SpiceResponse;
import renbevio.app.com.renbevio.main.communication.personalAssignments.AssignmentsSendAllWithFiles;
import renbevio.app.com.renbevio.main.communication.personalAssignments.RequestCallBackListener;
import renbevio.app.com.renbevio.main.communication.sync_blob_file.TaskSendToBlob;
import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.services.ErrorHandler;
import renbevio.app.com.renbevio.main.services.LocalSettings;
import renbevio.app.com.renbevio.main.utils.Convert;
import renbevio.app.com.renbevio.main.utils.FirebaseEventLogger;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import org.springframework.http.HttpMethod;
import org.springframework.http.converter.json.MappingJacksonHttpMessageConverter;

/**
 * Coordinates the send; cancelSync and onPressFinishLoad stop the two alternative paths, the
 * service requests and the blob task.
 */
public class SendDataForcedEndDay {
    private final Context mContext;
    /**
     * Shared by SynchronizeSendForced, TableAzureGPSTask, SendFilesTask and
     * SendFilesAndGetStorKey; they call execute on it without checking for null.
     */
    private SpiceManager spiceManager;
    private SynchronizeSendForced synchronizeSendLogicTask;


    /**
     * onUploadStart is called once at the start of a run, onUploadFinish when the run ends, and
     * onUploadError with a short tag followed by the exception text.
     */
    public interface CallBackListener{
        void onUploadStart();

        void onUploadFinish();
        void onUploadError(String message);
    }
    public SendDataForcedEndDay(Context context){
        mContext = context;
    }


    /**
     * Fixes the request manager first and only then queues the background work, because the later
     * requests go through spiceManager.
     */
    public void startSend(CallBackListener callBackListener) {
        try {

            // Reuses the manager owned by StartActivity. If the stored context is not a
            // StartActivity, the cast throws, the catch below only logs it, and spiceManager keeps
            // its earlier value.
            spiceManager = ((StartActivity)RenbevioContext.getInstance().getContext()).getSpiceManager();

            if (spiceManager == null) {
                // Falls back to a private manager limited to one thread when the activity has
                // none.
                spiceManager = new RenbevioSpiceManager(JacksonSpringAndroidSpiceService.class);
                ServiceSearcherHelper.getInstance();
            }

            // A SpiceManager must be started before it accepts requests, so this happens before
            // any execute call.
            if (!spiceManager.isStarted())
                spiceManager.start(mContext);

        } catch (Exception e) {
            e.printStackTrace();
            Log.e("RENBEVIO_endWorkHandler", "SendDataForcedEndDay start spiceManager" + e.getMessage());
        }

        // Built on the context held by RenbevioContext, not on mContext, so activity casts and
        // logging further down use that context.
        synchronizeSendLogicTask = new SynchronizeSendForced(RenbevioContext.getInstance().getContext());
        synchronizeSendLogicTask.setCallBackListener(callBackListener);

        synchronizeSendLogicTask.startAsyncSyncTask();
    }

    /**
     * Cancels the service-request path only; the blob path is stopped through onPressFinishLoad.
     */
    public void cancelSync() {
        try {
            if (synchronizeSendLogicTask != null) {
                synchronizeSendLogicTask.pressCancelLoad();
                // Clearing the field lets a later startSend build a fresh worker.
                synchronizeSendLogicTask = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * SpiceManager subclass that allows a single worker thread.
     */
    public static class RenbevioSpiceManager extends SpiceManager {

        RenbevioSpiceManager(Class<? extends SpiceService> spiceServiceClass) {
            super(spiceServiceClass);
        }

        /**
         * With one thread, the requests queued on this manager run one after another rather than
         * in parallel.
         */
        @Override
        public int getThreadCount() {
            return 1;
        }
    }

    /**
     * Background worker for the data phase. Its counter tracks how many per-service uploads are
     * still outstanding, and the photo phase starts when that counter reaches zero.
     */
    class SynchronizeSendForced  extends CoroutinesWorker<Integer, Integer, Integer> {
        /**
         * Set to the number of sync services in onSendFinish and lowered once per service, either
         * on request success or when a service has nothing to send.
         */
        private int counts_of_running_service = 0;

        private CallBackListener callBackListener;
        private final Context context;

        public void setCallBackListener(CallBackListener callBackListener){
            this.callBackListener = callBackListener;
        }

        public SynchronizeSendForced(Context context) {
            super("");
            this.context = context;
        }


        /**
         * Opens the sync log before the worker runs. The logger becomes the active sync on
         * RenbevioContext, and the failure handlers later close it with finishSyncLog. Any logging
         * error is ignored, so the send still runs.
         */
        public void startAsyncSyncTask() {
            try {
                SyncLogger syncLogger = new SyncLogger();
                RenbevioContext.getInstance().setActiveSync(syncLogger);
                syncLogger.insertSyncLog(context, "start sync", SyncTypes.SYNC_SEND_ALL.getId());
            } catch (Exception ex) {
            }

            execute();
        }

        /**
         * Takes one of two paths: blob sync, which delegates all work to TaskSendToBlob, or the
         * service path, which chains GPS logs, assignments, per-service uploads and files. The
         * returned 0 carries no meaning.
         */
        @Override
        public Integer doInBackground(Integer... integers) {
            if(callBackListener != null) {
                callBackListener.onUploadStart();
            }

            if (LocalSettings.isEnableSyncToBlob()) {
                int syncTypeId = SyncTypes.SYNC_SEND_ALL.getId();

                // Stored in the outer field so onPressFinishLoad can cancel it. Its finish and
                // error callbacks are passed on to the caller's listener, and an error is reported
                // only as the tag "Sync Blob".
                taskSendToBlob = new TaskSendToBlob(context, true,  false);
                taskSendToBlob.setCallBackListener(new TaskSendToBlob.CallBackUploadUserDataListener() {
                    @Override
                    public void onUploadFinish() {
                        if(callBackListener != null)callBackListener.onUploadFinish();
                    }

                    @Override
                    public void onUploadError(Exception e) {
                        if(callBackListener != null)callBackListener.onUploadError("Sync Blob");
                    }

                    @Override
                    public void onUploadStart() {
                    }

                    @Override
                    public void onPublishProgress(int i) {
                    }
                });
                taskSendToBlob.startSynchronizeLogicTaskSendToBlob(syncTypeId);
            }
            else {
                // The GPS log request is queued before the assignments, but nothing waits for its
                // result.
                if (LocalSettings.isEnableGPSLog()) {
                    TableAzureGPSTask gpsTask = new TableAzureGPSTask();
                    gpsTask.sendAllGPSLogs();
                }

                // The per-service uploads start from this listener's onSendFinish. An onSendError
                // goes only to ErrorHandler, so the caller's listener hears nothing and the photo
                // phase never starts.
                AssignmentsSendAllWithFiles sendAssignments = new AssignmentsSendAllWithFiles();

                RequestCallBackListener requestCallBackListener = new RequestCallBackListener() {
                    @Override
                    public void onSendFinish(int sent) {
                        List<SyncServices> lst = Q
                                .getSyncServiceListByTypeIDForSendBack(SyncTypes.SYNC_SEND_ALL.getId());

                        // The counter is set to the number of services before the loop queues any
                        // request, so an early success cannot bring it to zero while services are
                        // still pending. When the list is empty, the counter is left as it was,
                        // nothing is queued and the photo upload starts at once.
                        if(lst.size() > 0){
                            counts_of_running_service = lst.size();
                        } else {
                            startFilesUpload(context);
                        }
                        try
                        {
                            for (int i = 0; i < lst.size(); i++) {
                                // Turns a service name into the key of the request-services map.
                                // "CreateDoc" is removed before "Create", so "CreateDocVisit"
                                // becomes "Visit"; with the other order it would become
                                // "DocVisit". replace removes every occurrence, not only a prefix.
                                String listName = lst.get(i).getName().replace("CreateDoc", "").replace("Create", "");

                                // PostLastAnswers services keep the stripped name unchanged and
                                // skip the plural step below.
                                if(lst.get(i).getName().contains("PostLastAnswers")){
                                    sendObjectsAndMarkDb(Message.class, ServiceSearcherHelper.getRequestServices().get(listName), lst.get(i).getUrl(),
                                            SQLDataGetter.getListFromDb(ServiceSearcherHelper.getRequestServices().get(listName)), i);
                                }
                                else {
                                    // Makes the key plural, so "Visit" becomes "Visits"; a name
                                    // already ending in "s" is left as it is.
                                    if(!listName.endsWith("s")) {
                                        listName += "s";
                                    }

                                    // Background GPS logs are read through their own model's query
                                    // rather than SQLDataGetter, and they always produce a request
                                    // even when there are no entries.
                                    if(listName.equals("GPSBackgroundLogs")){
                                        sendObjectsAndMarkDb(Message.class, ServiceSearcherHelper.getRequestServices().get(listName), lst.get(i).getUrl(),
                                                GPSBackgroundLog.getNotSendGPSLogs(), i);
                                    }
                                    else {
                                        // The loop index is also the request priority, so each
                                        // service gets a different priority in list order.
                                        sendObjectsAndMarkDb(Message.class, ServiceSearcherHelper.getRequestServices().get(listName), lst.get(i).getUrl(),
                                                SQLDataGetter.getListFromDb(ServiceSearcherHelper.getRequestServices().get(listName)), i);
                                    }
                                }
                            }
                        }catch (Exception e)
                        {
                            e.printStackTrace();
                            if(callBackListener != null){
                                callBackListener.onUploadError("SynLT 1293 " + e.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onSendError(Exception e) {
                        ErrorHandler.catchError(e);
                    }
                };

                // The second argument is passed as false; its meaning lies inside
                // AssignmentsSendAllWithFiles.
                sendAssignments.sendNewAndEditedAssignments(requestCallBackListener, false);
            }
            return 0;
        }

        /**
         * Begins the photo phase: token request, then SendFilesTask, with the same listener.
         */
        private void startFilesUpload(Context context){
            new SendFilesAndGetStorKey().sendPhotos(context, callBackListener);
            Log.d("RENBEVIO_endWorkHandler", "call send photos");
        }


        /**
         * POSTs one service's payload and, on success, marks that table's rows as sent and lowers
         * the shared counter. clz is both the request-map value and the source of the table name.
         */
        private synchronized <T> void sendObjectsAndMarkDb(final Class<T> response, final Class clz, final String url, Object upload, int priority) {
            try {
                // A GPSBackgroundLogsList is always sent. Any other payload must be a List and is
                // sent only if it is non-empty. A payload that is not a List throws
                // ClassCastException here, which is caught below and reported as an "SDB 231"
                // error.
                if ((upload instanceof GPSBackgroundLog.GPSBackgroundLogsList)
                        || ((List) upload).size() > 0) {
                    SuperRequest<T> sr = new SuperRequest<>(null, HttpMethod.POST, response, url, new MappingJacksonHttpMessageConverter(), upload);

                    // Callers always pass the loop index, which is never negative, so the priority
                    // is always applied.
                    if (priority >= 0) {
                        sr.setPriority(priority);
                    }

                    // Each request gets a cache key built from the current time, and -1 is passed
                    // as the cache duration.
                    spiceManager.execute(sr, String.valueOf(Convert.getLongTimeWithSettingsTrueTime()), ((long) -1), new SpiceResponse<T>() {
                        @Override
                        public void onRequestFailure(final SpiceException spiceException) {
                            super.onRequestFailure(spiceException);

                            try{
                                Log.e("Error", spiceException.toString());

                                if(callBackListener != null) {
                                    if(RenbevioContext.getInstance().getActiveSync() != null){
                                        String error = "sync fail - " + url + " " + spiceException.toString();
                                        RenbevioContext.getInstance().getActiveSync().finishSyncLog(context, error, SyncTypes.SYNC_SEND_ALL.getId());
                                        SyncLogger.sendSyncAllRecordAndMarkDb();
                                    }
                                    callBackListener.onUploadError("SDB 200 " + spiceException.toString());
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onRequestSuccess(final T message) {
                            // The counter drops before the table is marked, so a failure in
                            // marking still counts this service as done.
                            counts_of_running_service--;
                            // Takes the part of the class name between the last '$' and the first
                            // "List". For example, a nested class named "Outer$VisitsList" gives
                            // "Visits", the table name passed to markEntitiesSentSyncLogic.
                            String tblName = clz.getName().substring(clz.getName().lastIndexOf('$') + 1, clz.getName().indexOf("List"));
                            SQLHelper.markEntitiesSentSyncLogic(tblName, context);

                            // Only a successful Visits upload also sends fake events, as a
                            // separate request that does not affect the counter.
                            if (tblName.equals("Visits")) {
                                try {
                                    if(NetworkUtilsKt.isNetworkAvailable(mContext)) {
                                        // The highest row id is read before the unsent events are
                                        // loaded. Success then marks rows only up to that id, so
                                        // events written in between stay unsent for the next run.
                                        final long maxRowId = FakeEvent.getMaxRowId();
                                        FakeEvent.FakeVisits fakeVisits = FakeEvent.getAllNotSendFakeEvents(true);
                                        if (!fakeVisits.fakeEventLogs.isEmpty()) {
                                            SuperRequest<Message> fakeEventsRequest = new SuperRequest<>(null, HttpMethod.POST, Message.class, ServiceSearcherForURL.getUrlSendFakeEvents(), new MappingJacksonHttpMessageConverter(), fakeVisits);
                                            spiceManager.execute(fakeEventsRequest, String.valueOf(Convert.getLongTimeWithSettingsTrueTime()), ((long) -1), new SpiceResponse<Message>() {
                                                @Override
                                                public void onRequestFailure(SpiceException spiceException) {
                                                    super.onRequestFailure(spiceException);
                                                    Log.e("Error", spiceException.toString());
                                                }

                                                @Override
                                                public void onRequestSuccess(Message message) {
                                                    FakeEvent.markEventSend(maxRowId);
                                                }
                                            });
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            // The response that brings the counter to zero or below starts the
                            // photo phase. For example, with three services the third success
                            // triggers it.
                            if ((counts_of_running_service <= 0)) {
                                startFilesUpload(context);
                            }
                        }
                    });
                }
                else {
                    // A service with nothing to send counts as finished without any network call.
                    // If it is the last one outstanding, the photo phase starts here.
                    counts_of_running_service--;
                    if ((counts_of_running_service <= 0)) {
                        startFilesUpload(context);
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
                if(callBackListener != null){
                    callBackListener.onUploadError("SDB 231 " + e.toString());
                }
            }
        }

        /**
         * cancelAllRequests acts on the whole manager. When that manager came from StartActivity,
         * requests that other code queued on it are cancelled as well. The worker itself is
         * cancelled afterwards.
         */
        public void pressCancelLoad() {
            try {
                if (spiceManager != null) {
                    spiceManager.cancelAllRequests();
                }
                cancel(true);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Set only on the blob path in doInBackground; onPressFinishLoad cancels it and clears it.
     */
    private TaskSendToBlob taskSendToBlob;

    /**
     * Stops the blob upload if one was started. The reference is dropped even when cancelling
     * throws.
     */
    public void onPressFinishLoad()    {
        if(taskSendToBlob != null) {
            try {
                taskSendToBlob.onCancelPressLoad();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        if(taskSendToBlob != null) {
            taskSendToBlob = null;
        }
    }


    /**
     * Sends all unsent GPS logs in one POST, only when the network is available. The response is
     * ignored; a failure is just logged.
     */
    class TableAzureGPSTask{
        public void sendAllGPSLogs() {
            try {
                if(NetworkUtilsKt.isNetworkAvailable(mContext)) {
                    GPSLog.GPSLoggersJson loggersJson = GPSLog.getNotSendGPSLogs();
                    // No request is made when there are no unsent entries.
                    if (loggersJson.gpsLoggerLists.size() > 0) {
                        SuperRequest<Message> sr = new SuperRequest<>(null, HttpMethod.POST, Message.class, ServiceSearcherForURL.getGPS_LOGServer(), new MappingJacksonHttpMessageConverter(), loggersJson);
                        spiceManager.execute(sr, String.valueOf(Convert.getLongTimeWithSettingsTrueTime()), ((long) -1), new SpiceResponse<Message>() {
                            @Override
                            public void onRequestFailure(SpiceException spiceException) {
                                super.onRequestFailure(spiceException);
                                Log.e("Error", spiceException.toString());
                            }

                            @Override
                            public void onRequestSuccess(Message message) {

                            }
                        });
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Logged once the request is queued or skipped, whether or not it later succeeds.
            Log.d("GPSLog", "GPSLog complete");
        }
    }



    /**
     * Uploads the files loaded in onPreExecute to the "photos" container, one at a time in the
     * background. onPostExecute continues with answers and marking only if every file was uploaded
     * or was already on Azure.
     */
    class SendFilesTask extends CoroutinesWorker<Integer, Integer, Integer> {
        private CloudBlobContainer container;
        private ArrayList<Files> filesList;
        private final Context context;
        private final String token;
        private final boolean isCancel = false;
        private final CallBackListener callBackListener;
        /**
         * Starts at the file count and drops once per file that was already on Azure or uploaded
         * here; any failed file keeps it above zero.
         */
        private int counts_of_running_service;

        public SendFilesTask(Context context, final String tokn, CallBackListener callBackListener){
            super(SendFilesTask.class.getSimpleName());
            this.context = context;
            this.token = tokn;

            this.callBackListener = callBackListener;
        }

        /**
         * Loads the pending files and connects to the container. If the connection setup fails,
         * the error is reported and the task is cancelled.
         */
        @Override
        public void onPreExecute() {
            super.onPreExecute();

            // Reads files that are not yet sent. doInBackground and onPostExecute both use this
            // same list.
            filesList = Files.getAllNotSendFiles(context);

            try {
                // With no files, container stays null and no storage account is built.
                if (!filesList.isEmpty()) {
                    // The SAS token from SendFilesAndGetStorKey is the only credential used.
                    StorageCredentialsSharedAccessSignature credential = new StorageCredentialsSharedAccessSignature(token);

                    // true selects HTTPS; the account name comes from
                    // NetworkURLs.AZURE_BLOB_PHOTOS and the endpoint suffix is core.windows.net.
                    CloudStorageAccount storageContext = new CloudStorageAccount
                            (credential, true, "core.windows.net", NetworkURLs.AZURE_BLOB_PHOTOS);

                    CloudBlobClient blobClient = storageContext.createCloudBlobClient();
                    // Each blob request may take up to 280000 ms, that is 280 seconds, before it
                    // times out.
                    blobClient.getDefaultRequestOptions().setTimeoutIntervalInMs(280000);
                    container = blobClient.getContainerReference("photos");
                }
            } catch (Exception e) {
                e.printStackTrace();

                // If clearing the keys throws, it is tried once more inside the catch, and the
                // error is reported either way.
                try{
                    RenbevioContext.getInstance().clearAzureKeys();
                }catch (Exception ex){
                    RenbevioContext.getInstance().clearAzureKeys();
                    ex.printStackTrace();
                }

                if(callBackListener != null){
                    callBackListener.onUploadError("send files" + e.getMessage());
                }

                cancel(true);
            }
        }


        /**
         * Loops over every file even after failures, so one bad file does not stop the rest.
         */
        @Override
        public Integer doInBackground(Integer... params) {
            CloudBlockBlob blob;
            counts_of_running_service = filesList.size();
            for (int i = 0; i < filesList.size(); i++) {
                try {
                    Log.d("q photo", "start sending");
                    // exists() queries the service for each file. When the container is missing,
                    // every remaining file writes its own failure log and none of them lower the
                    // counter.
                    if (container != null && container.exists()) {
                        Files file = filesList.get(i);

                        // Files already uploaded to Azure are counted as done without uploading
                        // again.
                        if(file.getSentAzure() == 1){
                            counts_of_running_service--;
                        }
                        else {
                            // Keeps only the part after the last '/' and renames encrypted files.
                            // For example, "/photos/a1.enc" becomes the blob "a1.jpg"; replace
                            // changes every ".enc" in the name.
                            String fileName = file.getFilePath().substring(file.getFilePath().lastIndexOf("/") + 1);

                            if (fileName.endsWith(".enc")) {
                                fileName = fileName.replace(".enc", ".jpg");
                            }

                            blob = container.getBlockBlobReference(fileName);
                            // The content type is always set to image/jpeg, whatever the file
                            // name.
                            blob.getProperties().setContentType("image/jpeg");
                            blob.uploadFromFile(file.getFilePath());
                            // The file is marked only after uploadFromFile returns, so a failed
                            // upload leaves it to be retried in a later run.
                            file.markFileSendToAzure();
                            counts_of_running_service--;
                        }
                    }
                    else{
                        RenbevioContext.getInstance().clearAzureKeys();
                        ((Activity) context).runOnUiThread(() -> {
                            SyncLog syncLog = new SyncLog();
                            syncLog.setResult("fail");
                            syncLog.setSyncUrl( "container fail connection");
                            syncLog.setSyncTime(Convert.getSqlDateTimeFromCalendar());
                            syncLog.setSyncType(SyncTypes.SYNC_GET_ALL.getId());
                            syncLog.insertLogToDB();

                            if (RenbevioContext.getInstance().getActiveSync() != null) {
                                RenbevioContext.getInstance().getActiveSync().finishSyncLog(RenbevioContext.getInstance().getContext(), "sync fail - azure container fail connection", 544);
                                SyncLogger.sendSyncAllRecordAndMarkDb();
                            }
                        });
                    }
                }
                catch (Exception e) {
                    // On any exception the keys are cleared, the active sync log is closed, and a
                    // full stack trace is stored as the failure record's URL field.
                    e.printStackTrace();
                    RenbevioContext.getInstance().clearAzureKeys();

                    if(RenbevioContext.getInstance().getActiveSync() != null) {
                        String error = "sync fail - " + e.toString();
                        RenbevioContext.getInstance().getActiveSync().finishSyncLog(context, error, 544);
                        SyncLogger.sendSyncAllRecordAndMarkDb();
                    }
                    ((Activity) context).runOnUiThread(() -> {
                        SyncLog syncLog = new SyncLog();
                        syncLog.setResult("fail");
                        StringWriter sw = new StringWriter();
                        PrintWriter pw = new PrintWriter(sw);
                        e.printStackTrace(pw);
                        syncLog.setSyncUrl(sw.toString());
                        syncLog.setSyncTime(Convert.getSqlDateTimeFromCalendar());
                        syncLog.setSyncType(SyncTypes.SYNC_GET_ALL.getId());
                        syncLog.insertLogToDB();
                    });
                    // Uses the loop index to log which file failed.
                    Log.e("Er Q", "Error in send file-" + filesList.get(i).getFilePath());
                }
            }
            return 0;
        }

        /**
         * Runs only if every file succeeded. With no files the counter is zero, so this goes
         * straight on to the answers.
         */
        @Override
        public void onPostExecute(Integer result) {
            super.onPostExecute(result);

            if (counts_of_running_service <= 0) {

                // Builds the answer records linked to the uploaded files. If there are none, the
                // task finishes without a request.
                QuestAnswers.QuestAnswersList qaList = QuestPhotos.getSendDataFromFilesList(filesList);

                if (qaList.size() == 0) {
                    finSync();
                } else {
                    // Sends the answers as a PUT to Q.getUrlForQA. Only a successful response
                    // leads to finSync, so a failure leaves rows unmarked and the run without
                    // onUploadFinish.
                    final SuperRequest<Message> sr = new SuperRequest<>(null, HttpMethod.PUT, Message.class, Q.getUrlForQA(), new MappingJacksonHttpMessageConverter(), qaList);

                    spiceManager.execute(sr, String.valueOf(Convert.getLongTimeWithSettingsTrueTime()), ((long) -1), new SpiceResponse<Message>() {
                        @Override
                        public void onRequestFailure(SpiceException spiceException) {
                            super.onRequestFailure(spiceException);

                            // Records the answer upload result as an event, passing the class name
                            // of this anonymous listener.
                            FirebaseEventLogger.sendCheckAnswerEvent(qaList, false, getClass().getName());
                            Log.e("Error", spiceException.toString());
                            callBackListener.onUploadError("Send file answers" + spiceException.toString());
                        }

                        @Override
                        public void onRequestSuccess(Message message) {
                            FirebaseEventLogger.sendCheckAnswerEvent(qaList, true, getClass().getName());

                            finSync();
                        }
                    });
                }
            }
        }

        /**
         * Marks rows sent, deletes sent GPS logs, then tells the listener the run is finished.
         */
        private void finSync() {
            markFileSend();//mark file sent

            markFileSendUrgent();
            GPSLog.deleteSentLog();

            if(callBackListener != null){
                callBackListener.onUploadFinish();
            }
        }

        private synchronized void markFileSend() {
            try {
                // Covers files uploaded to Azure whose VisitID is not '-1'; markFileSendUrgent
                // covers the '-1' ones, so together they mark every file with SentAzure = 1.
                Db.getInstance().execSQL("update Files SET Sent = 1 where Sent = 0 and SentAzure = 1 and VisitID!='-1'");
            } catch (Exception e) {
                ErrorHandler.catchError("markFileSend", e);
            }
            try {
                // Marks every unsent answer with VisitID other than '-1', not only those in the
                // list just uploaded. A failure here is logged and does not stop the method.
                Db.getInstance().execSQL("update QuestAnswers SET Sent = 1 where Sent = 0 and VisitID!='-1'");
            } catch (Exception e) {
                ErrorHandler.catchError("Exception in SynchronizeLogicTask::markEntitiesSent", e);
            }

        }

        private void markFileSendUrgent() {
            try {
                Db.getInstance().execSQL("update Files SET Sent = 1 where Sent = 0 and SentAzure = 1 and VisitID='-1'");
            } catch (Exception e) {
                ErrorHandler.catchError("Exception in SynchronizeLogicTask::markEntitiesSent", e);
            }
        }
    }

    /**
     * Fetches a SAS token for the photo container and, on success, starts SendFilesTask with it.
     */
    class SendFilesAndGetStorKey {

        void sendPhotos(final Context context, CallBackListener callBackListener) {
            List<String> params = new ArrayList<>();
            // The request body is a one-element list naming the token wanted.
            params.add("azure-blob-photos");
            SuperRequest<GenerateSasTokens.GenerateSasTokensList> sr = new SuperRequest<>(null, HttpMethod.POST, GenerateSasTokens.GenerateSasTokensList.class, ServiceSearcherForURL.getTokensServer(), new MappingJacksonHttpMessageConverter(), params);
            spiceManager.execute(sr, String.valueOf(Convert.getLongTimeWithSettingsTrueTime()), ((long) -1), new SpiceResponse<GenerateSasTokens.GenerateSasTokensList>() {
                @Override
                public void onRequestFailure(SpiceException spiceException) {
                    super.onRequestFailure(spiceException);

                    try{
                        Log.e("Error Request", spiceException.toString());

                        if(RenbevioContext.getInstance().getActiveSync() != null) {
                            String error = "sync fail - " + spiceException.toString();
                            RenbevioContext.getInstance().getActiveSync().finishSyncLog(RenbevioContext.getInstance().getContext(), error, 544);
                            SyncLogger.sendSyncAllRecordAndMarkDb();
                        }
                    }
                    catch (Exception ex)
                    {
                        ex.printStackTrace();
                    }

                    if(callBackListener != null){
                        callBackListener.onUploadError("sendPhotos :" + spiceException.toString());
                    }
                }

                @Override
                public void onRequestSuccess(final GenerateSasTokens.GenerateSasTokensList generateSasTokensList) {
                    try {
                        if (generateSasTokensList != null) {
                            if (!generateSasTokensList.isEmpty()) {
                                // The token is stored on RenbevioContext, and the task is given the
                                // value read back from there.
                                RenbevioContext.getInstance().setTokenForAzureForBlob(generateSasTokensList.get(0).getSasToken());
                                new SendFilesTask(context, RenbevioContext.getInstance().getTokenForAzureForBlob(), callBackListener).execute();
                            }
                        } else {
                            // With no token body there is nothing to upload, so the run counts as
                            // finished; the listener is not null-checked here.
                            callBackListener.onUploadFinish();
                        }
                    } catch (Exception e) {
                        // A failure while starting the upload closes the sync log, but the
                        // listener is not told.
                        if(RenbevioContext.getInstance().getActiveSync() != null) {
                            String error = "sync fail - " + e.toString();
                            RenbevioContext.getInstance().getActiveSync().finishSyncLog(RenbevioContext.getInstance().getContext(), error, 544);
                            SyncLogger.sendSyncAllRecordAndMarkDb();
                        }

                        e.printStackTrace();
                    }
                }
            });
        }

    }
}
