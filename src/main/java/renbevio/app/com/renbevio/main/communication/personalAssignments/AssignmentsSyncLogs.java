/*
 * Records the phases of an assignment sync through one SyncLogger: a start entry, then a finish
 * entry for success, user cancel or error. Cancel and error always push the stored records at
 * once, while success pushes them only when the caller asks. Each method catches and prints its
 * own exceptions, so logging does not break off the sync.
 */
package renbevio.app.com.renbevio.main.communication.personalAssignments;

import renbevio.app.com.renbevio.main.businessLayer.json_objects.SyncLogger;
import renbevio.app.com.renbevio.main.services.RenbevioContext;

public class AssignmentsSyncLogs {

    private static final String SYNC_PA_START = "sync start PersonalAssignments";
    private static final String SYNC_PA_FINISH = "sync PersonalAssignments OK";
    private static final String SYNC_PA_ERROR = "sync fail in send PersonalAssignments";
    private static final String SYNC_PA_USER_CANCEL = "sync PersonalAssignments USER PRESS CANCEL";

    private SyncLogger syncLogger;

    AssignmentsSyncLogs(){
        syncLogger  = new SyncLogger();
    }

    public void sendStartLog(){
        try {
            syncLogger.insertSyncLog( RenbevioContext.getInstance().getContext(), SYNC_PA_START, 1);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setUserCancelFinishLog(){
        try {
            syncLogger.finishSyncLog(RenbevioContext.getInstance().getContext(), SYNC_PA_USER_CANCEL, 1);
            SyncLogger.sendSyncAllRecordAndMarkDb();//отпрвка меж сохранений данных

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * When needNowSendLog is false, the records stay in the database for a later push.
     */
    public void sendFinishLog( final boolean needNowSendLog){
        try {
            syncLogger.finishSyncLog(RenbevioContext.getInstance().getContext(), SYNC_PA_FINISH, 1);
            if(needNowSendLog)
                SyncLogger.sendSyncAllRecordAndMarkDb();//отпрвка меж сохранений данных


        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    public void sendErrorLog(Exception exception){
        try {
            // The exception text is appended directly after the fixed message, with no separator.
            String msg = SYNC_PA_ERROR + exception.toString();
            syncLogger.finishSyncLog(RenbevioContext.getInstance().getContext(), msg, 1);
            SyncLogger.sendSyncAllRecordAndMarkDb();//отпрвка меж сохранений данных
            syncLogger = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
