/*
 * Uploads the device's unsent field data to Azure Blob Storage and then notifies a queue service
 * for each upload. startSynchronizeLogicTaskSendToBlob first sends urgent results, fake events and
 * assignments; once the assignments succeed, getAzureKeysAndStartSync fetches SAS tokens into the
 * photoBlobKey and syncBlobQue fields and calls execute(). sendVisitToBlob then runs from
 * doInBackground. For each visit it uploads the visit's photos, uploads the visit JSON, and posts
 * the blob path to the queue URL. Local rows are marked sent only after a 200 reply. onPostExecute
 * turns the returned status string into success or error reporting, through sticky EventBus events
 * when showEvents is set and through the optional listener.
 */
package renbevio.app.com.renbevio.main.communication.sync_blob_file;

import android.accounts.NetworkErrorException;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.microsoft.azure.storage.CloudStorageAccount;
import com.microsoft.azure.storage.StorageCredentialsSharedAccessSignature;
import com.microsoft.azure.storage.StorageException;
import com.microsoft.azure.storage.blob.CloudBlobClient;
import com.microsoft.azure.storage.blob.CloudBlobContainer;
import com.microsoft.azure.storage.blob.CloudBlockBlob;
import com.octo.android.robospice.persistence.exception.SpiceException;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.activities.StartActivity;
import renbevio.app.com.renbevio.main.activities.fragments.DashboardFragment;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.FakeEvent;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Files;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.GenerateSasTokens;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Message;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.SyncLogger;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.UrgentActivityResults;
import renbevio.app.com.renbevio.main.clean.utils.NetworkUtilsKt;
import renbevio.app.com.renbevio.main.communication.NetworkURLs;
import renbevio.app.com.renbevio.main.communication.ServiceSearcherForURL;
import renbevio.app.com.renbevio.main.communication.SuperRequest;
import renbevio.app.com.renbevio.main.communication.apk_sync.CoroutinesWorker;
import renbevio.app.com.renbevio.main.communication.apk_sync.SyncTypes;
import renbevio.app.com.renbevio.main.communication.apk_sync.SynchronizeLogicTask;
import renbevio.app.com.renbevio.main.communication.httpErrors.SpiceResponse;
import renbevio.app.com.renbevio.main.communication.personalAssignments.AssignmentsSendAllWithFiles;
import renbevio.app.com.renbevio.main.communication.personalAssignments.RequestCallBackListener;
import renbevio.app.com.renbevio.main.communication.single_requests.SendGpsBackgroundLog;
import renbevio.app.com.renbevio.main.communication.sync_logs.SyncLogs;
import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.model.LoadEventHandler;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.services.ErrorHandler;
import renbevio.app.com.renbevio.main.utils.Convert;
import renbevio.app.com.renbevio.main.utils.FirebaseEventLogger;
import renbevio.app.com.renbevio.main.utils.SharedStorage;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.URISyntaxException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import javax.net.ssl.HttpsURLConnection;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.jsoup.HttpStatusException;
import org.springframework.http.HttpMethod;
import org.springframework.http.converter.json.MappingJacksonHttpMessageConverter;

/**
 * The three type arguments go to CoroutinesWorker; only the String result is used here, as the
 * status code that doInBackground hands on to onPostExecute.
 */
public class TaskSendToBlob extends CoroutinesWorker<Integer, Integer, String> {
    /**
     * Optional observer; every call site checks it for null, so the task also works with no
     * listener set.
     */
    private CallBackUploadUserDataListener callBackListener;
    /**
     * SAS tokens filled in by onRequestSuccess before execute() runs. photoBlobKey signs the
     * "photos" container and syncBlobQue signs the "sync-data" container.
     */
    private String photoBlobKey, syncBlobQue;
    /**
     * When false, no EventBus events are posted, and showErrorAndCancel neither cancels the task
     * nor closes the sync log.
     */
    private final boolean showEvents;
    /**
     * Chooses whether a successful upload chains into a SYNC_GET_ALL synchronization or finishes
     * right there.
     */
    private final boolean needGetData;
    private final Context context;

    /**
     * isNeedEvents becomes showEvents; the name string is passed to the CoroutinesWorker base.
     */
    public TaskSendToBlob(Context context, boolean isNeedEvents, boolean needGetData) {
        super("TaskSendToBlob");
        this.showEvents = isNeedEvents;
        this.context = context;
        this.needGetData = needGetData;
    }

    public void setCallBackListener(CallBackUploadUserDataListener callBackListener) {
        this.callBackListener = callBackListener;
    }

