/*
 * Holds one GPS log entry as a Gson-annotated record whose JSON keys differ from several field
 * names, and reads and deletes the GPSLog rows of a visit. getNotSendGPSLogs is package-private;
 * it maps each row of the visit into a record and returns null when there are none.
 * deleteSentLogByVisit removes all rows of the visit. The reader has no filter on a sent flag, so
 * it returns every row stored for the visit.
 */
package renbevio.app.com.renbevio.main.communication.sync_blob_file;

import android.database.Cursor;
import android.database.DatabaseUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import renbevio.app.com.renbevio.main.dataLayer.Db;

import java.util.ArrayList;

public class GPSLogBlob {


    /**
     * Filled from the extid column and written as id.
     */
    @SerializedName("id")
    @Expose
    private String id;
    /**
     * Filled from the tt_id column and written as salePointId.
     */
    @SerializedName("salePointId")
    @Expose
    private String tt_id;

    /**
     * Filled from the isFinishVis column and written as visitStage.
     */
    @SerializedName("visitStage")
    @Expose
    private int isFinishVisit;

    @SerializedName("visitId")
    @Expose
    private String visit_id;

    @SerializedName("begDeviceDateTime")
    @Expose
    private String begDeviceDateTime;

    @SerializedName("endDeviceDateTime")
    @Expose
    private String endDeviceDateTime;

    @SerializedName("serverDateTime")
    @Expose
    private String serverDateTime;

    @SerializedName("satelliteDateTime")
    @Expose
    private String satelliteDateTime;


    @SerializedName("accuracyMode")
    @Expose
    private int accuracy_mode;

    @SerializedName("gpsType")
    @Expose
    private int gps_type;

    /**
     * Filled from the latitude column and written as eventLatitude; the longitude field follows
     * the same pattern below.
     */
    @SerializedName("eventLatitude")
    @Expose
    private double latitude;


    @SerializedName("eventLongitude")
    @Expose
    private double longitude;

    @SerializedName("distance")
    @Expose
    private double distance;


    @SerializedName("status")
    @Expose
    private int status;

    @SerializedName("statusMessage")
    @Expose
    private String statusMessage;


    /**
     * An explicit no-argument constructor, which reflection-based serializers can use to create
     * instances.
     */
    public GPSLogBlob() {

    }

    static GPSLogBlobList getNotSendGPSLogs(String visitid) {
        GPSLogBlobList gpsLoggerList = new GPSLogBlobList();
        try {


            // sqlEscapeString quotes and escapes the visit id, so for example V'1 becomes 'V''1'.
            String sql = "SELECT * FROM GPSLog " +
                    "WHERE visit_id =" + DatabaseUtils.sqlEscapeString(visitid) + ";";


            Cursor cursor = Db.getInstance().selectSQL(sql);

            // The variable is declared once but gets a new object on each pass, so every list
            // entry is a distinct record.
            GPSLogBlob gpsLoggerJson = null;
            if (cursor != null && cursor.getCount() > 0) {
                for (int i = 0; i < cursor.getCount(); i++) {
                    cursor.moveToPosition(i);
                    gpsLoggerJson = new GPSLogBlob();

                    gpsLoggerJson.begDeviceDateTime = cursor.getString(cursor.getColumnIndex("begDeviceDateTime"));
                    gpsLoggerJson.endDeviceDateTime = cursor.getString(cursor.getColumnIndex("endDeviceDateTime"));
                    gpsLoggerJson.serverDateTime = cursor.getString(cursor.getColumnIndex("serverDateTime"));
                    gpsLoggerJson.satelliteDateTime = cursor.getString(cursor.getColumnIndex("satelliteDateTime"));

                    gpsLoggerJson.visit_id = cursor.getString(cursor.getColumnIndex("visit_id"));
                    // Numeric columns are read with getInt or getDouble, while the date-time
                    // columns stay as text.
                    gpsLoggerJson.accuracy_mode = cursor.getInt(cursor.getColumnIndex("accuracy_mode"));
                    gpsLoggerJson.gps_type = cursor.getInt(cursor.getColumnIndex("gps_type"));
                    gpsLoggerJson.latitude = cursor.getDouble(cursor.getColumnIndex("latitude"));
                    gpsLoggerJson.longitude = cursor.getDouble(cursor.getColumnIndex("longitude"));
                    gpsLoggerJson.distance = cursor.getDouble(cursor.getColumnIndex("distance"));
                    gpsLoggerJson.isFinishVisit = cursor.getInt(cursor.getColumnIndex("isFinishVis"));
                    gpsLoggerJson.tt_id = cursor.getString(cursor.getColumnIndex("tt_id"));
                    gpsLoggerJson.id = cursor.getString(cursor.getColumnIndex("extid"));
                    gpsLoggerJson.status = cursor.getInt(cursor.getColumnIndex("status"));
                    gpsLoggerJson.statusMessage = cursor.getString(cursor.getColumnIndex("statusMessage"));

                    gpsLoggerList.add(gpsLoggerJson);
                }
            }
            if (cursor != null) cursor.close();
        } catch (Exception ex) {
            // An error is printed, and any rows already built are still returned.
            ex.printStackTrace();
        }

        // The result is null when there are no rows or a failure comes before the first row, so
        // callers must check for null.
        if (gpsLoggerList.size() > 0)
            return gpsLoggerList;
        else
            return null;
    }

    /**
     * Deletes every GPSLog row of the visit; errors are printed and not rethrown, so the caller
     * cannot tell whether the delete ran.
     */
    public static void deleteSentLogByVisit(String visid) {
        try {
            String sql = "DELETE FROM GPSLog " +
                    "WHERE visit_id =" + DatabaseUtils.sqlEscapeString(visid) + ";";

            Db.getInstance().execSQL(sql);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public String getVisit_id() {
        return visit_id;
    }

    public void setVisit_id(String visit_id) {
        this.visit_id = visit_id;
    }

    public int getAccuracy_mode() {
        return accuracy_mode;
    }

    public void setAccuracy_mode(int accuracy_mode) {
        this.accuracy_mode = accuracy_mode;
    }

    public int getGps_type() {
        return gps_type;
    }

    public void setGps_type(int gps_type) {
        this.gps_type = gps_type;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public int getIsFinishVisit() {
        return isFinishVisit;
    }

    /**
     * Stores into isFinishVisit, the field written as visitStage.
     */
    public void setIsFinishVisit(int finish_visit_status) {
        this.isFinishVisit = finish_visit_status;
    }

    public String getTt_id() {
        return tt_id;
    }

    public void setTt_id(String tt_id) {
        this.tt_id = tt_id;
    }

    /**
     * A concrete list subtype, returned by getNotSendGPSLogs.
     */
    public static class GPSLogBlobList extends ArrayList<GPSLogBlob> {

    }

}
