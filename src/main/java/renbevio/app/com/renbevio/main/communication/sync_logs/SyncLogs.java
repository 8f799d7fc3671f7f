/*
 * Records the start and end of each sync run through one shared SyncLogger held in
 * RenbevioContext. The start methods create a new logger, make it the active sync and insert a
 * start record tagged with a sync type id. The finish and error methods add a closing message to
 * that logger and then call SyncLogger.sendSyncAllRecordAndMarkDb. So a start method has to run
 * first, or the finish calls record nothing.
 */
package renbevio.app.com.renbevio.main.communication.sync_logs;

import android.content.Context;

import renbevio.app.com.renbevio.main.businessLayer.json_objects.SyncLogger;
import renbevio.app.com.renbevio.main.communication.apk_sync.SyncTypes;
import renbevio.app.com.renbevio.main.services.RenbevioContext;

/**
 * Static helpers around the SyncLogger held as RenbevioContext's active sync. Every method swallows
 * its own exceptions, so logging never breaks the sync that calls it. Finish methods do nothing
 * when no logger is active.
 */
public class SyncLogs {

    private static final String SYNC_START = "start sync";

    private static final String SYNC_POINTS_START = "start sync points";
    private static final String SYNC_POINTS_OK = "finish sync send and receive points ok";
    private static final String SYNC_GET_FINISH = "finish sync receive ok";
    private static final String SYNC_SEND_OK = "finish sync send ok";
    public static final String SYNC_BLOB_FINISH = "finish sync send blob all ok";
    public static final String SYNC_BACK_START = "start sync background";
    public static final String SYNC_BACK_FINISH = "finish sync background ok";

    private static final String SYNC_ERROR = "sync fail - ";
    private static final String SYNC_POINTS_FAIL = "sync points fail - ";
    private static final String SYNC_POINTS_CANCEL_USER = "sync points fail - sync cancel by USER";

    public static final String SYNC_USER_CANCEL = "sync fail - sync cancel by USER";
    public static final String SYNC_FILES_SEND_ERROR = "sync fail - azure container fail connection";
    public static final String SYNC_POINTS_FAIL_BLOB = "sync fail - blob error";

    /**
     * Replaces any logger already active without finishing it. The logger is registered before
     * insertSyncLog, so it stays active even if that insert throws.
     */
    public static void createSyncStartLog(Context context, int syncType) {
        try {
            SyncLogger logger = new SyncLogger();
            RenbevioContext.getInstance().setActiveSync(logger);
            logger.insertSyncLog(context, SYNC_START, syncType);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as createSyncStartLog, but the type id is always SYNC_GET_INFO_FOR_ADD_POINT.
     */
    public static void createSyncStartLogByPoints(Context context) {
        try {
            SyncLogger logger = new SyncLogger();
            RenbevioContext.getInstance().setActiveSync(logger);
            logger.insertSyncLog(context, SYNC_POINTS_START, SyncTypes.SYNC_GET_INFO_FOR_ADD_POINT.getId());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The logger is cleared only after the send; if finishing or sending throws, the exception is
     * swallowed and the logger stays active.
     */
    public static void finishLogByPoints(Context context) {
        try {
            if (RenbevioContext.getInstance().getActiveSync() != null) {
                RenbevioContext.getInstance().getActiveSync().finishSyncLog(context, SYNC_POINTS_OK, SyncTypes.SYNC_GET_INFO_FOR_ADD_POINT.getId());
                SyncLogger.sendSyncAllRecordAndMarkDb();
                RenbevioContext.getInstance().setActiveSync(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Keeps the logger active. The message joins prefix, method and exception text, for example
     * method "load" with an IOException gives "sync points fail - load java.io.IOException: ...".
     */
    public static void sendErrorPointsLog(Context context, Exception exception, String method) {
        try {
            if (RenbevioContext.getInstance().getActiveSync() != null) {
                String error = SYNC_POINTS_FAIL + method + " " + exception.toString();
                RenbevioContext.getInstance().getActiveSync().finishSyncLog(context, error, SyncTypes.SYNC_GET_INFO_FOR_ADD_POINT.getId());
                SyncLogger.sendSyncAllRecordAndMarkDb();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Like finishLogByPoints but with the user-cancel message; it also clears the logger.
     */
    public static void setUserCancelPointsFinishLog(Context context) {
        try {
            if (RenbevioContext.getInstance().getActiveSync() != null) {
                RenbevioContext.getInstance().getActiveSync().finishSyncLog(context, SYNC_POINTS_CANCEL_USER, SyncTypes.SYNC_GET_INFO_FOR_ADD_POINT.getId());
                SyncLogger.sendSyncAllRecordAndMarkDb();
                RenbevioContext.getInstance().setActiveSync(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Tagged SYNC_SEND_ALL and leaves the logger active, so a later finish call writes to the same
     * logger again.
     */
    public static void setUserCancelFinishLog(Context context) {
        try {
            if (RenbevioContext.getInstance().getActiveSync() != null) {
                RenbevioContext.getInstance().getActiveSync().finishSyncLog(context, SYNC_USER_CANCEL, SyncTypes.SYNC_SEND_ALL.getId());
                SyncLogger.sendSyncAllRecordAndMarkDb();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The caller supplies the type id. This is one of the methods that clear the active logger, so
     * later finish calls do nothing until a new start.
     */
    public static void sendFinishLogGetData(Context context, int subType) {
        try {
            if (RenbevioContext.getInstance().getActiveSync() != null) {
                RenbevioContext.getInstance().getActiveSync().finishSyncLog(context, SYNC_GET_FINISH, subType);
                SyncLogger.sendSyncAllRecordAndMarkDb();
                RenbevioContext.getInstance().setActiveSync(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Takes no Context, so it uses RenbevioContext's. The exception text is appended directly after
     * SYNC_FILES_SEND_ERROR, with no separator. Clears the logger.
     */
    public static void sendFilesErrorLog(Exception e) {
        try {
            if (RenbevioContext.getInstance().getActiveSync() != null) {
                String error = SYNC_FILES_SEND_ERROR + e.toString();
                RenbevioContext.getInstance().getActiveSync().finishSyncLog(RenbevioContext.getInstance().getContext(), error, SyncTypes.SYNC_SEND_ALL.getId());
                SyncLogger.sendSyncAllRecordAndMarkDb();
                RenbevioContext.getInstance().setActiveSync(null);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Leaves the logger active, unlike sendFinishLogGetData, so the same run can go on to a
     * receive stage and its finish.
     */
    public static void sendFinishLogSendData(Context context) {
        try {
            if (RenbevioContext.getInstance().getActiveSync() != null) {
                RenbevioContext.getInstance().getActiveSync().finishSyncLog(context, SYNC_SEND_OK, SyncTypes.SYNC_SEND_ALL.getId());
                SyncLogger.sendSyncAllRecordAndMarkDb();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses RenbevioContext's Context and the caller's type id, and keeps the logger active. The
     * message is "sync fail - " followed by method, a space and the exception text.
     */
    public static void sendErrorLog(Exception e, String method, int subType) {
        try {
            if (RenbevioContext.getInstance().getActiveSync() != null) {
                String error = SYNC_ERROR + method + " " + e.toString();
                RenbevioContext.getInstance().getActiveSync().finishSyncLog(RenbevioContext.getInstance().getContext(), error, subType);
                SyncLogger.sendSyncAllRecordAndMarkDb();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

}
