/*
 * Records when the user starts and finishes each work step in a local SQLite table StepsLogs, and
 * reads back the unsent rows as JSON-ready objects. startLogStep or startLogStepFakeOrder writes
 * an open row (InProgress = 1, Sent = 0). finishLogStep, finishFakeOrderStep,
 * finishLogStepByRecordID or finishAllSteps later set InProgress to 0, and most of them also stamp
 * EndDateTime. getAllNotSendStepsLog first drops rows whose visit no longer exists and then maps
 * the rows with Sent = 0. When the "item_by_cat" preference is on, the start and finish paths must
 * agree: the real step ID goes into ProductCategoryId and a fixed step ID replaces it.
 */
package renbevio.app.com.renbevio.main.businessLayer.json_objects;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.preference.PreferenceManager;
import android.util.Log;

import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.services.ErrorHandler;
import renbevio.app.com.renbevio.main.utils.Convert;

import java.util.ArrayList;
import java.util.UUID;

import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class StepsLogs {

    public StepsLogs() {
    }

    @JsonIgnore private Integer inProgress;

    @JsonProperty("EmployeeExtID") private String EmployeeExtID;
    @JsonProperty("StageID") private Integer StageID;
    @JsonProperty("StepID") private String StepID;
    @JsonProperty("VisitID") private String VisitID;
    @JsonProperty("BegDateTime") private String BegDateTime;
    @JsonProperty("EndDateTime") private String EndDateTime;
    /**
     * Not stored in StepsLogs; getAllNotSendStepsLog fills it from the current user each time it
     * reads the rows.
     */
    @JsonProperty("UserGuid") private String userGuid;
    @JsonIgnore private Integer sent;
    /**
     * The row's primary identifier, a random UUID string assigned by the start methods; its
     * accessors are private but carry the same JSON name.
     */
    @JsonProperty("ID") private String ID;
    @JsonProperty("ProductCategoryId") private String ProductCategoryId;
    @JsonIgnore private Integer isFake;


    @JsonProperty("ID")
    private String getID() {
        return ID;
    }

    @JsonProperty("ID")
    private void setID(String ID) {
        this.ID = ID;
    }


    @JsonProperty("EmployeeExtID")
    public String getEmployeeExtID() {
        return EmployeeExtID;
    }

    @JsonProperty("EmployeeExtID")
    private void setEmployeeExtID(String employeeExtID) {
        EmployeeExtID = employeeExtID;
    }

    @JsonProperty("StageID")
    public Integer getStageID() {
        return StageID;
    }

    @JsonProperty("StageID")
    private void setStageID(Integer stageID) {
        StageID = stageID;
    }

    @JsonProperty("StepID")
    public String getStepID() {
        return StepID;
    }

    @JsonProperty("StepID")
    private void setStepID(String stepID) {
        StepID = stepID;
    }

    @JsonProperty("BegDateTime")
    public String getBegDateTime() {
        return BegDateTime;
    }

    @JsonProperty("BegDateTime")
    private void setBegDateTime(String begDateTime) {
        BegDateTime = begDateTime;
    }

    @JsonProperty("EndDateTime")
    public String getEndDateTime() {
        return EndDateTime;
    }

    @JsonProperty("EndDateTime")
    private void setEndDateTime(String endDateTime) {
        EndDateTime = endDateTime;
    }

    @JsonProperty("ProductCategoryId")
    public String getProductCategoryId() {
        return ProductCategoryId;
    }

    @JsonProperty("ProductCategoryId")
    public void setProductCategoryId(String productCategoryId) {
        ProductCategoryId = productCategoryId;
    }

    /**
     * Named list subtype, so the collection type can be referred to as one concrete class.
     */
    public static class StepsLogsList extends ArrayList<StepsLogs> {}


    /**
     * Deletes orphaned rows first, so rows tied to a removed visit are never returned. Any
     * exception stops the loop, which means the rows mapped so far are still returned.
     */
    public static StepsLogsList getAllNotSendStepsLog() {

        deleteStepsWithoutVisits();

        StepsLogsList stepsLogsList   = new StepsLogsList();
        String sql = "SELECT * FROM StepsLogs WHERE Sent = 0";
        Cursor cursor = Db.getInstance().selectSQL(sql);
        try {
            if(cursor != null && cursor.getCount() > 0) {
                for(int i=0; i<cursor.getCount(); i++) {
                    cursor.moveToPosition(i);
                    StepsLogs stepsLogRow =  new StepsLogs();
                    stepsLogRow.setID(cursor.getString(cursor.getColumnIndex("ID")));
                    stepsLogRow.setEmployeeExtID(cursor.getString(cursor.getColumnIndex("EmployeeExtID")));
                    stepsLogRow.setStageID(cursor.getInt(cursor.getColumnIndex("StageID")));
                    stepsLogRow.setStepID(cursor.getString(cursor.getColumnIndex("StepID")));
                    stepsLogRow.setBegDateTime(cursor.getString(cursor.getColumnIndex("BegDateTime")));
                    stepsLogRow.setEndDateTime(cursor.getString(cursor.getColumnIndex("EndDateTime")));
                    stepsLogRow.inProgress = cursor.getInt(cursor.getColumnIndex("InProgress"));
                    stepsLogRow.sent = cursor.getInt(cursor.getColumnIndex("Sent"));
                    stepsLogRow.VisitID = cursor.getString(cursor.getColumnIndex("VisitID"));
                    stepsLogRow.ProductCategoryId = cursor.getString(cursor.getColumnIndex("ProductCategoryId"));
                    // An empty category string becomes null, so the JSON carries null instead of
                    // "".
                    if (stepsLogRow.ProductCategoryId != null && stepsLogRow.ProductCategoryId.isEmpty()) {
                        stepsLogRow.ProductCategoryId = null;
                    }
                    stepsLogRow.userGuid = RenbevioContext.getInstance().getUserRenbevio().getUserGuid();

                    stepsLogsList.add(stepsLogRow);

                }

            }
        } catch (Exception err) {
            ErrorHandler.catchError("Exception in get stepsLog", err);
        } finally {
            // The finally block closes the cursor on both the normal path and the error path.
            if (cursor != null) {
                cursor.close();
            }
        }

        return stepsLogsList;
    }


    /**
     * With "item_by_cat" on and goods in the step, a call with step "A" stores StepID as the fixed
     * ID and ProductCategoryId as "A". finishLogStep(“A”) relies on exactly that pair.
     */
    public static void startLogStep(String stepID) {
        // PROD_CAT
        String productCat = null;
        try {
            SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RenbevioContext.getInstance().getContext());
            if (prefs.getBoolean("item_by_cat", false)) {
                if (QuestItems.getCountQGoodsInStep(stepID) > 0) {
                    productCat = stepID;
                    stepID = "1192AB04-4C90-40B7-8D1C-F77335A41446";
                }
            }
        } catch (Exception ex) {
            // If the preference or goods lookup fails, the row is logged under the original stepID
            // with no category.
            productCat = null;
            ex.printStackTrace();
        }

        try {


            // Reuses the ID of the oldest open non-fake row, so INSERT OR REPLACE overwrites that
            // row when ID is the table key. Otherwise a fresh UUID starts a new row.
            StepsLogs stepsLogsRow = getStartedStepsLog(0);

            String visitId = null;
            // The visit is attached only when the current stage code is 8; in every other stage
            // VisitID is stored as null.
            if (RenbevioContext.getInstance().getCodeOfSteps() == 8) {
                visitId = RenbevioContext.getInstance().getCurrentVisit().getId();
            }

            // The values are in the same order as the column list below. BegDateTime and
            // EndDateTime both start as the current time, and the finish methods move EndDateTime
            // later.
            Object[] argLogs = new Object[]{
                    stepsLogsRow == null ? UUID.randomUUID().toString() : stepsLogsRow.getID(),
                    RenbevioContext.getInstance().getUserRenbevio().getEmployeeID(),
                    RenbevioContext.getInstance().getCodeOfSteps(),
                    stepID,
                    Convert.getSqlDateTimeFromCalendar(),
                    Convert.getSqlDateTimeFromCalendar(),
                    visitId,
                    1,
                    0,
                    productCat

            };
            String sqlCommandLogs = "INSERT OR REPLACE INTO StepsLogs (ID, EmployeeExtID, StageID, StepID, BegDateTime, EndDateTime, VisitID, InProgress, Sent, ProductCategoryId)" +
                    " VALUES ( ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
            Log.d("INSERT LOGSTEP", sqlCommandLogs);
            Db.getInstance().execSQL(sqlCommandLogs, argLogs);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes a fake order row with stage 8, a fixed step ID, no category and isFake = 1. Passing 1
     * to getStartedStepsLog keeps fake rows and real rows from reusing each other's IDs.
     */
    public static void startLogStepFakeOrder(String visitId) {

        try {
            StepsLogs stepsLogsRow = getStartedStepsLog(1);

            Object[] argLogs = new Object[]{
                    stepsLogsRow == null ? UUID.randomUUID().toString() : stepsLogsRow.getID(),
                    RenbevioContext.getInstance().getUserRenbevio().getEmployeeID(),
                    8,
                    "CB8BE609-4D51-4344-A991-5D303482BB27",
                    Convert.getSqlDateTimeFromCalendar(),
                    Convert.getSqlDateTimeFromCalendar(),
                    visitId,
                    1,
                    0,
                    null,
                    1

            };
            String sqlCommandLogs = "INSERT OR REPLACE INTO StepsLogs (ID, EmployeeExtID, StageID, StepID, BegDateTime, EndDateTime, VisitID, InProgress, Sent, ProductCategoryId, isFake)" +
                    " VALUES ( ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
            Log.d("INSERT LOGSTEP", sqlCommandLogs);
            Db.getInstance().execSQL(sqlCommandLogs, argLogs);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Closes every open fake row with the fixed step ID and rewrites its VisitID with the given
     * visit.
     */
    public static void finishFakeOrderStep(String visitId) {
        String sqlCommand = "";

        try {
            Object[] arg = new Object[]{
                    Convert.getSqlDateTimeFromCalendar(),
                    0,
                    visitId
            };

            sqlCommand = "UPDATE StepsLogs" +
                    " SET EndDateTime=?, InProgress=?, VisitID=? " +
                    " WHERE InProgress = 1 AND isFake = 1 AND StepID = 'CB8BE609-4D51-4344-A991-5D303482BB27'";

            Log.d("UPDATE LOGSTEP", sqlCommand);
            Db.getInstance().execSQL(sqlCommand, arg);
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Clears InProgress on every open row but leaves EndDateTime as it was.
     */
    public static void finishAllSteps() {

        try {
            String sqlCommand = "UPDATE StepsLogs SET InProgress = 0 where InProgress = 1;";

            Db.getInstance().execSQL(sqlCommand);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void deleteStepsWithoutVisits() {

        try {
            // Runs before each read of unsent rows so that logs for vanished visits are purged.
            Db.getInstance().execSQL("delete from StepsLogs where VisitId not in (select Id from Visits)");

        } catch (Exception e) {
            e.printStackTrace();

        }
    }


    /**
     * Closes every open row with the given StepID. The argument array stays the same for both SQL
     * variants: in the category variant its third value binds to ProductCategoryId instead of
     * StepID.
     */
    public static void finishLogStep(String stepID) {

        String sqlCommand = "";

        try {


            Object[] arg = new Object[]{
                    Convert.getSqlDateTimeFromCalendar(),
                    0,
                    stepID
            };

            sqlCommand = "UPDATE StepsLogs" +
                    " SET EndDateTime=?, InProgress=? " +
                    " WHERE InProgress = 1 AND StepID = ?";

            try {
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RenbevioContext.getInstance().getContext());
                if (prefs.getBoolean("item_by_cat", false)) {
                    if (QuestItems.getCountQGoodsInStep(stepID) > 0) {
                        // Matches the row that startLogStep wrote under the fixed step ID, with
                        // stepID stored as its category.
                        sqlCommand = "UPDATE StepsLogs" +
                                " SET EndDateTime=?, InProgress=? " +
                                " WHERE InProgress = 1 AND StepID = '1192AB04-4C90-40B7-8D1C-F77335A41446'" +
                                " AND ProductCategoryId = ?";
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            Log.d("UPDATE LOGSTEP", sqlCommand);
            Db.getInstance().execSQL(sqlCommand, arg);
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Returns true when at least one step with a non-null, non-empty QuestHeaderID is marked Done
     * = 1.
     */
    public static boolean ifDoneQh() {
        String sqlCommand = "SELECT COUNT(*) FROM Steps WHERE  QuestHeaderID IS NOT NULL " +
                "AND QuestHeaderID IS NOT '' AND Done = 1;";
        Cursor cursor = Db.getInstance().selectSQL(sqlCommand);
        int count = 0;
        if(cursor != null) {
            count = cursor.getInt(0);
            cursor.close();
        }
        Log.d("COUNT ",String.valueOf(count));

        if (count > 0)
            return true;
        else
            return false;

    }

    /**
     * Returns true whenever the UPDATE runs without throwing, even if no row has that ID; it
     * returns false only on an exception.
     */
    public static boolean finishLogStepByRecordID(String ID) {

        String sqlCommand = "";

        try {


            Object[] arg = new Object[]{
                    Convert.getSqlDateTimeFromCalendar(),
                    0,
                    ID
            };

            sqlCommand = "UPDATE StepsLogs" +
                    " SET EndDateTime=?, InProgress=? " +
                    " WHERE ID = ?";

            Db.getInstance().execSQL(sqlCommand, arg);

            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Returns the oldest open row (ascending BegDateTime, LIMIT 1) with the given isFake flag, or
     * null when none is open. ProductCategoryId and userGuid are left unset.
     */
    private static StepsLogs getStartedStepsLog(int isFake) {

        StepsLogs stepsLogRow = null;

        String sql = "SELECT * FROM StepsLogs WHERE InProgress = 1 AND isFake = " + isFake + " ORDER BY BegDateTime LIMIT(1) ";

        Cursor cursor = Db.getInstance().selectSQL(sql);


        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToPosition(0);

            stepsLogRow = new StepsLogs();
            stepsLogRow.setID(cursor.getString(cursor.getColumnIndex("ID")));
            stepsLogRow.setEmployeeExtID(cursor.getString(cursor.getColumnIndex("EmployeeExtID")));
            stepsLogRow.setStageID(cursor.getInt(cursor.getColumnIndex("StageID")));
            stepsLogRow.setStepID(cursor.getString(cursor.getColumnIndex("StepID")));
            stepsLogRow.setBegDateTime(cursor.getString(cursor.getColumnIndex("BegDateTime")));
            stepsLogRow.setEndDateTime(cursor.getString(cursor.getColumnIndex("EndDateTime")));
            stepsLogRow.VisitID = cursor.getString(cursor.getColumnIndex("VisitID"));
            stepsLogRow.inProgress = cursor.getInt(cursor.getColumnIndex("InProgress"));
            stepsLogRow.sent = cursor.getInt(cursor.getColumnIndex("Sent"));

        }

        if(cursor != null) {
            cursor.close();
        }

        return stepsLogRow;

    }


}
