/*
 * Runs one data synchronization as a background worker, in a mode chosen by bit flags taken from
 * the sync type. It can upload locally created data and then files, or download server data into
 * the local database, or both; the upload helpers also receive the download flag. Downloads run in
 * phases: first a chain of requests dispatched one at a time through StartActivity and awaited
 * through the synchronization view model, then generic POST requests built from SyncServices rows
 * whose JSON is inserted into tables, then an additional-data phase. The shared counters countWait
 * and countAll drive sticky LoadEventHandler progress events, and outcomes reach callers through
 * CallBackSyncListener.
 */
package renbevio.app.com.renbevio.main.communication.apk_sync;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.octo.android.robospice.persistence.exception.SpiceException;
import com.octo.android.robospice.request.SpiceRequest;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.activities.StartActivity;
import renbevio.app.com.renbevio.main.businessLayer.Q;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.DiscountProgramResponseJava;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.FakeEvent;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.FilesPAReserve;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Message;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.SalerRoutes;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.SyncServices;
import renbevio.app.com.renbevio.main.clean.data.remote.dto.NetworkResponseInfo;
import renbevio.app.com.renbevio.main.communication.FilesDownloader;
import renbevio.app.com.renbevio.main.communication.SendFilesAndGetStorKey;
import renbevio.app.com.renbevio.main.communication.ServiceSearcherHelper;
import renbevio.app.com.renbevio.main.communication.SuperRequest;
import renbevio.app.com.renbevio.main.communication.httpErrors.SpiceResponse;
import renbevio.app.com.renbevio.main.communication.personalAssignments.AssignmentsSendAllWithFiles;
import renbevio.app.com.renbevio.main.communication.personalAssignments.RequestCallBackListener;
import renbevio.app.com.renbevio.main.communication.single_requests.SendGPSLogs;
import renbevio.app.com.renbevio.main.communication.sync_blob_file.TaskSendToBlob;
import renbevio.app.com.renbevio.main.communication.sync_logs.SyncLogs;
import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.dataLayer.VacuumTablesScript;
import renbevio.app.com.renbevio.main.model.LoadEventHandler;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.services.LocalSettings;
import renbevio.app.com.renbevio.main.utils.Convert;
import renbevio.app.com.renbevio.main.utils.DocHelper;
import renbevio.app.com.renbevio.main.utils.FirebaseEventLogger;
import renbevio.app.com.renbevio.main.utils.SharedStorage;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.greenrobot.eventbus.EventBus;
import org.springframework.http.HttpMethod;
import org.springframework.http.converter.json.MappingJacksonHttpMessageConverter;

/**
 * <p>
 * A CoroutinesWorker that synchronizes all data.
 * Sends / gets from Sync Services
 */

public class SynchronizeLogicTask extends CoroutinesWorker<Integer, Integer, Integer> {
    /**
     * CallBackListener object. Is used to pass events control to the calling class.
     */
    private CallBackSyncListener callBackListener;
    /**
     * The flag shows that the cancel button was pressed.
     */
    private boolean cancelPressed = false;
    /**
     * Keeps track of the number of the requests still pending. Useful for showing a progress bar
     */
    private int countWait = 0;
    /**
     * Size of the current phase, set together with countWait at the start of each phase and used
     * as the denominator in publishProgress.
     */
    private int countAll = 0;

    /**
     * Activity for which synchronization takes place
     */
    private final StartActivity startActivity;
    /**
     * True when the sync type has the SYNC_GET_ALL bit; it also goes to TaskSendToBlob,
     * SendFilesAndGetStorKey and DocHelper.
     */
    private boolean receiveALLUserData;
    /**
     * True if the sync type includes sending all user data
     */
    private boolean sendAllUserData;
    /**
     * Indicates type of sync
     */
    private int synCall;
    /**
     * True when no additional data requests remain
     */
    private boolean allFinish = false;
    /**
     * When false, no LoadEventHandler events are posted, but logs, callbacks and cancellation
     * still happen as usual.
     */
    private final boolean showEvents;

    /**
     * Every call site checks the listener for null, so registering one is optional. onUploadFinish
     * and onUploadError are raised by the blob task, by the file upload and by the send failures.
     */
    public interface CallBackSyncListener {
        /**
         * Occurs when requested URL returns error.
         *
         * @param ex the exception
         */
        void onUploadError(Exception ex);

        /**
         * This action occurs when all actions in the synchronization were executed successfully
         */
        void onUploadFinish();

        /**
         * Raised at the top of doInBackground only when sending is requested, before the
         * guide-mode check, so it fires even when guide mode turns the run into a download.
         */
        void onUploadStart();
    }

