/*
 * Loads the line items of one remnant document, each a product id and a float quantity, for the
 * parent document's JSON. The remnant document loader calls it once per document with that
 * document's id. The returned list is never null: it is empty when nothing matches or the query
 * fails.
 */
package renbevio.app.com.renbevio.main.communication.sync_blob_file;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import renbevio.app.com.renbevio.main.dataLayer.RenbevioCursorWrapper;

import java.util.ArrayList;

public class RemnantDocumentsDetailsBlob {

    public static class RemnantDocumentsDetailsList extends ArrayList<RemnantDocumentsDetailsBlob> {

    }

    @Expose
    private String remnantDocID;

    @Expose
    @SerializedName("productId")
    private String productId;

    @Expose
    @SerializedName("quantity")
    private float quantity;

    private int sent;

    public static RemnantDocumentsDetailsList getAllNewNotSendRemnantDocumentDetailsForDocIdForSend(String RemnantDocId) {
        RemnantDocumentsDetailsList list = new RemnantDocumentsDetailsList();
        // Quotes are doubled so the id cannot break out of the SQL literal
        String escapedDocId = RemnantDocId == null ? null : RemnantDocId.replace("'", "''");
        // The escaped id is placed between the quotes by %s; a null id yields the text null, which
        // matches only an id stored as that text.
        String sql = String.format("select * from RemnantDocumentsDetails where RemnantDocID = '%s'", escapedDocId);
        RenbevioCursorWrapper c = null;
        try {
            c = new RenbevioCursorWrapper(sql);
            if (c.moveToFirst()) {
                do {
                    RemnantDocumentsDetailsBlob doc = new RemnantDocumentsDetailsBlob();
                    doc.productId = c.getString("ProductId");
                    // Stored as a float, so fractional amounts are kept but precision runs to only
                    // about seven significant digits.
                    doc.quantity = c.getFloat("Quantity");
                    list.add(doc);
                } while (c.moveToNext());
            }
            c.close();
        } catch (Exception e) {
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
    private RemnantDocumentsDetailsBlob() {
    }

    public String getRemnantDocID() {
        return remnantDocID;
    }

    public void setRemnantDocID(String remnantDocID) {
        this.remnantDocID = remnantDocID;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public float getQuantity() {
        return quantity;
    }

    public void setQuantity(float quantity) {
        this.quantity = quantity;
    }


    public int getSent() {
        return sent;
    }

    public void setSent(int sent) {
        this.sent = sent;
    }
}