    /**
     * Progress and outcome callbacks. onUploadFinish is not called when needGetData hands control
     * to the get-all sync.
     */
    public interface CallBackUploadUserDataListener {
        void onUploadStart();

        void onUploadFinish();

        void onUploadError(Exception ex);

        void onPublishProgress(int percent);

    }

    /**
     * Entry point. goal is written only into the start-of-sync log entry.
     */
    public void startSynchronizeLogicTaskSendToBlob(Integer goal) {
        try {
            // The early return happens only when the network is missing and showEvents is set.
            // Without showEvents, the method goes on and later network calls fail on their own.
            if (!NetworkUtilsKt.isNetworkAvailable(context) && showEvents) {
                EventBus.getDefault().postSticky(LoadEventHandler.builder()
                        .typeResult(LoadEventHandler.LOAD_ERROR)
                        .title(context.getString(R.string.sync_error_sent))
                        .message(context.getString(R.string.no_internet_connection))
                        .build());

                if (callBackListener != null) {
                    callBackListener.onUploadError(new NetworkErrorException(context.getString(R.string.no_internet_connection)));
                }
                return;
            }

            if (showEvents) {
                EventBus.getDefault().postSticky(LoadEventHandler.builder()
                        .typeResult(LoadEventHandler.UPLOAD_STARTED)
                        .percentage(0).title(context.getString(R.string.getting_azure_keys)).build());
            }

            if (callBackListener != null) {
                callBackListener.onUploadStart();
            }

            // In guide mode nothing is sent and the upload is reported as finished at once.
            if (!SharedStorage.getBoolean(RenbevioContext.getInstance().getContext(), "guide_mode", false)) {
                if (showEvents) {
                    // A new SyncLogger becomes the active sync only for visible runs. Later
                    // failure and success paths close it only if it is set.
                    SyncLogger syncLogger = new SyncLogger();
                    RenbevioContext.getInstance().setActiveSync(syncLogger);
                    syncLogger.insertSyncLog(context, "start sync", goal);
                }
                // Urgent results and fake events are sent without waiting for their outcome. Only
                // the assignments callback gates the token request and the blob upload.
                sendUrgentRes();
                FakeEvent.sendAllFakeRecordWithoutVisitIdMarkDb(); //фейк события не привязанные к записям фактических визитов
                new AssignmentsSendAllWithFiles().sendNewAndEditedAssignments(new RequestCallBackListener() {
                    @Override
                    public void onSendFinish(int result) {
                        // The blob phase starts only after assignments were sent successfully; an
                        // assignment error stops the whole sync here.
                        getAzureKeysAndStartSync();
                    }

                    @Override
                    public void onSendError(Exception ex) {
                        if (callBackListener != null) {
                            callBackListener.onUploadError(ex);
                        }
                        if (showEvents) {
                            EventBus.getDefault().postSticky(LoadEventHandler.builder()
                                    .typeResult(LoadEventHandler.LOAD_ERROR)
                                    .title(RenbevioContext.getInstance().getContext().getString(R.string.sync_error_sent))
                                    .message(RenbevioContext.getInstance().getContext().getString(R.string.sync_error_receive_m))
                                    .exception(ex)
                                    .build());
                            // Closes the active sync log as failed and cancels this worker.
                            onShowErrorClick();
                        }
                    }
                }, false);
            } else {
                if (showEvents)
                    EventBus.getDefault().postSticky(LoadEventHandler.builder()
                            .typeResult(LoadEventHandler.UPLOAD_FINISH)
                            .build());
                if (callBackListener != null) {
                    callBackListener.onUploadFinish();
                }
            }
        } catch (Exception e) {
            // Any exception while starting is only printed; neither the listener nor EventBus
            // hears about it.
            e.printStackTrace();
        }
    }

    /**
     * Cancels the worker, then writes a user-cancel entry to the sync logs.
     */
    public void onCancelPressLoad() {
        cancel(true);
        SyncLogs.setUserCancelFinishLog(context);
    }

    /**
     * Reports progress to both EventBus and the listener. Each event is posted sticky, so a screen
     * subscribing later still gets the latest percentage and text.
     */
    private void publishProgress(final int progress, final String text) {
        if (showEvents) {
            EventBus.getDefault().postSticky(LoadEventHandler.builder()
                    .typeResult(LoadEventHandler.UPLOAD_STARTED)
                    .message(text)
                    .percentage(progress)
                    .build());
        }
        if (callBackListener != null) {
            callBackListener.onPublishProgress(progress);
        }
    }

