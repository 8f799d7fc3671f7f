/*
 * Stores and reads a single FinanceInfo record made of an account number and a tax code. insert
 * runs the vacuum script on the table, then writes the record inside a transaction. getFirst reads
 * back one row; it returns an empty object when the table has none and null when reading fails.
 */
package renbevio.app.com.renbevio.main.businessLayer.helpers;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import renbevio.app.com.renbevio.main.businessLayer.json_objects.FinanceInfo;
import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.dataLayer.VacuumTablesScript;

import java.util.ArrayList;

public class FinanceInfoH {

    public static void insert( FinanceInfo item)
    {
        VacuumTablesScript.vacuumTable("FinanceInfo");

        ArrayList<String[]> array = new ArrayList<>();
        // Null fields become empty strings because bindAllArgsAsStrings binds each value with
        // bindString, which rejects null.
        array.add(new String[] { item.getAccountNumber()!=null?item.getAccountNumber():"",
                                 item.getTaxCode()!=null?item.getTaxCode():"" });

        SQLiteDatabase db = Db.getInstance().getWritableDatabase();
        // insert has no catch, so a failure rolls the transaction back and the exception reaches
        // the caller.
        db.beginTransaction();
        try {
        SQLiteStatement statement =  db.compileStatement("INSERT OR REPLACE INTO FinanceInfo (accountNumber, taxCode) values (?, ?)");
        for(String[] row : array){
            statement.bindAllArgsAsStrings(row);
            statement.executeInsert();
            statement.clearBindings();
        }
        statement.close();
        db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public static FinanceInfo getFirst()
    {
        Cursor cursor = null;
        FinanceInfo item = new FinanceInfo();
        try{
            cursor = Db.getInstance().selectSQL("SELECT * \nFROM FinanceInfo LIMIT 1");
            if(cursor!=null && cursor.moveToFirst()) {
                item.setAccountNumber( cursor.getString(cursor.getColumnIndex("accountNumber")));
                item.setTaxCode( cursor.getString(cursor.getColumnIndex("taxCode")));
            }
            // With no row, the object is returned with its fields unset.
            return item;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (cursor != null && !cursor.isClosed())
                cursor.close();
        }
    }
}