    /**
     * Instantiates a new synchronize logic task.
     *
     * @param startActivity the activity
     */
    public SynchronizeLogicTask(StartActivity startActivity, boolean showEvents) {
        super("SynchronizeLogicTask");
        this.startActivity = startActivity;
        this.showEvents = showEvents;
    }

    /**
     * Register before startSynchronizationTask, because doInBackground reads the listener as soon
     * as it runs.
     */
    public void setCallBackListener(CallBackSyncListener listener) {
        this.callBackListener = listener;
    }

    /**
     * Need for start task in StartActivity
     *
     * @param syncCall Contains the type of synchronization that has been called. Used when creating logs
     */
    public void startSynchronizationTask(int syncCall) {
        this.synCall = syncCall;
        // Each flag is a bit test, so a syncCall that ORs both type ids sets both flags, and an id
        // with no matching bits leaves doInBackground with nothing to do.
        receiveALLUserData = (SyncTypes.SYNC_GET_ALL.getId() & syncCall) > 0;//bitwise and
        sendAllUserData = (SyncTypes.SYNC_SEND_ALL.getId() & syncCall) > 0;//bitwise and
        // In guide mode (SharedStorage key "guide_mode", default false) no start log is written.
        if (!SharedStorage.getBoolean(RenbevioContext.getInstance().getContext(), "guide_mode", false)) {
            SyncLogs.createSyncStartLog(startActivity, syncCall);
        }
        // The flags and synCall must be set before this call, since the worker body reads them.
        execute();
    }

    @Override
    public void onPreExecute() {
        // Shows a 0 percent loading state before any request is issued.
        if (showEvents) {
            EventBus.getDefault().postSticky(LoadEventHandler.builder().typeResult(LoadEventHandler.LOAD_STARTED).percentage(0).build());
        }
    }

    /**
     * Sends all user data and / or receives it from the services in the {@link SyncServices} table,
     * depending on the sync type.
     *
     * @param strings the strings
     */
    @Override
    public Integer doInBackground(Integer... strings) {
        // Sending takes priority over receiving: when both bits are set, the receive flag is
        // carried by the upload helpers rather than by calling loadData here.
        if (sendAllUserData) {
            if (this.callBackListener != null) this.callBackListener.onUploadStart();
            if (!SharedStorage.getBoolean(RenbevioContext.getInstance().getContext(), "guide_mode", false)) {
                // The blob path hands the whole upload to TaskSendToBlob; its finish and error are
                // forwarded to callBackListener, while its start and progress are only logged.
                if (LocalSettings.isEnableSyncToBlob()) {
                   int syncType = SyncTypes.SYNC_SEND_ALL.getId();
                    TaskSendToBlob taskSendToBlob = new TaskSendToBlob(RenbevioContext.getInstance().getContext(), true, receiveALLUserData);
                    taskSendToBlob.setCallBackListener(new TaskSendToBlob.CallBackUploadUserDataListener() {
                        @Override
                        public void onUploadStart() {
                            Log.d("TaskSendToBlob", "onUploadStart");
                        }

                        @Override
                        public void onUploadFinish() {
                            if (callBackListener != null) {
                                callBackListener.onUploadFinish();
                            }
                        }

                        @Override
                        public void onUploadError(Exception ex) {
                            if (callBackListener != null) {
                                callBackListener.onUploadError(ex);
                            }
                        }

                        @Override
                        public void onPublishProgress(int value) {
                            Log.d("TaskSendToBlob", "onPublishProgress");
                        }
                    });
                    taskSendToBlob.startSynchronizeLogicTaskSendToBlob(syncType);
                } else {
                    // In the non-blob path, GPS logs go out first when enabled, then new and
                    // edited assignments. Only after the assignments report finish do the
                    // URL-based sends start; an assignment error is forwarded and the chain stops
                    // there.
                    if (LocalSettings.isEnableGPSLog()) {
                         new SendGPSLogs().sendAllGPSLogs();
                    }
                    AssignmentsSendAllWithFiles assignmentsSendAll = new AssignmentsSendAllWithFiles();
                    assignmentsSendAll.sendNewAndEditedAssignments(new RequestCallBackListener() {
                        @Override
                        public void onSendFinish(int responses) {
                            startSendingDataByUrls();
                        }

                        @Override
                        public void onSendError(Exception ex) {
                            if (callBackListener != null) {
                                callBackListener.onUploadError(ex);
                            }
                        }
                    }, false);
                }
            } else {
                // In guide mode, sending is skipped entirely and a download runs instead, even if
                // the receive bit was not set.
                loadData();
            }
        } else if (receiveALLUserData) {
            loadData();
        }

        // The result is always 0; the real work continues asynchronously through request callbacks
        // and observers after this returns.
        return 0;
    }

