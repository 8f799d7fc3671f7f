/*
 * Clears local tables before data is synced again. VacuumForUpdates reads the table list for one
 * sync type from SyncTables, and vacuumTable handles a single name. Both send a few document
 * tables to per-table methods that delete only rows older than a date cutoff, and empty every
 * other table completely with DELETE. All work goes through the shared Db instance, and errors are
 * caught and logged rather than thrown.
 */
package renbevio.app.com.renbevio.main.dataLayer;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;

import renbevio.app.com.renbevio.main.businessLayer.Q;
import renbevio.app.com.renbevio.main.services.ErrorHandler;
import renbevio.app.com.renbevio.main.services.LocalSettings;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class VacuumTablesScript {

    /**
     * Each row is handled in its own try, so a failing table is reported and the loop moves on to
     * the next. An empty name is skipped, and OrderPaymentForm is left untouched. Visits are only
     * trimmed by date when LocalSettings.isEnableSyncToBlob is true; otherwise they fall to the
     * else branch and are emptied.
     */
    public static void VacuumForUpdates(int type) {
        Cursor cursor;
        String sqlQuery = String.format("select SyncTableName " +
                "from SyncTables " +
                "where SyncTypeID = %1s", type);

        try {
            cursor = Db.getInstance().selectSQL(sqlQuery);
            // A null cursor ends the method with nothing deleted. Otherwise the cursor is closed
            // in finally, even when a row throws.
            if (cursor == null)
                return;
            try {
                if (cursor.moveToFirst()) {
                    do {
                        try {
                            String table = cursor.getString(0);
                            // If table name is empty
                            if (TextUtils.isEmpty(table))
                                continue;
                            // Handle separate tables
                            if (table.equals("Visits") && LocalSettings.isEnableSyncToBlob())
                                VacuumTableVisits();
                            else if (table.equals("OrderHeaders") || table.equals("OrderItems"))
                                VacuumTableOrderHeaders();
                            else if (table.equals("RemnantDocuments") || table.equals("RemnantDocumentsDetails"))
                                VacuumTableRemnantDocuments();
                            else if (table.equals("ReturnDocuments") || table.equals("ReturnDocumentsDetails"))
                                VacuumTableReturnDocuments();
                            else if (table.equals("Payments"))
                                VacuumTablePayments();
                            else if (table.equals("OrderPaymentForm"))
                                continue;
                            else {
                                Db.getInstance().execSQL("DELETE FROM " + table);
                            }
                        } catch (Exception e) {
                            ErrorHandler.catchError("Exception in ::VACUUM for sync", e);
                        }
                    } while (cursor.moveToNext());
                }
            } finally {
                cursor.close();
            }
        } catch (Exception e) {
            ErrorHandler.catchError("Exception in VACUUM for sync", e);
        }
    }

    /**
     * Rows are deleted from each named table in list order, and only when the database can be
     * opened. The try wraps the whole loop, so an error on one table leaves the later ones
     * untouched.
     */
    public static void VacuumTableList(List<String> table_list) {
        try {
            if (Db.getInstance().canOpenDatabase()) {
                SQLiteDatabase db = Db.getInstance().getWritableDatabase();
                for (String table : table_list) {
                    String sql = "DELETE FROM " + table;
                    db.execSQL(sql);
                    Log.d("CLEAR TABLE FOR UPDATE-", table);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The cutoff is the day end two days back from Q.getSqlDayEnd. Visits whose EndDate text sorts
     * before it are deleted, so yesterday's and today's visits are kept.
     */
    public static void VacuumTableVisits() {
        try {
            if (Db.getInstance().canOpenDatabase()) {
                SQLiteDatabase db = Db.getInstance().getWritableDatabase();
                Calendar c = Calendar.getInstance();
                // Calendar.add rolls across month and year boundaries, so two days back from the
                // second of a month lands on the last day of the previous month.
                c.add(Calendar.DATE, -2);

                String sql = "DELETE FROM Visits WHERE EndDate<'"
                        + Q.getSqlDayEnd(c.getTime()) + "'";
                db.execSQL(sql);
                Log.d("CLEAR TABLE FOR UPDATE-", "Visits");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Keeps three days of orders. Items are deleted first because their subquery selects the ids
     * of headers past the cutoff. Deleting headers first would leave those items with no matching
     * header, and they would never be removed.
     */
    public static void VacuumTableOrderHeaders() {
        try {
            if (Db.getInstance().canOpenDatabase()) {
                SQLiteDatabase db = Db.getInstance().getWritableDatabase();
                Calendar c = Calendar.getInstance();
                c.add(Calendar.DATE, -3);

                String sql = "DELETE FROM OrderItems WHERE OrderHeaderID in (SELECT id FROM OrderHeaders WHERE createDate<'"
                        + Q.getSqlDayEnd(c.getTime()) + "')";
                db.execSQL(sql);

                String sql2 = "DELETE FROM OrderHeaders WHERE createDate<'"
                        + Q.getSqlDayEnd(c.getTime()) + "'";
                db.execSQL(sql2);
                Log.d("CLEAR TABLE FOR UPDATE-", "OrderHeaders");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same two-step order as for orders: details whose RemnantDocID points to a document past the
     * three-day cutoff go first, then the documents themselves.
     */
    public static void VacuumTableRemnantDocuments() {
        try {
            if (Db.getInstance().canOpenDatabase()) {
                SQLiteDatabase db = Db.getInstance().getWritableDatabase();
                Calendar c = Calendar.getInstance();
                c.add(Calendar.DATE, -3);

                String sql = "DELETE FROM RemnantDocumentsDetails WHERE RemnantDocID in (SELECT id FROM RemnantDocuments WHERE createDate<'"
                        + Q.getSqlDayEnd(c.getTime()) + "')";
                db.execSQL(sql);

                String sql2 = "DELETE FROM RemnantDocuments WHERE createDate<'"
                        + Q.getSqlDayEnd(c.getTime()) + "'";
                db.execSQL(sql2);
                Log.d("CLEAR TABLE FOR UPDATE-", "RemnantDocuments");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same pattern for return documents, linked through ReturnDocID, with a three-day cutoff.
     */
    public static void VacuumTableReturnDocuments() {
        try {
            if (Db.getInstance().canOpenDatabase()) {
                SQLiteDatabase db = Db.getInstance().getWritableDatabase();
                Calendar c = Calendar.getInstance();
                c.add(Calendar.DATE, -3);

                String sql = "DELETE FROM ReturnDocumentsDetails WHERE ReturnDocID in (SELECT id FROM ReturnDocuments WHERE createDate<'"
                        + Q.getSqlDayEnd(c.getTime()) + "')";
                db.execSQL(sql);

                String sql2 = "DELETE FROM ReturnDocuments WHERE createDate<'"
                        + Q.getSqlDayEnd(c.getTime()) + "'";
                db.execSQL(sql2);
                Log.d("CLEAR TABLE FOR UPDATE-", "ReturnDocuments");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Payments use createDateTime rather than createDate and have no detail table, so one
     * statement is enough.
     */
    public static void VacuumTablePayments() {
        try {
            if (Db.getInstance().canOpenDatabase()) {
                SQLiteDatabase db = Db.getInstance().getWritableDatabase();
                Calendar c = Calendar.getInstance();
                c.add(Calendar.DATE, -3);

                String sql = "DELETE FROM Payments WHERE createDateTime<'"
                        + Q.getSqlDayEnd(c.getTime()) + "'";
                db.execSQL(sql);
                Log.d("CLEAR TABLE FOR UPDATE-", "Payments");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same dispatch as VacuumForUpdates for one table. OrderPaymentForm and empty names are not
     * special-cased here, so they go to VacuumTableList, which deletes all their rows.
     */
    public static void vacuumTable (String table) {
        if (table.equals("Visits") && LocalSettings.isEnableSyncToBlob())
            VacuumTableVisits();
        else if (table.equals("OrderHeaders") || table.equals("OrderItems"))
            VacuumTableOrderHeaders();
        else if (table.equals("RemnantDocuments") || table.equals("RemnantDocumentsDetails"))
            VacuumTableRemnantDocuments();
        else if (table.equals("ReturnDocuments") || table.equals("ReturnDocumentsDetails"))
            VacuumTableReturnDocuments();
        else if (table.equals("Payments"))
            VacuumTablePayments();
        else {
            List<String> ls = new ArrayList<>();
            ls.add(table);
            VacuumTableList(ls);
        }
    }
}
