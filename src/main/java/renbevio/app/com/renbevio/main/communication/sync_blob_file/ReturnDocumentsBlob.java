/*
 * Reads the return documents of one visit from the local database and builds an object per row for
 * JSON, each with its line items attached. The static loader runs one document query, then calls
 * the return-details loader once per document using the id just read, so n documents cost n plus
 * one queries. The employee id and user GUID come from the current user in the app context, not
 * from the row. Fields are filled through the public setters, and the JSON uses the annotated
 * names.
 */
package renbevio.app.com.renbevio.main.communication.sync_blob_file;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import renbevio.app.com.renbevio.main.dataLayer.RenbevioCursorWrapper;
import renbevio.app.com.renbevio.main.services.RenbevioContext;

import java.util.ArrayList;

public class ReturnDocumentsBlob {

    /**
     * Concrete list type for the loader's result; it adds no members of its own.
     */
    public static class ReturnDocumentsList extends ArrayList<ReturnDocumentsBlob> {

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
    @SerializedName("visitId")
    private String visitID;

    @Expose
    @SerializedName("comment")
    private String comment;

    @Expose
    @SerializedName("contact")
    private String contact;

    @Expose
    @SerializedName("userGuid")
    private String userGuid;

    /**
     * Not exposed, so it is dropped when Gson skips unexposed fields; the loader leaves it at 0.
     */
    private int sent;

    /**
     * Line items appear in the JSON under orderReturnItems.
     */
    @Expose
    @SerializedName("orderReturnItems")
    private ReturnDocumentsDetailsBlob.ReturnDocumentsDetailsList documentsDetails;

    public static ReturnDocumentsList getNewNotSendReturnDocumentsForBlobByVisitId(String VisitId) {
        ReturnDocumentsList list = new ReturnDocumentsList();
        // Quotes are doubled so the id cannot break out of the SQL literal
        String escapedVisitId = VisitId == null ? null : VisitId.replace("'", "''");
        // For a VisitId of a'b the statement ends in VisitID='a''b';. A null id is written as the
        // text null. No column other than VisitID filters the rows.
        String sql = String.format("select * from ReturnDocuments where VisitID=" + "'" + escapedVisitId + "';");
        RenbevioCursorWrapper c = null;
        try {
            c = new RenbevioCursorWrapper(sql);
            if (c.moveToFirst()) {
                do {
                    ReturnDocumentsBlob doc = new ReturnDocumentsBlob();
                    doc.setId(c.getString("id"));
                    // Read from the logged-in user on every row, so all documents in one call
                    // carry the same employee id and GUID.
                    doc.setEmployeeExtId(RenbevioContext.getInstance().getUserRenbevio().getEmployeeID());
                    doc.setDocTypeID(c.getString("DocTypeID"));
                    doc.setCreateDate(c.getString("CreateDate"));
                    // The setter call above must run first: this line reads the stored value back
                    // and puts T in place of the space between date and time. A null CreateDate
                    // throws here, and the catch ends the loop.
                    doc.setCreateDate(doc.getCreateDate().replace(" ", "T"));
                    doc.setTwinId(c.getString("TwinId"));
                    doc.setVisitID(c.getString("VisitID"));
                    doc.setComment(c.getString("Comment"));
                    doc.setContact(c.getString("Contact"));
                    doc.setUserGuid(RenbevioContext.getInstance().getUserRenbevio().getUserGuid());
                    // Relies on setId having run; each document gets its own details list, empty
                    // if no detail rows match.
                    doc.setDocumentsDetails(ReturnDocumentsDetailsBlob.getAllNewNotSendReturnDocumentDetailsForDocIdForSend(doc.getId()));
                    list.add(doc);
                } while (c.moveToNext());
            }
            c.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Guards the case where the cursor wrapper constructor threw and c was never assigned.
            if (c != null) {
                c.close();
            }
        }
        return list;
    }

    /**
     * Public no-argument constructor, unlike the details class, so code outside the loader can
     * also create and fill instances.
     */
    public ReturnDocumentsBlob() {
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

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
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


    public ReturnDocumentsDetailsBlob.ReturnDocumentsDetailsList getDocumentsDetails() {
        return documentsDetails;
    }

    public void setDocumentsDetails(ReturnDocumentsDetailsBlob.ReturnDocumentsDetailsList documentsDetails) {
        this.documentsDetails = documentsDetails;
    }

    public String getUserGuid() {
        return userGuid;
    }

    public void setUserGuid(String userGuid) {
        this.userGuid = userGuid;
    }
}
