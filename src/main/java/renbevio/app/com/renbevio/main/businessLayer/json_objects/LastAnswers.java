/*
 * Reads stored last answers for question items and gathers answers not yet marked in
 * SentLastAnswer, all through SQL on the Db singleton. The lookup methods query the LastAnswers
 * table by visit time, question item, point or question header. When nothing is found or an
 * exception is caught, they fall back to an empty string, null or 0. getAllLastAnswersToSend reads
 * QuestAnswers instead and builds LastAnswers objects that Jackson writes under the annotated
 * names. Every String parameter goes into the SQL in single quotes, with embedded quotes doubled.
 */
package renbevio.app.com.renbevio.main.businessLayer.json_objects;

import android.database.Cursor;

import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.utils.Convert;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class LastAnswers {

    @JsonProperty("questAnswerId")
    private String questAnswerId;
    @JsonProperty("questItemId")
    private String questItemId;
    @JsonProperty("begDate")
    private Long begDate;
    /**
     * Held as ttId but written under the JSON key ttExtId, the same alias that
     * getAllLastAnswersToSend reads it from.
     */
    @JsonProperty("ttExtId")
    private String ttId;

    /**
     * The visit time must equal begDate exactly, because the Double is concatenated straight into
     * the SQL. A null questItemId becomes the text null, and a'b becomes 'a''b'. The result is an
     * empty string, not null, when the cursor is null or empty or an exception is caught.
     */
    public static String getQHLastVisitAnswer(Double timeVisitlast, String questItemId) {
        String result = "";
        try {
            String sql = "SELECT answerText FROM LastAnswers WHERE begDate = " + timeVisitlast + " AND questItemId = '" + String.valueOf(questItemId).replace("'", "''") + "';";
            Cursor c = Db.getInstance().selectSQL(sql);
            if (c != null && c.getCount() != 0) {
                result = c.getString(0);
            }
            if (c != null) {
                c.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
    /**
     * Same lookup for the employeeRole column, but the fallback here is null rather than an empty
     * string.
     */
    public static String getQHLastVisitAnswerCreatorRole(Double timeVisitlast, String questItemId) {
        String result = null;
        try {
            String sql = "SELECT employeeRole FROM LastAnswers WHERE begDate = " + timeVisitlast + " AND questItemId = '" + String.valueOf(questItemId).replace("'", "''") + "';";
            Cursor c = Db.getInstance().selectSQL(sql);
            if (c != null && c.getCount() != 0) {
                result = c.getString(0);
            }
            if (c != null) {
                c.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
    /**
     * Keeps answers with SentLastAnswer 0 and VisitID not '-1', one row per question item and
     * point, with the newest visit start as begDate, newest first. Inner joins drop answers that
     * lack an item or header, while a missing visit or category still yields a row.
     */
    public static LastAnswers.LastAnswersList getAllLastAnswersToSend() {
        LastAnswers.LastAnswersList result = new LastAnswers.LastAnswersList();
        try {
            Cursor c = Db.getInstance().selectSQL("SELECT DISTINCT qa.Answer, qa.ID as questAnswerId, qa.QuestItemID as questItemId, max(v.BegDate) as begDate, v.TTExtID as ttExtId,\n" +
                    " qh.questHeaderTypeId as questHeaderTypeId,  qcat.IsRepeatingCategory as IsRepeatingCategory\n" +
                    "                                                      FROM QuestAnswers qa " +
                    " " +
                    "JOIN  QuestItems qi ON qi.iD = qa.QuestItemID \n" +
                    "                                                                            LEFT JOIN QuestCategories qcat ON qi.questCategoryID = qcat.ID\n" +
                    "                                                                            JOIN  QuestHeaders qh ON qi.questHeaderId = qh.Id\n" +
                    "                                                                          LEFT JOIN Visits v ON v.ID = qa.VisitID  WHERE qa.SentLastAnswer = 0 and qa.VisitID!='-1' \n" +
                    "                                                            GROUP BY qi.ID, v.TTExtID order by begDate desc;");
            if (c != null && c.getCount() > 0) {
                for (int i = 0; i < c.getCount(); i++) {
                    c.moveToPosition(i);
                    LastAnswers o = new LastAnswers();
                    o.questItemId = c.getString(c.getColumnIndex("questItemId"));
                    o.questAnswerId = c.getString(c.getColumnIndex("questAnswerId"));
                    o.ttId = c.getString(c.getColumnIndex("ttExtId"));
                    // If converting begDate fails, the row is skipped through continue, so it
                    // never reaches the result.
                    try {
                        o.begDate = Convert.getDateFromString(c.getString(c.getColumnIndex("begDate"))).getTimeInMillis();
                    } catch (Exception e) {
                        e.printStackTrace();
                        continue;
                    }
                    boolean isRepeatingCategory = false;
                    // If either flag column cannot be read, the row counts as non-repeating and is
                    // kept.
                    try {
                        int isQuestHeaderOportuna = c.getInt(c.getColumnIndex("questHeaderTypeId"));
                        // The flag is stored as a number; only values above zero give true.
                        isRepeatingCategory = c.getInt(c.getColumnIndex("IsRepeatingCategory")) > 0;
                        // header types 8 and 16 are treated like repeating categories
                        if (isQuestHeaderOportuna == 8 || isQuestHeaderOportuna == 16) {
                            isRepeatingCategory = true;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        isRepeatingCategory = false;
                    }
                    // Example: questHeaderTypeId 8 with IsRepeatingCategory 0 is dropped, type 3
                    // with flag 0 is added, and any type with flag 1 is dropped.
                    if (!isRepeatingCategory) {
                        result.add(o);
                    }
                }
            }
            if (c != null) {
                c.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    /**
     * Gives the newest begDate stored for the point, or 0 when the cursor is null or empty or an
     * exception is caught.
     */
    public static long getLastVisitDateByPoint(String ttId) {
        long result = 0;
        try {
            String sql = "SELECT max(begDate) FROM LastAnswers WHERE ttId = '" + String.valueOf(ttId).replace("'", "''") + "';";
            Cursor c = Db.getInstance().selectSQL(sql);
            if (c != null && c.getCount() != 0) {
                result = c.getLong(0);
                c.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Like getLastVisitDateByPoint, but limited to question items of header gHeader. The WHERE
     * test on qi.QuestHeaderID makes the LEFT JOIN act as an inner one, so answers without a
     * matching item are excluded.
     */
    public static long getLastVisitTime(String ttId, String gHeader) {
        long result = 0;
        try {
            String sql = "select max(begDate) as lastVisitTime from LastAnswers la " +
                    "  LEFT JOIN QuestItems qi ON la.questItemId = qi.iD WHERE ttId = '" + String.valueOf(ttId).replace("'", "''") + "' AND qi.QuestHeaderID =  '" + String.valueOf(gHeader).replace("'", "''") + "' ;";
            Cursor c = Db.getInstance().selectSQL(sql);
            if (c != null && c.getCount() > 0) {
                result = c.getLong(0);
                c.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * A named subclass keeps LastAnswers as the runtime element type, so Jackson can bind a JSON
     * array to it.
     */
    public static class LastAnswersList extends ArrayList<LastAnswers> {
    }
}
