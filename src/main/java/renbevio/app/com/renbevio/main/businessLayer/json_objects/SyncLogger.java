/*
 * Writes the start and finish records of a sync run into the SyncLogger table and triggers upload
 * of those records. One instance follows one run: insertSyncLog fills the user, device and network
 * fields, makes a new logId and inserts a row with inProgress 1. finishSyncLog later reuses that
 * state to insert a second row with the same logId, the finish time and the final status. The
 * static sendSyncAllRecordAndMarkDb asks the start activity to send all stored logs, and it clears
 * the active sync once the view model reports a successful sync.
 */
package renbevio.app.com.renbevio.main.businessLayer.json_objects;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import renbevio.app.com.renbevio.main.activities.StartActivity;
import renbevio.app.com.renbevio.main.clean.utils.NetworkUtilsKt;
import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.services.DeviceInfoHelper;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.utils.Connectivity;
import renbevio.app.com.renbevio.main.utils.Convert;
import renbevio.app.com.renbevio.main.utils.SharedStorage;

import java.util.Calendar;
import java.util.UUID;

public class SyncLogger {
    /**
     * Filled by insertSyncLog and reused by finishSyncLog, so finishing an instance that was never
     * started writes nulls for logId, userGuid, deviceModel, mobileClientVersion and imei.
     */
    private String syncGuid, logId, connectionType, userGuid,
            deviceModel, mobileClientVersion, imei, beginDate, status, userName, schemaName, login;
    private int inProgress;
    /**
     * Set after the finish row is written, so each instance inserts at most one finish row.
     */
    private boolean hasFinish;

    public void insertSyncLog(Context cnx, String statusLog, int syncTypeValue) {
        try {
            String dt = Convert.getSqlDateTimeFromCalendarWithTZ(Calendar.getInstance());
            // imei holds the current user's employee ID, cut to its first 17 characters; a
            // 20-character ID keeps 17.
            imei = RenbevioContext.getInstance().getUserRenbevio().getEmployeeID();
            if (!imei.isEmpty()) {
                if (imei.length() > 17) {
                    imei = imei.substring(0, 17);
                }
            }
            // A fresh random logId ties this start row to the finish row that this instance writes
            // later.
            this.logId = UUID.randomUUID().toString();
            this.deviceModel = DeviceInfoHelper.getDeviceName();
            this.beginDate = dt;
            this.mobileClientVersion = DeviceInfoHelper.getVersionName();
            this.connectionType = Connectivity.getNetworkInfTologer(cnx);
            // Connection text longer than 50 characters is cut to 50.
            if (this.connectionType.length() > 50) {
                this.connectionType = this.connectionType.substring(0, 50);
            }
            // syncGuid holds the sync type number as text, for example 4 becomes "4".
            this.syncGuid = String.valueOf(syncTypeValue);
            this.status = statusLog;
            // A status longer than 512 characters is stored as its first 511, so 600 characters
            // become 511.
            if (statusLog.length() > 512) {
                this.status = this.status.substring(0, 511);
            }
            userGuid = RenbevioContext.getInstance().getUserRenbevio().getUserGuid();
            this.schemaName = RenbevioContext.getInstance().getUserRenbevio().getSchemaName();
            this.userName = RenbevioContext.getInstance().getUserRenbevio().getUserName();
            this.login = RenbevioContext.getInstance().getUserRenbevio().getLogin();


            // The literal 1 in this array fills inProgress and marks the row as a run in progress;
            // values follow the column order of the insert.
            Object[] insertVal = new Object[]{this.syncGuid,
                    this.logId,
                    this.connectionType,
                    this.userGuid,
                    this.deviceModel,
                    this.mobileClientVersion,
                    this.imei,
                    this.beginDate,
                    this.status,
                    1,
                    this.userName,
                    this.schemaName,
                    this.login
            };

            String sqlQuery = "INSERT into SyncLogger (syncGuid, logId, connectionType, " +
                    " userGuid, deviceModel,  mobileClientVersion, imei, beginDate, status, inProgress, userName, schemaName, login) " +
                    "VALUES ( ?, ?, ?, ?, ? ,?, ?, ?, ?, ?, ?, ?, ?)";

            Db.getInstance().execSQL(sqlQuery, insertVal);
        } catch (Exception ex) {
            // Errors are only printed, and any fields set before the failure stay in place for
            // finishSyncLog.
            ex.printStackTrace();
        }
    }

