/*
 * Records one sync attempt as a SyncLog row and reads back the newest successful attempt or the
 * newest failure. Results are matched as the literal texts ok and fail.
 */
package renbevio.app.com.renbevio.main.businessLayer.json_objects;

import android.database.Cursor;

import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.services.ErrorHandler;

public class SyncLog {
    /**
     * Defaults to an empty string, so a log inserted without setSyncTime stores empty text rather
     * than null.
     */
    private String syncTime= "";
    private int syncType;
    private String syncUrl;
    private int bytes;
    private String result;


    /**
     * Returns the first row with Result ok after sorting by syncTime descending, or null when no
     * such row exists, so callers must check for null.
     */
    public static SyncLog getLastDateSync() {
        SyncLog sl = null;
        String sqlQuery = "SELECT * FROM SyncLog  WHERE Result = 'ok' ORDER BY syncTime DESC";
        Cursor cursor = Db.getInstance().selectSQL(sqlQuery);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToPosition(0);
            sl = new SyncLog();
            sl.syncTime = cursor.getString(cursor.getColumnIndex("SyncTime"));
            sl.syncType = cursor.getInt(cursor.getColumnIndex("SyncType"));
            sl.syncUrl = cursor.getString(cursor.getColumnIndex("SyncUrl"));
            sl.bytes = cursor.getInt(cursor.getColumnIndex("Bytes"));
            sl.result = cursor.getString(cursor.getColumnIndex("Result"));
        }

        if(cursor != null) {
            cursor.close();
        }

        return sl;
    }

    /**
     * Joins the time, type, URL and result of the newest failed row with single spaces; for
     * example, a type 3 failure gives the time, then 3, the URL and fail. Bytes are left out.
     * Returns an empty string when no failure is logged.
     */
    public static String getLastError() {
        String error = "";
        String sqlQuery = "SELECT * FROM SyncLog  WHERE Result = 'fail' ORDER BY syncTime DESC";
        Cursor cursor = Db.getInstance().selectSQL(sqlQuery);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToPosition(0);
            error += cursor.getString(cursor.getColumnIndex("SyncTime")) + " ";
            error += cursor.getInt(cursor.getColumnIndex("SyncType")) + " ";
            error += cursor.getString(cursor.getColumnIndex("SyncUrl")) + " ";
            error += cursor.getString(cursor.getColumnIndex("Result"));
        }

        if(cursor != null) {
            cursor.close();
        }

        return error;
    }

    public void insertLogToDB() {
        try {
            // Values follow the same order as the column list below, because the placeholders are
            // positional.
            Object[] insertVal = new Object[]{syncTime,
                    syncType,
                    syncUrl,
                    bytes,
                    result
            };

            String sqlQuery = "INSERT INTO SyncLog " +
                    "(syncTime, syncType, syncUrl, bytes, result)  " +
                    "VALUES ( ?, ?, ?, ?, ?)";

            Db.getInstance().execSQL(sqlQuery, insertVal);
        } catch (Exception exc) {
            // Insert failures go to ErrorHandler instead of reaching the caller.
            ErrorHandler.catchError(exc);
        }
    }


    public String getSyncTime() {
        return syncTime;
    }

    public void setSyncTime(String syncTime) {
        this.syncTime = syncTime;
    }

    public int getSyncType() {
        return syncType;
    }

    public void setSyncType(int syncType) {
        this.syncType = syncType;
    }

    public String getSyncUrl() {
        return syncUrl;
    }

    public void setSyncUrl(String syncUrl) {
        this.syncUrl = syncUrl;
    }

    public int getBytes() {
        return bytes;
    }

    public void setBytes(int bytes) {
        this.bytes = bytes;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
