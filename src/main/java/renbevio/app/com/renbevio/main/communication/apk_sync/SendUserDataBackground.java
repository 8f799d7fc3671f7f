/*
 * Runs a background upload of the user's unsent data and then marks it sent locally. sendData
 * stops in guide mode or at step code 8, logs the start, then takes one of two paths. With blob
 * sync enabled it uploads new visits through TaskSendToBlob. Otherwise it sends assignments, and
 * on success walks the sync service list one request at a time, marking each entity sent. The
 * shared countWait counter triggers the final photo upload when it reaches zero.
 */
package renbevio.app.com.renbevio.main.communication.apk_sync;

import com.octo.android.robospice.persistence.exception.SpiceException;

import renbevio.app.com.renbevio.main.activities.StartActivity;
import renbevio.app.com.renbevio.main.businessLayer.Q;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.FakeEvent;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Message;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.SyncLogger;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.SyncServices;
import renbevio.app.com.renbevio.main.communication.SendFilesAndGetStorKey;
import renbevio.app.com.renbevio.main.communication.ServiceSearcherHelper;
import renbevio.app.com.renbevio.main.communication.SuperRequest;
import renbevio.app.com.renbevio.main.communication.httpErrors.SpiceResponse;
import renbevio.app.com.renbevio.main.communication.personalAssignments.AssignmentsSendAllWithFiles;
import renbevio.app.com.renbevio.main.communication.personalAssignments.RequestCallBackListener;
import renbevio.app.com.renbevio.main.communication.sync_blob_file.TaskSendToBlob;
import renbevio.app.com.renbevio.main.communication.sync_blob_file.VisitBlob;
import renbevio.app.com.renbevio.main.communication.sync_logs.SyncLogs;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.services.LocalSettings;
import renbevio.app.com.renbevio.main.utils.Convert;
import renbevio.app.com.renbevio.main.utils.SharedStorage;

import java.util.List;

import org.springframework.http.HttpMethod;
import org.springframework.http.converter.json.MappingJacksonHttpMessageConverter;

import ua.at.tsvetkov.util.logger.Log;

public class SendUserDataBackground {

    /**
     * Number of services still awaiting a result. runSendData sets it and each finished service
     * decrements it; at zero the photo upload starts instead of the next service.
     */
    private int countWait = 0;

