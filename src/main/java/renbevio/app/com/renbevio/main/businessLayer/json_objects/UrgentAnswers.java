/*
 * Builds the answer entries attached to an urgent-activity result. getAllUrgentAnswersResults
 * joins one activity's unsent urgent answers (VisitID '-1') with their question item, header and
 * category. It normalises each answer for sending and attaches the file names of unsent files that
 * point at that answer. The class is package-private; UrgentActivityResults.getAllUrgentResults
 * calls it and passes the result id to stamp on every answer.
 */
package renbevio.app.com.renbevio.main.businessLayer.json_objects;

import android.database.Cursor;

import renbevio.app.com.renbevio.main.dataLayer.Db;

import java.util.ArrayList;
import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

class UrgentAnswers {
    @JsonProperty("id")
    private String id;

    @JsonProperty("urgentActivityResultId")
    private String urgentActivityResultId;

    @JsonProperty("questItemId")
    private String questItemId;

    @JsonProperty("questItemName")
    private String questItemName;

    private String answerFormatID;
    @JsonProperty("answer")
    private String answer;

    @JsonProperty("questHeaderName")
    private String questHeaderName;

    @JsonProperty("questHeaderId")
    private String questHeaderId;

    @JsonProperty("answerRecommend")
    private String answerRecommend;

    @JsonProperty("questCategoryName")
    private String questCategoryName;

    @JsonProperty("questCategoryId")
    private String questCategoryId;

    @JsonProperty("comments")
    private String comments;

    @JsonProperty("category")
    private String category;

    @JsonProperty("brand")
    private String brand;

    @JsonProperty("photos")
    private List<String> photos = null;

    static UrgentAnswersList getAllUrgentAnswersResults(String urgentActivityId, String urgentActivityResId) {
        UrgentAnswersList result = new UrgentAnswersList();
        // Fetched once before the query, then scanned for every answer row, so the work grows with
        // answers times files.
        ArrayList<Files> filesList = Files.getAllNotSendFilesForUrg(null);
        // GROUP BY qa.Id yields one row per answer even if the joins would repeat it. The LEFT
        // JOIN keeps answers whose item has no category, leaving QuestCategory null.
        String sql = "SELECT DISTINCT qa.*, qi.category, qi.brand, qi.name , qi.questCategoryId,  qi.answerFormatId, qi.answerRecommend, qh.Id as QuestHeaderID,  qh.Name as QuestHeader, qcat.Name as QuestCategory,  qh.questHeaderTypeId as QuestHeaderTypeID  " +
                "FROM QuestAnswers qa       JOIN  QuestItemsUrgent qi ON qi.id = qa.QuestItemID       LEFT JOIN QuestCategories qcat ON qi.questCategoryID = qcat.ID       JOIN  QuestHeaders qh ON qi.questHeaderId = qh.Id  WHERE Sent = 0 AND qa.VisitID ='-1' AND qa.urg_id = ?" + " GROUP BY qa.Id;";
        Cursor cursor = Db.getInstance().getWritableDatabase().rawQuery(sql, new String[]{urgentActivityId});
        // The try/finally closes the cursor even if converting a row throws.
        try {
        if (cursor != null && cursor.getCount() > 0) {
            for (int i = 0; i < cursor.getCount(); ++i) {
                cursor.moveToPosition(i);

                UrgentAnswers ans = new UrgentAnswers();
                ans.id = cursor.getString(cursor.getColumnIndex("ID"));
                // Every answer carries the id of the result object it belongs to, not the activity
                // id.
                ans.urgentActivityResultId = urgentActivityResId;
                ans.questItemId = cursor.getString(cursor.getColumnIndex("QuestItemID"));
                ans.questItemName = cursor.getString(cursor.getColumnIndex("name"));
                ans.answerFormatID = cursor.getString(cursor.getColumnIndex("answerFormatId"));
                ans.answer = cursor.getString(cursor.getColumnIndex("Answer"));
                ans.questHeaderName = cursor.getString(cursor.getColumnIndex("QuestHeader"));
                ans.questHeaderId = cursor.getString(cursor.getColumnIndex("QuestHeaderID"));
                ans.answerRecommend = cursor.getString(cursor.getColumnIndex("answerRecommend"));
                ans.questCategoryName = cursor.getString(cursor.getColumnIndex("QuestCategory"));
                ans.questCategoryId = cursor.getString(cursor.getColumnIndex("questCategoryId"));
                // Empty category strings become null, so they go out as JSON null rather than as
                // "".
                if (ans.questCategoryId != null && ans.questCategoryId.isEmpty()) {
                    ans.questCategoryId = null;
                }
                if (ans.questCategoryName != null && ans.questCategoryName.isEmpty()) {
                    ans.questCategoryName = null;
                }
                ans.comments = cursor.getString(cursor.getColumnIndex("Comments"));

                ans.category = cursor.getString(cursor.getColumnIndex("category"));
                ans.brand = cursor.getString(cursor.getColumnIndex("brand"));

                // For format "1", an answer equal, ignoring case, to one of four words that
                // include "Yes" becomes "1". One of four others that include "No" becomes "0".
                // Anything else passes through unchanged.
                if (ans.answerFormatID.equals("1")) {
                    if (ans.answer.equalsIgnoreCase("\u0422\u0430\u043a") || ans.answer.equalsIgnoreCase("Yes") ||
                            ans.answer.equalsIgnoreCase("B\u0259li") || ans.answer.equalsIgnoreCase("\u0414\u0430")) {
                        ans.answer = "1";
                    }
                    if (ans.answer.equalsIgnoreCase("\u041d\u0435\u0442") || ans.answer.equalsIgnoreCase("\u041d\u0456") ||
                            ans.answer.equalsIgnoreCase("No") || ans.answer.equalsIgnoreCase("Xeyr")) {
                        ans.answer = "0";
                    }
                }

                //percents to number
                if (!ans.answerFormatID.equals("8") && !ans.answerFormatID.equals("4")) ans.answer = ans.answer.replace("%", "");
                result.add(ans);

                // Every unsent file whose QuestionAnswerID equals this answer's id adds a name;
                // photos stays null when no file matches.
                for (Files f : filesList) {
                    if (ans.id.equals(f.getQuestionAnswerID())) {
                        if (ans.photos == null) ans.photos = new ArrayList<>();
                        // Keeps only the part after the last '/': for example, /data/x/ab12.enc
                        // becomes ab12.enc and then ab12.jpg. A path without '/' is kept whole,
                        // because lastIndexOf returns -1 and the substring starts at 0.
                        String name = f.getFilePath().substring(f.getFilePath().lastIndexOf("/") + 1);
                        if (name.endsWith(".enc")) name = name.replace(".enc", ".jpg");
                        ans.photos.add(name);
                    }
                }
            }
        }
        } finally {
            // Runs whether the loop finishes or throws, so the cursor is always released.
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    /**
     * Concrete list type returned to UrgentActivityResults and assigned to its answers field.
     */
    public static class UrgentAnswersList extends ArrayList<UrgentAnswers> {
    }
}