    /**
     * allFinish is set up front when there are no additional-phase services, so the last
     * main-phase insert calls finishAllReq directly instead of runGettingAdditionalData.
     */
    private void loadData() {
        List<SyncServices> listOfServices = Q.getSyncServiceListByTypeID(SyncTypes.SYNC_GET_ALL.getId());
        if (Q.getSyncServiceAfterSettingsSet(SyncTypes.SYNC_GET_ALL.getId()).isEmpty()) {
            allFinish = true;
        }
        // With no services configured, only an information error is posted; no listener callback
        // is raised and nothing else runs.
        if (listOfServices.isEmpty()) {
            if (showEvents) {
                EventBus.getDefault().postSticky(LoadEventHandler.builder().typeResult(LoadEventHandler.LOAD_ERROR).title(RenbevioContext.getInstance().getContext().getString(R.string.attention)).message(RenbevioContext.getInstance().getContext().getString(R.string.info_metods)).build());
            }
        } else {
            //Chistim Vremmenue taublici
            VacuumTablesScript.VacuumForUpdates(SyncTypes.SYNC_GET_ALL.getId());
            // Reserve file records are cleared before new data arrives.
            FilesPAReserve.clearTable();
            // Both counters cover every service in the list: the first-phase responses and the
            // generic inserts each decrement countWait, so it reaches zero only after both phases
            // have passed through every entry.
            countWait = listOfServices.size();
            countAll = listOfServices.size();
            publishProgress(false); //show Progress bar
            cleanSyncLogic(listOfServices);
        }
    }

