/*
 * Maps document type codes and single-character state codes to Android string resource IDs for
 * display, and unmatched input falls back to an unknown label. The class holds only constants and
 * two static lookups, so it needs no instance and no call order.
 */
package renbevio.app.com.renbevio.main.businessLayer;

import renbevio.app.com.renbevio.R;

public class Document {

    private static final String DOC_TYPE_UNKNOWN = "U";
    /**
     * Some type codes are long identifier strings and others are one character; both are matched
     * by exact, case-sensitive string equality.
     */
    public static final String DOC_TYPE_REMNANT = "D5146B1A-8D20-4301-89F1-8E974EE62DCF";
    public static final String DOC_TYPE_RETURN = "2";
    public static final String DOC_CLAIM = "F407DEB1-8797-4DA4-AE2A-758A3FCB4643";
    public static final String DOC_PROMO_ORDER = "F407DEB1-8797-4DA4-AE2A-4DA43FCB4643";
    private static final String DOC_TYPE_SALE = "B";
    private static final String DOC_TYPE_PAYMENT = "S";

    public static final String PARAM_NAME_RETURN_TO_DEBTS = "returnToDebts";

// color
    public static final char DOC_COLOR_WHITE = 'W';
    public static final char DOC_COLOR_BLACK = 'B';

// state
    public static final char DOC_STATE_UNKNOWN = 'U';
    /**
     * State codes are single chars compared by value in getDocReadableStateResId.
     */
    public static final char DOC_STATE_NEW = 'N';
    public static final char DOC_STATE_SENT = 'S';
    public static final char DOC_STATE_FINISHED = 'E';
    public static final char DOC_STATE_CLOSED = 'C';
    public static final char DOC_STATE_PREVIOUS = 'O';
    public static final char DOC_STATE_IN_ERP = 'R';
    public static final char DOC_STATE_DELETED = 'D';

    /**
     * docType must not be null, because a switch on a null String throws NullPointerException; any
     * code without its own case, such as DOC_PROMO_ORDER, yields document_docType_unknown.
     */
    public static int getDocReadableTypeResId(String docType) {
        int docTypeRead;
        switch (docType) {
            case Document.DOC_CLAIM:
                docTypeRead = R.string.document_docType_claim;
                break;
            case Document.DOC_TYPE_RETURN:
                docTypeRead = R.string.document_docType_returns;
                break;
            case Document.DOC_TYPE_SALE:
                docTypeRead = R.string.document_docType_sale;
                break;
            case Document.DOC_TYPE_PAYMENT:
                docTypeRead = R.string.document_docType_payment;
                break;
            case Document.DOC_TYPE_REMNANT:
                docTypeRead = R.string.document_docType_remnants;
                break;
            // The unknown code shares the default branch, so it gets the same fallback label as
            // any unrecognised code.
            case Document.DOC_TYPE_UNKNOWN:
            default:
                docTypeRead = R.string.document_docType_unknown;
                break;
        }

        return docTypeRead;
    }

    /**
     * Matching is on the exact char, so a lowercase 'n' is not DOC_STATE_NEW and falls through to
     * the unknown label; DOC_STATE_IN_ERP also has no case and maps to unknown.
     */
    public static int getDocReadableStateResId(char docState) {
        int state;
        switch (docState) {
            case Document.DOC_STATE_NEW:
                state = R.string.document_docState_new;
                break;
            case Document.DOC_STATE_SENT:
                state = R.string.document_docState_sent;
                break;
            case Document.DOC_STATE_FINISHED:
                state = R.string.document_docState_finished;
                break;
            case Document.DOC_STATE_PREVIOUS:
                state = R.string.document_docState_previous;
                break;
            case Document.DOC_STATE_CLOSED:
                state = R.string.document_docState_closed;
                break;
            case Document.DOC_STATE_DELETED:
                state = R.string.document_docState_deleted;
                break;
            case Document.DOC_STATE_UNKNOWN:
            default:
                state = R.string.document_docState_unknown;
                break;
        }

        return state;
    }
}
