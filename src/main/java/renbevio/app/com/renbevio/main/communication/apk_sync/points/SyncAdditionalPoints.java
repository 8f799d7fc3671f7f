/*
 * Downloads additional data for a list of point-of-sale IDs as a background worker with a progress
 * dialog. onPreExecute opens the dialog. doInBackground then loads the services configured for
 * this sync type and, when any exist, sets countWait and countAll to their count. cleanSyncLogic
 * first drains the services handled through the activity's view model one at a time, and
 * runGettingData then sends the rest as chained POST requests whose results are inserted into the
 * database. Each success lowers countWait and refreshes the percentage; after the last one,
 * onFinishLoad shows the success dialog and asks DocHelper to compare and download files for the
 * points. The cancel button and every error path call cancel(true) and show a dialog.
 */
package renbevio.app.com.renbevio.main.communication.apk_sync.points;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.octo.android.robospice.persistence.exception.SpiceException;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.activities.StartActivity;
import renbevio.app.com.renbevio.main.activities.SuperRenbevioActivity;
import renbevio.app.com.renbevio.main.activities.fragments.RouteFragment;
import renbevio.app.com.renbevio.main.businessLayer.Q;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.FilesPersAssignment;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestItems;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.SyncServices;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.personalAssignments.PersonalAssignment;
import renbevio.app.com.renbevio.main.clean.data.remote.dto.NetworkResponseInfo;
import renbevio.app.com.renbevio.main.communication.ServiceSearcherHelper;
import renbevio.app.com.renbevio.main.communication.SuperRequest;
import renbevio.app.com.renbevio.main.communication.apk_sync.CoroutinesWorker;
import renbevio.app.com.renbevio.main.communication.apk_sync.SyncTypes;
import renbevio.app.com.renbevio.main.communication.apk_sync.SynchronizeLogicTask;
import renbevio.app.com.renbevio.main.communication.httpErrors.ExceptionForSyncMessage;
import renbevio.app.com.renbevio.main.communication.httpErrors.SpiceResponse;
import renbevio.app.com.renbevio.main.communication.sync_logs.SyncLogs;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.services.ErrorHandler;
import renbevio.app.com.renbevio.main.utils.Convert;
import renbevio.app.com.renbevio.main.utils.DocHelper;
import renbevio.app.com.renbevio.main.utils.SharedStorage;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.springframework.http.HttpMethod;

public class SyncAdditionalPoints extends CoroutinesWorker<Integer, Void, Void> {

    /**
     * Activity used to build the dialogs, reach the spice manager and view model, and run the
     * per-service sync calls.
     */
    private final StartActivity startActivity;

    /**
     * Point-of-sale IDs passed to most requests and to the inserter, and marked as synced once the
     * user confirms the finish dialog.
     */
    private final ArrayList<String> pointsOfSalesToSync;

    /**
     * countWait is the number of services still awaiting a successful response and countAll is the
     * total. Both start at the service count in doInBackground and drive calcPercentOfSync.
     */
    private int countWait = 0, countAll = 0;
    private MaterialDialog progressDialog;
    /**
     * Set by the dialog's cancel button and by showErrorDialog. doInBackground and runGettingData
     * check it, so no further spice service is requested once it is set.
     */
    private boolean isCancel = false;

    /**
     * Takes the activity directly instead of reading it from RenbevioContext.
     */
    public SyncAdditionalPoints(StartActivity someContext, ArrayList<String> pointsOfSales) {
        super("SyncAdditionalPoints");
        startActivity = someContext;
        pointsOfSalesToSync = pointsOfSales;
    }

    public SyncAdditionalPoints(ArrayList<String> pointsOfSales) {
        super("SyncAdditionalPoints");
        pointsOfSalesToSync = pointsOfSales;
        // The context held by RenbevioContext must be a StartActivity here, otherwise the cast
        // throws.
        startActivity = (StartActivity) RenbevioContext.getInstance().getContext();
    }

    /**
     * Closes the progress dialog before the success dialog is shown, so the two never overlap.
     */
    private void onFinishLoad(final SuperRenbevioActivity someContext) {
        progressDialog.dismiss();
        showFinishDialog(someContext);
        // Reached once countWait is 0.
        DocHelper.compareAndDownloadFilesForTT(someContext, pointsOfSalesToSync);
    }

