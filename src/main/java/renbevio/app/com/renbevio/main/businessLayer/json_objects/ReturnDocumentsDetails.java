/*
 * Product line of a return document. JSON carries productId, quantity and reasonId, while
 * returnDocID and sent stay local. The static query reads the unsent rows of one document from
 * ReturnDocumentsDetails and turns each into an object with those three JSON fields set.
 */
package renbevio.app.com.renbevio.main.businessLayer.json_objects;

import com.fasterxml.jackson.annotation.JsonInclude;

import renbevio.app.com.renbevio.main.dataLayer.RenbevioCursorWrapper;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonIgnoreProperties(ignoreUnknown = true)

public class ReturnDocumentsDetails {

    @JsonIgnore
    private String returnDocID;

    @JsonProperty(value = "productId")
    private String productId;

    /**
     * Boxed Double and Integer let these fields be null, so NON_NULL output can skip them.
     */
    @JsonProperty(value = "quantity")
    private Double quantity;

    @JsonProperty(value = "reasonId")
    private Integer reasonId;

    /**
     * Stays 0 on objects built by the query.
     */
    @JsonIgnore
    private int sent;

    private ReturnDocumentsDetails() {
    }

    /**
     * Named list type that lets ReturnDocuments declare orderReturnItems with a concrete element
     * type.
     */
    public static class ReturnDocumentsDetailsList extends ArrayList<ReturnDocumentsDetails> {
    }

    /**
     * Returns an empty list when no row matches or when reading fails, since exceptions are only
     * printed. A null docId is formatted as the text null.
     */
    public static ReturnDocumentsDetails.ReturnDocumentsDetailsList getAllNewNotSendReturnDocumentDetailsForDocIdForSend(String docId) {
        ReturnDocumentsDetails.ReturnDocumentsDetailsList returnDocumentsDetailsList = new ReturnDocumentsDetails.ReturnDocumentsDetailsList();
        // quotes are doubled so the id stays inside the SQL string literal
        String safeDocId = docId == null ? null : docId.replace("'", "''");
        String sql = String.format("select * from ReturnDocumentsDetails where ReturnDocID = '%s' and Sent = 0", safeDocId);
        RenbevioCursorWrapper cursor = null;
        try {
            cursor = new RenbevioCursorWrapper(sql);
            if (cursor.moveToFirst()) {
                do {
                    ReturnDocumentsDetails returnDocumentsDetails = new ReturnDocumentsDetails();
                    returnDocumentsDetails.productId = cursor.getString("ProductId");
                    // Quantity is boxed from the cursor's double, so it is never null on objects
                    // read here.
                    returnDocumentsDetails.quantity = cursor.getDouble("Quantity");
                    returnDocumentsDetails.reasonId = Integer.valueOf(cursor.getInt("ReasonId"));
                    // a reason id of 0 means no reason and is left out of the JSON
                    returnDocumentsDetails.reasonId = (returnDocumentsDetails.reasonId == 0) ? null : returnDocumentsDetails.reasonId;
                    returnDocumentsDetailsList.add(returnDocumentsDetails);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closes the cursor when reading threw after it was opened. It stays null when the
            // wrapper constructor failed.
            if (cursor != null) {
                cursor.close();
            }
        }
        return returnDocumentsDetailsList;
    }

    public String getReturnDocID() {
        return returnDocID;
    }

    public void setReturnDocID(String returnDocID) {
        this.returnDocID = returnDocID;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public Double getQuantity() {
        return quantity;
    }

    public void setQuantity(Double quantity) {
        this.quantity = quantity;
    }

    public int getSent() {
        return sent;
    }

    public void setSent(int sent) {
        this.sent = sent;
    }

    public Integer getReasonId() {
        return reasonId;
    }

    public void setReasonId(Integer reasonId) {
        this.reasonId = reasonId;
    }
}
