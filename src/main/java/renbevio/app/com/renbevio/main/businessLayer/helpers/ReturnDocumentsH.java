/*
 * Reads and writes return documents and their detail lines in ReturnDocuments and
 * ReturnDocumentsDetails. The user-side methods do four things: look up a document by visit and
 * twin, create or replace a document (generating a UUID when none exists), add, replace or delete
 * detail lines, and delete a document with its details. All of these write Sent 0. The send method
 * collects every Sent 0 document together with its details. insert bulk-loads server documents and
 * details with Sent 1 inside one transaction.
 */
package renbevio.app.com.renbevio.main.businessLayer.helpers;

import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.text.TextUtils;

import renbevio.app.com.renbevio.main.businessLayer.json_objects.ReturnDocuments;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.ReturnDocumentsDetails;
import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.dataLayer.RenbevioCursorWrapper;
import renbevio.app.com.renbevio.main.dataLayer.VacuumTablesScript;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.utils.TimeUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class ReturnDocumentsH {

    /**
     * Both values are inlined as escaped string literals. The id comes from the first column of
     * the query, with null as the default.
     */
    public static String findDocByVisitTwin(String visitID, String twinID) {
        String sql = "SELECT id FROM ReturnDocuments WHERE VisitID = " + quote(visitID) +
                "       AND TwinId = " + quote(twinID);
        return Db.getInstance().getDataStringValue(sql, null);
    }

    /**
     * String.valueOf turns null into the text "null", so a null value matches the literal 'null',
     * not SQL NULL. sqlEscapeString quotes the value and doubles inner quotes, so O'Brien becomes
     * 'O''Brien'.
     */
    private static String quote(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    /**
     * The header row goes first, then its details by the same id. The two deletes are not wrapped
     * in a transaction here.
     */
    public static void removeDocById(String id) {
        String sql = "DELETE FROM ReturnDocuments WHERE id = ?;";
        Db.getInstance().getWritableDatabase().execSQL(sql, new Object[]{String.valueOf(id)});

        //Вызов функции, чтобы удалить детали
        removeDocDetailById(id);
    }

    public static void removeDocDetailById(String returnDocId) {
        String sql = "DELETE FROM ReturnDocumentsDetails WHERE ReturnDocID = ?;";
        Db.getInstance().getWritableDatabase().execSQL(sql, new Object[]{String.valueOf(returnDocId)});
    }

    /**
     * reasonId is inlined as an integer literal, while the two ids are bound as parameters.
     */
    public static void removeDocDetail(String returnDocId, String productId, int reasonId){
        String sql = "DELETE FROM ReturnDocumentsDetails WHERE " +
                "ReturnDocID = ? " +
                "AND ProductId = ? " +
                "AND ReasonId = " + reasonId + ";";
        Db.getInstance().getWritableDatabase().execSQL(sql,
                new Object[]{String.valueOf(returnDocId), String.valueOf(productId)});
    }

    /**
     * id and count are inlined as numbers, count in its float string form, so 2.5f is written as
     * 2.5. ReasonId is left unset.
     */
    public static void createNewDocumentDetail(long id, String productId, float count){
        String sql = "INSERT INTO ReturnDocumentsDetails ( ReturnDocID, ProductId, Quantity, Sent) VALUES (";
        sql+= id;
        sql+= ", ?";
        sql+= ", " + count;
        sql+= ", 0)";
        Db.getInstance().getWritableDatabase().execSQL(sql, new Object[]{String.valueOf(productId)});
    }

    /**
     * Turns count into a literal with at most three decimals. Whole values go through the "#"
     * format, so 3.0 becomes "3".
     */
    public static void createNewOrReplaceDocumentDetail(String id, String productId, double count, int reasonId){
        DecimalFormat format =  new DecimalFormat("#");
        long intPart = (long)count;
        double doublePart = count - intPart;
        String countStr;
        // For 2.5, doublePart 0.5 rounds to "0.5" and gives "2.5". For 2.9996, the part rounds to
        // 1.0, whose string "1.0" starts with "1", so intPart becomes 3 and the result is "3.0".
        if (doublePart>0) {
            String fpString = ""+Math.round(doublePart*1000)/1000d;
            if (fpString.startsWith("1")) intPart++;
            fpString = fpString.substring(fpString.indexOf(".")+1);
            countStr = intPart+"."+fpString;
        } else {
            countStr = format.format(count);
        }
        // countStr and reasonId are inlined; the ids are bound. Whether this replaces or adds a
        // row depends on the table's unique constraints.
        String sql = "INSERT OR REPLACE INTO ReturnDocumentsDetails " +
                "( ReturnDocID, ProductId, Quantity, ReasonId, Sent) " +
                "VALUES (?, ?, " + countStr + ", "+reasonId+", 0)";
        Db.getInstance().getWritableDatabase().execSQL(sql,
                new Object[]{String.valueOf(id), String.valueOf(productId)});
    }

    public static String createNewOrReplaceDocument(final String docTypeId, String id, final String twinId,
                                                    final String visitID, final String commentText, final String contact) {
        // With no id given, the document is found by visit and twin. An empty twin matches IS
        // NULL, because empty twins are stored as NULL below.
        if (TextUtils.isEmpty(id)) {
            String sql = "select id from ReturnDocuments where VisitID = " + quote(visitID) + " "
                    + "      AND TwinId " + (TextUtils.isEmpty(twinId)?"IS NULL": "= " + quote(twinId));
            id = Db.getInstance().getDataStringValue(sql, "");
        }
        if (TextUtils.isEmpty(id)) {
            // Отсутствует документ в БД
            id = UUID.randomUUID().toString();
        }

        // комментарий и контакт вводятся пользователем, поэтому значения передаются параметрами
        String sql = "INSERT OR REPLACE INTO ReturnDocuments ( id, DocTypeID, " +
                "CreateDate, TwinId, VisitID, Sent, Comment, Contact)" +
                "\n VALUES " +
                "(?, ?, ?, ?, ?, 0, ?, ?)";
        // CreateDate is reset to the current time on every call, including replacements. A null
        // comment is stored as the text "null", while an empty contact is stored as NULL.
        Db.getInstance().getWritableDatabase().execSQL(sql, new Object[]{
                String.valueOf(id),
                String.valueOf(docTypeId),
                String.valueOf(TimeUtils.getDefFormatCurTime()),
                TextUtils.isEmpty(twinId) ? null : twinId,
                String.valueOf(visitID),
                String.valueOf(commentText),
                TextUtils.isEmpty(contact) ? null : contact
        });

        // Returns the id actually used, whether passed in, found or newly generated, so callers
        // can attach detail lines to it.
        return id;
    }

    public static ReturnDocuments.ReturnDocumentsList getAllNewNotSendReturnDocumentsForSend() {
        ReturnDocuments.ReturnDocumentsList documentsList = new ReturnDocuments.ReturnDocumentsList();

        String sql = String.format("select * from ReturnDocuments where Sent = 0");
        RenbevioCursorWrapper c = null;
        try {
            // Builds one document per unsent row. The employee id and user GUID come from the
            // current user context. Each document's details come from a separate query per
            // document id.
            c = new RenbevioCursorWrapper(sql);

            if (c.moveToFirst()) {
                do {
                    ReturnDocuments document = new ReturnDocuments();
                    document.setId(c.getString("id"));
                    document.setEmployeeExtId(RenbevioContext.getInstance().getUserRenbevio().getEmployeeID());
                    document.setDocTypeID(c.getString("DocTypeID"));
                    document.setCreateDate(c.getString("CreateDate"));
                    // Replaces the space between date and time with 'T', in ISO 8601 style. A null
                    // CreateDate throws here.
                    document.setCreateDate(document.getCreateDate().replace(" ", "T"));
                    document.setTwinId(c.getString("TwinId"));
                    document.setVisitID(c.getString("VisitID"));
                    document.setComment(c.getString("Comment"));
                    document.setContact(c.getString("Contact"));
                    document.setUserGuid(RenbevioContext.getInstance().getUserRenbevio().getUserGuid());
                    document.setDocumentsDetails(ReturnDocumentsDetails.getAllNewNotSendReturnDocumentDetailsForDocIdForSend(document.getId()));
                    documentsList.add(document);
                } while (c.moveToNext());
            }
        } catch (Exception e) {
            // Any exception ends the loop and is only printed. The documents added before it are
            // still returned.
            e.printStackTrace();
        } finally {
            // The cursor is closed on every path, including after an exception.
            if (c != null) c.close();
        }
        return documentsList;
    }

    //Вставка возвратов
    public static void insert(List<?> obj){

        // vacuumTable runs before any rows are built.
        VacuumTablesScript.vacuumTable("ReturnDocuments");
        System.out.println("START INSERT ReturnDocuments");
        long elapsedTime = System.currentTimeMillis();
        ArrayList<String[]> returnDocumentsValues = new ArrayList<>();
        ArrayList<String[]> returnDocumentsDetailsValues = new ArrayList<>();
        for (ReturnDocuments returnDocuments : (List<ReturnDocuments>) obj) {
            returnDocumentsValues.add(new String[]{
                    returnDocuments.getId() != null ? returnDocuments.getId() : "",
                    returnDocuments.getDocTypeID() != null ? returnDocuments.getDocTypeID() : "",
                    returnDocuments.getCreateDate() != null ? returnDocuments.getCreateDate() : "",
                    returnDocuments.getTwinId() != null ? returnDocuments.getTwinId() : "",
                    returnDocuments.getVisitID() != null ? returnDocuments.getVisitID() : "",
                    returnDocuments.getContact() != null ? returnDocuments.getContact() : "",
                    returnDocuments.getComment() != null ? returnDocuments.getComment() : "",
                    "1"
            });
            // Each detail row uses its parent's id. reasonId and quantity are bound in their Java
            // string form, a missing reasonId as 0.
            for (ReturnDocumentsDetails detail : returnDocuments.getDocumentsDetails()){
                returnDocumentsDetailsValues.add(new String[]{
                        returnDocuments.getId() != null ? returnDocuments.getId() : "",
                        detail.getProductId() != null ? detail.getProductId() : "",
                        (detail.getReasonId() != null ? detail.getReasonId() : 0)+"",
                        detail.getQuantity()+"",
                        "1"
                });
            }
        }

        SQLiteDatabase database = Db.getInstance().getWritableDatabase();
        database.beginTransaction();
        SQLiteStatement statement = null;
        try {
            // Column order matches the array order built above, including contact before comment.
            statement = database.compileStatement("INSERT OR REPLACE INTO ReturnDocuments " +
                    "(id, docTypeID, createDate, twinId, visitID, contact, comment, sent) values " +
                    "(?, ?, ?, ?, ?, ?, ?, ?)");
            for (String[] value : returnDocumentsValues) {
                statement.bindAllArgsAsStrings(value);
                statement.executeInsert();
                statement.clearBindings();
            }
            statement.close();
            // Setting the variable to null keeps the finally block from closing the first
            // statement a second time if compiling the second one throws.
            statement = null;
            statement = database.compileStatement("INSERT OR REPLACE INTO " +
                    "ReturnDocumentsDetails (returnDocID, productId, reasonId, quantity, sent) " +
                    "values (?, ?, ?, ?, ?)");
            for (String[] value : returnDocumentsDetailsValues) {
                statement.bindAllArgsAsStrings(value);
                statement.executeInsert();
                statement.clearBindings();
            }
            // The transaction is marked successful only after both tables are written. If anything
            // throws earlier, both are rolled back.
            database.setTransactionSuccessful();
        } finally {
            if (statement != null) statement.close();
            database.endTransaction();
        }
        elapsedTime -= System.currentTimeMillis();
        elapsedTime *= -1;
        System.out.println("END ReturnDocuments: duration - "+elapsedTime/1000 + " sec");
    }
}
