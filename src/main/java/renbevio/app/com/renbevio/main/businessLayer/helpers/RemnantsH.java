/*
 * Loads downloaded remnant documents and their detail lines into RemnantDocuments and
 * RemnantDocumentsDetails. After calling vacuumTable on RemnantDocuments, it flattens each
 * document and its details into string arrays, with null text fields as empty strings and Sent as
 * "1". Each detail takes its parent's id as RemnantDocID. Both tables are then written inside one
 * transaction, each through a single compiled statement reused for every row.
 */
package renbevio.app.com.renbevio.main.businessLayer.helpers;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import renbevio.app.com.renbevio.main.businessLayer.json_objects.RemnantDocuments;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.RemnantDocumentsDetails;
import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.dataLayer.VacuumTablesScript;

import java.util.ArrayList;
import java.util.List;

public class RemnantsH {

    public static void insert(List<?> obj){

        VacuumTablesScript.vacuumTable("RemnantDocuments");
        System.out.println("START INSERT RemnantDocuments");
        long elapsedTime = System.currentTimeMillis();
        ArrayList<String[]> remnantDocumentsValues = new ArrayList<>();
        ArrayList<String[]> remnantDocumentsDetailsValues = new ArrayList<>();
        // obj is cast unchecked to RemnantDocuments, and each document's detail list is iterated
        // directly, so that list must not be null.
        for (RemnantDocuments remnantDocuments : (List<RemnantDocuments>) obj) {
            remnantDocumentsValues.add(new String[]{
                    remnantDocuments.getId() != null ? remnantDocuments.getId() : "",
                    remnantDocuments.getTwinId() != null ? remnantDocuments.getTwinId() : "",
                    remnantDocuments.getTtExtId() != null ? remnantDocuments.getTtExtId() : "",
                    remnantDocuments.getDocTypeID() != null ? remnantDocuments.getDocTypeID() : "",
                    remnantDocuments.getCreateDate() != null ? remnantDocuments.getCreateDate(): "",
                    "1"
            });
            for (RemnantDocumentsDetails detail : remnantDocuments.getDocumentsDetails()){
                remnantDocumentsDetailsValues.add(new String[]{
                        remnantDocuments.getId() != null ? remnantDocuments.getId() : "",
                        detail.getProductId() != null ? detail.getProductId() : "",
                        detail.getQuantity()+"",
                        "1"
                });
            }
        }

        SQLiteDatabase database = Db.getInstance().getWritableDatabase();
        database.beginTransaction();
        try {
        // One statement is compiled per table and rebound for every row, instead of parsing the
        // SQL again per insert.
        SQLiteStatement statement = database.compileStatement("INSERT OR REPLACE INTO RemnantDocuments (id, twinId, " +
                "ttExtId, docTypeId, createDate, Sent) values (?, ?, ?, ?, ?, ?)");
        for (String[] value : remnantDocumentsValues) {
            statement.bindAllArgsAsStrings(value);
            statement.executeInsert();
            statement.clearBindings();
        }
        // The first statement is closed before the same variable is given the details statement.
        statement.close();
        statement = database.compileStatement("INSERT OR REPLACE INTO " +
                "RemnantDocumentsDetails (RemnantDocID, productId, quantity, Sent) values (?, ?, ?, ?)");
        for (String[] value : remnantDocumentsDetailsValues) {
            statement.bindAllArgsAsStrings(value);
            statement.executeInsert();
            statement.clearBindings();
        }
        statement.close();
        // The transaction is marked successful only after both tables are written. If anything
        // throws earlier, endTransaction in the finally block rolls back both.
        database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        elapsedTime -= System.currentTimeMillis();
        elapsedTime *= -1;
        System.out.println("END RemnantDocuments: duration - "+elapsedTime/1000 + " sec");
    }
}
