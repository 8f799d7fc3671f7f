/*
 * Holds one background GPS log as a Gson-annotated record, with a package-private reader for the
 * sync blob. The reader collects the GPSBackgroundLogs rows for a visit together with the rows
 * that carry no visit. It returns null instead of an empty list. The class has no getters or
 * setters, so its fields are set only by the reader here.
 */
package renbevio.app.com.renbevio.main.communication.sync_blob_file;

import android.database.Cursor;
import android.database.DatabaseUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import renbevio.app.com.renbevio.main.dataLayer.Db;

import java.util.ArrayList;

public class GPSBackgroundLogBlob {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("stageId")
    @Expose
    private int stageId;
    @SerializedName("stepId")
    @Expose
    private String stepId;
    @SerializedName("eventLatitude")
    @Expose
    private double eventLatitude;
    @SerializedName("eventLongitude")
    @Expose
    private double eventLongitude;
    @SerializedName("visitId")
    @Expose
    private String visitId;
    @SerializedName("eventDateTime")
    @Expose
    private String eventDateTime;
    @SerializedName("serverDateTime")
    @Expose
    private String serverDateTime;


    /**
     * A concrete list subtype, which keeps its element type in its generic superclass.
     */
    public static class GPSBackgroundLogBlobList extends ArrayList<GPSBackgroundLogBlob> {

    }

    static GPSBackgroundLogBlobList getNotSendGPSLogs(String visitid) {
        GPSBackgroundLogBlobList gpsBackgroundLogBlobsList = new GPSBackgroundLogBlobList();
        try {


            String sql = "SELECT * FROM GPSBackgroundLogs " +
                    "WHERE visitId =" + DatabaseUtils.sqlEscapeString(visitid) + " OR visitId='' OR visitId is null;";

            Cursor cursor = Db.getInstance().selectSQL(sql);

            if (cursor != null && cursor.getCount() > 0) {
                for (int i = 0; i < cursor.getCount(); i++) {
                    cursor.moveToPosition(i);
                    GPSBackgroundLogBlob gpsBackgroundLogBlob = new GPSBackgroundLogBlob();

                    gpsBackgroundLogBlob.id = cursor.getString(cursor.getColumnIndex("id"));
                    gpsBackgroundLogBlob.stageId = cursor.getInt(cursor.getColumnIndex("stageId"));
                    gpsBackgroundLogBlob.stepId = cursor.getString(cursor.getColumnIndex("stepId"));
                    gpsBackgroundLogBlob.eventLatitude = cursor.getDouble(cursor.getColumnIndex("eventLatitude"));
                    gpsBackgroundLogBlob.eventLongitude = cursor.getDouble(cursor.getColumnIndex("eventLongitude"));
                    gpsBackgroundLogBlob.visitId = cursor.getString(cursor.getColumnIndex("visitId"));
                    gpsBackgroundLogBlob.eventDateTime = cursor.getString(cursor.getColumnIndex("eventDateTime"));
                    gpsBackgroundLogBlob.serverDateTime = cursor.getString(cursor.getColumnIndex("serverDateTime"));

                    gpsBackgroundLogBlobsList.add(gpsBackgroundLogBlob);
                }
            }
            if (cursor != null) cursor.close();
        } catch (Exception ex) {
            // An error is printed, and any rows read before it are kept.
            ex.printStackTrace();
        }

        // The result is null when there are no rows or the query fails early, so callers must test
        // for null rather than for an empty list.
        if (gpsBackgroundLogBlobsList.size() > 0)
            return gpsBackgroundLogBlobsList;
        else
            return null;
    }

}
