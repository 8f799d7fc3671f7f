package renbevio.app.com.renbevio.main.communication.personalAssignments;

import renbevio.app.com.renbevio.main.businessLayer.json_objects.FilesPersAssignment;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.personalAssignments.PersonalAssignment;

import java.util.List;

/**
 * Runs the sync in order: start log, token and photo upload, create, update, then mark sent the rows
 * that were unsent when the create step began.
 * Each step starts only after the previous one succeeded, so files are uploaded before the
 * assignments that refer to them.
 */
public class AssignmentsSendAllWithFiles {

    private final AssignmentsSyncLogs assignmentsSyncLogs = new AssignmentsSyncLogs();
    private boolean isCancelByUser;

    /*
      Send all new and edited assignments with their files and set sent = true
   */
    public void sendNewAndEditedAssignments(final RequestCallBackListener callBackListener,final  boolean needNowSendLog) {
        // needNowSendLog only decides whether the finish log is uploaded at once. Error and cancel
        // logs are always uploaded.
        try {
            // When nothing is pending, the listener gets onSendFinish(0) and no sync log is
            // written.
            if (FilesPersAssignment.getCountOfNotSendFiles() == 0 && PersonalAssignment.getCountOfNotSendPA() == 0) {//отправлять есть что или нет
                callBackListener.onSendFinish(0);
                return;
            }

            assignmentsSyncLogs.sendStartLog();
            AssignmentsGetKeyAndSendPhotos.sendFilesAssignments(new RequestCallBackListener() {
                @Override
                public void onSendError(Exception exception) {

                    callBackListener.onSendError(exception);
                    assignmentsSyncLogs.sendErrorLog(exception);
                }

                @Override
                public void onSendFinish(int countSend) {

                    // Cancel is checked only between steps. A request already in flight still
                    // completes.
                    if (AssignmentsSendAllWithFiles.this.isCancelByUser) {
                        callBackListener.onSendError(new Exception("cancel"));
                        assignmentsSyncLogs.setUserCancelFinishLog();
                        return;
                    }

                    // Read just before the create step reads its rows; only these are marked sent.
                    final List<String> sentIds = AssignmentsSQLUtils.getUnsentPersonalAssignmentIds();
                    (new AssignmentsCreateRequest(new RequestCallBackListener() {
                        @Override
                        public void onSendFinish(int countSend) {

                            if (AssignmentsSendAllWithFiles.this.isCancelByUser) {
                                callBackListener.onSendError(new Exception("cancel"));
                                assignmentsSyncLogs.setUserCancelFinishLog();
                                return;
                            }

                            (new AssignmentsUpdateRequest(new RequestCallBackListener() {
                                @Override
                                public void onSendFinish(int countSend) {
                                    // Rows are marked sent only after the update request
                                    // succeeded. The count passed on is the update step's count.
                                    AssignmentsSQLUtils.setAllPersonalAssignmentsSent(sentIds);
                                    assignmentsSyncLogs.sendFinishLog(needNowSendLog);
                                    callBackListener.onSendFinish(countSend);
                                }

                                @Override
                                public void onSendError(Exception exception) {
                                    if (callBackListener != null) {
                                        callBackListener.onSendError(exception);
                                        assignmentsSyncLogs.sendErrorLog(exception);
                                    }
                                }
                            })).assignmentsSendToUpdate();
                        }

                        @Override
                        public void onSendError(Exception exception) {
                            callBackListener.onSendError(exception);
                            assignmentsSyncLogs.sendErrorLog(exception);
                        }
                    })).assignmentsSendToCreate();
                }
            });
        } catch (Exception ex) {
            // Errors here are only printed, and the listener is not called.
            ex.printStackTrace();
        }
    }



    public boolean isCancelByUser() {
        return isCancelByUser;
    }

    public void setCancelByUser(boolean cancelByUser) {
        isCancelByUser = cancelByUser;
    }
}
