/*
 * Reads the remnant documents of one visit from the local database and turns each row into an
 * object ready for JSON, with its line items attached. The static loader runs one query for the
 * documents, then calls the details loader once per document with that document's id, so a visit
 * with three documents costs four queries. The employee id and user GUID are not read from the row
 * but from the current user in the app context. The JSON carries the names given in the
 * serialization annotations, which differ in case from some Java field names.
 */
package renbevio.app.com.renbevio.main.communication.sync_blob_file;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import renbevio.app.com.renbevio.main.dataLayer.RenbevioCursorWrapper;
import renbevio.app.com.renbevio.main.services.RenbevioContext;

import java.util.ArrayList;

public class RemnantDocumentsBlob {

    /**
     * Concrete list type for the loader's result; it adds no members of its own.
     */
    public static class RemnantDocumentsList extends ArrayList<RemnantDocumentsBlob> {

    }

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("employeeExtId")
    private String employeeExtId;

    @Expose
    @SerializedName("docTypeId")
    private String docTypeID;

    @Expose
    @SerializedName("createDate")
    private String createDate;

    @Expose
    @SerializedName("twinId")
    private String twinId;

    @Expose
    @SerializedName("ttExtId")
    private String ttExtId;

    @Expose
    @SerializedName("visitId")
    private String visitID;

    @Expose
    @SerializedName("comment")
    private String comment;

    @Expose
    @SerializedName("userGuid")
    private String userGuid;

    private int sent;

    /**
     * The document's line items appear in the JSON under orderRemnantItems.
     */
    @Expose
    @SerializedName("orderRemnantItems")
    private RemnantDocumentsDetailsBlob.RemnantDocumentsDetailsList documentsDetails;

    public static RemnantDocumentsList getAllNewNotSendRemnantDocumentsForBlobByVisitID(String VisitID) {
        RemnantDocumentsList list = new RemnantDocumentsList();
        // Quotes are doubled so the id cannot break out of the SQL literal
        String escapedVisitID = VisitID == null ? null : VisitID.replace("'", "''");
        // With a VisitID of a'b the query ends in VisitID='a''b';. A null id becomes the text null
        // inside the quotes. Every row with that VisitID comes back, with no filter on any other
        // column.
        String sql = String.format("select * from RemnantDocuments " + "where VisitID=" + "'" + escapedVisitID + "';");
        RenbevioCursorWrapper c = null;
        try {
            c = new RenbevioCursorWrapper(sql);
            if (c.moveToFirst()) {
                do {
                    RemnantDocumentsBlob doc = new RemnantDocumentsBlob();
                    doc.id = c.getString("id");
                    // The employee id and GUID are looked up from the logged-in user at call time,
                    // so every document in one result shares the same values.
                    doc.employeeExtId = RenbevioContext.getInstance().getUserRenbevio().getEmployeeID();
                    doc.docTypeID = c.getString("DocTypeID");
                    doc.createDate = c.getString("CreateDate");
                    // A value written as date, space, time becomes date, T, time, the ISO 8601
                    // joining letter. A null CreateDate makes this call throw, which the catch
                    // below reports, and the loop stops.
                    doc.createDate = doc.createDate.replace(" ", "T");
                    doc.twinId = c.getString("TwinId");
                    doc.ttExtId = c.getString("TtExtId");
                    doc.visitID = c.getString("VisitID");
                    doc.comment = c.getString("Comment");
                    doc.userGuid = RenbevioContext.getInstance().getUserRenbevio().getUserGuid();
                    // doc.id must already be set, because the details query keys on it. Each
                    // document gets its own list, which is empty when the details table has no
                    // matching rows or its query fails.
                    doc.documentsDetails = RemnantDocumentsDetailsBlob.getAllNewNotSendRemnantDocumentDetailsForDocIdForSend(doc.id);
                    list.add(doc);
                } while (c.moveToNext());
            }
            c.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            // c is still null if the wrapper constructor threw, hence the check before closing.
            if (c != null) {
                c.close();
            }
        }

        return list;
    }

    /**
     * Private, so instances come only from the loader above.
     */
    private RemnantDocumentsBlob() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDocTypeID() {
        return docTypeID;
    }

    public void setDocTypeID(String docTypeID) {
        this.docTypeID = docTypeID;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getTwinId() {
        return twinId;
    }

    public void setTwinId(String twinId) {
        this.twinId = twinId;
    }

    public String getTtExtId() {
        return ttExtId;
    }

    public void setTtExtId(String ttExtId) {
        this.ttExtId = ttExtId;
    }

    public String getVisitID() {
        return visitID;
    }

    public void setVisitID(String visitID) {
        this.visitID = visitID;
    }

    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public int getSent() {
        return sent;
    }

    public void setSent(int sent) {
        this.sent = sent;
    }

    public String getEmployeeExtId() {
        return employeeExtId;
    }

    public void setEmployeeExtId(String employeeExtId) {
        this.employeeExtId = employeeExtId;
    }


    public RemnantDocumentsDetailsBlob.RemnantDocumentsDetailsList getDocumentsDetails() {
        return documentsDetails;
    }

    public void setDocumentsDetails(RemnantDocumentsDetailsBlob.RemnantDocumentsDetailsList documentsDetails) {
        this.documentsDetails = documentsDetails;
    }

}
