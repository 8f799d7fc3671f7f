/*
 * Result event for an urgent-act sync: success with no message, or failure with a message.
 */
package renbevio.app.com.renbevio.main.events.responses;

public class SyncUrgentActEvent {
    private boolean success = false;
    private Object message;

    public SyncUrgentActEvent(){
        success = true;
    }

    /**
     * The error argument is not read; this constructor always marks failure.
     */
    public SyncUrgentActEvent(boolean error, Object pMessage){
        success = false;
        this.message = pMessage;
    }

    public boolean isSuccess(){
        return success;
    }

    public Object getMessage(){
        return message;
    }
}