    private void cleanSyncLogic(List<SyncServices> listOfServices) {
        // The counter starts two below the number reported by getCountOfRetrofitSync. Each ok
        // response below decrements it; for example, a reported 5 starts it at 3, and this
        // callback alone brings it to 0 on the third ok response, at which point the rest of the
        // list goes to getDataRequests. The same AtomicInteger is also passed to
        // observeOnceForLast.
        AtomicInteger countOfRequests = new AtomicInteger(SyncServices.getCountOfRetrofitSync(SyncTypes.SYNC_GET_ALL.getId()));
        countOfRequests.getAndDecrement();
        countOfRequests.getAndDecrement();
        // Called before the first request so that the observer registered below starts from
        // re-observed data.
        startActivity.getSynchronizationViewModel().reobserveData();

        // Only the first request is sent here; each following one is sent from the observer after
        // an ok response, so these requests never overlap, and each call removes the head of
        // listOfServices.
        addOneCleanRequest(listOfServices, startActivity);

        // The observer is registered through the main looper, so registration happens on the main
        // thread whatever thread this method runs on.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> startActivity.getSynchronizationViewModel().observeOnceForLast(startActivity.getSynchronizationViewModel().getOnSyncReady(), countOfRequests, networkResponseInfo -> {
            if (networkResponseInfo.isOk()) {
                decreaseCountOfWaitServices();
                countOfRequests.getAndDecrement();
                publishProgress(false);

                if (countOfRequests.get() == 0) {
                    getDataRequests(listOfServices, startActivity);
                } else {
                    addOneCleanRequest(listOfServices, startActivity);

                }
            } else {
                // Any failed response posts an error and cancels the task, so no further service
                // in the list is requested.
                showErrorByObserverAndCancel(networkResponseInfo);
            }
        }));
    }

    /**
     * Removes the head of the shared list and maps its name to a StartActivity sync call, using
     * the stored identity token (empty string if absent). A name with no case is removed without
     * sending any request.
     */
    private void addOneCleanRequest(List<SyncServices> listOfServices, StartActivity startActivity) {
        SyncServices service = listOfServices.get(0);
        listOfServices.remove(service);
        String token = SharedStorage.getString(startActivity, "identity_token", "");
        switch (service.getName()) {
            case "Clients":
                startActivity.syncClientsByIds(false, token, new ArrayList<>());
                break;
            case "QuestHeaders":
                startActivity.syncQuestHeaders(token);
                break;
            case "Invoices":
                // Client ExtIDs are read from the local Clients table at the moment this service
                // is dispatched, so the result depends on what earlier requests have already
                // stored.
                List<String> listIDsClients = Db.getInstance().selectColumnValues("select c.ExtID from Clients c", String.class);
                startActivity.syncInvoicesByClientsIds(false, token, listIDsClients);
                break;
            case "Balances":
                List<String> listIDs = Db.getInstance().selectColumnValues("select c.ExtID from Clients c", String.class);
                startActivity.syncBalancesByIds(false, token, listIDs);
                break;
            case "QuestCategories":
                startActivity.syncQuestCategories(token);
                break;
            case "StorageFiles":
                // Uses distinct PointsOfSale ExtIDs as the id list for the storage-file request.
                List<String> listProductsIDs = Db.getInstance().selectColumnValues("select distinct p.ExtID from PointsOfSale p", String.class);
                startActivity.syncStorageFiles(token, RenbevioContext.getInstance().getUserRenbevio().getUserGuid(), true, listProductsIDs);
                break;
            case "Twins":
                startActivity.syncTwins(token, RenbevioContext.getInstance().getUserRenbevio().getUserGuid());
                break;
            case "ProductForTtByChannel":
                // Selects points that have a route dated today or earlier; SQLite's DATE('now') is
                // the current UTC date.
                List<String> listPointsIds = Db.getInstance().selectColumnValues("select pos.ExtID \n" +
                        "from PointsOfSale pos \n" +
                        "join SalerRoutes sr ON pos.ExtID = sr.TTExtID and            DATE(sr.RouteDate) <= DATE('now');", String.class);
                startActivity.syncProductsByPointsIds(token, listPointsIds);
                break;
            case "PriceForTwins":
                startActivity.syncPriceHeadersByTwinsInRoute(false, token);
                break;
            case "Contracts":
                // Collects twin IDs for every point that appears in any route, with no date filter
                // and no DISTINCT, so a point with several routes contributes its twins more than
                // once.
                List<String> listTwinsIds = Db.getInstance().selectColumnValues("select t.ID\n" +
                        "from PointsOfSale pos\n" +
                        "join SalerRoutes sr ON pos.ExtID=  sr.TTExtID\n" +
                        "join Twins t ON t.TTExtID = pos.ExtID", String.class);
                startActivity.syncContractsByTwinsIds(false, token, listTwinsIds);
                break;
            case "SalerRoutes":
                startActivity.syncSalerRoutes(token, RenbevioContext.getInstance().getUserRenbevio().getUserGuid());
                break;
            case "TT":
                startActivity.syncPoints(token, RenbevioContext.getInstance().getUserRenbevio().getUserGuid());
                break;
            case "VisitTypes":
                startActivity.syncVisitTypes(token);
                break;
            case "StepConfigClient":
                startActivity.syncSteps(token);
                break;
            case "PriceHeaders":
                startActivity.syncPriceHeadersByPriceForTwins(token);
                break;
            case "PriceItems":
                startActivity.syncPriceItemsByPriceForTwins(false, token);
                break;
            case "QuantityBySalePoints":
                // The point ids come from SalerRoutes.getAllPointsRouteIds() rather than from an
                // SQL query here.
                startActivity.syncQuantityBySalePoints(false, token, RenbevioContext.getInstance().getUserRenbevio().getUserGuid(), SalerRoutes.getAllPointsRouteIds());
                break;
            case "Remains":
                startActivity.syncRemains(token, RenbevioContext.getInstance().getUserRenbevio().getUserGuid());
                break;
            case "Manufacturers":
                // This service, like the two subcategory services below, passes its own configured
                // URL through to StartActivity.
                startActivity.syncProductsForTraditionalTrade(token, RenbevioContext.getInstance().getUserRenbevio().getUserGuid(), service.getUrl());
                break;
            case "QuestItems":
                startActivity.syncQuestItemsAll(token);
                break;
            case "GetSubCategoryLines":
                startActivity.syncSubCategoryLines(token, RenbevioContext.getInstance().getUserRenbevio().getUserGuid(), service.getUrl());
                break;
            case "GetSubCategories":
                startActivity.syncSubCategories(token, RenbevioContext.getInstance().getUserRenbevio().getUserGuid(), service.getUrl());
                break;
        }
    }

    /**
     * Builds the error text from the HTTP code and message, for example "500 Internal Server
     * Error". The task is cancelled even when no event is shown.
     */
    private void showErrorByObserverAndCancel(NetworkResponseInfo result) {
        if (showEvents) {
            EventBus.getDefault().postSticky(LoadEventHandler.builder()
                    .typeResult(LoadEventHandler.LOAD_ERROR)
                    .title(startActivity.getResources().getString(R.string.sync_error_sent))
                    .message(startActivity.getResources().getString(R.string.sync_error_receive_m))
                    .exception(new Exception(result.getHttpCode() + " " + result.getMessage()))
                    .build());
        }
        cancel(true);
    }

    private void getDataRequests(final List<SyncServices> listOfServices, final StartActivity startActivity) {
        // The chain stops when the user pressed cancel, when the task is cancelled, or when the
        // list is empty.
        if (!cancelPressed && !isCancelled() && !listOfServices.isEmpty()) {
            //get top
            SyncServices serviceDB = listOfServices.get(0);
            listOfServices.remove(serviceDB);
            // The request and response class is looked up by service name. A missing mapping
            // returns silently, which ends the chain with the remaining services unrequested.
            Class<?> requestClass = (Class<?>) ServiceSearcherHelper.getRequestServices().get(serviceDB.getName());
            if (requestClass == null) {
                return;
            }
            Object valuesPair = ParamsNetworkSetter.setParamsToRequest(serviceDB);
            // The callback recurses only while services remain, so requests run one after another.
            // The end of the phase is detected from countWait inside the insert handler, not here.
            sendIDsAndInsertDataToDb(requestClass, valuesPair, startActivity, serviceDB, syncServices -> {
                if (!listOfServices.isEmpty()) {
                    getDataRequests(listOfServices, startActivity);
                }
            }, false);
        }
    }

    /**
     * The final upload step: the photo sender's finish or error becomes this task's onUploadFinish
     * or onUploadError.
     */
    private void startFilesUpload(Activity startActivity) {
        SendFilesAndGetStorKey.sendPhotos(startActivity, receiveALLUserData, showEvents, new SendFilesAndGetStorKey.CallBackListener() {
            @Override
            public void onUploadFinished() {
                if (callBackListener != null) {
                    callBackListener.onUploadFinish();
                }
            }

            @Override
            public void onUploadError(Exception ex) {
                if (callBackListener != null) {
                    callBackListener.onUploadError(ex);
                }
            }
        });
    }

    /**
     * Not GET !!!
     * You need to send the registered common data.
     * <p>
     * Спринг сам превратит в json строку.
     * Важно передать класс  который мы будем принимать в ответ. нужно для отслеживания ошибок
     */

    private synchronized <T> void sendObjectsAndMarkDb(final String nameTable, final Class<T> responseClass, final Class classOfRequestSend, final String url, Object valuesPair, final CallBackSendListener callBackSendListener) {
        try {
            // The global context is cast to StartActivity. If this or anything else in the try
            // throws, the exception is only printed and callBackSendListener is never called,
            // which stops the send chain.
            final StartActivity context = (StartActivity) RenbevioContext.getInstance().getContext();

            // An empty local list sends nothing but still counts as done: the counter drops, the
            // service is marked synced, and the chain continues. For example, countWait 1 becomes
            // 0 and the file upload starts.
            if (valuesPair instanceof List && ((List) valuesPair).isEmpty()) {
                decreaseCountOfWaitServices();
                publishProgress(true);
                if (countWait == 0) {
                    // waiting for answers, runs sending files
                    startFilesUpload(startActivity);
                }
                SQLHelper.setServiceSync(nameTable);
                callBackSendListener.onFinishSend();
            } else {
                // POSTs the local list as JSON through the Jackson converter, expecting a response
                // of responseClass (Message for every caller here).
                SuperRequest postRequest = new SuperRequest<>(null, HttpMethod.POST, responseClass, url, new MappingJacksonHttpMessageConverter(), valuesPair);

                // A cache key taken from the current time gives each execution its own key.
                context.getSpiceManager().execute(postRequest, String.valueOf(Convert.getLongTimeWithSettingsTrueTime()), -1L, new SpiceResponse<T>() {
                    @Override
                    public void onRequestFailure(final SpiceException spiceException) {
                        // On failure the analytics event, error event, error log and listener
                        // error are all raised, but callBackSendListener is not called, so the
                        // remaining send services are skipped.
                        super.onRequestFailure(spiceException);
                        FirebaseEventLogger.sendCheckAnswerEvent(valuesPair, false, getClass().getName());
                        if (showEvents) {
                            EventBus.getDefault().postSticky(LoadEventHandler.builder()
                                    .typeResult(LoadEventHandler.LOAD_ERROR)
                                    .title(context.getResources().getString(R.string.sync_error_sent))
                                    .message(RenbevioContext.getInstance().getContext().getString(R.string.sync_error_receive_m))
                                    .exception(spiceException)
                                    .build());
                        }
                        SyncLogs.sendErrorLog(spiceException, url, synCall);
                        if (SynchronizeLogicTask.this.callBackListener != null) {
                            SynchronizeLogicTask.this.callBackListener.onUploadError(spiceException);
                        }
                    }

                    @Override
                    public void onRequestSuccess(T object) {
                        FirebaseEventLogger.sendCheckAnswerEvent(valuesPair, true, getClass().getName());
                        decreaseCountOfWaitServices();
                        publishProgress(true);

                        // mark the sent entities in the local database
                        String className = classOfRequestSend.getName()
                                .substring(classOfRequestSend.getName().lastIndexOf('$') + 1, classOfRequestSend.getName().indexOf("List"));

                        SQLHelper.markEntitiesSentSyncLogic(className, startActivity);
                        // Sent visits also trigger sending and marking the fake event records.
                        if (className.equals("Visits")) {
                            FakeEvent.sendAllFakeRecordAndMarkDb();
                        }
                        if (countWait == 0) { // waiting for all requests to get a response. launch sending files
                            startFilesUpload(startActivity);
                        }
                        // Marks the service as synced by its name and then moves on to the next
                        // send service.
                        SQLHelper.setServiceSync(nameTable);
                        callBackSendListener.onFinishSend();
                    }
                });
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private synchronized <T> void sendIDsAndInsertDataToDb(final Class<T> responseClass, Object nameValuePair, final StartActivity context, final SyncServices syncServices, CallBackInsertListener syncCallback, boolean additional) {
        try {
            // Unlike the send path, no message converter is passed, and the URL comes from the
            // service row.
            SuperRequest postRequest = new SuperRequest<>(null, HttpMethod.POST, responseClass, syncServices.getUrl(), null, nameValuePair);
            // Data requests are queued with priority 0, the highest.
            postRequest.setPriority(SpiceRequest.PRIORITY_HIGH);

            context.getSpiceManager().execute(postRequest, String.valueOf(Convert.getLongTimeWithSettingsTrueTime()), -1L, new SpiceResponse<T>() {
                @Override
                public void onRequestFailure(SpiceException spiceException) {
                    super.onRequestFailure(spiceException);

                    // If the task is still live, the error is shown and logged, and setSyncLogFail
                    // cancels the task. If the user or the task already cancelled, all pending
                    // requests are dropped instead. In both cases syncCallback is not called, so
                    // the chain ends.
                    if (!cancelPressed && !isCancelled()) {
                        if (showEvents) {
                            EventBus.getDefault().postSticky(LoadEventHandler.builder()
                                    .typeResult(LoadEventHandler.LOAD_ERROR)
                                    .title(context.getResources().getString(R.string.sync_error_sent))
                                    .message(context.getResources().getString(R.string.sync_error_receive_m))
                                    .exception(spiceException)
                                    .build());
                        }
                        setSyncLogFail(spiceException, syncServices.getUrl());
                    } else {
                        context.getSpiceManager().cancelAllRequests();
                        cancel(true);
                    }
                }

                @Override
                public void onRequestSuccess(final T data) {
                    super.onRequestSuccess(data);
                    // DiscountProgram is saved through StartActivity, and the chain continues only
                    // once the dataSave observer fires on the main thread. It returns early, so
                    // this service skips the progress publish, the countWait-zero check and
                    // setServiceSync.
                    if (syncServices.getName().equals("DiscountProgram")) {
                        startActivity.saveDiscountProgram((DiscountProgramResponseJava.DiscountProgramResponseList) data);
                        Handler handler = new Handler(Looper.getMainLooper());
                        handler.post(() -> startActivity.getSynchronizationViewModel().observeOnce(startActivity.getSynchronizationViewModel().getDataSave(), state -> {
                            decreaseCountOfWaitServices();
                            syncCallback.onFinishInsert(data);
                        }));
                        return;
                    }
                    // Resolves the target table from the response class before inserting the JSON.
                    final String tableName = SQLDataInserter.getTableNameByClass(responseClass);

                    // The count drops before the insert, so progress advances even when the insert
                    // fails.
                    decreaseCountOfWaitServices();
                    publishProgress(false);

                    if (SQLDataInserter.insertJSONtoDb(tableName, data)) {
                        // When the last response of a phase arrives, the additional phase always
                        // finishes the run. In the main phase, allFinish (set in loadData when no
                        // additional services exist) chooses between runGettingAdditionalData,
                        // which resets the counters, and finishAllReq.
                        if (countWait == 0 && additional) {
                            allFinish = true;
                        }
                        if (countWait == 0) {
                            if (!allFinish) {
                                publishProgress(true);
                                runGettingAdditionalData(context);
                            } else {
                                finishAllReq();
                            }
                        }
                    } else {
                        // A failed insert is reported with the table name appended, but the
                        // service is still marked synced and the chain continues.
                        if (showEvents) {
                            EventBus.getDefault().postSticky(LoadEventHandler.builder()
                                    .typeResult(LoadEventHandler.LOAD_ERROR)
                                    .title(context.getResources().getString(R.string.sync_error_sent))
                                    .message(context.getResources().getString(R.string.sync_error_add_data) + " " + tableName)
                                    .exception(new SQLException(context.getResources().getString(R.string.sync_error_add_data) + " " + tableName))
                                    .showFinishimgDialog(true)
                                    .build());
                        }
                    }
                    // mark the service as synchronized
                    SQLHelper.setServiceSync(syncServices.getName());
                    if (syncCallback != null) {
                        syncCallback.onFinishInsert(data);
                    }
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void showFinishDialog() {
        // Writes the finish log before posting LOAD_FINISH.
        SyncLogs.sendFinishLogGetData(startActivity, synCall);
        if (showEvents) {
            EventBus.getDefault().postSticky(LoadEventHandler.builder().typeResult(LoadEventHandler.LOAD_FINISH).build());
        }
    }

    /**
     * Press cancel when getting data
     * When pressed,
     * Pending requests are canceled
     * The task is cancelled
     */
    public void pressCancelLoad() {
        // The spice requests are cancelled first. cancelPressed is then checked by getDataRequests
        // and by the failure handler, so later callbacks stop instead of reporting errors.
        // Exceptions here are only printed.
        try {
            startActivity.getSpiceManager().cancelAllRequests();
            cancelPressed = true;
            cancel(true);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public FilesDownloader startLoadDocuments() {
        // Compares local documents with the server list and starts any downloads, using the same
        // receive and showEvents flags as the task.
        return DocHelper.compareAndDownloadFiles(startActivity, null, receiveALLUserData, showEvents);
    }

    private void showFilesDialog(int countUpdate) {
        // Writes the same finish log as showFinishDialog, but the event carries the number of new
        // files in its percentage field.
        SyncLogs.sendFinishLogGetData(startActivity, synCall);
        if (showEvents) {
            EventBus.getDefault().postSticky(LoadEventHandler.builder().typeResult(LoadEventHandler.SHOW_DIALOG_LOAD_FILE).percentage(countUpdate).build());
        }
    }

    public interface CallBackInsertListener { // async with services
        /**
         * Called after each response, whether or not its insert succeeded, to move to the next
         * service; the argument is the response object.
         */
        void onFinishInsert(Object result);
    }

    private void publishProgress(boolean isUpdate) {
        // Casting countWait to float makes this a fractional division, and the shown value is the
        // completed share. For example, countWait 3 and countAll 12 give 25, so 75 is posted.
        // isUpdate chooses UPLOAD_STARTED for sending and LOAD_STARTED for receiving.
        float percent = (float) countWait / countAll * 100;
        int newPercent = 100 - (int) percent;
        if (showEvents) {
            EventBus.getDefault().postSticky(LoadEventHandler.builder().typeResult(isUpdate ? LoadEventHandler.UPLOAD_STARTED : LoadEventHandler.LOAD_STARTED).percentage(newPercent).build());
        }
    }

    public void onCancelled() {
        super.onCancelled();
        // The event type is PRESS_CANCEL whatever requested the cancellation, including the error
        // paths that call cancel(true).
        cancel(true);
        if (showEvents) {
            EventBus.getDefault().postSticky(LoadEventHandler.builder().typeResult(LoadEventHandler.PRESS_CANCEL).percentage(0).build());
        }

    }

    public interface CallBackSendListener {
        /**
         * Called after each successful or empty send so that the next send service is processed;
         * failures never call it.
         */
        void onFinishSend();
    }

    private void startSendDataByUrls(List<SyncServices> syncServicesList) {
        // Takes the head of the list and derives the local list name by removing "CreateDoc" and
        // then "Create", adding "s" when missing. For example, "CreateVisit" becomes "Visit" and
        // then "Visits", while "CreateDocOrders" becomes "Orders" unchanged. The class found under
        // that name drives both the database read and the sent-marking.
        SyncServices syncServices = syncServicesList.get(0);
        syncServicesList.remove(syncServices);
        String listName = syncServices.getName().replace("CreateDoc", "").replace("Create", "");
        if (!listName.endsWith("s")) {
            listName += "s";
        }
        @SuppressWarnings("unchecked") Object listToSend = SQLDataGetter.getListFromDb(ServiceSearcherHelper.getRequestServices().get(listName));

        sendObjectsAndMarkDb(syncServices.getName(), Message.class, ServiceSearcherHelper.getRequestServices().get(listName), syncServices.getUrl(), listToSend, () -> {
            if (!syncServicesList.isEmpty()) {
                startSendDataByUrls(syncServicesList);
            }
        });
    }

    private void startSendingDataByUrls() {
        try {
            // Both counters are reset to the number of send-back services before the first send.
            List<SyncServices> syncServicesList = Q.getSyncServiceListByTypeIDForSendBack(SyncTypes.SYNC_SEND_ALL.getId());
            countWait = syncServicesList.size();
            countAll = syncServicesList.size();
            if (!syncServicesList.isEmpty()) {
                startSendDataByUrls(syncServicesList);
            } else {
                // With no send services, an information error is posted, but the flow still goes
                // on to the file upload, so the listener is still told about finish or error.
                if (showEvents) {
                    EventBus.getDefault().postSticky(LoadEventHandler.builder().typeResult(LoadEventHandler.LOAD_ERROR).title(RenbevioContext.getInstance().getContext().getString(R.string.attention)).message(RenbevioContext.getInstance().getContext().getString(R.string.info_metods)).build());
                }
                startFilesUpload(startActivity);
            }
        } catch (Exception e) {
            // Only exceptions raised synchronously here reach the listener; failures inside
            // request callbacks are reported by those callbacks.
            if (callBackListener != null) {
                callBackListener.onUploadError(e);
            }
        }
    }

    private void runGettingAdditionalData(StartActivity context) {
        // The reinit flag is set before getInstance is called, and settings such as
        // isEnableShowLastAnswer are queried after that call.
        LocalSettings.set_isNeedReinit(true);
        LocalSettings.getInstance();
        if (showEvents) {
            EventBus.getDefault().postSticky(LoadEventHandler.builder().typeResult(LoadEventHandler.LOAD_STARTED).title(RenbevioContext.getInstance().getContext().getString(R.string.getPA)).build());
        }
        // Resets the stored "CountDoneP" counter to 0 at the start of this phase.
        SharedStorage.setInteger(startActivity, "CountDoneP", 0);
        List<SyncServices> syncServicesListAdditional = Q.getSyncServiceAfterSettingsSet(SyncTypes.SYNC_GET_ALL.getId());
        // The counters now cover only the additional services, so progress restarts from 0 percent
        // for this phase.
        countWait = syncServicesListAdditional.size();
        countAll = syncServicesListAdditional.size();
        // When last answers are enabled, that request goes first, and the additional services
        // start only after its observer reports ok; a failure cancels the task.
        if (LocalSettings.isEnableShowLastAnswer()) {
            publishProgress(false);
            startActivity.syncLastAnswers(SharedStorage.getString(startActivity, "identity_token", ""));
            Handler handler = new Handler(Looper.getMainLooper());
            handler.post(() -> startActivity.getSynchronizationViewModel().observeOnce(startActivity.getSynchronizationViewModel().getOnSyncReadyAdditionalData(), object -> {
                if (object.isOk()) {
                    publishProgress(false);
                    getAdditionalData(context, syncServicesListAdditional);
                } else {
                    showErrorByObserverAndCancel(object);
                }
            }));
        } else {
            getAdditionalData(context, syncServicesListAdditional);
        }
    }


    private synchronized void getAdditionalData(StartActivity context, List<SyncServices> listOfServices) {
        //get top
        SyncServices serviceDB = listOfServices.get(0);
        listOfServices.remove(serviceDB);

        // Parameters come from the additional-phase setter, and passing true for additional makes
        // the last insert of this phase call finishAllReq.
        Object valuesPair = ParamsNetworkSetter.setParamsToRequestAdditional(serviceDB);
        sendIDsAndInsertDataToDb(ServiceSearcherHelper.getRequestServices().get(serviceDB.getName()), valuesPair, context, serviceDB, syncServices -> {
            if (!listOfServices.isEmpty()) {
                getAdditionalData(context, listOfServices);
            }
        }, true);
    }

    /**
     * Если режим маршрута равен 3 - помечаем точки как несинхронизированные,
     * если загрузок документов нет, показываем что всё завершено
     */

    private void finishAllReq() {
        // The new-file count decides the final event. For example, 2 new files lead to the files
        // dialog with 2, while 0 leads to the plain finish.
        int countUpdate = DocHelper.getNewFiles();
        if (LocalSettings.getModeOfRoute() == 3) {
            SalerRoutes.setTTsNotSync();
        }
        if (countUpdate == 0) {
            showFinishDialog();
        } else {
            showFilesDialog(countUpdate);
        }
    }

    private void setSyncLogFail(SpiceException spiceException, String url) {
        // Logs the failure against the URL and sync type, then cancels the whole task, so no
        // remaining service is requested.
        SyncLogs.sendErrorLog(spiceException, url, synCall);
        cancel(true);
    }

    private void decreaseCountOfWaitServices() {
        // A plain, unsynchronized decrement, called from request callbacks and main-thread
        // observers alike.
        countWait--;
    }

}
