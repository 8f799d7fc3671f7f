/*
 * Models one visit to a sale point, both as a Jackson JSON payload and as a row of the SQLite
 * table Visits that the static helpers read and update. A visit is built by the constructor,
 * either as a real visit or as a fake order visit, and stored with saveVisitInDB. It is then
 * updated by ID as the visit goes on: start time, coordinates, internet status, end time and
 * finish. The open visit is the row with Active = 1, and finishing sets Active to 0. getNewVisits
 * loads finished, unsent rows back into objects, taking visit types from a JSON text column or,
 * when that is empty, from the bit mask VisitTypeMS. Most helpers catch exceptions and print the
 * stack trace, so callers see failure only as null, false, zero or an empty list.
 */
package renbevio.app.com.renbevio.main.businessLayer.json_objects;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.preference.PreferenceManager;
import android.util.Log;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.activities.StartActivity;
import renbevio.app.com.renbevio.main.adapters.adaptersItems.StepDrawerItem;
import renbevio.app.com.renbevio.main.businessLayer.Q;
import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.dataLayer.VacuumTablesScript;
import renbevio.app.com.renbevio.main.services.DeviceInfoHelper;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.services.LocalSettings;
import renbevio.app.com.renbevio.main.utils.Convert;
import renbevio.app.com.renbevio.main.utils.SharedStorage;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import java.util.UUID;

