/*
 * Stores remnant documents in the local RemnantDocuments table and builds their JSON form for
 * sending. createNewOrReplaceDocument writes a header row with Sent set to 0, reusing the id of
 * the existing document for the same visit and twin. getAllNewNotSendRemnantDocumentsForSend turns
 * every row with Sent = 0 into an object with the current user's ids and its detail lines
 * attached. Other helpers delete a header row and count the detail rows of a document.
 */
package renbevio.app.com.renbevio.main.businessLayer.json_objects;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.text.TextUtils;

import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.dataLayer.RenbevioCursorWrapper;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.services.ErrorHandler;
import renbevio.app.com.renbevio.main.utils.TimeUtils;

import java.util.ArrayList;
import java.util.UUID;

import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class RemnantDocuments {

    /**
     * Deletes only the header row. Rows in RemnantDocumentsDetails are not touched here. A null id
     * becomes the text "null" through String.valueOf.
     */
    public static void deleteRemnantDocument(String remnantDocumentId) {

        String delessQuery = "DELETE FROM RemnantDocuments WHERE Id = ?";

        Object[] param = {String.valueOf(remnantDocumentId)};
        Db.getInstance().execSQL(delessQuery, param);

    }

    /**
     * Writes a document header and returns its id. A non-empty docId is used as the id. Otherwise
     * the id of the existing row for the same visit and twin is reused, and if there is none a new
     * random UUID is used.
     */
    public static String createNewOrReplaceDocument(String docTypeId, String docId, String twinId,
                                                    String ttExtId, String visitId,
                                                    String comment, String clientId, String stockId,
                                                    String priceHeaderId, String contractId){

        // An empty twinId is stored as SQL NULL, so the lookup below needs IS NULL. In SQL, "=
        // NULL" never matches any row.
        String sTwinValue = null;
        if(!TextUtils.isEmpty(twinId)) {
            sTwinValue = twinId;
        }
        String overridenTwinId = docId;
        if(TextUtils.isEmpty(docId)) {
            // Example: with docId empty, visit V1 and no twin, this queries VisitID = 'V1' AND
            // TwinId IS NULL. A found id such as "abc" makes the INSERT below write row "abc"
            // again.
            String checkExistTwinQuery = "SELECT id FROM RemnantDocuments WHERE VisitID = "
                    + DatabaseUtils.sqlEscapeString(String.valueOf(visitId)) + " ";
            checkExistTwinQuery = checkExistTwinQuery + "  AND TwinId ";
            checkExistTwinQuery = checkExistTwinQuery + (TextUtils.isEmpty(sTwinValue) ?
                    "IS NULL" :
                    "= " + DatabaseUtils.sqlEscapeString(sTwinValue));
            overridenTwinId = Db.getInstance().getDataStringValue(checkExistTwinQuery, "");
        }
        if(TextUtils.isEmpty(overridenTwinId)){
            overridenTwinId = UUID.randomUUID().toString();
        }
        // INSERT OR REPLACE overwrites an existing row when the new row conflicts on a unique key.
        // CreateDate is set to the current time on every call, and Sent is reset to '0', so a
        // replaced document is picked up for sending again.
        String insertQuery = "INSERT OR REPLACE INTO RemnantDocuments " +
                "(id, DocTypeID, CreateDate, TwinId, TtExtId, VisitID, Sent, Comment, " +
                "clientExtId, warehouseExtId, priceHeaderExtId, contractExtId) " +
                "VALUES (?, ?, ?, ?, ?, ?, '0', ?, ?, ?, ?, ?)";
        // ttExtId, visitId and comment pass through String.valueOf, so null is stored as the text
        // "null". Empty client, stock, price-header and contract ids are stored as SQL NULL.
        Object[] params = {
                overridenTwinId,
                String.valueOf(docTypeId),
                String.valueOf(TimeUtils.getDefFormatCurTime()),
                sTwinValue,
                String.valueOf(ttExtId),
                String.valueOf(visitId),
                String.valueOf(comment),
                TextUtils.isEmpty(clientId) ? null : clientId,
                TextUtils.isEmpty(stockId) ? null : stockId,
                TextUtils.isEmpty(priceHeaderId) ? null : priceHeaderId,
                TextUtils.isEmpty(contractId) ? null : contractId
        };
        Db.getInstance().execSQL(insertQuery, params);
        return overridenTwinId;
    }


    // Идентификатор документа
    @JsonProperty("id")
    private String id;
    // Внешний идентификатор сотрудника
    @JsonProperty("employeeExtId")
    private String employeeExtId;
    // Тип документа
    @JsonProperty("docTypeId")
    private String docTypeID;
    // Дата + время создания документа
    @JsonProperty("createDate")
    private String createDate;
    // Идентификатор двойника
    @JsonProperty("twinId")
    private String twinId;
    // Внешний идентификатор ТТ
    @JsonProperty("ttExtId")
    private String ttExtId;
    // Идентификатор визита
    @JsonProperty("visitId")
    private String visitID;

    @JsonProperty("comment")
    private String comment;

    /**
     * sent is a local-only flag and is left out of the JSON.
     */
    @JsonIgnore
    private int sent;

    @JsonProperty("userGuid")
    private String userGuid;

    public RemnantDocumentsDetails.RemnantDocumentsDetailsList getDocumentsDetails() {
        return documentsDetails;
    }

    public void setDocumentsDetails(RemnantDocumentsDetails.RemnantDocumentsDetailsList documentsDetails) {
        this.documentsDetails = documentsDetails;
    }

    /**
     * The detail lines are sent under the JSON key "orderRemnantItems".
     */
    @JsonProperty("orderRemnantItems")
    private RemnantDocumentsDetails.RemnantDocumentsDetailsList documentsDetails;



    private RemnantDocuments() {
    }

    public static class RemnantDocumentsList extends ArrayList<RemnantDocuments> {
    }



    /**
     * Builds every unsent document with its detail lines for upload. This method does not change
     * the Sent column. On an exception the documents built so far are returned.
     */
    public static RemnantDocumentsList getAllNewNotSendRemnantDocumentsForSend(){
        RemnantDocumentsList result = new RemnantDocumentsList();
        String sqlQuery;
        RenbevioCursorWrapper cursorWrapper = null;
        try {
            sqlQuery = String.format("select * from RemnantDocuments where Sent = 0");
            cursorWrapper = new RenbevioCursorWrapper(sqlQuery);
            if (cursorWrapper.moveToFirst()) {
                do {
                    RemnantDocuments remnantDocument = new RemnantDocuments();
                    remnantDocument.id = cursorWrapper.getString("id");
                    // The employee id and user guid come from the current RenbevioContext user,
                    // not from the stored row.
                    remnantDocument.employeeExtId = RenbevioContext.getInstance().getUserRenbevio().getEmployeeID();
                    remnantDocument.docTypeID = cursorWrapper.getString("DocTypeID");
                    remnantDocument.createDate = cursorWrapper.getString("CreateDate");
                    // Every space in the stored date-time is replaced with "T", which joins the
                    // date and time parts with a T instead of a space.
                    remnantDocument.createDate = remnantDocument.createDate.replace(" ", "T");
                    remnantDocument.twinId = cursorWrapper.getString("TwinId");
                    remnantDocument.ttExtId = cursorWrapper.getString("TtExtId");
                    remnantDocument.visitID = cursorWrapper.getString("VisitID");
                    remnantDocument.comment = cursorWrapper.getString("Comment");
                    remnantDocument.userGuid = RenbevioContext.getInstance().getUserRenbevio().getUserGuid();
                    // Each document runs its own query for its detail lines.
                    remnantDocument.documentsDetails = RemnantDocumentsDetails.getAllNewNotSendRemnantDocumentDetailsForDocIdForSend(remnantDocument.id);

                    result.add(remnantDocument);
                } while(cursorWrapper.moveToNext());
            }
        } catch(Exception e){
            e.printStackTrace();
        } finally {
            if(cursorWrapper != null) {
                cursorWrapper.close();
            }
        }
        return result;
    }

    /**
     * Returns the number of detail rows whose RemnantDocID equals documentId. It returns 0 for a
     * null or empty id, for a null or empty cursor, and when reading the count fails.
     */
    public static Long getRemnantDocumentsDetailsCountByDocId(String documentId){
        Long count = 0L;

        if(documentId == null || documentId.isEmpty()){
            return count;
        }


        String countQuery = "SELECT COUNT(RemnantDocID) AS 'count' \n" +
                "FROM RemnantDocumentsDetails \n" +
                "WHERE RemnantDocID = " + DatabaseUtils.sqlEscapeString(documentId) + ";";

        Cursor cursor = Db.getInstance().selectSQL(countQuery);
        if (cursor == null || cursor.getCount() == 0) {
            return count;
        }
        try {
            count = cursor.getLong(
                    cursor.getColumnIndex("count")
            );
        } catch (Exception e) {
            // The error is reported and count keeps its value of 0, and the cursor is still closed
            // in finally.
            ErrorHandler.catchError("Exception in tree)", e);
        } finally {
            cursor.close();
        }
        return count;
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
}
