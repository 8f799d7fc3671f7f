/*
 * Loads one visit's unsent Payments rows into Gson-annotated objects for a sync upload.
 * getAllNewNotSendDocumentsForBlobByVisitID reads the rows through a RenbevioCursorWrapper, fills
 * each object through its setters, and adds the current user's GUID. The cursor is closed on both
 * success and failure. Every exposed field uses @Expose with @SerializedName. sent has neither
 * annotation, so a Gson instance that serializes only exposed fields leaves it out.
 */
package renbevio.app.com.renbevio.main.communication.sync_blob_file;

import android.database.DatabaseUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import renbevio.app.com.renbevio.main.dataLayer.RenbevioCursorWrapper;
import renbevio.app.com.renbevio.main.services.RenbevioContext;

import java.util.ArrayList;

public class PaymentsBlob {

    /**
     * A concrete subclass records PaymentsBlob as its generic superclass argument, so
     * reflection-based serializers can read the element type without a type token.
     */
    @SuppressWarnings("unused")
    public static class PaymentsList extends ArrayList<PaymentsBlob> {}

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("visitId")
    private String visitId;

    @Expose
    @SerializedName("clientId")
    private String clientId;

    @Expose
    @SerializedName("ttExtId")
    private String ttExtId;

    @Expose
    @SerializedName("docInvoiceId")
    private String docInvoiceId;

    /**
     * The JSON key and the column read into this field are both contractHeaderId, although the
     * field is named contractExtId.
     */
    @Expose
    @SerializedName("contractHeaderId")
    private String contractExtId;

    @Expose
    @SerializedName("contactExtId")
    private String contactExtId;

    @Expose
    @SerializedName("amount")
    private double amount;

    @Expose
    @SerializedName("comment")
    private String comment;

    @Expose
    @SerializedName("createDateTime")
    private String createDateTime;

    @Expose
    @SerializedName("balanceId")
    private String balanceId;

    @SuppressWarnings("unused")
    @Expose
    @SerializedName("paymentType")
    private int paymentType;

    /**
     * The loader selects only Sent = 0 rows but never assigns this field, so loaded objects keep
     * the default 0.
     */
    private int sent;

    /**
     * Filled from the application context rather than from the Payments row.
     */
    @SuppressWarnings("unused")
    @Expose
    @SerializedName("userGuid")
    public String userGuid;

    /**
     * The query takes the visit's unsent payments. A null id is escaped as the text 'null' rather
     * than passed as SQL NULL.
     */
    public static PaymentsList getAllNewNotSendDocumentsForBlobByVisitID(String visiId){
        // The list is returned empty when no row matches.
        PaymentsList pl = new PaymentsList();

        // String.valueOf turns a null id into the text null. sqlEscapeString then quotes the value
        // and doubles any inner quote, so an id of O'1 becomes 'O''1'.
        String query = "select * from Payments where Sent = 0 and VisitID=" + DatabaseUtils.sqlEscapeString(String.valueOf(visiId)) + ";";
        RenbevioCursorWrapper cursor = null;
        try {
            cursor = new RenbevioCursorWrapper(query);
            // moveToFirst returns false on an empty result, which skips the loop. The do-while
            // form is used because the cursor is already on the first row when the body first
            // runs.
            if (cursor.moveToFirst()) {
                do {

                    PaymentsBlob pa = new PaymentsBlob();
                    pa.setId(cursor.getString("id"));
                    pa.setVisitId(cursor.getString("visitId"));
                    pa.setClientId(cursor.getString("clientId"));


                    pa.setTtExtId (cursor.getString("ttExtId"));
                    pa.setDocInvoiceId(cursor.getString("docInvoiceId"));
                    pa.setContractExtId(cursor.getString("contractHeaderId"));
                    pa.setContactExtId(cursor.getString("contactExtId"));
                    pa.setAmount(cursor.getDouble("amount"));
                    pa.setComment(cursor.getString("comment"));
                    pa.setCreateDateTime(cursor.getString("createDateTime"));
                    pa.setBalanceId(cursor.getString("balanceId"));
                    // Assigned directly because the class has no setter for paymentType.
                    pa.paymentType = cursor.getInt("paymentType");
                    // The GUID comes from whichever user the context holds at the moment of the
                    // call, not from the row.
                    pa.userGuid = RenbevioContext.getInstance().getUserRenbevio().getUserGuid();
                    pl.add(pa);
                } while (cursor.moveToNext());
            }

        } catch (Exception ex) {
            // Any failure is logged and rethrown, so a partial list is never returned.
            ex.printStackTrace();
            throw new RuntimeException(ex);
        } finally {
            // The cursor stays null if the wrapper constructor threw. The check keeps a
            // NullPointerException from hiding the original exception.
            if (cursor != null) {
                cursor.close();
            }
        }
        return pl;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getVisitId() {
        return visitId;
    }

    public void setVisitId(String visitId) {
        this.visitId = visitId;
    }

    public String getClientId() {
        return clientId;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public String getTtExtId() {
        return ttExtId;
    }

    public void setTtExtId(String ttExtId) {
        this.ttExtId = ttExtId;
    }

    public String getDocInvoiceId() {
        return docInvoiceId;
    }

    public void setDocInvoiceId(String docInvoiceId) {
        this.docInvoiceId = docInvoiceId;
    }

    public String getContractExtId() {
        return contractExtId;
    }

    public void setContractExtId(String contractExtId) {
        this.contractExtId = contractExtId;
    }

    public String getContactExtId() {
        return contactExtId;
    }

    public void setContactExtId(String contactExtId) {
        this.contactExtId = contactExtId;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public String getCreateDateTime() {
        return createDateTime;
    }

    public String getBalanceId() {
        return balanceId;
    }

    public void setBalanceId(String balanceId) {
        this.balanceId = balanceId;
    }

    public void setCreateDateTime(String createDateTime) {
        this.createDateTime = createDateTime;
    }

    public int getSent() {
        return sent;
    }

    public void setSent(int sent) {
        this.sent = sent;
    }
}
