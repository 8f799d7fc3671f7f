/*
 * Models an urgent activity: a timed task with a question set, kept in the UrgentActivity table
 * and also received as JSON. Static readers load either the rows with status 2 or 3 whose end is
 * still ahead, or a single row by id. Time helpers turn the begin and end strings into millisecond
 * spans. Instance updaters write the status and the work start or end times back to the row by id.
 * updateStatusInDB resets isStatSent to 0 before calling UrgentStatuses.sendUrgStatuses.
 */
package renbevio.app.com.renbevio.main.businessLayer.json_objects;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.services.ErrorHandler;
import renbevio.app.com.renbevio.main.utils.Convert;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import org.apache.http.util.TextUtils;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class UrgentActivities {
    /**
     * Arguments for updateWorkTimeEvent: 0 stamps beginDateTimeWork and 1 stamps endDateTimeWork.
     * Any other value sets no column.
     */
    public static final int WORK_START_EVENT = 0;
    public static final int WORK_END_EVENT = 1;


    @JsonProperty("id")
    private String id;

    @JsonProperty("name")
    private String name;

    @JsonProperty("questHeaderId")
    private String questHeaderId;

    @JsonProperty("beginDateTime")
    private String beginDateTime;

    @JsonProperty("endDateTime")
    private String endDateTime;

    @JsonProperty("questItemQty")
    private Integer questItemQty;

    @JsonProperty("preparationTimeMin")
    private Integer preparationTimeMin;

    @JsonProperty("caption")
    private String caption;

    @JsonProperty("body")
    private String body;


    /**
     * Returns activities ordered by beginDateTime. The current time is formatted by
     * Convert.getSqlDateTimeFromCalendarUrg and compared through datetime(), so only activities
     * that have not yet ended are returned. The result is an empty list, never null, when nothing
     * matches.
     */
    public static UrgentActivityList getAllUrgentActivities() {
        UrgentActivityList result = new UrgentActivityList();
        String sql = "SELECT * FROM  UrgentActivity where (status = 2 or status = 3) and datetime(endDateTime)> datetime('" + Convert.getSqlDateTimeFromCalendarUrg(Calendar.getInstance()) + "') order by beginDateTime";
        Cursor cursor = Db.getInstance().selectSQL(sql);

        // Each row is copied field by field into a new object, in cursor order.
        if (cursor != null && cursor.getCount() > 0) {
            for (int i = 0; i < cursor.getCount(); ++i) {
                cursor.moveToPosition(i);

                UrgentActivities act = new UrgentActivities();
                act.id = cursor.getString(cursor.getColumnIndex("id"));
                act.name = cursor.getString(cursor.getColumnIndex("name"));
                act.questHeaderId = cursor.getString(cursor.getColumnIndex("questHeaderId"));
                act.beginDateTime = cursor.getString(cursor.getColumnIndex("beginDateTime"));
                act.endDateTime = cursor.getString(cursor.getColumnIndex("endDateTime"));

                act.questItemQty = cursor.getInt(cursor.getColumnIndex("questItemQty"));
                act.preparationTimeMin = cursor.getInt(cursor.getColumnIndex("preparationTimeMin"));
                act.caption = cursor.getString(cursor.getColumnIndex("caption"));
                act.body = cursor.getString(cursor.getColumnIndex("body"));
                result.add(act);
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return result;
    }

    /**
     * Always returns an object. When no row has this id, all fields stay null, so callers should
     * check getId() rather than testing the returned reference for null.
     */
    public static UrgentActivities getUrgActByID(String id) {
        UrgentActivities result = new UrgentActivities();

        String sql = "SELECT * FROM  UrgentActivity where id = ?";
        Cursor cursor = Db.getInstance().getWritableDatabase().rawQuery(sql, new String[]{id});

        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToPosition(0);
            result.id = cursor.getString(cursor.getColumnIndex("id"));
            result.name = cursor.getString(cursor.getColumnIndex("name"));
            result.questHeaderId = cursor.getString(cursor.getColumnIndex("questHeaderId"));
            result.beginDateTime = cursor.getString(cursor.getColumnIndex("beginDateTime"));
            result.endDateTime = cursor.getString(cursor.getColumnIndex("endDateTime"));

            result.questItemQty = cursor.getInt(cursor.getColumnIndex("questItemQty"));
            result.preparationTimeMin = cursor.getInt(cursor.getColumnIndex("preparationTimeMin"));
            result.caption = cursor.getString(cursor.getColumnIndex("caption"));
            result.body = cursor.getString(cursor.getColumnIndex("body"));
        }
        if (cursor != null) {
            cursor.close();
        }
        return result;
    }

    /**
     * Length of the activity window in milliseconds, computed as end minus begin. For example,
     * 09:00 to 11:30 gives 9,000,000. If parsing throws, the stack trace is printed and 0 is
     * returned.
     */
    public static long getTimeToWorkInLong(UrgentActivities urgAct) {
        long result = 0;
        try {
            Calendar calBegin = Convert.getDateFromStringUrg(urgAct.beginDateTime);
            Calendar calEnd = Convert.getDateFromStringUrg(urgAct.endDateTime);
            result = calEnd.getTimeInMillis() - calBegin.getTimeInMillis();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Re-formats begin and end in the device's default time zone as yyyy-MM-dd'T'HH:mm:ss, with no
     * offset. A value that Convert.getDateFromS returns as null is left as it was.
     */
    public void convertTimesToLocalZone() {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            sdf.setTimeZone(TimeZone.getDefault());

            Date beginDate = Convert.getDateFromS(this.beginDateTime);
            Date endDate = Convert.getDateFromS(this.endDateTime);
            if (beginDate != null) {
                this.beginDateTime = sdf.format(beginDate);
            }
            if (endDate != null) {
                this.endDateTime = sdf.format(endDate);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Milliseconds from now until endDateTime. The result is negative once the end has passed and
     * 0 if parsing throws.
     */
    public static long getTimeToCancelActiv(UrgentActivities urgAct) {
        long result = 0;
        try {
            Calendar calEnd = Convert.getDateFromStringUrg(urgAct.endDateTime);
            Calendar calNow = Calendar.getInstance();
            result = calEnd.getTimeInMillis() - calNow.getTimeInMillis();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }


    /**
     * Package-private fields that none of the readers here fill; isStatusSend reads the stored
     * flag from the table instead.
     */
    int status;

    int isStatSent;

    /**
     * Reads isStatSent for this id straight from the table. Returns 0 when the row is missing or
     * the column holds 0.
     */
    private int isStatusSend() {
        String sql = "SELECT isStatSent FROM UrgentActivity WHERE id = ?";
        Cursor cursor = Db.getInstance().getWritableDatabase().rawQuery(sql, new String[]{this.id});
        int result = 0;
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                result = cursor.getInt(0);
            }
            cursor.close();
        }
        return result;
    }

    public void updateStatusInDB(int status) {
        try {
            // A finish whose previous status has not been sent is stored as status 7 instead of
            // UrgentStatuses.STATUS_FINISHED.
            if (status == UrgentStatuses.STATUS_FINISHED && this.isStatusSend() == 0) {
                status = 7;
            }
            SQLiteDatabase sdb = Db.getInstance().getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("status", status);
            // Clearing isStatSent marks the new status as not yet sent, so a later isStatusSend
            // check returns 0. The row is written before UrgentStatuses.sendUrgStatuses is called.
            values.put("isStatSent", 0);
            String where = "id = ?";
            sdb.update("UrgentActivity", values, where, new String[]{this.id});
            UrgentStatuses.sendUrgStatuses();
        } catch (Exception e) {
            ErrorHandler.catchError(e);
        }
    }

    /**
     * Stamps the current time, formatted by Convert.getSqlDateTimeFromCalendarWithUtc, into
     * beginDateTimeWork for WORK_START_EVENT or endDateTimeWork for WORK_END_EVENT. Any other
     * status puts no column into the values. Failures go to ErrorHandler.
     */
    public void updateWorkTimeEvent(int status) {
        try {
            SQLiteDatabase sdb = Db.getInstance().getWritableDatabase();
            ContentValues values = new ContentValues();
            String sqlTimeUtc = null;
            if (status == WORK_START_EVENT) {
                sqlTimeUtc = Convert.getSqlDateTimeFromCalendarWithUtc(Calendar.getInstance());
                values.put("beginDateTimeWork", sqlTimeUtc);
            } else if (status == WORK_END_EVENT) {
                sqlTimeUtc = Convert.getSqlDateTimeFromCalendarWithUtc(Calendar.getInstance());
                values.put("endDateTimeWork", sqlTimeUtc);
            }
            String where = "id = ?";
            sdb.update("UrgentActivity", values, where, new String[]{this.id});
        } catch (Exception e) {
            ErrorHandler.catchError(e);
        }
    }

    /**
     * Writes the status with isStatSent = 1, marking it as already sent. Unlike updateStatusInDB,
     * it neither remaps a finish to 7 nor calls sendUrgStatuses.
     */
    public void updateStatusInDBByIDByIsntSend(int status) {
        try {
            SQLiteDatabase sdb = Db.getInstance().getWritableDatabase();
            ContentValues values = new ContentValues();
            values.put("status", status);
            values.put("isStatSent", 1);
            String where = "id = ?";
            sdb.update("UrgentActivity", values, where, new String[]{this.id});
        } catch (Exception e) {
            ErrorHandler.catchError(e);
        }
    }

    /**
     * Finds an activity with status 2 or 3 whose window contains now and returns the milliseconds
     * until its end. Returns 0 when none matches or the end string does not parse. With several
     * active matches, only the single endDateTime string returned by getDataStringValue is used.
     */
    public static long isAnyUrgStart() {
        long result = 0;
        String sql = "SELECT endDateTime FROM UrgentActivity WHERE  datetime('" + Convert.getSqlDateTimeFromCalendarUrg(Calendar.getInstance()) + "') BETWEEN datetime(beginDateTime) and datetime(endDateTime) and (status = 2 or status = 3)";
        String date = Db.getInstance().getDataStringValue(sql, "");
        if (TextUtils.isEmpty(date)) {
            return result;
        }
        try {
            // Parsed in the default time zone; for example, an end of 12:00 checked at 11:45 gives
            // 900,000.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            Date endDate = formatter.parse(date);
            Calendar calendarEnd = Calendar.getInstance();
            calendarEnd.setTime(endDate);
            result = calendarEnd.getTimeInMillis() - Calendar.getInstance().getTimeInMillis();
        } catch (Exception e) {
            return result;
        }
        return result;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getQuestHeaderId() {
        return questHeaderId;
    }

    public String getBeginDateTime() {
        return beginDateTime;
    }

    public String getEndDateTime() {
        return endDateTime;
    }

    public Integer getQuestItemQty() {
        return questItemQty;
    }

    public Integer getPreparationTimeMin() {
        return preparationTimeMin;
    }

    public String getCaption() {
        return caption;
    }

    public String getBody() {
        return body;
    }

    /**
     * Concrete list type for these activities, used as the return type of getAllUrgentActivities.
     */
    public static class UrgentActivityList extends ArrayList<UrgentActivities> {
    }
}
