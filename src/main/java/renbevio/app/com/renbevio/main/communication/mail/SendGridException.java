/*
 * Checked exception whose only content is the exception it wraps as its cause.
 */
package renbevio.app.com.renbevio.main.communication.mail;

class SendGridException extends Exception {

    public SendGridException(Exception e) {
        super(e);
    }
}