    public void sendData() {
        try {
            boolean isGuideMode = SharedStorage.getBoolean(RenbevioContext.getInstance().getContext(), "guide_mode", false);
            if (isGuideMode) return;
            if (RenbevioContext.getInstance().getCodeOfSteps() == 8)
                return;
            SyncLogger syncLogger = new SyncLogger();
            syncLogger.insertSyncLog(RenbevioContext.getInstance().getContext(), "start sync background", 11);
            // Registers this run's logger on the shared context so other code can see that a sync
            // is active.
            RenbevioContext.getInstance().setActiveSync(syncLogger);
            // In blob mode only visits are uploaded; assignments and the per-service send are not
            // run on this path. With no new visits, nothing is started.
            if (LocalSettings.isEnableSyncToBlob()) {
                final VisitBlob.VisitsBlobList visitsForBlob = VisitBlob.getNewVisitsForBlob();
                Log.d("отправка данных blob back");
                if (!visitsForBlob.isEmpty()) {
                    int syncTypeId = SyncTypes.SYNC_SEND_ALL.getId();
                    final TaskSendToBlob taskSendToBlob = new TaskSendToBlob(RenbevioContext.getInstance().getContext(), false,false);
                    taskSendToBlob.setCallBackListener(new TaskSendToBlob.CallBackUploadUserDataListener() {
                        @Override
                        public void onUploadStart() {
                            Log.d("onUploadStart");
                        }

                        @Override
                        public void onUploadFinish() {
                            Log.d("onUploadFinish");
                        }

                        @Override
                        public void onUploadError(Exception e) {
                            // Cancels the task before logging, so no further upload work continues
                            // after an error.
                            taskSendToBlob.cancel(true);
                            SyncLogs.sendFilesErrorLog(e);
                        }

                        @Override
                        public void onPublishProgress(int progress) {

                        }
                    });
                    taskSendToBlob.startSynchronizeLogicTaskSendToBlob(syncTypeId);
                }

            } else {
                //assignments
                AssignmentsSendAllWithFiles assignmentsSendAllWithFiles = new AssignmentsSendAllWithFiles();
                // The per-service send starts only after assignments finish. On error it is only
                // logged, so no service data is sent in that run.
                assignmentsSendAllWithFiles.sendNewAndEditedAssignments(new RequestCallBackListener() {
                    @Override
                    public void onSendFinish(int count) {
                        runSendData();
                    }

                    @Override
                    public void onSendError(Exception e) {
                        Log.d("onSendError");
                    }
                }, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void runSendData() {
        List<SyncServices> syncServicesList = Q.getSyncServiceListByTypeIDForSendBack(SyncTypes.SYNC_SEND_ALL.getId());

        // Set before the empty check so the counter always equals the number of services queued.
        // With no services it goes straight to the photo upload.
        countWait = syncServicesList.size();
        if (syncServicesList.isEmpty()) {
            sendQuestAnswers();
            return;
        }
        startSendDataByUrls(syncServicesList);
    }

    private void startSendDataByUrls(final List<SyncServices> syncServicesList) {
        // Pops the head off the caller's list, so the list shrinks on each call. The name is
        // normalised to a key for the request-class map, e.g. "CreateDocOrder" becomes "Order",
        // then "Orders".
        SyncServices service = syncServicesList.get(0);
        syncServicesList.remove(service);
        String name = service.getName().replace("CreateDoc", "").replace("Create", "");
        if (!name.endsWith("s")) name += "s";
        // The next service is sent only from this callback, so requests run strictly one after
        // another. Recursion ends when the list is empty or countWait reaches zero.
        sendObjectsAndMarkDb(Message.class, ServiceSearcherHelper.getRequestServices().get(name), service.getUrl(), SQLDataGetter.getListFromDb(ServiceSearcherHelper.getRequestServices().get(name)), message -> {
            if (!syncServicesList.isEmpty())
                startSendDataByUrls(syncServicesList);
        });
    }

    /**
     * Expects the shared context to be a StartActivity; any other type throws, and the exception
     * is only printed. An empty list payload counts as a finished service without sending a
     * request.
     */
    private synchronized <T> void sendObjectsAndMarkDb(final Class<T> result, final Class clzz, final String urlExt, final Object toUrl, final SynchronizeLogicTask.CallBackInsertListener syncCallback) {
        try {
            StartActivity activity = (StartActivity) RenbevioContext.getInstance().getContext();
            if (toUrl instanceof List && ((List) toUrl).isEmpty()) {
                decreaseCountOfWaitServices();
                if (countWait == 0) {
                    sendQuestAnswers();
                } else {
                    syncCallback.onFinishInsert(result);
                }
            } else {
                SuperRequest<T> superRequest = new SuperRequest<>(null, HttpMethod.POST, result, urlExt, new MappingJacksonHttpMessageConverter(), toUrl);
                activity.getSpiceManager().execute(superRequest, String.valueOf(Convert.getLongTimeWithSettingsTrueTime()), -1L, new SpiceResponse<T>() {
                    @Override
                    public void onRequestFailure(final SpiceException spiceException) {
                        // On failure countWait is not decremented and the callback is not called.
                        // The remaining services and the photo upload therefore do not run in this
                        // pass.
                        super.onRequestFailure(spiceException);
                    }

                    @Override
                    public void onRequestSuccess(T result) {
                        decreaseCountOfWaitServices();
                        // Cuts the entity name out of the list class name, between the last '$'
                        // and the first "List". For example, "Outer$VisitsList" gives "Visits".
                        String clsName = clzz.getName().substring((clzz.getName().lastIndexOf('$') + 1), (clzz.getName().indexOf("List")));
                        // Visits are not marked through SQLHelper; FakeEvent handles their fake
                        // records and marking instead.
                        if (clsName.equals("Visits")) {
                            FakeEvent.sendAllFakeRecordAndMarkDb();
                        } else {
                            SQLHelper.markEntitiesSentByPoint(clsName);
                        }
                        // The service that brings the count to zero starts the photo upload and
                        // skips the callback, which ends the chain.
                        if (countWait == 0) {
                            sendQuestAnswers();
                        } else {
                            syncCallback.onFinishInsert(result);
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void sendQuestAnswers(){
        // Final step of the chain. Both callbacks are empty, so this class never sees whether the
        // upload succeeded.
        SendFilesAndGetStorKey.sendPhotos(RenbevioContext.getInstance().getContext(), false, false, new SendFilesAndGetStorKey.CallBackListener() {
            @Override
            public void onUploadFinished() {
            }

            @Override
            public void onUploadError(Exception e) {
            }
        });
    }

    private void decreaseCountOfWaitServices(){
        // Only ever decremented, and only once per service that finished or had nothing to send.
        countWait--;
    }
}
