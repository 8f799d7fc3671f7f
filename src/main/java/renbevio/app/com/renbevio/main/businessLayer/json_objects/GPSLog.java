/*
 * Stores visit GPS check results in the GPSLog table, hands the unsent rows to an upload, then
 * deletes exactly those rows. insertNewGPSlog writes one row tied to the current visit and point
 * of sale and, when the network is up, starts GetServerTime for that row's extid.
 * updateservTimeById writes a server time onto a row found by extid. getNotSendGPSLogs builds a
 * GPSLoggersJson from rows with sent = 0 and records their extids in the shared collectedIds,
 * which deleteSentLog consumes, so the two must be called in that order for the same batch.
 * Failures are printed and swallowed throughout.
 */
package renbevio.app.com.renbevio.main.businessLayer.json_objects;

import android.content.Context;
import android.database.Cursor;
import android.location.Location;
import android.util.Log;

import renbevio.app.com.renbevio.main.clean.utils.NetworkUtilsKt;
import renbevio.app.com.renbevio.main.communication.time.GetServerTime;
import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.services.DeviceInfoHelper;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.utils.Convert;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.UUID;

import org.codehaus.jackson.annotate.JsonProperty;

public class GPSLog {

    @JsonProperty("begDeviceDateTime")
    private String begDeviceDateTime;
    @JsonProperty("id")
    private String id;
    @JsonProperty("accuracyMode")
    private int accuracy_mode;
    @JsonProperty("gpsType")
    private int gps_type;
    @JsonProperty("eventLatitude")
    private double latitude;
    @JsonProperty("eventLongitude")
    private double longitude;
    @JsonProperty("distance")
    private double distance;
    //Attribute of a device, if it finishes visit or not.
    @JsonProperty("visitStage")
    private int isFinishVisit;
    @JsonProperty("salePointId")
    private String tt_id;
    @JsonProperty("visitId")
    private String visit_id;
    @JsonProperty("endDeviceDateTime")
    private String endDeviceDateTime;
    @JsonProperty("serverDateTime")
    private String serverDateTime;
    @JsonProperty("satelliteDateTime")
    private String satelliteDateTime;
    @JsonProperty("statusMessage")
    private String statusMessage;
    @JsonProperty("status")
    private int status;

    /**
     * Private, unannotated and without a getter, so Jackson's default detection does not serialize
     * it.
     */
    private int sent;

    // extids of the rows gathered by the last getNotSendGPSLogs call.
    private static volatile List<String> collectedIds = new ArrayList<>();


    /**
     * Upload envelope holding the user's guid and the rows, serialized as "userGuid" and "items".
     */
    public static class GPSLoggersJson {
        @JsonProperty("userGuid")
        public String userGuid;
        @JsonProperty("items")
        public List<GPSLog> gpsLoggerLists = null;
    }


