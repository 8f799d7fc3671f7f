/*
 * Keeps a log of visits in the SalerRouteGuideVisits table as pairs of a route id and a TTExtID,
 * through the Db singleton. addVisit appends a pair, getAllVisits reads them back one per TTExtID,
 * and clearTable empties the table.
 */
package renbevio.app.com.renbevio.main.businessLayer.json_objects;

import android.database.Cursor;

import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.services.ErrorHandler;

import java.util.ArrayList;

public class SalerRouteGuideVisits {

    private int SalerRouteId;
    private String TTExtID;

    /**
     * Plain insert, so the same pair can be added several times. Failures go to ErrorHandler.
     */
    public static void addVisit(int salerRouteId, String TTExtID) {

        try {

            Object[] values = new Object[]{ salerRouteId, TTExtID };

            Db.getInstance().execSQL("INSERT INTO SalerRouteGuideVisits (SalerRouteId, TTExtID) "
                    + " VALUES (?, ?)" , values);

        } catch (Exception e) {
            ErrorHandler.catchError(e);
        }
    }

    public static ArrayList<SalerRouteGuideVisits> getAllVisits() {
        ArrayList<SalerRouteGuideVisits> resultArray = new ArrayList<>();
        try {
            // GROUP BY TTExtID collapses repeats to one row per TTExtID. If a TTExtID was logged
            // under several route ids, SQLite takes SalerRouteId from one of the grouped rows with
            // no defined choice.
            String SQL = "SELECT SalerRouteId, TTExtID FROM SalerRouteGuideVisits GROUP BY TTExtID";
            Cursor cursor = Db.getInstance().selectSQL(SQL);
            if(cursor!=null && cursor.getCount()>0) {
               for (int i=0; i<cursor.getCount(); i++) {
                   cursor.moveToPosition(i);
                   SalerRouteGuideVisits salerRouteGuideVisits = new SalerRouteGuideVisits();
                   salerRouteGuideVisits.setSalerRouteId(cursor.getInt(cursor.getColumnIndex("SalerRouteId")));
                   salerRouteGuideVisits.setTTExtID(cursor.getString(cursor.getColumnIndex("TTExtID")));
                   resultArray.add(salerRouteGuideVisits);
               }
            }
            if (cursor!=null) {
                cursor.close();
            }
        } catch (Exception e){
            // On failure, the pairs read so far are still returned.
            e.printStackTrace();
        }

        return resultArray;
    }

    public static void clearTable() {
        try {
            Db.getInstance().execSQL("DELETE FROM SalerRouteGuideVisits");
        } catch (Exception e) {
            ErrorHandler.catchError(e);
        }
    }

    public int getSalerRouteId() {
        return SalerRouteId;
    }

    public void setSalerRouteId(int salerRouteId) {
        SalerRouteId = salerRouteId;
    }

    public String getTTExtID() {
        return TTExtID;
    }

    public void setTTExtID(String TTExtID) {
        this.TTExtID = TTExtID;
    }
}
