/*
 * Drives the load and sync screen: it logs in when asked, starts synchronization tasks (through a
 * blob upload task when enabled), and exposes progress through two LiveData fields. Sticky
 * LoadEventHandler events from the default EventBus are forwarded into resultSync, and an error
 * event also cancels the running sync, the file download and the upload. A separate AsyncTask
 * fetches a work report over HTTP into workReportResult. Finishing or skipping the load updates
 * stage state, sets the "sync_confirmed" flag and restarts StartActivity. Several calls cast the
 * shared context to StartActivity; if that cast fails, the exception is only printed.
 */
package renbevio.app.com.renbevio.main.activities.load;

import android.app.Application;
import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.activities.StartActivity;
import renbevio.app.com.renbevio.main.activities.fragments.DashboardFragment;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestItems;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Stages;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Steps;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.SyncLog;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Visits;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.WorkReportResponse;
import renbevio.app.com.renbevio.main.clean.App;
import renbevio.app.com.renbevio.main.clean.utils.NetworkUtilsKt;
import renbevio.app.com.renbevio.main.communication.FilesDownloader;
import renbevio.app.com.renbevio.main.communication.NotSendDataChecker;
import renbevio.app.com.renbevio.main.communication.ServiceSearcherForURL;
import renbevio.app.com.renbevio.main.communication.apk_sync.FinishSyncLogic;
import renbevio.app.com.renbevio.main.communication.apk_sync.SyncTypes;
import renbevio.app.com.renbevio.main.communication.apk_sync.SynchronizeLogicTask;
import renbevio.app.com.renbevio.main.communication.login_logic.UserLoginLogic;
import renbevio.app.com.renbevio.main.communication.sync_blob_file.TaskSendToBlob;
import renbevio.app.com.renbevio.main.dialogs.DialogsFactory;
import renbevio.app.com.renbevio.main.model.LoadEventHandler;
import renbevio.app.com.renbevio.main.services.DeviceInfoHelper;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.services.LocalSettings;
import renbevio.app.com.renbevio.main.utils.Convert;
import renbevio.app.com.renbevio.main.utils.SharedStorage;
import renbevio.app.com.renbevio.main.utils.StringUtils;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoadViewModel extends AndroidViewModel {

    /**
     * Current sync task. startSyncPrepare will not start another while this is non-null and not
     * cancelled, and cancelLoad sets it back to null.
     */
    private SynchronizeLogicTask synchronizeLogicTask;
    /**
     * Counts task starts. It is only ever incremented, once per startSynchronizeLogicTask call,
     * and is never reset in this class.
     */
    private int numberOfSyncAttempts = 0;
    /**
     * Set by startLoadFile so that cancelLoadFile and error handling can stop the download.
     */
    private FilesDownloader filesDownloader;
    /**
     * Only created on the send-only path of startSyncPrepare when blob sync is enabled. While it
     * is null, cancelUpLoad does nothing and onPressFinishUpLoad opens the dashboard directly.
     */
    private TaskSendToBlob taskSendToBlob;

    /**
     * Fed both from EventBus events in onLoadReceived and by direct posts from this class.
     */
    private final MutableLiveData<LoadEventHandler> resultSync = new MutableLiveData<>();
    private final MutableLiveData<WorkReportResponse> workReportResult = new MutableLiveData<>();

    public LiveData<LoadEventHandler> getResultSync() {
        return resultSync;
    }

    /**
     * Returned as the mutable type, so callers can also write to it.
     */
    public MutableLiveData<WorkReportResponse> getWorkReportResult() {
        return workReportResult;
    }

    public int getNumberOfSyncAttempts() {
        return numberOfSyncAttempts;
    }

    public void incrementClick() {
        numberOfSyncAttempts++;
    }

    /**
     * Registration here pairs with the unregister in onCleared; without that pairing the bus would
     * keep delivering events to a cleared model.
     */
    public LoadViewModel(Application application) {
        super(application);
        EventBus.getDefault().register(this);
    }

    /**
     * Sticky, main-thread subscription, so an event posted before registration is still delivered.
     * Every event is forwarded. A LOAD_ERROR event also stops the sync task, the document download
     * and the blob upload, and any exception during that teardown is printed and swallowed.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onLoadReceived(LoadEventHandler loadEventHandler) {
        resultSync.postValue(loadEventHandler);
        if (loadEventHandler.getTypeResult() == LoadEventHandler.LOAD_ERROR) {
            try {
                cancelLoad();
                cancelLoadFile();
                cancelUpLoad();
                if (filesDownloader != null) {
                    filesDownloader.cancelLoad();
                }
                if (synchronizeLogicTask != null) {
                    synchronizeLogicTask = null;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Status 0 is set synchronously, so observers see it before the task's result replaces it.
     * isDayStarted selects which URL the task calls.
     */
    public void syncWorkReport(boolean isDayStarted) {
        workReportResult.setValue(new WorkReportResponse(0));
        new SyncAsyncTask().execute(isDayStarted);
    }

    /**
     * With fromButton, the user first logs in again with the stored Login and Password
     * (non-printable characters stripped). A failed login posts a sticky LOAD_ERROR, and
     * onLoadReceived then forwards it and cancels running work. Without fromButton, the login step
     * is skipped.
     */
    public void sync(boolean hardLoad, boolean fromButton) {
        if (fromButton) {
            new UserLoginLogic(getApplication(), new UserLoginLogic.CallBackListener() {
                @Override
                public void onSuccess(String s) {
                    startSyncPrepare(hardLoad);
                }

                @Override
                public void onError(String s) {
                    EventBus.getDefault().postSticky(LoadEventHandler.builder()
                            .typeResult(LoadEventHandler.LOAD_ERROR)
                            .percentage(0)
                            .title(App.getApp().getString(R.string.sync_error_sent))
                            .message(s)
                            .build());
                }
            }).execute(StringUtils.removeNonPrintable(SharedStorage.getString(getApplication(), "Login", "")),
                    StringUtils.removeNonPrintable(SharedStorage.getString(getApplication(), "Password", "")));
        } else {
            startSyncPrepare(hardLoad);
        }
    }

    /**
     * Returns silently while a live task exists. When the step code is 1 or hardLoad is set, a
     * receive sync runs, plus a send if unsent data exists. Otherwise a send-only sync runs. For
     * example, step code 5 with hardLoad false gives SYNC_SEND_ALL with receive type 0.
     */
    public void startSyncPrepare(boolean hardLoad) {
        if (synchronizeLogicTask != null && !synchronizeLogicTask.isCancelled()) return;
        if (RenbevioContext.getInstance().getCodeOfSteps() == 1 || hardLoad) {
            startSync();
            // startSync has already reported a missing network as an error, so the version-code
            // request follows only when the device is online.
            if (NetworkUtilsKt.isNetworkAvailable(RenbevioContext.getInstance().getContext())) {
                resultSync.postValue(LoadEventHandler.builder()
                        .typeResult(LoadEventHandler.GET_VERSION_CODE)
                        .build());
            }
        } else {
            int syncType = SyncTypes.SYNC_SEND_ALL.getId();
            if (LocalSettings.isEnableSyncToBlob()) {
                taskSendToBlob = new TaskSendToBlob(RenbevioContext.getInstance().getContext(), true, false);
                taskSendToBlob.startSynchronizeLogicTaskSendToBlob(syncType);
            } else {
                startSynchronizeLogicTask(syncType, 0);
            }
        }
    }

    /**
     * The send type is added only when NotSendDataChecker reports unsent data. A type of 0
     * contributes no bits when the two types are ORed in startSynchronizeLogicTask.
     */
    public void startSync() {
        try {
            if (NetworkUtilsKt.isNetworkAvailable(RenbevioContext.getInstance().getContext())) {
                int receiveType = SyncTypes.SYNC_GET_ALL.getId();
                if (NotSendDataChecker.checkNotSendData()) {
                    int sendType = SyncTypes.SYNC_SEND_ALL.getId();
                    startSynchronizeLogicTask(sendType, receiveType);
                } else
                    startSynchronizeLogicTask(0, receiveType);
            } else {
                // Errors here go straight to resultSync, not through the bus, so onLoadReceived's
                // cancellation does not run for them.
                resultSync.postValue(LoadEventHandler.builder()
                        .typeResult(LoadEventHandler.LOAD_ERROR)
                        .title(App.getCurrentActivity().getString(R.string.sync_error_sent))
                        .message(App.getCurrentActivity().getString(R.string.no_internet_connection))
                        .build());
            }
        } catch (Exception e) {
            // Catches failures from the network or unsent-data checks. startSynchronizeLogicTask
            // catches its own exceptions, so those do not reach this block.
            resultSync.postValue(LoadEventHandler.builder()
                    .typeResult(LoadEventHandler.LOAD_ERROR)
                    .title(App.getCurrentActivity().getString(R.string.sync_error_sent))
                    .message(App.getCurrentActivity().getString(R.string.sync_error_receive_m))
                    .exception(e)
                    .build());
        }
    }

    /**
     * Needs synchronizeLogicTask to be non-null. Otherwise the exception is printed and
     * filesDownloader keeps its earlier value.
     */
    public void startLoadFile() {
        try {
            filesDownloader = synchronizeLogicTask.startLoadDocuments();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Cancels pending requests on StartActivity's spice manager, tells the task the user
     * cancelled, interrupts it, then clears the field so a new sync can start. If any step throws,
     * the exception is printed and the field keeps its value.
     */
    public void cancelLoad() {
        if (synchronizeLogicTask != null) {
            try {
                ((StartActivity) RenbevioContext.getInstance().getContext()).getSpiceManager().cancelAllRequests();
                synchronizeLogicTask.pressCancelLoad();
                synchronizeLogicTask.cancel(true);
                synchronizeLogicTask = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void cancelUpLoad() {
        if (taskSendToBlob != null) {
            try {
                taskSendToBlob.onCancelPressLoad();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void cancelLoadFile() {
        if (filesDownloader != null) {
            try {
                filesDownloader.cancelLoad();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void finishLoadPress() {
        FinishSyncLogic.onFinishSync();
    }

    /**
     * The two type ids are combined as bit flags. For example, with no unsent data startSync
     * passes (0, SYNC_GET_ALL id), so the mask equals that id. The attempt counter rises even if
     * creating the task throws.
     */
    private void startSynchronizeLogicTask(int sendType, int receiveType) {
        incrementClick();
        try {
            synchronizeLogicTask = new SynchronizeLogicTask(((StartActivity) RenbevioContext.getInstance().getContext()), true);
            synchronizeLogicTask.startSynchronizationTask(sendType | receiveType);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Stops onLoadReceived from receiving further bus events once the model is cleared.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Writes an "ok" sync log entry with the current time, the app version name as its URL and
     * type SYNC_GET_ALL. It then stores done visits and deletes questions without an external id
     * and steps without questions before restarting StartActivity.
     */
    public void onPressFinishLoad() {
        try {
            SyncLog syncLog = new SyncLog();
            syncLog.setResult("ok");
            syncLog.setSyncTime(Convert.getSqlDateTimeFromCalendar());
            syncLog.setSyncUrl(DeviceInfoHelper.getVersionName());
            syncLog.setSyncType(SyncTypes.SYNC_GET_ALL.getId());
            syncLog.insertLogToDB();
            Visits.insertDoneVisits();
            QuestItems.deletePGQuestionsWithoutTTExtID();
            Steps.deleteStepsWithoutQ();

            Intent startActivityIntent = new Intent(RenbevioContext.getInstance().getContext(), StartActivity.class);
            // CLEAR_TOP brings back an existing StartActivity and closes any activities above it
            // in the task.
            startActivityIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivityIntent.putExtra("userRenbevio", RenbevioContext.getInstance().getUserRenbevio());
            startActivityIntent.putExtra("isStepsNeed", true);
            startActivityIntent.putExtra("fromSync", true);

            // Step code 32 resets all stages and steps and marks stage 2 in progress. Otherwise
            // the stage for the current step code is marked done and the next in-progress stage is
            // chosen. For example, code 1 with type version 2 gives markStageDone(1) then
            // markStageProgress(2); code 1 with type version 1 gives markStageProgress(1).
            if (RenbevioContext.getInstance().getCodeOfSteps() == 32) {
                Stages.resetStages();
                Steps.resetAllSteps();
                Stages.markStageProgress(2);
                RenbevioContext.getInstance().setPanelByStage();
            } else {
                Stages.markStageDone(RenbevioContext.getInstance().getCodeOfSteps());
                RenbevioContext.getInstance().setPanelByStage();
                Stages.markStageProgress(RenbevioContext.getInstance().getCodeOfSteps() == 1 &&
                        LocalSettings.getTypeVersion() == 2 ? 2 : 1);
            }
            // Stored before the activity launch, so the flag is already saved when StartActivity
            // starts.
            SharedStorage.setBoolean(RenbevioContext.getInstance().getContext(), "sync_confirmed", true);
            RenbevioContext.getInstance().getContext().startActivity(startActivityIntent);
            ((StartActivity) RenbevioContext.getInstance().getContext()).getSpiceManager().shouldStop();
            // Called on the current StartActivity after the new intent has been issued and its
            // spice manager told to stop.
            DialogsFactory.onAppExit((StartActivity) RenbevioContext.getInstance().getContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Finishing is delegated to the blob task when one exists. Otherwise the dashboard replaces
     * the container. commitAllowingStateLoss lets the commit run even after state has been saved.
     */
    public void onPressFinishUpLoad() {
        if (taskSendToBlob != null) {
            try {
                taskSendToBlob.onPressFinishLoad();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else
            RenbevioContext.getRenbevioFragmentManager().beginTransaction().replace(R.id.container_body, new DashboardFragment(), "FRAGMENT_DASHBOARD").commitAllowingStateLoss();

    }

    /**
     * Applies the same stage update and restart as onPressFinishLoad, but writes no sync log, does
     * no visit, question or step cleanup, and adds neither the isStepsNeed nor the fromSync extra.
     */
    public void skipLoad() {
        try {
            Intent startActivityIntent = new Intent(RenbevioContext.getInstance().getContext(), StartActivity.class);
            startActivityIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivityIntent.putExtra("userRenbevio", RenbevioContext.getInstance().getUserRenbevio());

            if (RenbevioContext.getInstance().getCodeOfSteps() == 32) {
                Stages.resetStages();
                Steps.resetAllSteps();
                Stages.markStageProgress(2);
                RenbevioContext.getInstance().setPanelByStage();
            } else {
                Stages.markStageDone(RenbevioContext.getInstance().getCodeOfSteps());
                RenbevioContext.getInstance().setPanelByStage();
                Stages.markStageProgress(RenbevioContext.getInstance().getCodeOfSteps() == 1 &&
                        LocalSettings.getTypeVersion() == 2 ? 2 : 1);
            }

            SharedStorage.setBoolean(RenbevioContext.getInstance().getContext(), "sync_confirmed", true);
            RenbevioContext.getInstance().getContext().startActivity(startActivityIntent);
            ((StartActivity) RenbevioContext.getInstance().getContext()).getSpiceManager().shouldStop();
            DialogsFactory.onAppExit((StartActivity) RenbevioContext.getInstance().getContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onLocalPressFinishUpLoad() {
        try {
            // Null-checked here because the fragment manager may not be set yet.
            if (RenbevioContext.getRenbevioFragmentManager() != null) {
                RenbevioContext.getRenbevioFragmentManager().beginTransaction().replace(R.id.container_body, new DashboardFragment(), "FRAGMENT_DASHBOARD").commitAllowingStateLoss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * An inner class, so it can reach getApplication and workReportResult. The HTTP request runs
     * on the background thread, while onPostExecute runs on the main thread, where setValue is
     * allowed.
     */
    class SyncAsyncTask extends AsyncTask<Boolean, Integer, WorkReportResponse> {

        @Override
        protected WorkReportResponse doInBackground(Boolean... booleans) {
            HttpURLConnection urlConnection = null;
            WorkReportResponse result;
            try {
                // true selects the report status URL; false selects the after-report URL.
                String url = (booleans[0]) ? ServiceSearcherForURL.getReportStatusURL() : ServiceSearcherForURL.getAfterReportURL();
                urlConnection = (HttpURLConnection) new URL(url).openConnection();
                // Only a 25-second connect timeout is set; no read timeout is set here.
                urlConnection.setConnectTimeout(25000);
                urlConnection.setRequestMethod("GET");
                urlConnection.setUseCaches(false);
                // Sends the stored identity token, or an empty string if none is stored.
                urlConnection.setRequestProperty("AuthToken", SharedStorage.getString(RenbevioContext.getInstance().getContext(), "identity_token", ""));
                urlConnection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
                int responseCode = urlConnection.getResponseCode();
                // Both 200 and 202 are treated as success and parsed.
                if (responseCode == HttpURLConnection.HTTP_OK || responseCode == HttpURLConnection.HTTP_ACCEPTED) {
                    Gson gson = new Gson();
                    result = gson.fromJson(new InputStreamReader(urlConnection.getInputStream(), "UTF-8"), WorkReportResponse.class);
                    // Status 1 is set only for the day-started request when plans and facts are
                    // both null or empty; every other parsed response gets 2. For example,
                    // isDayStarted true with plans [] and facts null gives 1, while isDayStarted
                    // false always gives 2.
                    if (booleans[0] && (result.getPlans() == null || result.getPlans().size() == 0) && (result.getFacts() == null || result.getFacts().size() == 0)) {
                        result.setStatus(1);
                    } else {
                        result.setStatus(2);
                    }
                } else {
                    Log.e("RENBEVIO_log", getApplication().getString(R.string.error_download));
                    // Any other response code gives the same error result as an exception does.
                    result = new WorkReportResponse(1, getApplication().getString(R.string.error_download));
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("RENBEVIO_log", getApplication().getString(R.string.error_download));
                result = new WorkReportResponse(1, getApplication().getString(R.string.error_download));
            } finally {
                // Runs on every path, so the connection is released after both success and error.
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }
            return result;
        }

        @Override
        protected void onPostExecute(WorkReportResponse result) {
            super.onPostExecute(result);
            // Replaces the status 0 set by syncWorkReport.
            workReportResult.setValue(result);
        }
    }
}
