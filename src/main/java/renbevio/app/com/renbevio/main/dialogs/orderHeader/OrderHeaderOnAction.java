/*
 * Callback pair: confirmation carrying save and cleaning flags, or plain closing.
 */
package renbevio.app.com.renbevio.main.dialogs.orderHeader;

public interface OrderHeaderOnAction {
    void onOk(boolean isSaveNeed, boolean isCleaningNeed);
    void onClosed();
}