    /**
     * Also stores the device time and location mode on this instance. The method needs a current
     * visit and a current point of sale: if either is null, the dereference throws, the catch
     * swallows the exception and no row is written.
     */
    public void insertNewGPSlog(Context ctx, String statusMessage, int status, double distance, Location curLoc,
                                int gpsType, int finishVis, String server_start_time) {


        try {

            String device_time = Convert.getSqlDateTimeFromCalendarWithTZ(Calendar.getInstance());
            String sat_date_time = Convert.getSqlDateTimeFromLocationWithTZ(curLoc);
            Log.d("FINISH GPS", String.valueOf(finishVis));

            String time_guid = UUID.randomUUID().toString().toLowerCase();
            this.begDeviceDateTime = device_time;
            this.accuracy_mode = DeviceInfoHelper.getLocationMode(ctx);

            // Twenty-two values in column order. extid is the new UUID and time is the device
            // clock. user_id, cheme, tt_latitude, tt_longitude and serverDateTime start as NULL.
            // accuracy_met is the fix's accuracy and sent is 0. begDeviceDateTime takes
            // server_start_time, and endDeviceDateTime takes the device clock.
            Object[] args = {time_guid, this.begDeviceDateTime, null, null,
                    RenbevioContext.getInstance().getCurrentVisit().getId(),
                    this.accuracy_mode, curLoc.getAccuracy(), gpsType, curLoc.getLatitude(), curLoc.getLongitude(),
                    null, null, distance, 0, finishVis, RenbevioContext.getInstance().getCurrentPointOfSale().getExtID(),
                    server_start_time, device_time,
                    null, sat_date_time, statusMessage, status};

            Db.getInstance().execSQL("INSERT into GPSLog (extid, time, user_id, cheme, visit_id,  accuracy_mode, accuracy_met, gps_type, " +
                    "latitude, longitude, tt_latitude,  tt_longitude, distance, sent, isFinishVis, tt_id, begDeviceDateTime, endDeviceDateTime," +
                    " serverDateTime, satelliteDateTime, statusMessage, status) " +
                    "VALUES ( ?, ?, ?, ?, ? ,?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", args);

            // The server time lookup starts only when a network is reported; otherwise
            // serverDateTime stays NULL unless updateservTimeById is later called with this row's
            // extid.
            if (NetworkUtilsKt.isNetworkAvailable(ctx)) {
                GetServerTime getTime = new GetServerTime(time_guid);
                getTime.execute();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Matches on extid, so gpsId must be the UUID generated at insert; an unknown id updates
     * nothing.
     */
    public static void updateservTimeById(String gpsId, String servTime) {
        try {

            Db.getInstance().execSQL("UPDATE GPSLog SET serverDateTime =? WHERE extid = ?", new Object[]{servTime, gpsId});

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The row's time, accuracy_met and tt_* columns are not read into the objects. Ids gathered
     * before an exception are still published, so deleteSentLog removes only rows that reached the
     * returned list.
     */
    public static GPSLoggersJson getNotSendGPSLogs() {

        GPSLoggersJson jsonPutModel = new GPSLoggersJson();
        jsonPutModel.gpsLoggerLists = new ArrayList<>();

        jsonPutModel.userGuid = RenbevioContext.getInstance().getUserRenbevio().getUserGuid();

        List<String> ids = new ArrayList<>();
        try {
            Cursor curPlates = Db.getInstance().selectSQL("SELECT * FROM GPSLog WHERE sent = 0;");

            if (curPlates != null && curPlates.getCount() > 0) {
                for (int i = 0; i < curPlates.getCount(); i++) {
                    curPlates.moveToPosition(i);

                    GPSLog gpsLog = new GPSLog();


                    gpsLog.begDeviceDateTime = curPlates.getString(curPlates.getColumnIndex("begDeviceDateTime"));
                    gpsLog.endDeviceDateTime = curPlates.getString(curPlates.getColumnIndex("endDeviceDateTime"));
                    gpsLog.serverDateTime = curPlates.getString(curPlates.getColumnIndex("serverDateTime"));
                    gpsLog.satelliteDateTime = curPlates.getString(curPlates.getColumnIndex("satelliteDateTime"));
                    gpsLog.visit_id = curPlates.getString(curPlates.getColumnIndex("visit_id"));

                    gpsLog.accuracy_mode = curPlates.getInt(curPlates.getColumnIndex("accuracy_mode"));

                    gpsLog.gps_type = curPlates.getInt(curPlates.getColumnIndex("gps_type"));
                    gpsLog.latitude = curPlates.getDouble(curPlates.getColumnIndex("latitude"));
                    gpsLog.longitude = curPlates.getDouble(curPlates.getColumnIndex("longitude"));

                    gpsLog.distance = curPlates.getDouble(curPlates.getColumnIndex("distance"));
                    gpsLog.isFinishVisit = curPlates.getInt(curPlates.getColumnIndex("isFinishVis"));
                    gpsLog.tt_id = curPlates.getString(curPlates.getColumnIndex("tt_id"));
                    // The extid becomes the JSON id and is also recorded so the row can be deleted
                    // later.
                    gpsLog.id = curPlates.getString(curPlates.getColumnIndex("extid"));
                    gpsLog.status = curPlates.getInt(curPlates.getColumnIndex("status"));
                    gpsLog.statusMessage = curPlates.getString(curPlates.getColumnIndex("statusMessage"));

                    jsonPutModel.gpsLoggerLists.add(gpsLog);
                    ids.add(gpsLog.id);
                }
            }
            if (curPlates != null)
                curPlates.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Replaces the list rather than appending to it. Calling this twice before deleteSentLog
        // forgets the first batch's ids, but those rows stay at sent = 0 and are read again.
        collectedIds = ids;
        return jsonPutModel;

    }

    /**
     * Deletes the rows gathered by the last getNotSendGPSLogs call, whatever their sent value.
     */
    public static void deleteSentLog() {
        try {
            // After a read that returned rows a, b and c, this issues three DELETEs; rows inserted
            // since that read are not in the list and are left untouched.
            for (String id : collectedIds) {
                Db.getInstance().execSQL("DELETE FROM GPSLog WHERE extid = ?", new Object[]{id});
            }
            // The list is reset only after every delete succeeds. If one throws, the list is kept
            // and a later call repeats all the deletes, which matches nothing for rows already
            // gone.
            collectedIds = new ArrayList<>();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public String getVisit_id() {
        return visit_id;
    }

    public void setVisit_id(String unnamed) {
        this.visit_id = unnamed;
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

    public void setIsFinishVisit(int isFinishVisit) {
        this.isFinishVisit = isFinishVisit;
    }

    public String getTt_id() {
        return tt_id;
    }

    public void setTt_id(String tt_id) {
        this.tt_id = tt_id;
    }
}
