/*
 * Stores and reads the product lines of remnant documents in the RemnantDocumentsDetails table
 * through the shared Db singleton, and gives them a JSON shape of productId and quantity. Rows are
 * written with Sent set to 0. The read query returns only the rows of one document whose Sent is
 * still 0, and fills just the product id and quantity on each.
 */
package renbevio.app.com.renbevio.main.businessLayer.json_objects;

import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.dataLayer.RenbevioCursorWrapper;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RemnantDocumentsDetails {

    /**
     * Excluded from JSON and never filled by the query below, so objects read from the table carry
     * null here.
     */
    @JsonIgnore
    private String remnantDocID;

    @JsonProperty(value = "productId")
    private String productId;

    @JsonProperty(value = "quantity")
    private float quantity;

    /**
     * Excluded from JSON and left at 0 on objects built by the query.
     */
    @JsonIgnore
    private int sent;

    private RemnantDocumentsDetails() {
    }

    /**
     * A concrete subclass keeps the element type at run time, so a JSON mapper can build the list
     * without a separate type description.
     */
    public static class RemnantDocumentsDetailsList extends ArrayList<RemnantDocumentsDetails> {

    }

    /**
     * Removes every detail row of the document, whether already sent or not.
     */
    public static void deleteDocumentDetail(String remnantDocuDid) {

        String sql = "DELETE FROM RemnantDocumentsDetails where RemnantDocID = ?";
        Db.getInstance().execSQL(sql, new Object[]{remnantDocuDid});

    }

    /**
     * Sent is written as the literal 0, so a detail that replaces an existing row counts as unsent
     * again. Which rows conflict depends on the table's keys.
     */
    public static void createNewOrReplaceDocumentDetail(String remnantDocStr, String productId, float quantity) {

        String sql = "INSERT OR REPLACE INTO " +
                "RemnantDocumentsDetails " +
                "(RemnantDocID, ProductId, Quantity, Sent) " +
                "VALUES (?, ?, ?, 0)";

        Db.getInstance().execSQL(sql, new Object[]{remnantDocStr, productId, quantity});

    }

    /**
     * Returns an empty list when nothing matches or when reading fails, since the exception is
     * only printed. A null docId is formatted as the text null, so the query looks for an id
     * spelled that way.
     */
    public static RemnantDocumentsDetailsList getAllNewNotSendRemnantDocumentDetailsForDocIdForSend(String docId) {
        RemnantDocumentsDetailsList remnantDocumentsDetailsList = new RemnantDocumentsDetailsList();
        // quotes are doubled so the id stays inside the SQL string literal
        String safeDocId = docId == null ? null : docId.replace("'", "''");
        String sql = String.format("select * from RemnantDocumentsDetails where RemnantDocID = '%s' and Sent = 0", safeDocId);
        RenbevioCursorWrapper cursor = null;
        try {
            cursor = new RenbevioCursorWrapper(sql);
            if (cursor.moveToFirst()) {
                do {
                    RemnantDocumentsDetails remnantDocumentsDetails = new RemnantDocumentsDetails();
                    remnantDocumentsDetails.productId = cursor.getString("ProductId");
                    remnantDocumentsDetails.quantity = cursor.getFloat("Quantity");
                    remnantDocumentsDetailsList.add(remnantDocumentsDetails);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Covers the case where reading threw after the wrapper was built. If the constructor
            // itself threw, cursor is still null.
            if (cursor != null) {
                cursor.close();
            }
        }
        return remnantDocumentsDetailsList;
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
