/*
 * Assembles the urgent-activity results to post, one object per UrgentActivity row not yet flagged
 * isResultsSent, each carrying its answers from UrgentAnswers. getAllUrgentResults first deletes
 * empty answers that have no photo, then builds the results with fresh ids. markResultsSent flags
 * the activities and answers afterwards, bounded by a rowid. Two counters report how many
 * activities still wait for their results to be sent.
 */
package renbevio.app.com.renbevio.main.businessLayer.json_objects;

import android.database.Cursor;

import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.services.RenbevioContext;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.codehaus.jackson.annotate.JsonProperty;

public class UrgentActivityResults {
    @JsonProperty("id")
    private String id;

    public static class UrgentActivityResultsList extends ArrayList<UrgentActivityResults> {
    }

    @JsonProperty("urgentActivityId")
    private String urgentActivityId;

    @JsonProperty("employeeId")
    private String employeeId;

    @JsonProperty("latitude")
    private float latitude;

    @JsonProperty("longitude")
    private float longitude;

    @JsonProperty("begDate")
    private String begDate;

    @JsonProperty("endDateTime")
    private String endDateTime;

    @JsonProperty("answers")
    private List<UrgentAnswers> answers = null;

    /**
     * Counts activities whose results are still unsent, using COUNT(*) in SQL. Returns 0 when
     * selectSQL gives no cursor.
     */
    public static int getCountOfNotUrgSent() {
        int result = 0;
        String sql = "SELECT COUNT(*) FROM UrgentActivity WHERE isResultsSent = 0;";
        Cursor cursor = Db.getInstance().selectSQL(sql);
        if (cursor != null) {
            result = cursor.getInt(0);
            cursor.close();
        }
        return result;
    }

    /**
     * Same count, but rows with status 2 are left out.
     */
    public static int getCountOfNotSentAndHandleUrgent() {
        int result = 0;
        String sql = "SELECT COUNT(*) FROM UrgentActivity WHERE isResultsSent = 0 AND status != 2;";
        Cursor cursor = Db.getInstance().selectSQL(sql);
        if (cursor != null) {
            result = cursor.getInt(0);
            cursor.close();
        }
        return result;
    }

    /**
     * Marks only what was posted: the urgent answers (stored with VisitID '-1') up to maxRowId, the
     * last QuestAnswers rowid read before getAllUrgentResults, and the activities they belong to.
     */
    public static void markResultsSent(long maxRowId) {
        // Activities are flagged before their answers because the subquery finds them through
        // answers that are still Sent = 0. Run in the reverse order, the subquery would match
        // nothing.
        Db.getInstance().execSQL("update UrgentActivity set isResultsSent = 1 where isResultsSent = 0 and id in (select urg_id from QuestAnswers where Sent = 0 and VisitID='-1' and rowid <= ?)", new Object[]{maxRowId});
        Db.getInstance().execSQL("update QuestAnswers set Sent = 1 where Sent = 0 and VisitID='-1' and rowid <= ?", new Object[]{maxRowId});
    }

    public static UrgentActivityResultsList getAllUrgentResults() {
        QuestAnswers.deleteEmptyAnswersNoPhoto();
        UrgentActivityResultsList result = new UrgentActivityResultsList();
        String sql = "SELECT * FROM  UrgentActivity where isResultsSent = 0";
        Cursor cursor = Db.getInstance().selectSQL(sql);

        if (cursor != null && cursor.getCount() > 0) {
            for (int i = 0; i < cursor.getCount(); ++i) {
                cursor.moveToPosition(i);

                UrgentActivityResults act = new UrgentActivityResults();
                // Each call gives every result a new random id, which is also stamped on its
                // answers as urgentActivityResultId. Building the list again produces different
                // ids.
                act.id = UUID.randomUUID().toString();
                act.urgentActivityId = cursor.getString(cursor.getColumnIndex("id"));

                act.employeeId = RenbevioContext.getInstance().getUserRenbevio().getUserGuid();
                // Coordinates are always sent as 0.
                act.latitude = 0;
                act.longitude = 0;

                // Work begin and end as stamped by updateWorkTimeEvent.
                act.begDate = cursor.getString(cursor.getColumnIndex("beginDateTimeWork"));
                act.endDateTime = cursor.getString(cursor.getColumnIndex("endDateTimeWork"));

                UrgentAnswers.UrgentAnswersList urgAnsList = UrgentAnswers.getAllUrgentAnswersResults(act.urgentActivityId, act.id);
                // Activities with no unsent answers are skipped, so the list can be empty even
                // while some rows still have isResultsSent = 0.
                if (urgAnsList.size() > 0) {
                    act.answers = urgAnsList;
                    result.add(act);
                }
            }
        }
        if (cursor != null) {
            cursor.close();
        }
        return result;
    }
}