    /**
     * Inserts a finish row rather than updating the start row. beginDate is overwritten with the
     * finish time, while userGuid, deviceModel, mobileClientVersion and imei are kept from the
     * start.
     */
    public void finishSyncLog(Context cnx, String statusLog, int syncTypeValue) {
        if (!hasFinish) {

            try {
                String dt = Convert.getSqlDateTimeFromCalendarWithTZ(Calendar.getInstance());
                Log.d("insert_syncLOG", this.logId);
                this.beginDate = dt;
                this.connectionType = Connectivity.getNetworkInfTologer(cnx);
                if (this.connectionType.length() > 50) {
                    this.connectionType = this.connectionType.substring(0, 50);
                }
                this.status = statusLog;
                if (statusLog.length() > 512) {
                    this.status = this.status.substring(0, 511);
                }
                this.schemaName = RenbevioContext.getInstance().getUserRenbevio().getSchemaName();
                this.userName = RenbevioContext.getInstance().getUserRenbevio().getUserName();
                this.login = RenbevioContext.getInstance().getUserRenbevio().getLogin();
                // A syncTypeValue of 0 keeps the type recorded at start; any other value replaces
                // it.
                if (syncTypeValue != 0) {
                    this.syncGuid = String.valueOf(syncTypeValue);
                }
                Object[] insertVal = new Object[]{this.syncGuid,
                        this.logId,
                        this.connectionType,
                        this.userGuid,
                        this.deviceModel,
                        this.mobileClientVersion,
                        this.imei,
                        this.beginDate,
                        this.status,
                        this.userName,
                        this.schemaName,
                        this.login
                };
                // inProgress is not in this column list, so the finish row gets the table's
                // default for it.
                String sqlQuery = "INSERT into SyncLogger ( syncGuid,  logId, connectionType, " +
                        " userGuid, deviceModel,  mobileClientVersion,  imei, beginDate, status, userName, schemaName, login ) " +
                        "VALUES ( ?, ?, ?, ?, ? ,?, ?, ?, ?, ?, ?, ?)";

                Db.getInstance().execSQL(sqlQuery, insertVal);
                // Reached only when the insert did not throw, so a failed finish can be retried on
                // the same instance.
                this.hasFinish = true;
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    /**
     * Synchronized on the class, so overlapping calls run one after another. Does nothing without
     * a network. Any failure, including a context that is not a StartActivity, is printed and
     * dropped.
     */
    public static synchronized void sendSyncAllRecordAndMarkDb() {
        try {
            StartActivity context = ((StartActivity) RenbevioContext.getInstance().getContext());
            if (NetworkUtilsKt.isNetworkAvailable(context)) {
                // The observer is registered on the main thread through a handler and fires once.
                // On a successful sync it clears the active sync held by RenbevioContext.
                new Handler(Looper.getMainLooper()).post(() ->
                        context.getSynchronizationViewModel()
                                .observeOnce(context.getSynchronizationViewModel().getOnSyncReady(),
                                howDataWasSynced -> {
                                    if (howDataWasSynced.isOk()) {
                                        try {
                                            if ((RenbevioContext.getInstance().getActiveSync() != null)) {
                                                RenbevioContext.getInstance().setActiveSync(null);
                                            }

                                        } catch (Exception ex) {
                                            ex.printStackTrace();
                                        }
                                    }

                                }));
                // The stored identity token is passed with the upload, or an empty string when
                // none is saved.
                context.sendAllSyncLogs(SharedStorage.getString(context, "identity_token", ""));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public String getStatus() {
        return status;
    }
}
