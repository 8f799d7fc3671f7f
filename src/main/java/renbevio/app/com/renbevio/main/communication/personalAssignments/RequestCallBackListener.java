/*
 * Callback for the assignment upload: the count sent on success, or the error.
 */
package renbevio.app.com.renbevio.main.communication.personalAssignments;

public interface RequestCallBackListener {
    void onSendFinish(int assignSent);
    void onSendError(Exception e);
}
