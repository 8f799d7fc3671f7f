/*
 * Loads the line items of one return document (product id, quantity and optional reason id) for
 * the parent document's JSON. The return document loader calls it once per document id. Quantity
 * and reason use wrapper types so that a missing value can be left null. The result is never null,
 * only empty on no rows or on failure.
 */
package renbevio.app.com.renbevio.main.communication.sync_blob_file;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import renbevio.app.com.renbevio.main.dataLayer.RenbevioCursorWrapper;

import java.util.ArrayList;

public class ReturnDocumentsDetailsBlob {

    public static class ReturnDocumentsDetailsList extends ArrayList<ReturnDocumentsDetailsBlob> {

    }

    @Expose
    private String returnDocID;

    @Expose
    @SerializedName("productId")
    private String productId;

    /**
     * The Double and Integer wrapper types let these fields be null; with Gson defaults, null
     * fields are left out of the output.
     */
    @Expose
    @SerializedName("quantity")
    private Double quantity;

    @Expose
    @SerializedName("reasonId")
    private Integer reasonId;

    /**
     * Not exposed, so it is omitted when Gson skips unexposed fields.
     */
    private int sent;

    public static ReturnDocumentsDetailsList getAllNewNotSendReturnDocumentDetailsForDocIdForSend(String ReturnDocId) {
        ReturnDocumentsDetailsList list = new ReturnDocumentsDetailsList();
        // Quotes are doubled so the id cannot break out of the SQL literal
        String escapedDocId = ReturnDocId == null ? null : ReturnDocId.replace("'", "''");
        // The escaped id fills %s inside the quotes; a null id becomes the literal text null.
        String sql = String.format("select * from ReturnDocumentsDetails where ReturnDocID = '%s'", escapedDocId);
        RenbevioCursorWrapper c = null;
        try {
            c = new RenbevioCursorWrapper(sql);
            if (c.moveToFirst()) {
                do {
                    ReturnDocumentsDetailsBlob doc = new ReturnDocumentsDetailsBlob();
                    doc.productId = c.getString("ProductId");
                    doc.quantity = c.getDouble("Quantity");
                    // The int read here is boxed, and the next line maps it. For example, a stored
                    // 3 stays 3, while a stored 0 becomes null and, under Gson defaults, no
                    // reasonId key is written.
                    doc.reasonId = c.getInt("ReasonId");
                    // A stored 0 means no reason
                    doc.reasonId = doc.reasonId == 0 ? null : doc.reasonId;
                    list.add(doc);
                } while (c.moveToNext());
            }
            c.close();
        } catch (Exception e) {
            // The error is printed and the items gathered so far are returned.
            e.printStackTrace();
        } finally {
            if (c != null) {
                c.close();
            }
        }

        return list;
    }

    /**
     * Private, so instances come only from the loader above.
     */
    private ReturnDocumentsDetailsBlob() {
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
}