import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;
import org.json.JSONArray;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Visits {

    @JsonIgnore
    public int gps_attempts = 1;
    /**
     * Retry counter for the end-of-visit GPS step. It works like gps_attempts and is raised by
     * increase_gps_attempts_finish_vis.
     */
    @JsonIgnore
    public int gps_attempts_finish_vis = 1;
    /**
     * In-memory flag that only finishVisit clears. The loaders never read it from the Active
     * column, so on a loaded object it stays true.
     */
    @JsonIgnore
    public boolean active = true;
    @JsonProperty("id")
    private String id;
    @JsonProperty("ttExtID")
    private String ttExtId;
    /**
     * Route position copied from the PointsOfSale by both constructor paths. It is never saved to
     * the table and is not sent in JSON.
     */
    @JsonIgnore
    private Integer idInRoute;
    @JsonProperty("employeeExtId")
    private String employeeExtId;
    @JsonProperty("begDate")
    private String begDate;
    @JsonProperty("endDate")
    private String endDate;
    @JsonProperty("visitEndReasonId")
    private String visitEndReasonId;
    /**
     * Set to a non-null list by every loader, because getVisitTypesFromString never returns null.
     * It can stay null after fakeVisitCreate when the order visit type setting is empty, or when a
     * caller passes null.
     */
    @JsonProperty("visitTypeIds")
    public ArrayList<Integer> visitTypeIds;
    /**
     * Bit mask of visit types. It is read back only to fill visitTypeIds when the JSON list column
     * is empty.
     */
    @JsonProperty("visitTypeMS")
    private Integer visitTypeMS;
    /**
     * Starts as an empty string, but the loaders overwrite it with the SessionID column, which may
     * be null.
     */
    @JsonProperty("sessionId")
    private String sessionId = "";

    @JsonProperty("startLatitude")
    private Double start_latitude;
    @JsonProperty("startLongitude")
    private Double start_longitude;
    @JsonProperty("endLatitude")
    private Double finish_latitude;
    @JsonProperty("endLongitude")
    private Double finish_longitude;
    @JsonProperty("startBatteryLevel")
    private Double startBatteryLevel;
    @JsonProperty("endBatteryLevel")
    private Double endBatteryLevel;
    /**
     * Defaults to 0 for a new visit. setVisitCoordinates writes it to the table together with the
     * start coordinates.
     */
    @JsonProperty("gpsMatched")
    private Integer gpsMatched = 0;
    /**
     * Minutes between the end of the last timed visit today and this visit's start, set by the
     * real-visit constructor. getNewVisits and getVisitsByPeriodEndPreviousDate apply Math.abs on
     * load, so the sign of the difference does not reach the sender.
     */
    @JsonProperty("timeInRoad")
    private Integer timeInRoad;
    @JsonProperty("userGuid")
    private String userGuid;

    @JsonProperty("updateSalePointCoordinates")
    private boolean updateSalePointCoordinates;
    /**
     * Read only in getNewVisits. A value of 1 makes that method create fake events for the visit
     * through FakeEvent.insertVisitFromRes.
     */
    private int resCopy;

    /**
     * Boxed so that it can stay null when the column was never written. setStatusInternetOnGpsStep
     * stores it as 1 or 0.
     */
    @JsonProperty("enabledInternetOnGpsStep")
    private Boolean enabledInternetOnGpsStep;
    @JsonProperty("enabledInternetOnEndGpsVisit")
    private Boolean enabledInternetOnEndGpsVisit;

    /**
     * No-argument constructor used by the loaders in this class, which fill the fields directly
     * from cursor columns.
     */
    private Visits(){
    }

    /**
     * Builds a new visit in memory without saving it; saveVisitInDB must be called to store it.
     * The real path reads the employee from the current user without a null check, while the fake
     * path tolerates a missing user.
     */
    public Visits(PointsOfSale address, ArrayList<Integer> visitTypeIds, boolean fakeVisit){

        if(fakeVisit){
            fakeVisitCreate(address);
        }else{
            String currentDate = Convert.getSqlDateTimeFromCalendar();

            this.id = UUID.randomUUID().toString();
            this.ttExtId = address.getExtID();
            this.idInRoute = address.getIdInRoute();
            this.employeeExtId = RenbevioContext.getInstance().getUserRenbevio().getEmployeeID();
            // Start and end get the same timestamp. getNewVisits(true) and getLastVisit skip rows
            // whose BegDate still equals EndDate, so a visit counts as timed only after
            // finishTimeSet changes EndDate.
            this.begDate = currentDate;
            this.endDate = currentDate;
            this.visitTypeIds = visitTypeIds;
            // Battery level when the visit object is created. saveVisitInDB reads the battery
            // again and stores that fresh value instead of this field.
            this.startBatteryLevel = Double.valueOf(DeviceInfoHelper.getBatteryLevel());

            // timeInRoad stays null when no timed visit ended today or when date parsing throws.
            // Example: the last visit ended at 10:15 and this one is created at 10:40, giving a
            // 25-minute gap.
            try {
                Visits lastVisit = getLastVisit();
                if(lastVisit != null){
                    this.timeInRoad = (int) Convert.getDateDiffInMinutes(Convert.getDateFromString(currentDate), Convert.getDateFromString(lastVisit.endDate));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Runs two steps. For type version 2 it sets the shared flag visits_created when today's first
     * route point already has a visit. It then marks the sale point of every visit from today as
     * visited on the route, and vacuums the Visits table only when at least one such visit exists.
     */
    public static void insertDoneVisits(){
        try {
            if(LocalSettings.getTypeVersion() == 2)
                SharedStorage.setBoolean(RenbevioContext.getInstance().getContext(), "visits_created", getCountTodayVisitsByPointId() > 0);

            // The period starts with yesterday's date. getVisitsByPeriodEndPreviousDate compares
            // against the end of that day, so a call on the 15th selects visits begun after the
            // end of the 14th and ended by the end of the 15th.
            Calendar dateTime = Calendar.getInstance();
            dateTime.add(Calendar.DAY_OF_MONTH, -1);
            Date startPeriod = dateTime.getTime();


            VisitsList visitsListSynchronized = getVisitsByPeriodEndPreviousDate(startPeriod,
                    Calendar.getInstance().getTime());

            if (visitsListSynchronized.size() != 0) {
                SQLiteDatabase visitsDb = Db.getInstance().getWritableDatabase();
                // The loop of SalerRoutes updates runs inside a transaction opened on the shared
                // writable database.
                visitsDb.beginTransaction();

                for (Visits visits : visitsListSynchronized) {
                    SalerRoutes.setTTVisitedByServer(visits.getTtExtId());
                }

                visitsDb.setTransactionSuccessful();
                visitsDb.endTransaction();

                VacuumTablesScript.vacuumTable("Visits");
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Fake order visit: it gets the current time, an employee only if a user is logged in, zero
     * start coordinates, zero travel time and no battery level. Its only visit type is the integer
     * from LocalSettings.getTypeOfVisitForOrder(), which isFakeVisit later looks for. A
     * non-numeric setting throws NumberFormatException out of the constructor.
     */
    private void fakeVisitCreate(PointsOfSale address) {
        String currentDate = Convert.getSqlDateTimeFromCalendar();

        this.id = UUID.randomUUID().toString();
        this.ttExtId = address.getExtID();
        if(RenbevioContext.getInstance().getUserRenbevio() != null){
            this.employeeExtId = RenbevioContext.getInstance().getUserRenbevio().getEmployeeID();
        }
        this.begDate = currentDate;
        this.endDate = currentDate;

        if(!LocalSettings.getTypeOfVisitForOrder().isEmpty()){
            ArrayList<Integer> visitTypeIds = new ArrayList<>();
            visitTypeIds.add(Integer.parseInt(LocalSettings.getTypeOfVisitForOrder()));
            this.visitTypeIds = visitTypeIds;
        }

        this.idInRoute = address.getIdInRoute();
        this.start_latitude = 0.0;
        this.start_longitude = 0.0;
        this.timeInRoad = 0;
    }

    /**
     * Returns the earliest BegDate as epoch milliseconds, or 0 when the table is empty or parsing
     * fails. ORDER BY on the text column matches time order only because the stored date-time
     * strings sort lexically.
     */
    public static long getFirstVisitLogTime(){
        Cursor cursor = Db.getInstance().selectSQL("SELECT BegDate FROM Visits ORDER BY BegDate LIMIT (1)");
        long result = 0;
        try {
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToPosition(0);
                result = Convert.getDateFromString(cursor.getString(cursor.getColumnIndex("BegDate"))).getTimeInMillis();
            }

            if(cursor != null){
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
            cursor.close();
        }

        return result;
    }

    /**
     * Counts unsent rows (Sent = 0) of any activity state. It returns 0 only when selectSQL yields
     * no cursor.
     */
    public static int getCountOfNotSendVisits() {
        String sql = "SELECT COUNT(*) FROM Visits WHERE Sent = 0;";
        Cursor cursor = Db.getInstance().selectSQL(sql);
        int count = 0;
        if(cursor != null){
            count = cursor.getInt(0);
            cursor.close();
        }
        return count;
    }

    /**
     * Loads every finished (Active = 0) unsent visit for sending. With synchronization true, rows
     * whose BegDate still equals EndDate are left out, which includes visits that finishTimeSet
     * never timed.
     */
    public static VisitsList getNewVisits(boolean synchronization) {
        VisitsList visitList = new VisitsList();

        String sql = "SELECT ID, " +
                "TTExtID, " +
                "EmployeeExtID, " +
                "BegDate, " +
                "EndDate, " +
                "GPSMatched, " +
                "resCopy, " +
                "VisitTypeIds, " +
                "StartBatteryLevel, " +
                "EndBatteryLevel, " +
                "VisitEndReasonID, " +
                "VisitTypeMS, " +
                "UploadDate, " +
                "SessionID, " +
                "Start_latitude, " +
                "Start_longitude, " +
                "updateSalePointCoordinates, " +
                "Finish_latitude, " +
                "Finish_longitude, " +
                "TimeInRoad, " +
                "EnabledInternetOnGpsStep, " +
                "EnabledInternetOnEndGpsVisit" +

                " FROM Visits" +
                " WHERE Sent = 0 AND Active = 0 " +
                (synchronization ? " AND BegDate != EndDate" : "");

        // Each row becomes one object, in cursor order. The list is empty when the cursor is null
        // or has no rows.
        Cursor cursor = Db.getInstance().selectSQL(sql);
        if (cursor != null && (cursor.getCount() > 0)) {
            for (int i = 0; i < cursor.getCount(); i++) {
                cursor.moveToPosition(i);
                Visits visits = new Visits();
                visits.id = cursor.getString(cursor.getColumnIndex("ID"));
                visits.ttExtId = cursor.getString(cursor.getColumnIndex("TTExtID"));
                visits.employeeExtId = cursor.getString(cursor.getColumnIndex("EmployeeExtID"));
                visits.begDate = cursor.getString(cursor.getColumnIndex("BegDate"));
                visits.endDate = cursor.getString(cursor.getColumnIndex("EndDate"));
                visits.visitTypeIds = getVisitTypesFromString(
                        cursor.getString(cursor.getColumnIndex("VisitTypeIds")));
                visits.visitEndReasonId = cursor.getString(cursor.getColumnIndex("VisitEndReasonID"));

                // An empty reason string becomes null, so the payload carries no end reason rather
                // than an empty ID.
                if(visits.visitEndReasonId != null && visits.visitEndReasonId.isEmpty())
                    visits.visitEndReasonId = null;

                visits.visitTypeMS = cursor.getInt(cursor.getColumnIndex("VisitTypeMS"));
                // Fallback when the JSON list column is empty. For example, VisitTypeMS 5 (binary
                // 101) becomes [1, 4] through visitTypesFromMaskToArray.
                if(visits.visitTypeIds.isEmpty() && visits.visitTypeMS != 0){
                    visits.visitTypeIds = visitTypesFromMaskToArray(visits.visitTypeMS);
                }
                visits.sessionId = cursor.getString(cursor.getColumnIndex("SessionID"));
                // SQLite cursors return 0.0 for NULL doubles, so coordinates and battery levels
                // that were never written load as 0.0 rather than null.
                visits.start_latitude = cursor.getDouble(cursor.getColumnIndex("Start_latitude"));
                visits.start_longitude = cursor.getDouble(cursor.getColumnIndex("Start_longitude"));
                visits.finish_latitude = cursor.getDouble(cursor.getColumnIndex("Finish_latitude"));
                visits.finish_longitude = cursor.getDouble(cursor.getColumnIndex("Finish_longitude"));
                visits.startBatteryLevel = cursor.getDouble(cursor.getColumnIndex("StartBatteryLevel"));
                visits.endBatteryLevel = cursor.getDouble(cursor.getColumnIndex("EndBatteryLevel"));
                // Stored travel time can be negative depending on the diff direction, and abs
                // keeps the sent value non-negative.
                visits.timeInRoad = Math.abs(cursor.getInt(cursor.getColumnIndex("TimeInRoad")));
                visits.gpsMatched = cursor.getInt(cursor.getColumnIndex("GPSMatched"));
                visits.resCopy = cursor.getInt(cursor.getColumnIndex("resCopy"));
                // The GUID comes from the user logged in now, not from the row.
                visits.userGuid = RenbevioContext.getInstance().getUserRenbevio().getUserGuid();
                visits.updateSalePointCoordinates = cursor.getInt(cursor.getColumnIndex("updateSalePointCoordinates")) == 1;

                // The flags are stored as 1 or 0 by the setStatusInternet helpers, and as NULL
                // when never set. NULL stays null, "1" becomes true and anything else becomes
                // false.
                try {
                    String wiFiOnStep = cursor.getString(cursor.getColumnIndex("EnabledInternetOnGpsStep"));
                    visits.enabledInternetOnGpsStep = wiFiOnStep == null ? null : wiFiOnStep.equals("1");

                    String wiFiOnEnd = cursor.getString(cursor.getColumnIndex("EnabledInternetOnEndGpsVisit"));
                    visits.enabledInternetOnEndGpsVisit = wiFiOnEnd == null? null : wiFiOnEnd.equals("1");
                }catch (Exception e){
                    e.printStackTrace();
                }

                visitList.add(visits);

                // Runs after the visit is added to the list, so a failure in FakeEvent leaves the
                // visit in the returned list.
                try {
                    /* создаем фейковые события */
                    if(visits.resCopy == 1){
                        FakeEvent.insertVisitFromRes(RenbevioContext.getInstance().getContext(), visits.id);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        if (cursor != null)
            cursor.close();

        return visitList;
    }

    /**
     * Called on each failed start-GPS attempt. It changes only this object.
     */
    public void increase_gps_attempts() {
        this.gps_attempts++;
    }

    public void increase_gps_attempts_finish_vis() {
        this.gps_attempts_finish_vis++;
    }

    /*Return only one visit that is active*/
    public static Visits getActiveVisit() {

        // Takes the first row with Active = 1 that is still unsent. Unlike getNewVisits it loads
        // neither finish coordinates, resCopy nor the internet flags, and it does not apply abs to
        // TimeInRoad.
        Cursor cursor = Db.getInstance().selectSQL("SELECT ID,\n" +
                "       TTExtID,\n" +
                "       EmployeeExtID,\n" +
                "       BegDate,\n" +
                "       EndDate, \n" +
                "       VisitTypeIds,\n" +
                "       VisitEndReasonID,\n" +
                "       StartBatteryLevel,\n" +
                "       updateSalePointCoordinates," +
                " \n" +
                "       EndBatteryLevel,\n" +
                "       GPSMatched,\n" +
                "       UploadDate,\n" +
                "       VisitTypeMS," +
                " \n" +
                "       SessionID, Start_latitude, TimeInRoad, Start_longitude" +
                "      " +
                "  FROM Visits \n" +
                "          WHERE Active = 1 and sent = 0");
        Visits visits = null;
        if (cursor != null && (cursor.getCount() > 0)) {
            cursor.moveToPosition(0);
            visits = new Visits();
            visits.id = cursor.getString(cursor.getColumnIndex("ID"));
            visits.ttExtId = cursor.getString(cursor.getColumnIndex("TTExtID"));
            visits.employeeExtId = cursor.getString(cursor.getColumnIndex("EmployeeExtID"));
            visits.begDate = cursor.getString(cursor.getColumnIndex("BegDate"));
            visits.endDate = cursor.getString(cursor.getColumnIndex("EndDate"));
            visits.visitTypeIds = getVisitTypesFromString(
                    cursor.getString(cursor.getColumnIndex("VisitTypeIds")));
            visits.visitEndReasonId = cursor.getString(cursor.getColumnIndex("VisitEndReasonID"));
            visits.sessionId = cursor.getString(cursor.getColumnIndex("SessionID"));
            visits.start_latitude = cursor.getDouble(cursor.getColumnIndex("Start_latitude"));
            visits.start_longitude = cursor.getDouble(cursor.getColumnIndex("Start_longitude"));
            visits.timeInRoad = cursor.getInt(cursor.getColumnIndex("TimeInRoad"));
            visits.gpsMatched = cursor.getInt(cursor.getColumnIndex("GPSMatched"));
            visits.startBatteryLevel = cursor.getDouble(cursor.getColumnIndex("StartBatteryLevel"));
            visits.endBatteryLevel = cursor.getDouble(cursor.getColumnIndex("EndBatteryLevel"));
            visits.visitTypeMS = cursor.getInt(cursor.getColumnIndex("VisitTypeMS"));

            // Same mask fallback as in getNewVisits.
            if(visits.visitTypeIds.isEmpty() && visits.visitTypeMS != 0){
                visits.visitTypeIds = visitTypesFromMaskToArray(visits.visitTypeMS);
            }
            visits.userGuid = RenbevioContext.getInstance().getUserRenbevio().getUserGuid();

            visits.updateSalePointCoordinates = cursor.getInt(cursor.getColumnIndex("updateSalePointCoordinates")) == 1;

        }
        if (cursor != null)
            cursor.close();
        return visits;
    }

    /**
     * Loads only the ID of the first row with Active = 1 through the given Db, ignoring Sent. It
     * returns null when no row matches or when the query throws.
     */
    public static Visits getActiveVisitDB(Db db) {
        Cursor cursor = null;
        Visits visits =null;
        try {
            cursor = db.selectSQL("SELECT ID " +
                    "  FROM Visits " +
                    " WHERE Active = 1");

            if (cursor != null && (cursor.getCount() > 0)) {
                cursor.moveToPosition(0);
                visits = new Visits();
                visits.id = cursor.getString(cursor.getColumnIndex("ID"));
            }
            if (cursor != null)
                cursor.close();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        return visits;
    }

    /**
     * Same ID-only lookup, but it opens its own Db on the given Context and closes it afterwards,
     * so Db.getInstance() is not touched. It returns null when no row matches or on error.
     */
    public static Visits getActiveVisit( Context context) {
        Cursor cursor = null;
        Visits currentVisit = null;
        try {
            Db db = new Db(context);
            cursor = db.selectSQL("SELECT ID FROM Visits WHERE Active = 1");

            if (cursor != null && (cursor.getCount() > 0)) {
                cursor.moveToPosition(0);
                currentVisit = new Visits();
                currentVisit.id = cursor.getString(cursor.getColumnIndex("ID"));
            }

            if (cursor != null)
                cursor.close();

            db.close();
        } catch(Exception e)  {
            e.printStackTrace();
        }

        return currentVisit;
    }

    /**
     * Finds the latest visit that has a separate end time ending today or later, and is used by
     * the constructor for timeInRoad. EndDate >= date('now') compares the text against the bare
     * date YYYY-MM-DD, which SQLite computes in UTC, so any time of that day passes.
     */
    private static Visits getLastVisit() {
        Cursor cursor = Db.getInstance().selectSQL(
                "SELECT * FROM Visits" +
                        " WHERE BegDate!=EndDate" +
                        " AND EndDate>=(SELECT date('now'))" +
                        " ORDER BY EndDate DESC LIMIT (1);");
        Visits visits = null;
        if (cursor != null && (cursor.getCount() > 0)) {
            cursor.moveToPosition(0);
            visits = new Visits();
            visits.id = cursor.getString(cursor.getColumnIndex("ID"));
            visits.ttExtId = cursor.getString(cursor.getColumnIndex("TTExtID"));
            visits.employeeExtId = cursor.getString(cursor.getColumnIndex("EmployeeExtID"));
            visits.begDate = cursor.getString(cursor.getColumnIndex("BegDate"));
            visits.endDate = cursor.getString(cursor.getColumnIndex("EndDate"));
            visits.visitTypeIds = getVisitTypesFromString(
                    cursor.getString(cursor.getColumnIndex("VisitTypeIds")));

            visits.visitTypeMS = cursor.getInt(cursor.getColumnIndex("VisitTypeMS"));
            if(visits.visitTypeIds.isEmpty() && visits.visitTypeMS != 0){
                visits.visitTypeIds = visitTypesFromMaskToArray(visits.visitTypeMS);
            }
            visits.visitEndReasonId = cursor.getString(cursor.getColumnIndex("VisitEndReasonID"));
            visits.sessionId = cursor.getString(cursor.getColumnIndex("SessionID"));
            visits.start_latitude = cursor.getDouble(cursor.getColumnIndex("Start_latitude"));
            visits.start_longitude = cursor.getDouble(cursor.getColumnIndex("Start_longitude"));
            visits.timeInRoad = cursor.getInt(cursor.getColumnIndex("TimeInRoad"));
            visits.gpsMatched = cursor.getInt(cursor.getColumnIndex("GPSMatched"));
            visits.startBatteryLevel = cursor.getDouble(cursor.getColumnIndex("StartBatteryLevel"));
            visits.endBatteryLevel = cursor.getDouble(cursor.getColumnIndex("EndBatteryLevel"));
            visits.userGuid = RenbevioContext.getInstance().getUserRenbevio().getUserGuid();
            visits.updateSalePointCoordinates = cursor.getInt(cursor.getColumnIndex("updateSalePointCoordinates")) == 1;
        }
        if (cursor != null)
            cursor.close();
        return visits;
    }

    /**
     * Writes the row with INSERT OR REPLACE. On a uniqueness conflict SQLite deletes the old row
     * and inserts a new one, so columns not listed here return to their table defaults. It returns
     * false on any exception without logging.
     */
    public static boolean saveVisitInDB(Visits visit) {
        try {
            // Android binds non-primitive arguments by their toString. The list [1, 4] is
            // therefore stored as the text "[1, 4]", which getVisitTypesFromString parses back.
            Object[] args = {visit.id, visit.ttExtId, visit.employeeExtId, visit.begDate, visit.endDate, visit.visitTypeIds,
                    visit.visitEndReasonId, visit.sessionId, visit.start_latitude,
                    visit.start_longitude, visit.timeInRoad, Double.valueOf(DeviceInfoHelper.getBatteryLevel())};
            Db.getInstance().execSQL("INSERT OR REPLACE INTO Visits" +
                            " (ID, " +
                            "TTExtID, " +
                            "EmployeeExtID, " +
                            "BegDate, " +
                            "EndDate, " +
                            "VisitTypeIds, " +
                            "VisitEndReasonID, " +
                            "SessionID, " +
                            "Start_latitude, " +
                            "Start_longitude, " +
                            "TimeInRoad, " +
                            "StartBatteryLevel)" +
                            " VALUES ( ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)"
                    , args);
            return true;
        }
        catch(Exception e)
        {
            return false;
        }
    }

    /**
     * Ends the given visit with a reason. It sets EndDate to now, stores the reason, clears Active
     * and stores the battery level, then resets quest item state and closes all steps. Everything
     * shares one try, so a failure in the first two calls skips the database update. This object's
     * active flag is not changed.
     */
    public void finishVisitWthReason(Visits visit, String finishVisitReasonID) {
        try {
            QuestAnswers.updateQiIDbyEquipmentAndNewCategories();
            Files.addObligatoryPhotoLog("Finish visit Reason");

            String strSql = "UPDATE Visits" +
                    " SET EndDate=?, " +
                    "VisitEndReasonID=?, " +
                    "Active=? " +
                    ",EndBatteryLevel =?" +
                    " WHERE ID = ?";
            Object[] bindArgs = new Object[]{Convert.getSqlDateTimeFromCalendar(), finishVisitReasonID, 0,
                    DeviceInfoHelper.getBatteryLevel(), visit.getId()};
            Db.getInstance().execSQL(strSql, bindArgs);

            returnDefaultQuestItemsState();
            StepsLogs.finishAllSteps();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the list by its toString text, for example "[2, 8]", in the row whose ID is this
     * object's. The in-memory visitTypeIds field is left as it was.
     */
    public void updateVisitType(ArrayList<Integer> visitsTypes) {
        try {
            String strSql = "UPDATE Visits SET VisitTypeIds = ? WHERE ID = ?";
            Object[] bindArgs = new Object[]{visitsTypes, getId()};
            Db.getInstance().execSQL(strSql, bindArgs);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Marks every row in the table as unsent, so getNewVisits will return every finished visit
     * again.
     */
    public static void setNotSend() {
        try {
            Object[] bindArgs = new Object[]{0};
            Db.getInstance().execSQL("UPDATE Visits SET Sent = ?", bindArgs);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears Active on every row. Afterwards the getActiveVisit variants return null until a row
     * is made active again.
     */
    public static void setNonActive() {
        try {
            Object[] bindArgs = new Object[]{0};
            Db.getInstance().execSQL("UPDATE Visits SET Active=?", bindArgs);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies this object's start coordinates and gpsMatched into its row. Set those fields before
     * calling, because null fields are written as NULL.
     */
    public static void setVisitCoordinates(Visits visit) {
        try {
            String strSql = "UPDATE Visits SET " +
                    "Start_latitude=?, " +
                    "Start_longitude=?, " +
                    "GPSMatched=? " +
                    " WHERE ID = ?";
            Object[] bindArgs = new Object[]{visit.getStart_latitude(),
                    visit.getStart_longitude(),
                    visit.getGpsMatched(),
                    visit.getId()
            };
            Db.getInstance().execSQL(strSql, bindArgs);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes only the end coordinates taken from the given object to its row.
     */
    public static void setFinishVisitCoordinates(Visits visit) {
        try {
            String strSql = "UPDATE Visits SET " +
                    "Finish_latitude=?, " +
                    "Finish_longitude=? " +
                    " WHERE ID = ?";
            Object[] bindArgs = new Object[]{
                    visit.getFinish_latitude(),
                    visit.getFinish_longitude(),
                    visit.getId()
            };
            Db.getInstance().execSQL(strSql, bindArgs);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Finishes the visit without a reason. It clears Active and stores the end battery level, but
     * leaves EndDate unchanged because finishTimeSet sets it. The quest update runs outside the
     * try, so its exceptions reach the caller before anything is written.
     */
    public void finishVisit(Visits visit) {
        QuestAnswers.updateQiIDbyEquipmentAndNewCategories();
        // Clears the flag on this object, which need not be the visit passed in.
        active = false;

        try {
            String strSql = "UPDATE Visits SET " +
                    "Active=?, " +
                    "EndBatteryLevel =? " +
                    " WHERE ID = ?";
            Object[] bindArgs = new Object[]{0, DeviceInfoHelper.getBatteryLevel(), visit.getId()};
            Db.getInstance().execSQL(strSql, bindArgs);
        } catch (Exception e) {
            e.printStackTrace();
        }

        returnDefaultQuestItemsState();
        StepsLogs.finishAllSteps();
    }

    /**
     * Acts only when obligatory steps are disabled. If the item_by_cat preference is on, it
     * restores the old quest items. When the context held by RenbevioContext is a StartActivity,
     * it re-enables the item_by_cat menu entry and disables item_by_q.
     */
    private static void returnDefaultQuestItemsState() {

        try {
            if (LocalSettings.isDisableObligatorySteps() ) {
                boolean settingsfinishItemsPosition = PreferenceManager
                        .getDefaultSharedPreferences(RenbevioContext.getInstance().getContext())
                        .getBoolean("item_by_cat", false);
                if (settingsfinishItemsPosition)
                    StepsByGoodsLogicCreator.returnOldQI();

                if (RenbevioContext.getInstance().getContext() instanceof StartActivity) {
                    StartActivity activity = (StartActivity) RenbevioContext.getInstance().getContext();
                    activity.getMenu().findItem(R.id.item_by_cat).setEnabled(true);
                    activity.getMenu().findItem(R.id.item_by_q).setEnabled(false);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Moves BegDate and StartBatteryLevel to now, both in the row and on the current visit held by
     * RenbevioContext. It skips this only when stage 8's first step exists and is not the fixed
     * step ID. An empty step list or a lookup error leaves container true, so the update happens.
     */
    public static void updateStartVisitTime(Visits visit) {
        boolean container = true;
        try {
            // stage 8: the start time is kept when its first step is not the new order step
            LinkedList<StepDrawerItem> firstStepsForMakeOrder = Steps.initStepsByStageID(8);
            if(firstStepsForMakeOrder.size() > 0 && firstStepsForMakeOrder.get(0) != null &&
                    !firstStepsForMakeOrder.get(0).getStepId().equalsIgnoreCase("DD8758F4-91AF-443F-93F3-256EC1A20D57"))
                container = false;

        }catch (Exception ex){
            ex.printStackTrace();
            container = true;
        }
        if(container) {
            try {
                String strSql = "UPDATE Visits SET " +
                        "BegDate=?, " +
                        "StartBatteryLevel =? " +
                        " WHERE ID = ?";
                String currentDateTime = Convert.getSqlDateTimeFromCalendar();
                Object[] bindArgs = new Object[]{currentDateTime, DeviceInfoHelper.getBatteryLevel(), visit.getId()};
                Db.getInstance().execSQL(strSql, bindArgs);
                RenbevioContext.getInstance().getCurrentVisit().setBegDate(currentDateTime);
                // Logs a fresh timestamp, which can differ slightly from the value written to the
                // table.
                Log.d("time_vis_start", Convert.getSqlDateTimeFromCalendar());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sets EndDate and EndBatteryLevel to now. Once EndDate differs from BegDate,
     * getNewVisits(true) includes the visit after it is finished. The current visit in
     * RenbevioContext gets its end date before the database write, from a separate clock read.
     */
    public void finishTimeSet(Visits visit) {
        try {
            String strSql = "UPDATE Visits SET " +
                    "EndDate=?, " +
                    "EndBatteryLevel =? " +
                    " WHERE ID = ?";
            Object[] bindArgs = new Object[]{Convert.getSqlDateTimeFromCalendar(), DeviceInfoHelper.getBatteryLevel(), visit.getId()};
            RenbevioContext.getInstance().getCurrentVisit().setEndDate(Convert.getSqlDateTimeFromCalendar());
            Db.getInstance().execSQL(strSql, bindArgs);
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Static finish by ID for a fake visit. It clears Active and stores the battery level only.
     * The BegDate equal to EndDate from fakeVisitCreate is kept unless something else changed it,
     * so getNewVisits(true) would skip such a row.
     */
    public static void finishFakeVisit(String visitID) {
        try {
            String strSql = "UPDATE Visits SET " +
                    "Active=?, " +
                    "EndBatteryLevel =? " +
                    " WHERE ID = ?";
            Object[] bindArgs = new Object[]{0, DeviceInfoHelper.getBatteryLevel(), visitID};
            Db.getInstance().execSQL(strSql, bindArgs);
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Sets the flag to 1. The loaders turn it into updateSalePointCoordinates = true by testing ==
     * 1.
     */
    public static void updateSalePointCoordinates(String visitID){
        try {
            String strSql = "UPDATE Visits SET updateSalePointCoordinates=? " + " WHERE ID = ?";
            Object[] bindArgs = new Object[]{1, visitID};
            Db.getInstance().execSQL(strSql, bindArgs);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /*
    * Number of visits begun today at the first sale point of today's route
    * */
    public static int getCountTodayVisitsByPointId() {
        // The subquery takes TTExtID from today's route row with the smallest TTSortID, and the
        // outer query counts visits at that point begun since the start of today. Both bounds come
        // from Q helpers as SQL text pasted into the statement.
        Date currentDate = Calendar.getInstance().getTime();

        String sqlCountVisits = "SELECT COUNT(*) FROM Visits" +
                "          WHERE TTExtID IN (SELECT TTExtID FROM SalerRoutes" +
                "                                   WHERE RouteDate" + Q.getSqlBetweenDayStartAndEnd(currentDate) +
                "                                                      ORDER BY TTSortID LIMIT (1))" +
                "               AND BegDate>='" + Q.getSqlDayStart(currentDate) + "' ";

        Cursor cursor = Db.getInstance().selectSQL(sqlCountVisits);
        int countVisits = 0;
        if (cursor != null) {
            countVisits = cursor.getInt(0);
            cursor.close();
        }

        return countVisits;
    }

    /*
     * Returns visits begun after the end of the startPeriod day
     * and ended no later than the end of the endPeriod day
     * */
    public static VisitsList getVisitsByPeriodEndPreviousDate(Date startPeriod, Date endPeriod) {
        // Compares BegDate and EndDate as text against Q day-end strings, which only works while
        // both use the same date-time format. Sent and Active are ignored, and resCopy and the
        // internet flags are not loaded.
        VisitsList visitList = new VisitsList();

        String sql = "SELECT * FROM Visits" +
                " WHERE BegDate>'" + Q.getSqlDayEnd(startPeriod) + "' AND " +
                " EndDate<='" + Q.getSqlDayEnd(endPeriod) + "'";
        Cursor cursor = Db.getInstance().selectSQL(sql);
        if (cursor != null && (cursor.getCount() > 0)) {
            for (int i = 0; i < cursor.getCount(); i++) {
                cursor.moveToPosition(i);
                Visits visits = new Visits();
                visits.id = cursor.getString(cursor.getColumnIndex("ID"));
                visits.ttExtId = cursor.getString(cursor.getColumnIndex("TTExtID"));
                visits.employeeExtId = cursor.getString(cursor.getColumnIndex("EmployeeExtID"));
                visits.begDate = cursor.getString(cursor.getColumnIndex("BegDate"));
                visits.endDate = cursor.getString(cursor.getColumnIndex("EndDate"));
                visits.visitTypeIds = getVisitTypesFromString(
                        cursor.getString(cursor.getColumnIndex("VisitTypeIds")));
                visits.visitEndReasonId = cursor.getString(cursor.getColumnIndex("VisitEndReasonID"));

                if(visits.visitEndReasonId != null && visits.visitEndReasonId.isEmpty())
                    visits.visitEndReasonId = null;

                visits.visitTypeMS = cursor.getInt(cursor.getColumnIndex("VisitTypeMS"));
                if(visits.visitTypeIds.isEmpty() && visits.visitTypeMS != 0){
                    visits.visitTypeIds = visitTypesFromMaskToArray(visits.visitTypeMS);
                }
                visits.sessionId = cursor.getString(cursor.getColumnIndex("SessionID"));
                visits.start_latitude = cursor.getDouble(cursor.getColumnIndex("Start_latitude"));
                visits.start_longitude = cursor.getDouble(cursor.getColumnIndex("Start_longitude"));
                visits.finish_latitude = cursor.getDouble(cursor.getColumnIndex("Finish_latitude"));
                visits.finish_longitude = cursor.getDouble(cursor.getColumnIndex("Finish_longitude"));
                visits.timeInRoad = Math.abs(cursor.getInt(cursor.getColumnIndex("TimeInRoad")));
                visits.gpsMatched = cursor.getInt(cursor.getColumnIndex("GPSMatched"));
                visits.startBatteryLevel = cursor.getDouble(cursor.getColumnIndex("StartBatteryLevel"));
                visits.endBatteryLevel = cursor.getDouble(cursor.getColumnIndex("EndBatteryLevel"));
                visits.userGuid = RenbevioContext.getInstance().getUserRenbevio().getUserGuid();
                visits.updateSalePointCoordinates = cursor.getInt(cursor.getColumnIndex("updateSalePointCoordinates")) == 1;

                visitList.add(visits);
            }
        }
        if (cursor != null)
            cursor.close();

        return visitList;
    }

    public static boolean isFakeVisit(String visitID) {
        // Doubling single quotes keeps the ID inside the SQL string literal. A null ID becomes the
        // text 'null', which is unlikely to match any row.
        String safeVisitId = visitID == null ? null : visitID.replace("'", "''");
        String strSql = "SELECT VisitTypeMS, VisitTypeIds" +
                " FROM Visits WHERE ID = '" + safeVisitId + "';";
        Cursor cursor = Db.getInstance().selectSQL(strSql);

        // The cursor is closed before the checks, since they use only the values already read. It
        // returns false when no row has this ID.
        if(cursor != null && cursor.moveToFirst()){
            String fakeVisitType = LocalSettings.getTypeOfVisitForOrder();
            String typeVisitMS = cursor.getString(cursor.getColumnIndex("VisitTypeMS"));
            ArrayList<Integer> types = getVisitTypesFromString(cursor.getString(cursor.getColumnIndex("VisitTypeIds")));
            cursor.close();
            // Matches when any stored type equals the order visit type setting as text. For
            // example, setting "16" and VisitTypeIds "[4, 16]" give true. If the list does not
            // match, the raw VisitTypeMS text is compared as well.
            for(Integer visitType : types){
                if(String.valueOf(visitType).equals(fakeVisitType)){
                    return true;
                }
            }
            if(fakeVisitType.equals(typeVisitMS)){
                return true;
            }

            return false;
        }

        if (cursor != null)
            cursor.close();
        return false;
    }

    /**
     * Parses a JSON array into integers by taking each element's text, so both [1, 4] and ["1",
     * "4"] give [1, 4]. Null or empty input gives an empty list. A parse error is printed, and the
     * method returns whatever elements were added before the failure.
     */
    public static ArrayList<Integer> getVisitTypesFromString(String stringVisitTypes) {
        ArrayList<Integer> visitTypes = new ArrayList<>();
        if(stringVisitTypes == null || stringVisitTypes.isEmpty())
            return visitTypes;
        try {

            JSONArray jsonArray = new JSONArray(stringVisitTypes);

            for (int i = 0; i < jsonArray.length(); i++) {
                visitTypes.add(Integer.parseInt(jsonArray.get(i).toString()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return visitTypes;
    }

    /**
     * Turns each set bit into its power-of-two value. For example, 13 (binary 1101) gives [1, 4,
     * 8]. The unsigned shift ends the loop after at most 32 steps even for a negative mask, where
     * bit 31 gives Integer.MIN_VALUE. A null mask fails on unboxing inside the try and yields an
     * empty list.
     */
    public static ArrayList<Integer> visitTypesFromMaskToArray(Integer mask){
        ArrayList<Integer> visitTypes = new ArrayList<>();

        try {
            int counter = 0;
            while(mask != 0){
                if((mask & 1) != 0) visitTypes.add(1 << counter);
                mask =  mask >>> 1;
                counter++;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return visitTypes;
    }

    public ArrayList<Integer> getVisitTypeIds() {
        return visitTypeIds;
    }

    public void setVisitTypeIds(ArrayList<Integer> visitTypeIds) {
        this.visitTypeIds = visitTypeIds;
    }

    /**
     * Android binds a Boolean argument as 1 or 0, and getNewVisits later reads the column as text
     * and treats only "1" as true.
     */
    public static void setStatusInternetOnGpsStep(Visits visit, boolean status_internet) {
        try {
            String strSql = "UPDATE Visits SET " +
                    "EnabledInternetOnGpsStep=? " +
                    " WHERE ID = ?";
            Object[] bindArgs = new Object[]{status_internet, visit.getId()};
            Db.getInstance().execSQL(strSql, bindArgs);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same storage as setStatusInternetOnGpsStep, for the end-of-visit GPS step.
     */
    public static void setStatusInternetOnEndGpsVisit(Visits visit, boolean status_internet) {
        try {
            String strSql = "UPDATE Visits SET " +
                    "EnabledInternetOnEndGpsVisit=? " +
                    " WHERE ID = ?";
            Object[] bindArgs = new Object[]{status_internet, visit.getId()};
            Db.getInstance().execSQL(strSql, bindArgs);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The accessors repeat the JSON names of their fields, so Jackson maps the field and its
     * getter and setter to one property.
     */
    @JsonProperty("id")
    public String getId() {
        return id;
    }

    @JsonProperty("id")
    public void setId(String id) {
        this.id = id;
    }

    @JsonProperty("ttExtID")
    public String getTtExtId() {
        return ttExtId;
    }

    @JsonProperty("begDate")
    public String getBegDate() {
        return begDate;
    }

    @JsonProperty("begDate")
    public void setBegDate(String begDate) {
        this.begDate = begDate;
    }

    @JsonProperty("endDate")
    public String getEndDate() {
        return endDate;
    }

    @JsonProperty("endDate")
    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getVisitEndReasonId() {
        return visitEndReasonId;
    }

    public void setVisitEndReasonId(String visitEndReasonId) {
        this.visitEndReasonId = visitEndReasonId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    @JsonProperty("userGuid")
    public String getUserGuid() {
        return userGuid;
    }

    @JsonProperty("userGuid")
    public void setUserGuid(String userGuid) {
        this.userGuid = userGuid;
    }

    public Double getStart_latitude() {
        return start_latitude;
    }

    public void setStart_latitude(Double start_latitude) {
        this.start_latitude = start_latitude;
    }

    public Double getStart_longitude() {
        return start_longitude;
    }

    public void setStart_longitude(Double start_longitude) {
        this.start_longitude = start_longitude;
    }

    /**
     * The endLatitude and endLongitude accessors keep the JSON names of finish_latitude and
     * finish_longitude, which differ from the Java names.
     */
    @JsonProperty("endLatitude")
    public Double getFinish_latitude() {
        return finish_latitude;
    }

    @JsonProperty("endLatitude")
    public void setFinish_latitude(Double finish_latitude) {
        this.finish_latitude = finish_latitude;
    }

    @JsonProperty("endLongitude")
    public Double getFinish_longitude() {
        return finish_longitude;
    }

    @JsonProperty("endLongitude")
    public void setFinish_longitude(Double finish_longitude) {
        this.finish_longitude = finish_longitude;
    }

    public Double getStartBatteryLevel() {
        return startBatteryLevel;
    }

    public void setStartBatteryLevel(Double startBatteryLevel) {
        this.startBatteryLevel = startBatteryLevel;
    }

    public Double getEndBatteryLevel() {
        return endBatteryLevel;
    }

    public void setEndBatteryLevel(Double endBatteryLevel) {
        this.endBatteryLevel = endBatteryLevel;
    }

    @JsonProperty("gpsMatched")
    public Integer getGpsMatched() {
        return gpsMatched;
    }

    @JsonProperty("gpsMatched")
    public void setGpsMatched(Integer gpsMatched) {
        this.gpsMatched = gpsMatched;
    }

    @JsonProperty("timeInRoad")
    public Integer getTimeInRoad() {
        return timeInRoad;
    }

    @JsonProperty("timeInRoad")
    public void setTimeInRoad(Integer timeInRoad) {
        this.timeInRoad = timeInRoad;
    }

    /**
     * Reflects the database flag only after a loader has run. updateSalePointCoordinates(String)
     * changes the row, not this field.
     */
    public boolean isUpdateSalePointCoordinates() {
        return updateSalePointCoordinates;
    }

    public void setUpdateSalePointCoordinates(boolean updateSalePointCoordinates) {
        this.updateSalePointCoordinates = updateSalePointCoordinates;
    }

    /**
     * Holds the route position from the constructor. Loaded visits leave it null, because no
     * loader reads it.
     */
    public Integer getIdInRoute() {
        return idInRoute;
    }

    public void setIdInRoute(Integer idInRoute) {
        this.idInRoute = idInRoute;
    }

    /**
     * Concrete list type returned by the loaders, empty when no rows match.
     */
    public static class VisitsList extends ArrayList<Visits> {
    }
}
