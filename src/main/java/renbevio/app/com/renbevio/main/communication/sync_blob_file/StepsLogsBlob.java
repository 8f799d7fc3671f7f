/*
 * Reads the step log rows of one visit through the database singleton's raw cursor and copies each
 * row into an object for JSON. Unlike the document loaders, every field, including the employee
 * id, is taken from the row itself. Failures go to the app's error handler instead of being
 * printed.
 */
package renbevio.app.com.renbevio.main.communication.sync_blob_file;

import android.database.Cursor;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.services.ErrorHandler;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class StepsLogsBlob {

    public static class StepsLogsBlobList extends ArrayList<StepsLogsBlob> {

    }

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("employeeExtId")
    private String employeeExtId;

    @Expose
    @SerializedName("stageId")
    private Integer stageId;

    @Expose
    @SerializedName("stepId")
    private String stepId;

    @Expose
    @SerializedName("begDateTime")
    private String begDateTime;

    @Expose
    @SerializedName("endDateTime")
    private String endDateTime;

    @Expose
    @SerializedName("visitId")
    private String visitId;

    /**
     * Package-private, so only code in this package can call it.
     */
    static StepsLogsBlobList getAllNotSendStepsLogByVisitId(String VisitId) {
        StepsLogsBlobList list = new StepsLogsBlobList();
        // Quotes are doubled so the id cannot break out of the SQL literal
        String escapedVisitId = VisitId == null ? null : VisitId.replace("'", "''");
        // For a VisitId of a'b the condition becomes VisitID = 'a''b'; every step log of that
        // visit is returned.
        String sql = "SELECT * FROM StepsLogs WHERE VisitID = '" + escapedVisitId + "'";
        Cursor cursor = Db.getInstance().selectSQL(sql);
        // A null cursor yields an empty list, so callers never receive null.
        if (cursor == null) {
            return list;
        }
        try {
            if (cursor.getCount() > 0) {
                // Walks indexes 0 to count minus 1; moveToPosition makes the column reads below
                // refer to row i.
                for (int i = 0; i < cursor.getCount(); i++) {
                    cursor.moveToPosition(i);
                    StepsLogsBlob blob = new StepsLogsBlob();
                    blob.id = cursor.getString(cursor.getColumnIndex("ID"));
                    blob.employeeExtId = cursor.getString(cursor.getColumnIndex("EmployeeExtID"));
                    // getInt returns a primitive that is then boxed, so stageId is never null here
                    // even though the field could hold null.
                    blob.stageId = cursor.getInt(cursor.getColumnIndex("StageID"));
                    blob.stepId = cursor.getString(cursor.getColumnIndex("StepID"));
                    blob.begDateTime = cursor.getString(cursor.getColumnIndex("BegDateTime"));
                    blob.endDateTime = cursor.getString(cursor.getColumnIndex("EndDateTime"));
                    blob.visitId = cursor.getString(cursor.getColumnIndex("VisitID"));
                    list.add(blob);
                }
            }
        } catch (Exception ex) {
            // The list keeps the rows read before the failure and is still returned.
            ErrorHandler.catchError("Exception in get stepsLog", ex);
        } finally {
            // Runs on both the normal and the failure path, so the cursor is always closed once it
            // has been obtained.
            cursor.close();
        }
        return list;
    }
}