    /**
     * Writes the finish log and schedules the assignment-file refresh before the dialog is built,
     * so both run even when the activity is finishing and the dialog is skipped.
     */
    private void showFinishDialog(final Activity activity) {
        SyncLogs.finishLogByPoints(activity);
        paSyncFiles();
        try {
            if (!activity.isFinishing()) {
                activity.runOnUiThread(() -> {
                    try {
                        new MaterialDialog.Builder(startActivity)
                                .title(activity.getResources().getString(R.string.sync_ok))
                                .content(activity.getString(R.string.add_data_sync))
                                .positiveText(startActivity.getString(R.string.ok))
                                .cancelable(false)
                                .onPositive((dialog1, which) -> {
                                    // Only on confirmation are the points marked as synced, PG
                                    // question items lacking a TT external ID deleted, and the
                                    // route fragment shown.
                                    PointsSyncHelper.markPointsSync(pointsOfSalesToSync);
                                    QuestItems.deletePGQuestionsWithoutTTExtID();
                                    RenbevioContext.showFragment(R.id.container_body, new RouteFragment(), "ROUTE", 1);
                                }).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void paSyncFiles() {
        // Posted to the main looper with a 100 ms delay, so the refresh runs after this method
        // returns and independently of the dialog.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            FilesPersAssignment.refreshPaCreteFiles(PersonalAssignment.getAllAssignmentsWithFiles());
        }, 100);
    }

    private void displayProgressDialog() {
        try {
            // The dialog is built once and reused; a later call only shows it again.
            if (progressDialog == null) {
                progressDialog = new MaterialDialog.Builder(startActivity)
                        .cancelable(false)
                        .customView(R.layout.layout_dialog_sync, false)
                        .negativeText(R.string.canx)
                        .onNegative((dialog, which) -> {
                            try {
                                // Cancelling sets the flag first, then drops pending spice
                                // requests, cancels the worker and logs that the user stopped the
                                // sync.
                                isCancel = true;
                                startActivity.getSpiceManager().cancelAllRequests();
                                cancel(true);
                                SyncLogs.setUserCancelPointsFinishLog(startActivity);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        })
                        .show();
            }
            progressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on the UI thread of the given context, which must be an Activity for the cast to
     * succeed.
     */
    private void publishCustomProgress(final int progress, Context someContext) {
        ((Activity) someContext).runOnUiThread(() -> {
            if (progressDialog != null) {
                View customView = progressDialog.getCustomView();
                if (customView != null) {
                    ProgressBar progressBar = customView.findViewById(R.id.pb);
                    if (progressBar != null) {
                        // The bar and its percent label change only while the bar is visible, but
                        // the title text is set on every call.
                        if (progressBar.isShown()) {
                            progressBar.setProgress(progress);
                            ((TextView) customView.findViewById(R.id.textPB)).setText(String.format("%s%%", progress));
                        }
                    }
                    ((TextView) customView.findViewById(R.id.textTitle)).setText(someContext.getString(R.string.geting_data));
                }

            }
        });
    }

    /**
     * Dismisses only when the dialog exists and is showing, so calling it after onFinishLoad has
     * closed the dialog does nothing.
     */
    private void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onPreExecute() {
        // Starts the points sync log before any request is made.
        SyncLogs.createSyncStartLogByPoints(startActivity);
        displayProgressDialog();
    }

    @Override
    public Void doInBackground(Integer... params) {
        try {
            // Services configured for the add-point sync type. An empty list means only a notice
            // is shown, and the finish step never runs.
            List<SyncServices> list = Q.getSyncServiceListByTypeForTT(SyncTypes.SYNC_GET_INFO_FOR_ADD_POINT.getId());
            if (!isCancel) {
                if (list.isEmpty()) {
                    if (progressDialog != null) {
                        progressDialog.dismiss();
                    }
                    startActivity.runOnUiThread(() -> new MaterialDialog.Builder(startActivity)
                            .title(startActivity.getString(R.string.attention))
                            .content(startActivity.getString(R.string.info_metods))
                            .positiveText(startActivity.getString(R.string.ok))
                            .cancelable(false).show());
                } else {
                    // Both counters start equal, so the first progress update shows 0 percent.
                    countWait = list.size();
                    countAll = list.size();
                    cleanSyncLogic(list);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    // First runs the view-model based requests one by one, then fetches the remaining services via spice requests
    private void cleanSyncLogic(List<SyncServices> servicesList) {
        // Number of services that go through the view model. This AtomicInteger is shared with the
        // observer below and counted down once per OK response.
        final AtomicInteger integer = new AtomicInteger(SyncServices.getCountOfRetrofitSync(SyncTypes.SYNC_GET_INFO_FOR_ADD_POINT.getId()));
        // With no view-model services, every service goes straight to the spice request chain.
        if (integer.get() == 0) {
            runGettingData(servicesList, startActivity);
            return;
        }
        startActivity.getSynchronizationViewModel().reobserveData();
        publishCustomProgress(calcPercentOfSync(), startActivity);
        // Sends only the first request. Each later one is sent from the observer after the
        // previous response is OK, so these requests run strictly one after another.
        addOneCleanRequest(servicesList, startActivity);

        // The observer is attached through the main looper. Example with 2 view-model services out
        // of 5: after two OK responses integer is 0, the list still holds 3 entries, and
        // runGettingData takes over.
        new Handler(Looper.getMainLooper()).post(() -> startActivity.getSynchronizationViewModel().observeOnceForLast(startActivity.getSynchronizationViewModel().getOnSyncReady(),
                integer, networkResponseInfo -> {
                    if (networkResponseInfo.isOk()) {
                        decreaseCountOfWaitServices();
                        integer.getAndDecrement();
                        publishCustomProgress(calcPercentOfSync(), startActivity);
                        if (integer.get() == 0) {
                            if (servicesList.isEmpty()) {
                                onFinishLoad(startActivity);
                            } else {
                                runGettingData(servicesList, startActivity);
                            }
                        } else {
                            addOneCleanRequest(servicesList, startActivity);
                        }
                    } else {
                        // Any response that is not OK stops the chain here. Unlike in
                        // showErrorDialog, isCancel stays false on this path.
                        showErrorByObserverAndCancel(networkResponseInfo);
                    }
                }));
    }

    /**
     * Consumes the head of the shared list and starts the matching activity sync; the list must
     * not be empty. A name that matches no case is removed without sending anything.
     */
    private void addOneCleanRequest(List<SyncServices> servicesList, StartActivity startActivity) {
        final SyncServices services = servicesList.get(0);
        servicesList.remove(services);
        // The token is read again for each request, with an empty string when none is stored.
        String token = SharedStorage.getString(startActivity, "identity_token", "");

        switch (services.getName()) {
            case "Invoices":
                // Invoice, balance and client syncs take client IDs derived from the points,
                // contract sync takes twin IDs, and several other cases take the point IDs
                // directly.
                startActivity.syncInvoicesByClientsIds(true, token, ParamsForPointSyncSetter.getClientsByPointsIds(pointsOfSalesToSync));
                break;
            case "StorageFiles":
                startActivity.syncStorageFiles(token, RenbevioContext.getInstance().getUserRenbevio().getUserGuid(), true, pointsOfSalesToSync);
                break;
            case "Balances":
                startActivity.syncBalancesByIds(true, token, ParamsForPointSyncSetter.getClientsByPointsIds(pointsOfSalesToSync));
                break;
            case "QuantityBySalePoints":
                startActivity.syncQuantityBySalePoints(true, token, RenbevioContext.getInstance().getUserRenbevio().getUserGuid(), pointsOfSalesToSync);
                break;
            case "ProductForTtByChannel":
                startActivity.syncProductsByPointsIds(token, pointsOfSalesToSync);
                break;
            case "GetLastAnswers":
                startActivity.syncAllLastAnswersByPoints(token, pointsOfSalesToSync);
                break;
            case "QuestItemsForTT":
                startActivity.syncQuestItemsForPoints(token, pointsOfSalesToSync);
                break;
            case "QuestCategories":
                startActivity.syncQuestCategories(token);
                break;
            case "QuestHeaders":
                startActivity.syncQuestHeaders(token);
                break;
            case "PriceForTwins":
                startActivity.syncPriceHeadersByTwinsInRoute(true, token);
                break;
            case "PriceItems":
                startActivity.syncPriceItemsByPriceForTwins(true, token);
                break;
            case "PriceHeaders":
                startActivity.syncPriceHeadersByPriceForTwins(token);
                break;
            case "Clients":
                startActivity.syncClientsByIds(true, token, ParamsForPointSyncSetter.getClientsByPointsIds(pointsOfSalesToSync));
                break;
            case "Contracts":
                startActivity.syncContractsByTwinsIds(true, token, ParamsForPointSyncSetter.getTwinsByPointsIds(pointsOfSalesToSync));
                break;
            case "Twins":
                startActivity.syncTwinsByPoints(token, pointsOfSalesToSync);
                break;
            case "VisitTypes":
                startActivity.syncVisitTypes(token);
                break;
            case "StepConfigClient":
                startActivity.syncSteps(token);
                break;
        }

    }

    /**
     * Sends one service per call and recurses from the insert callback, so the spice requests run
     * one at a time until the list is empty or isCancel is set.
     */
    private void runGettingData(final List<SyncServices> listOfServices, final SuperRenbevioActivity activity) {
        try {
            if (!isCancel) {
                final SyncServices services = listOfServices.get(0);
                listOfServices.remove(services);
                // The service name must be a key in the helper's map for the response class to be
                // found.
                Class<?> clazz = ServiceSearcherHelper.getRequestServices().get(services.getName());
                sendIDsAndInsertDataToDb(clazz, ParamsForPointSyncSetter.setParamsToRequestForPoint(services, pointsOfSalesToSync), activity, services.getUrl(), list -> {
                    // countWait reaches zero only after every service has succeeded, so this
                    // finishes the sync once, at the end.
                    if (countWait == 0) {
                        onFinishLoad(activity);
                    }
                    if (!listOfServices.isEmpty()) {
                        runGettingData(listOfServices, activity);
                    }
                });

            }
        } catch (Exception e) {
            ErrorHandler.catchError(e);
        }
    }


    private <T> void sendIDsAndInsertDataToDb(final Class<T> clz, Object nameValuePair, final SuperRenbevioActivity context,
                                              final String url, final SynchronizeLogicTask.CallBackInsertListener syncCallback) {
        try {

            // Builds a POST whose body is the parameter object. The response is mapped to clz,
            // which must be a list type for the cast in onRequestSuccess.
            SuperRequest<T> request = new SuperRequest<>(null, HttpMethod.POST, clz, url, null,
                    nameValuePair);
            // The cache key is the current time in milliseconds, so requests sent at different
            // times get different keys.
            String cacheKey = String.valueOf(Convert.getLongTimeWithSettingsTrueTime());

            context.getSpiceManager().execute(request, cacheKey, -1L, new SpiceResponse<T>() {
                @Override
                public void onRequestFailure(SpiceException exception) {
                    super.onRequestFailure(exception);
                    // A network failure stops the whole sync through showErrorDialog.
                    showErrorDialog(startActivity, exception, url);
                }

                @Override
                public void onRequestSuccess(final T data) {
                    // The table name is the part of the class name after the last '$' and before
                    // the first "List"; for example, Outer$ClientsList gives Clients. A class name
                    // with no "List" after its last '$' makes substring throw.
                    String tableName = clz.getName().substring(clz.getName().lastIndexOf('$') + 1, clz.getName().indexOf("List"));
                    super.onRequestSuccess(data);

                    // A failed insert leaves countWait unchanged, but the callback still runs. The
                    // next service is not requested because isCancel is set, and the finish step
                    // is never reached.
                    if (SQLDataByPointsInserter.insertJSONtoDbByPointsSync(tableName, (List<?>) data, nameValuePair, pointsOfSalesToSync)) {
                        decreaseCountOfWaitServices();
                        publishCustomProgress(calcPercentOfSync(), context);
                    } else {
                        showErrorDialog(startActivity, new SpiceException("Error insert objects" + tableName), url);
                    }
                    // Called whether or not the insert succeeded, so runGettingData always gets
                    // control back.
                    syncCallback.onFinishInsert(data);
                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the HTTP code and message from the view-model response. The worker is cancelled at
     * once, but the progress dialog stays open until the user confirms.
     */
    private void showErrorByObserverAndCancel(NetworkResponseInfo networkResponseInfo) {
        new MaterialDialog.Builder(startActivity)
                .title(startActivity.getResources().getString(R.string.sync_error_sent))
                .content(startActivity.getResources().getString(R.string.sync_error_receive_m) + " " +
                        ExceptionForSyncMessage.getMessageForUserByException(new Exception(networkResponseInfo.getHttpCode() +" "+ networkResponseInfo.getMessage()), startActivity))
                .positiveText(startActivity.getResources().getString(R.string.dialog_base_ok))
                .cancelable(false)
                .onPositive((dialog1, which) -> {
                    dismissProgressDialog();
                    SyncLogs.sendErrorPointsLog(startActivity, new Exception(networkResponseInfo.getHttpCode() +" "+ networkResponseInfo.getMessage()), "");
                }).show();
        cancel(true);
    }

    /**
     * Cancels the worker and sets isCancel before the dialog is built, so runGettingData sends no
     * further service. The progress dialog is closed and the error log sent only when the user
     * confirms.
     */
    private void showErrorDialog(final Context context, final SpiceException exception, final String errorUrl) {
        cancel(true);
        isCancel = true;
        new MaterialDialog.Builder(context)
                .title(context.getResources().getString(R.string.sync_error_sent))
                .content(context.getResources().getString(R.string.sync_error_receive_m) + " " +
                        ExceptionForSyncMessage.getMessageForUserByException(exception, context))
                .positiveText(context.getResources().getString(R.string.dialog_base_ok))
                .cancelable(false)
                .onPositive((dialog1, which) -> {
                    dismissProgressDialog();
                    SyncLogs.sendErrorPointsLog(context, exception, errorUrl);
                }).show();
    }

    /**
     * Called once per successful service, either from the observer or after a successful insert.
     */
    private void decreaseCountOfWaitServices() {
        countWait = countWait - 1;
    }

    /**
     * Float division keeps the fraction. With countAll 4 and countWait 3, 3/4*100 is 75 and the
     * result is 25; countWait 0 gives 100.
     */
    private int calcPercentOfSync() {
        return 100 - (int) ((float) countWait / countAll * 100);
    }

}
