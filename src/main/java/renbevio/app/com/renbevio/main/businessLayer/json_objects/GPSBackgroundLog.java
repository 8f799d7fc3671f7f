/*
 * Records location fixes in the GPSBackgroundLogs table and reads the unsent ones back as a JSON
 * upload body. insertLocationForeground takes a Location and works out the current visit, stage
 * and step, either from the in-memory RenbevioContext or, when the app is flagged as stopped, from
 * a freshly opened database. It then inserts one row keyed by a new lowercase UUID.
 * getNotSendGPSLogs selects rows with sent = 0 through the shared Db instance and wraps them, with
 * the user's guid, in a GPSBackgroundLogsList. Both methods print and swallow failures, so callers
 * get no signal that a row was skipped or a read was cut short.
 */
package renbevio.app.com.renbevio.main.businessLayer.json_objects;

import android.content.Context;
import android.database.Cursor;
import android.location.Location;
import android.util.Log;

import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.utils.Convert;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.UUID;

import org.codehaus.jackson.annotate.JsonProperty;

public class GPSBackgroundLog {



    @JsonProperty("id")
    private String id;
    @JsonProperty("serverDateTime")
    private String serverDateTime;
    @JsonProperty("eventDateTime")
    private String eventDateTime;
    @JsonProperty("visitId")
    private String visitId;
    @JsonProperty("stageId")
    private int stageId;
    @JsonProperty("stepId")
    private String stepId;
    @JsonProperty("eventLongitude")
    private double eventLongitude;
    @JsonProperty("eventLatitude")
    private double eventLatitude;
    /**
     * Has no JSON annotation and no getter, so Jackson's default detection of public members
     * leaves it out of the upload; getNotSendGPSLogs never fills it either.
     */
    private int sent;

    /**
     * Upload envelope holding the user's guid and the rows, serialized as "userGuid" and "items".
     */
    public static class GPSBackgroundLogsList {
        @JsonProperty("userGuid")
        public String userGuid;
        @JsonProperty("items")
        public List<GPSBackgroundLog> gpsLoggerLists = null;

    }

    /**
     * isAppStopped chooses where visit, stage and step come from. When true, they are read through
     * a short-lived Db opened on ctx and the row is inserted through another one; when false, they
     * come from RenbevioContext and the insert goes through the shared Db.getInstance().
     */
    public static void insertLocationForeground(Location location, Context ctx, boolean isAppStopped) {

        String visit_id = null;
        String stage_code = null;
        String step_id = null;

        try {

            String time_guid = UUID.randomUUID().toString().toLowerCase();
            String device_time = Convert.getSqlDateTimeFromCalendarWithTZ(Calendar.getInstance());
            String sat_date_time = Convert.getSqlDateTimeFromLocationWithTZ(location);

            if(!isAppStopped) {
                visit_id = RenbevioContext.getInstance().getCurrentVisit() != null ? RenbevioContext.getInstance().getCurrentVisit().getId() : null;
                stage_code = String.valueOf(RenbevioContext.getInstance().getCodeOfSteps());
                step_id = RenbevioContext.getInstance().getCurStep();
                // A step of "0" is stored as NULL rather than as a step id.
                if (step_id != null && step_id.equals("0")) {
                    step_id = null;
                }
            } else {
                // try-with-resources closes this lookup connection before the insert below opens
                // its own.
                try (Db db = new Db(ctx)) {
                    Visits newVisit = Visits.getActiveVisitDB(db);
                    visit_id = newVisit != null ? newVisit.getId() : null;

                    stage_code = String.valueOf(Stages.getInProgressStage(db));
                    step_id = Steps.getInProgressStepByDb(db);
                }
            }

            // A fix is kept only when a stage code exists and is neither "1" nor "32"; for
            // example, stage 5 inserts a row, while stage 32 writes nothing and logs nothing.
            if (stage_code != null && !(stage_code.equals("1") || stage_code.equals("32"))) {

                // The values follow the column list below, so the device clock goes to
                // eventDateTime and the fix's own time goes to serverDateTime.
                Object[] args = {time_guid, device_time, sat_date_time,  visit_id, stage_code, step_id, location.getLatitude(), location.getLongitude()};
                if (isAppStopped) {
                    try (Db db = new Db(ctx)) {
                        db.execSQL("INSERT INTO GPSBackgroundLogs (id, eventDateTime, serverDateTime, visitId, stageId, stepId, eventLatitude, eventLongitude) VALUES (?, ?, ?, ?, ?, ?, ?, ?);", args);
                    }
                } else {
                    // With no shared Db the fix is dropped without an error, and the debug lines
                    // below are still written.
                    if (Db.getInstance() != null) {
                        Db.getInstance().execSQL("INSERT INTO GPSBackgroundLogs (id, eventDateTime, serverDateTime, visitId, stageId, stepId, eventLatitude, eventLongitude) VALUES (?, ?, ?, ?, ?, ?, ?, ?);", args);
                    }
                }

                Log.d("GPS_FOREGROUND_log", "insert");
                Log.d("GPS_FOREGROUND_Step", String.valueOf(step_id));
                Log.d("GPS_FOREGROUND_Stage", String.valueOf(stage_code));

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads every row still marked sent = 0 and changes no sent value, so repeated calls return
     * the same rows until the table itself changes.
     */
    public static GPSBackgroundLogsList getNotSendGPSLogs() {

        GPSBackgroundLogsList gpsBackgroundLogsList = new GPSBackgroundLogsList();
        gpsBackgroundLogsList.gpsLoggerLists = new ArrayList<>();

        // Runs outside the try, so a missing user or context throws to the caller instead of
        // producing an empty list.
        gpsBackgroundLogsList.userGuid = RenbevioContext.getInstance().getUserRenbevio().getUserGuid();

        try {
            Cursor curPlates = Db.getInstance().selectSQL("SELECT * FROM GPSBackgroundLogs WHERE sent = 0;");

            if(curPlates != null && curPlates.getCount() > 0) {
                // Rows are read by absolute position and columns are looked up by name, so the
                // column order of SELECT * does not matter.
                for (int i = 0;i < curPlates.getCount(); i++) {
                    curPlates.moveToPosition(i);

                    GPSBackgroundLog gpsBackgroundLog = new GPSBackgroundLog();
                    gpsBackgroundLog.id = curPlates.getString(curPlates.getColumnIndex("id"));
                    gpsBackgroundLog.stageId = curPlates.getInt(curPlates.getColumnIndex("stageId"));
                    gpsBackgroundLog.stepId = curPlates.getString(curPlates.getColumnIndex("stepId"));
                    gpsBackgroundLog.eventLatitude = curPlates.getDouble(curPlates.getColumnIndex("eventLatitude"));
                    gpsBackgroundLog.eventLongitude = curPlates.getDouble(curPlates.getColumnIndex("eventLongitude"));
                    gpsBackgroundLog.visitId = curPlates.getString(curPlates.getColumnIndex("visitId"));
                    gpsBackgroundLog.eventDateTime = curPlates.getString(curPlates.getColumnIndex("eventDateTime"));
                    gpsBackgroundLog.serverDateTime = curPlates.getString(curPlates.getColumnIndex("serverDateTime"));

                    gpsBackgroundLogsList.gpsLoggerLists.add(gpsBackgroundLog);
                }
            }

            // An exception inside the loop skips this close, and the method returns the rows
            // gathered up to that point.
            if(curPlates != null)
                curPlates.close();
        }catch (Exception e) {
            e.printStackTrace();
        }

        return gpsBackgroundLogsList;
    }

}