    /**
     * Central error path for every failure in this class. The failure is logged and cancelled only
     * when showEvents is set, but the listener is always told.
     */
    private void showErrorAndCancel(Exception ex) {
        try {
            if (showEvents) {
                EventBus.getDefault().postSticky(LoadEventHandler.builder()
                        .typeResult(LoadEventHandler.LOAD_ERROR)
                        .title(RenbevioContext.getInstance().getContext().getString(R.string.sync_error_sent))
                        .message(RenbevioContext.getInstance().getContext().getString(R.string.sync_error_receive_m))
                        .exception(ex)
                        .build());
                onShowErrorClick();
            }
            if (callBackListener != null) {
                callBackListener.onUploadError(ex);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes the active sync log with a blob failure under the SYNC_SEND_ALL id and pushes the
     * sync records. It leaves the active sync set, then cancels the worker.
     */
    private void onShowErrorClick() {
        try {
            if (RenbevioContext.getInstance().getActiveSync() != null) {
                RenbevioContext.getInstance().getActiveSync().finishSyncLog(context, "sync fail - blob error", SyncTypes.SYNC_SEND_ALL.getId());
                SyncLogger.sendSyncAllRecordAndMarkDb();
            }
            cancel(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each run also starts a separate background GPS log request.
     */
    @Override
    public void onPreExecute() {
        new SendGpsBackgroundLog("SendGpsBackgroundLog").execute();
    }

    @Override
    public void onPostExecute(String code) {
        super.onPostExecute(code);
        // A null code means either storage setup or a JSON upload failed, or no queue post ever
        // got a status; each case is already reported through showErrorAndCancel. Nothing further
        // is done here in that case.
        if (code != null) {
            // code always comes from String.valueOf on an int, so parsing cannot fail here. Any
            // value other than 200, for example "500", is shown as a toast and reported as an
            // HttpStatusException carrying the queue URL.
            if (Integer.parseInt(code) != 200) {
                Toast.makeText(context, "ERROR " + code, Toast.LENGTH_LONG).show();
                Exception ex = new HttpStatusException("sync fail - blob error", Integer.parseInt(code), ServiceSearcherForURL.getUrlSetBlobFileToQueue());
                showErrorAndCancel(ex);
            } else {
                if (RenbevioContext.getInstance().getActiveSync() != null) {
                    // Success closes the active sync log with a text that tells visible runs from
                    // background runs.
                    RenbevioContext.getInstance().getActiveSync().finishSyncLog(context, showEvents ? "finish sync send blob all ok" : "finish sync background ok", 544);
                    SyncLogger.sendSyncAllRecordAndMarkDb();
                }
                // When data must be fetched, the follow-up get-all sync takes over, and
                // onUploadFinish is not called here. The RenbevioContext context must be a
                // StartActivity, or the cast throws.
                if (needGetData) {
                    final int id = SyncTypes.SYNC_GET_ALL.getId();
                    SynchronizeLogicTask task = new SynchronizeLogicTask((StartActivity) RenbevioContext.getInstance().getContext(), showEvents);
                    task.startSynchronizationTask(id);
                } else {
                    if (showEvents) {
                        EventBus.getDefault().postSticky(LoadEventHandler.builder()
                                .typeResult(LoadEventHandler.UPLOAD_FINISH)
                                .build());
                    }
                    if (callBackListener != null) {
                        callBackListener.onUploadFinish();
                    }
                }
            }
        }
    }

    /**
     * Switches back to the dashboard only when the current step code is 32.
     * commitAllowingStateLoss lets the replace go through even after the activity saved its state.
     */
    public void onPressFinishLoad() {
        if (RenbevioContext.getInstance().getCodeOfSteps() == 32) {
            RenbevioContext.getRenbevioFragmentManager().beginTransaction().replace(R.id.container_body, new DashboardFragment(), "FRAGMENT_DASHBOARD").commitAllowingStateLoss();
        }
    }

    /**
     * The params are ignored; all input comes from the fields and the database.
     */
    @Override
    public String doInBackground(Integer... params) {
        return sendVisitToBlob();
    }

    /**
     * Returns the status of the last queue post that produced one, "200" when there are no visits,
     * or null after a storage or upload failure. Every null case has already been reported.
     */
    private String sendVisitToBlob() {
        CloudBlobClient blobClient;
        CloudBlobContainer container;

        publishProgress(0, context.getString(R.string.syn_data_visits));
        // Needs syncBlobQue set by the token response; the credentials are built before the try,
        // outside its catch.
        StorageCredentialsSharedAccessSignature storageCredentials = new StorageCredentialsSharedAccessSignature(syncBlobQue);

        try {
            // Azure SDK arguments: SAS credentials, HTTPS on, endpoint suffix, and the sync
            // account name.
            CloudStorageAccount storageAccount = new CloudStorageAccount(storageCredentials, true, "core.windows.net", NetworkURLs.AZURE_SYNC_NAME);

            // Create the blob client.
            blobClient = storageAccount.createCloudBlobClient();
            // Each storage request may take up to 280000 ms, which is 280 seconds.
            blobClient.getDefaultRequestOptions().setTimeoutIntervalInMs(280000);
            // Get a reference to a container.
            container = blobClient.getContainerReference("sync-data");

        } catch (URISyntaxException | StorageException e) {
            e.printStackTrace();
            showErrorAndCancel(e);
            return null;
        }
        VisitBlob.VisitsBlobList visitsBlobList = VisitBlob.getNewVisitsForBlob();
        Calendar c = Calendar.getInstance();

        SimpleDateFormat monthfDate = new SimpleDateFormat("yyyyMM", Locale.US);

        // The month segment of every visit blob path, formatted as six digits, year then month,
        // with a fixed locale so the digits do not depend on device settings.
        String month = monthfDate.format(c.getTime());
        ArrayList<Files> urgFiles = Files.getAllNotSendFilesForUrg(context);

        // Urgent files are uploaded first and share the photos container. A failure is reported,
        // but the run still goes on to the visits.
        if (!urgFiles.isEmpty()) {
            publishProgress(100, context.getString(R.string.send_files_urg));
            if (!sendPhotosVisitToBlob(urgFiles, 0, true)) {
                showErrorAndCancel(new Exception("error urg photos send"));
            } else {
                Files.markFilesUrgSend();
            }
        }

        if (!visitsBlobList.isEmpty()) {

            Gson gsonBlob = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
            String blobResultCode = null;
            Exception queueError = null;
            // Visits are handled one after another, and a failing visit does not stop the loop
            // except where the method returns null.
            for (int i = 0; i < visitsBlobList.size(); i++) {

                VisitBlob visitBlob = visitsBlobList.get(i);
                // Each visit carries its unsent step logs, fetched before its photos are uploaded.
                visitBlob.setStepsLogs(StepsLogsBlob.getAllNotSendStepsLogByVisitId(visitBlob.getId()));//extra- logs

                ArrayList<Files> files = Files.getAllNotSendFilesByVisit(context, visitBlob.getId());
                // The visit JSON is built and sent only if all of this visit's photos are
                // uploaded; an empty file list counts as success.
                if (sendPhotosVisitToBlob(files, i, false)) {

                    for (int j = 0; j < files.size(); j++) {
                        // Files are marked as sent to Azure right after their upload, before the
                        // JSON upload and the queue post.
                        files.get(j).markFileSendToAzure();
                    }

                    // The question answers are derived from the uploaded file list. The same list
                    // is later reported to Firebase with the outcome of the queue post.
                    QuestAnswersBlob.QuestAnswersBlobList lastAnswers = QuestPhotosBlob.getSendDataFromFilesList(files, visitBlob.getId()); //quest answers photos
                    visitBlob.setAnswers(lastAnswers);

                    visitBlob.setFakes(FakeEventBlob.getAllNotSendFakeEventsByVisitId(visitBlob.getId()));//фейк события привязанные к визиту
                    visitBlob.setGpsLogs(GPSLogBlob.getNotSendGPSLogs(visitBlob.getId()));//gps log
                    visitBlob.setContactsList(ContactsBlob.getNewContactsForBlobByPointId(visitBlob.getTtExtId()));
                    visitBlob.setOrdersList(OrderBlob.getAllNewNotSendDocumentsForBlobByVisitID(visitBlob.getId()));
                    visitBlob.setOrderHeadersList(OrderHeadersBlob.getNewOrderHeadersForBlobByVisitID(visitBlob.getId()));
                    visitBlob.setReturnDocumentsList(ReturnDocumentsBlob.getNewNotSendReturnDocumentsForBlobByVisitId(visitBlob.getId()));
                    try {
                        // Failing to read additional attributes is only logged; the visit is still
                        // sent without them.
                        visitBlob.setAdditionalAttributeValues(DocumentAdditionalAttributesBlob.INSTANCE.getNewDocumentAttributeValuesForBlob(visitBlob.getId()));
                    } catch (Exception ex) {
                        ErrorHandler.catchError(ex);
                    }

                    try {
                        // A RuntimeException while reading payments aborts the whole run with
                        // null. Visits already processed keep their marks.
                        visitBlob.setPaymentsList(PaymentsBlob.getAllNewNotSendDocumentsForBlobByVisitID(visitBlob.getId()));
                    } catch (RuntimeException e) {
                        showErrorAndCancel(e);
                        return null;
                    }
                    visitBlob.setRemnantDocumentsList(RemnantDocumentsBlob.getAllNewNotSendRemnantDocumentsForBlobByVisitID(visitBlob.getId()));

                    publishProgress(100, context.getString(R.string.fin_sync_visit) + " " + (i + 1));

                    // Only fields annotated with @Expose are serialized, because of the builder
                    // setting above.
                    String json = gsonBlob.toJson(visitBlob); //сериализация в json

                    HttpsURLConnection connection = null;
                    int responseCode = 0;
                    // For example, schema "s1" and visit "v9" give "s1/<yyyyMM>/v9.json". The same
                    // path is what the queue post tells the server to read.
                    String blobPath = RenbevioContext.getInstance().getUserRenbevio().getSchemaName() + "/" + month + "/" + visitBlob.getId() + ".json";
                    try {
                        CloudBlockBlob blob = container.getBlockBlobReference(blobPath);
                        blob.getProperties().setContentType("application/json");
                        // Sending the same visit again in the same month writes to the same blob
                        // path. An upload error aborts the run with null before any queue post.
                        blob.uploadText(json);
                    } catch (URISyntaxException | StorageException | IOException e) {
                        e.printStackTrace();
                        showErrorAndCancel(e);
                        return null;
                    }
                    try {
                        //send to queue
                        String MQUrl = ServiceSearcherForURL.getUrlSetBlobFileToQueue();
                        // The queue endpoint is a plain HTTPS POST, separate from the Azure SDK.
                        // Both timeouts below are 25 seconds.
                        URL mqUrl = new URL(MQUrl);
                        connection = (HttpsURLConnection) mqUrl.openConnection();
                        connection.setConnectTimeout(25000); // время ожидания подключения в милисекундах
                        connection.setReadTimeout(25000);
                        // The auth header falls back to an empty string when no identity token is
                        // stored.
                        connection.setRequestProperty("AuthToken", SharedStorage.getString(RenbevioContext.getInstance().getContext(), "identity_token", ""));
                        // метод отправки данных
                        connection.setRequestMethod("POST");
                        connection.setUseCaches(false);
                        connection.setDoInput(true);
                        // setDoOutput is required before getOutputStream, or the request body
                        // cannot be written.
                        connection.setDoOutput(true);

                        // передаем данные в JSON формате
                        connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
                        JSONObject postData = new JSONObject();
                        // The body holds only the blob path and the user GUID; the server reads
                        // the visit from the blob itself.
                        postData.put("blobPath", blobPath);
                        postData.put("userGuid", RenbevioContext.getInstance().getUserRenbevio().getUserGuid());

                        // OutputStream - поток для отправки POST запроса
                        OutputStream os = connection.getOutputStream();
                        BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, "UTF-8"));
                        // отправляем JSON объект
                        writer.write(postData.toString());

                        writer.flush();
                        writer.close();
                        os.close();

                        // getResponseCode returns error statuses such as 500 instead of throwing.
                        // Only transport failures reach the catch, and then responseCode stays 0.
                        responseCode = connection.getResponseCode();
                        // Overwritten on every post, so the method returns the status of the
                        // latest visit that got one. For example, visit A getting 500 and visit B
                        // getting 200 returns "200".
                        blobResultCode = String.valueOf(responseCode);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        // Only the latest exception is kept; it is reported after the loop only if
                        // no post ever produced a status.
                        queueError = ex;
                    } finally {
                        if (connection != null) {
                            connection.disconnect();
                        }
                    }
                    // Local rows are marked sent only on 200. Any other outcome leaves this
                    // visit's rows as they were.
                    if (responseCode == 200) {
                        FirebaseEventLogger.sendCheckAnswerEvent(lastAnswers, true, getClass().getName());
                        markEntitiesSent("Visits", visitBlob.getId());
                        markEntitiesSent("LastAnswers", visitBlob.getId());
                        markEntitiesSent("Files", visitBlob.getId());
                        markEntitiesSent("QuestAnswers", visitBlob.getId());
                        markEntitiesSent("GPSLog", visitBlob.getId());
                        markEntitiesSent("StepsLogs", visitBlob.getId());

                        // Contacts are keyed by the point id, not the visit id, so they are marked
                        // through ContactsBlob.
                        ContactsBlob.markEntitiesSentByPointId(visitBlob.getTtExtId());
                        markEntitiesSent("OrderHeaders", visitBlob.getId());
                        markEntitiesSent("OrderItems", visitBlob.getId());
                        markEntitiesSent("ReturnDocuments", visitBlob.getId());
                        markEntitiesSent("ReturnDocumentsDetails", visitBlob.getId());
                        markEntitiesSent("Payments", visitBlob.getId());
                        markEntitiesSent("RemnantDocuments", visitBlob.getId());
                        markEntitiesSent("RemnantDocumentsDetails", visitBlob.getId());

                        // GPS logs are removed both by the "GPSLog" mark above, which runs a
                        // DELETE, and by this call.
                        GPSLogBlob.deleteSentLogByVisit(visitBlob.getId());

                    } else {
                        FirebaseEventLogger.sendCheckAnswerEvent(lastAnswers, false, getClass().getName());
                    }

                } else {
                    // A photo failure skips this visit's JSON and queue post; the loop then moves
                    // on to the next visit.
                    showErrorAndCancel(new Exception("Error send photos to blob"));
                }
            }
            // Reports a queue exception only when no post returned a status; otherwise the
            // returned code drives onPostExecute.
            if (blobResultCode == null && queueError != null) {
                showErrorAndCancel(queueError);
            }
            return blobResultCode;
        } else {
            // No new visits counts as success, even if the urgent-file upload above failed.
            return String.valueOf(200);
        }

    }

    /**
     * Uploads each not-yet-sent file to the "photos" container. i is the visit index, used only in
     * progress text. Returns true for an empty list; returns false on any failure, usually after
     * reporting it.
     */
    private boolean sendPhotosVisitToBlob(ArrayList<Files> files, int i, boolean isUrg) {
        StorageCredentialsSharedAccessSignature storageCredentials;
        CloudBlobClient blobClient;
        CloudBlobContainer container;
        try {
            // An empty list returns true at once, without building a storage client.
            if (!files.isEmpty()) {
                storageCredentials = new StorageCredentialsSharedAccessSignature(photoBlobKey);

                CloudStorageAccount storageAccount = new CloudStorageAccount(storageCredentials, true, "core.windows.net", NetworkURLs.AZURE_BLOB_PHOTOS);

                // Create the blob client.
                blobClient = storageAccount.createCloudBlobClient();
                blobClient.getDefaultRequestOptions().setTimeoutIntervalInMs(280000);
                // Get a reference to a container.
                container = blobClient.getContainerReference("photos");
                // Both counters start at the list size, so the first progress is 100 -
                // (int)(n/n*100) = 0.
                int filesForVisit = files.size();
                int allFiles = files.size();
                if (filesForVisit > 0) {
                    int progress = 100 - (int) ((float) filesForVisit / allFiles * 100);
                    if (!isUrg)
                        publishProgress(progress, context.getString(R.string.sync_photo_vis) + " " + (i + 1));
                    else
                        publishProgress(progress, context.getString(R.string.send_files_urg) + " " + (i + 1));
                }

                for (int j = 0; j < files.size(); j++) {
                    // Container existence is checked before every file. A missing container
                    // returns false without a report of its own; the callers then report a generic
                    // error.
                    if (!container.exists())
                        return false;
                    Files file = files.get(j);
                    // Files already flagged as sent to Azure are counted as done, but no progress
                    // is posted for them.
                    if (file.getSentAzure() != 1) {
                        try {
                            // The blob name is the last path segment; a path with no "/" is used
                            // whole.
                            String fileName = file.getFilePath().substring(file.getFilePath().lastIndexOf("/") + 1);
                            // For example, ".../p1.enc" is stored as "p1.jpg". String.replace
                            // changes every ".enc" in the name, not only the suffix. The content
                            // is still read from the original path.
                            fileName = fileName.endsWith(".enc") ? fileName.replace(".enc", ".jpg") : fileName;

                            CloudBlockBlob blob = container.getBlockBlobReference(fileName);

                            blob.getProperties().setContentType("image/jpeg");
                            blob.uploadFromFile(file.getFilePath());

                            // A file counts as done only if the blob is found after the upload.
                            if (blob.exists()) {
                                filesForVisit--;
                            }
                            // With 4 files, after the first upload filesForVisit is 3, so progress
                            // = 100 - (int)(0.75*100) = 25.
                            int progress = 100 - (int) ((float) filesForVisit / allFiles * 100);
                            if (!isUrg)
                                publishProgress(progress, context.getString(R.string.sen_photo_vis) + " " + (i + 1));
                            else
                                publishProgress(progress, context.getString(R.string.send_files_urg) + " № " + (i + 1));

                        } catch (Exception e) {
                            // Any single upload error ends the whole batch with false; files
                            // uploaded before it stay uploaded.
                            showErrorAndCancel(e);
                            ErrorHandler.catchError(e);
                            return false;
                        }
                    } else {
                        filesForVisit--;
                    }

                }
            }

        } catch (Exception ex) {
            showErrorAndCancel(ex);
            ErrorHandler.catchError(ex);
            return false;
        }

        return true;
    }

    /**
     * Applies the sent flag, or a delete for GPSLog, for one visit in one table. Every name that
     * matches runs one statement at the end. Errors are only logged, so one failing table does not
     * stop the caller's other calls.
     */
    private synchronized void markEntitiesSent(String tableName, String VisitId) {
        try {
            String sql = "";
            if (tableName.equals("Visits")) {
                // "Visits" also marks the visit's fake events as sent.
                FakeEventBlob.markEventSend(VisitId);
            }
            // "LastAnswers" runs its update here. No ternary below matches it, so sql still holds
            // the same update and the final execSQL runs it again.
            if (tableName.contains("LastAnswers")) {
                sql = " update QuestAnswers set SentLastAnswer = 1 " +
                        " where VisitID ='" + VisitId + "'";
                Db.getInstance().execSQL(sql);// UPDATE BD
            }
            // Each ternary keeps the earlier sql unless its exact name matches. Since names are
            // compared with equals, at most one of them replaces it.
            sql = tableName.equals("Visits") ? "update Visits set Sent = 1 where ID ='" + VisitId + "'" : sql;
            sql = tableName.equals("QuestAnswers") ? "update QuestAnswers set Sent = 1 where VisitID ='" + VisitId + "'" : sql;
            sql = tableName.equals("Files") ? "update Files set Sent = 1 where VisitID ='" + VisitId + "' " : sql;
            sql = tableName.equals("GPSLog") ? "DELETE FROM GPSLog where visit_id ='" + VisitId + "'" : sql;
            sql = tableName.equals("StepsLogs") ? "update StepsLogs set Sent = 1 where VisitID ='" + VisitId + "'" : sql;

            sql = tableName.equals("OrderHeaders") ? "update OrderHeaders set Sent = 1 where VisitID ='" + VisitId + "'" : sql;
            // Order items have no visit column, so they are found through their headers' VisitID.
            // Only rows still at Sent = 0 are updated.
            sql = tableName.equals("OrderItems")
                    ? "update OrderItems set Sent = 1" +
                    " where OrderHeaderID in (select ID from OrderHeaders where VisitID='" + VisitId + "')" +
                    " and Sent = 0" : sql;
            sql = tableName.equals("ReturnDocuments") ? "update ReturnDocuments set Sent = 1 where VisitID ='" + VisitId + "'" : sql;
            // Return document details are matched through the parent document's VisitID, the same
            // way as order items.
            sql = tableName.equals("ReturnDocumentsDetails")
                    ? "update ReturnDocumentsDetails set Sent = 1" +
                    " where ReturnDocID in (select id from ReturnDocuments where VisitID='" + VisitId + "')" +
                    " and Sent = 0" : sql;

            sql = tableName.equals("Payments") ? "update Payments set Sent = 1 where VisitID ='" + VisitId + "'" : sql;
            sql = tableName.equals("RemnantDocuments") ? "update RemnantDocuments set Sent = 1 where VisitID ='" + VisitId + "'" : sql;
            // Remnant document details are also matched through their parent documents for this
            // visit.
            sql = tableName.equals("RemnantDocumentsDetails") ? "update RemnantDocumentsDetails set Sent = 1 where" +
                    " RemnantDocID in (select id from RemnantDocuments where VisitID='" + VisitId + "') " +
                    "and Sent = 0" : sql;
            Db.getInstance().execSQL(sql);// UPDATE BD
        } catch (Exception ex) {
            ErrorHandler.catchError("Exception in:markEntitiesSent", ex);
        }
    }

    /**
     * Requests SAS tokens for the photo and sync storage services. Only a successful reply starts
     * the worker, so no blob upload runs without tokens.
     */
    private void getAzureKeysAndStartSync() {
        List<String> listOfServices = new ArrayList<>();
        listOfServices.add("azure-blob-photos");
        listOfServices.add("sync-blob");
        // The service names are posted as the request body. The request runs through the
        // StartActivity's SpiceManager, with a cache key taken from a time value.
        SuperRequest request = new SuperRequest<>(null, HttpMethod.POST, GenerateSasTokens.GenerateSasTokensList.class, ServiceSearcherForURL.getTokensServer(), new MappingJacksonHttpMessageConverter(), listOfServices);

        ((StartActivity) RenbevioContext.getInstance().getContext()).getSpiceManager().execute(request, String.valueOf(Convert.getLongTimeWithSettingsTrueTime()), -1L, new SpiceResponse<GenerateSasTokens.GenerateSasTokensList>() {
            @Override
            public void onRequestFailure(SpiceException spiceException) {
                // On token failure, the active sync log is closed and cleared before the error is
                // reported; without an active log, only the error is reported.
                super.onRequestFailure(spiceException);
                try {
                    Log.e("Error Request", spiceException.toString());
                    // The sync log is closed only while one is active; the error is reported
                    // either way.
                    if (RenbevioContext.getInstance().getActiveSync() != null) {
                        String text = "sync fail - " + spiceException;
                        RenbevioContext.getInstance().getActiveSync().finishSyncLog(RenbevioContext.getInstance().getContext(), text, 544);
                        SyncLogger.sendSyncAllRecordAndMarkDb();
                        showErrorAndCancel(spiceException);
                        RenbevioContext.getInstance().setActiveSync(null);
                    } else {
                        showErrorAndCancel(spiceException);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onRequestSuccess(final GenerateSasTokens.GenerateSasTokensList tokensList) {
                // Both fields must be set before execute(), because sendVisitToBlob reads them. If
                // no token is named "sync-blob", syncBlobQue keeps its earlier value.
                try {
                    // The token named "sync-blob" signs the visit JSON uploads. Any other name is
                    // taken as the photo key and is also kept in RenbevioContext.
                    for (GenerateSasTokens sasToken : tokensList) {
                        if (sasToken.getName().equals("sync-blob")) {
                            syncBlobQue = sasToken.getSasToken();
                        } else {
                            photoBlobKey = sasToken.getSasToken();
                            RenbevioContext.getInstance().setTokenForAzureForBlob(photoBlobKey);
                        }
                    }
                    //start sync
                    TaskSendToBlob.this.execute();
                } catch (Exception ex) {
                    // An exception here, including one thrown while starting the worker, is only
                    // logged, and the listener is not told.
                    ErrorHandler.catchError(ex);
                }

            }
        });
    }

    /**
     * Sends urgent results as a separate, fire-and-forget request; the caller goes on at once
     * without waiting for the reply.
     */
    private static void sendUrgentRes() {
        try {
            // The largest QuestAnswers rowid is captured before sending, so markResultsSent
            // receives that snapshot. Rows added while the request is in flight are not covered by
            // it.
            final long maxRowId = Db.getInstance().getDataLongValue("select max(rowid) from QuestAnswers", 0);
            UrgentActivityResults.UrgentActivityResultsList results = UrgentActivityResults.getAllUrgentResults();
            if (!results.isEmpty()) {
                // Requires the RenbevioContext context to be a StartActivity; otherwise the cast
                // throws and the outer catch prints it.
                final StartActivity mActivity = (StartActivity) RenbevioContext.getInstance().getContext();
                // Without network the results are left unsent for a later run, and nothing is
                // reported.
                if (!NetworkUtilsKt.isNetworkAvailable(mActivity)) {
                    return;
                }
                SuperRequest request = new SuperRequest<>(null, HttpMethod.POST, Message.class, ServiceSearcherForURL.getPOST_URGENT_RESULT(), new MappingJacksonHttpMessageConverter(), results);
                mActivity.getSpiceManager().execute(request, String.valueOf(Convert.getLongTimeWithSettingsTrueTime()), -1L, new SpiceResponse<Message>() {
                    @Override
                    public void onRequestFailure(SpiceException spiceException) {
                        // A failure only runs the base SpiceResponse handling, so the results stay
                        // unmarked.
                        super.onRequestFailure(spiceException);
                    }

                    @Override
                    public void onRequestSuccess(Message message) {
                        // Marking runs only after the server accepts the batch.
                        try {
                            //UPDATE BD
                            UrgentActivityResults.markResultsSent(maxRowId);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                });
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }
}
