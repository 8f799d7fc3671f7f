/*
 * Builds one visit's questionnaire answers for upload. getAllNewQuestAnswers first deletes answers
 * whose Answer and Comments are both empty and that have no photo file. It then joins the
 * remaining answers with their item, header and optional category. Each answer's text is
 * normalized, link and skip flags are derived, and each recommendation is replaced with the one
 * defined for the visit's TTExtID when such a row exists. The private constructor means instances
 * come only from these static methods. photos stays null here and is filled by QuestPhotosBlob.
 */
package renbevio.app.com.renbevio.main.communication.sync_blob_file;

import android.database.Cursor;
import android.database.DatabaseUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import renbevio.app.com.renbevio.main.businessLayer.json_objects.Files;
import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.services.ErrorHandler;
import renbevio.app.com.renbevio.main.services.LocalSettings;

import java.util.ArrayList;

public class QuestAnswersBlob {

    /**
     * A concrete subclass that keeps QuestAnswersBlob visible as the list's generic element type
     * at runtime.
     */
    @SuppressWarnings("unused")
    public static class QuestAnswersBlobList extends ArrayList<QuestAnswersBlob> {}

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("visitId")
    private String visitId;

    @Expose
    @SerializedName("questItemId")
    private String questItemId;

    @Expose
    @SerializedName("answer")
    private String answer;

    @Expose
    @SerializedName("comments")
    private String comments;

    @Expose
    @SerializedName("category")
    private String category;

    @Expose
    @SerializedName("brand")
    private String brand;

    @Expose
    @SerializedName("questCategoryId")
    private String questCategoryId;

    @Expose
    @SerializedName("questHeader")
    private String questHeader;

    @Expose
    @SerializedName("questHeaderID")
    private String questHeaderID;

    @Expose
    @SerializedName("questCategory")
    private String questCategory;


    @Expose
    @SerializedName("questHeaderTypeID")
    private Integer questHeaderTypeID;

    @Expose
    @SerializedName("isObligatory")
    private boolean isObligatory;

    /**
     * The default 2 applies only to objects not built by the main query, because that query always
     * overwrites this field from the row.
     */
    @Expose
    @SerializedName("questType")
    private Integer questType = 2;

    /**
     * Not exposed, so it is only read from the row and never part of the annotated payload.
     */
    private Integer sent;

    @Expose
    @SerializedName("questItemName")
    private String questItemName;

    @Expose
    @SerializedName("answerFormatId")
    private String answerFormatId;


    @Expose
    @SerializedName("linkItemTypeId")
    private Integer linkItemTypeId = null;

    @Expose
    @SerializedName("linkItemId")
    private String linkItemId;

    @Expose
    @SerializedName("answerRecommend")
    private String answerRecommend;

    /**
     * Overwritten for every loaded row: first from the local setting, then possibly forced to
     * true.
     */
    @Expose
    @SerializedName("skipLastAnswer")
    private boolean skipLastAnswer = false;

    @Expose
    @SerializedName("manufacturerName")
    private String manufacturerName;

    /**
     * Not exposed itself. When present, it replaces the link id, the link type and the group id.
     */
    private String eq_guid;


    @Expose
    @SerializedName("AnswerCategoryGroupName")
    private String answerCategoryGroupName;

    @Expose
    @SerializedName("AnswerCategoryGroupId")
    private String answerCategoryGroupId;

    private QuestAnswersBlob() {

    }

    /**
     * Deletion runs one photo lookup and at most one DELETE per empty answer. An empty answer that
     * still has a photo is kept, so a photo-only answer can still be uploaded.
     */
    private static void deleteEmptyAnswersNoPhoto(String visitID){
        QuestAnswersBlobList qa = QuestAnswersBlob.getAllEmptyAnswersByVisitID(visitID);
        for(int i = 0; i < qa.size(); i++){
            QuestAnswersBlob item = qa.get(i);
            if(item == null)
                continue;
            ArrayList<Files> photosByAnsw = Files.getFilesOfPhotosByAnswID(item.id);
            if(photosByAnsw.size() == 0){
                item.deleteAnswerInDb();
            }
        }
    }

    /**
     * Empty means Answer and Comments are each either '' or NULL. The returned objects carry only
     * id, which is all deleteAnswerInDb needs.
     */
    private static QuestAnswersBlobList getAllEmptyAnswersByVisitID(String visitID){
        QuestAnswersBlobList qalist = new QuestAnswersBlobList();
        String query = " SELECT DISTINCT * FROM QuestAnswers " +
                       "WHERE (Answer = '' OR Answer IS NULL)  " +
                       " AND (Comments = '' OR Comments IS NULL) AND VisitID =" + DatabaseUtils.sqlEscapeString(String.valueOf(visitID));

        // selectSQL can yield null here, and the checks below then return an empty list.
        Cursor cursor = Db.getInstance().selectSQL(query);

        if (cursor != null && cursor.getCount() > 0) {
            for (int i = 0; i < cursor.getCount(); i++){
                cursor.moveToPosition(i);
                QuestAnswersBlob qa = new QuestAnswersBlob();
                qa.id = cursor.getString(cursor.getColumnIndex("ID"));
                qalist.add(qa);
            }
        }
        if (cursor != null)
            cursor.close();
        return qalist;
    }

    /**
     * The delete must run before the select so that the removed rows do not appear in the result.
     * Calling this method therefore changes the database as well as reading it.
     */
    static QuestAnswersBlobList getAllNewQuestAnswers(String visitID){
        deleteEmptyAnswersNoPhoto(visitID);
        QuestAnswersBlobList qalist = new QuestAnswersBlobList();

        // The inner joins drop answers whose QuestItem or QuestHeader row is missing. The LEFT
        // JOIN keeps answers without a category, leaving QuestCategory and IsRepeatingCategory
        // null. GROUP BY qa.Id keeps one row per answer. The aliases match the column names read
        // below.
        String query = "SELECT DISTINCT " +
                " qa.*, qi.category, qi.mnfct, qi.brand, qi.name , " +
                "qi.questCategoryID, qi.linkItemTypeId as linkItemTypeId, " +
                "      qi.linkItemId as linkItemId," +
                "qi.answerFormatID," +
                " qi.answerRecommend," +
                " qh.Id as questHeaderID," +
                " qh.Name as QuestHeader," +
                " qcat.Name as QuestCategory," +
                " qh.questHeaderTypeId as questHeaderTypeID," +
                " qcat.IsRepeatingCategory as IsRepeatingCategory" +
                "      FROM QuestAnswers qa " +

                "                 JOIN  QuestItems qi ON qi.iD = qa.QuestItemID" +
                "                 LEFT JOIN QuestCategories qcat ON qi.questCategoryID = qcat.ID" +
                "                 JOIN  QuestHeaders qh ON qi.questHeaderId = qh.Id" +
                "      WHERE qa.VisitID = " + DatabaseUtils.sqlEscapeString(String.valueOf(visitID)) + " GROUP BY qa.Id;";

        Cursor cursor = Db.getInstance().selectSQL(query);
        try {

        if (cursor != null && cursor.getCount() > 0) {
            for (int i = 0; i < cursor.getCount(); i++){
                cursor.moveToPosition(i);
                QuestAnswersBlob qa = new QuestAnswersBlob();

                qa.answerFormatId = cursor.getString(cursor.getColumnIndex("answerFormatID"));
                qa.id = cursor.getString(cursor.getColumnIndex("ID"));
                qa.visitId = cursor.getString(cursor.getColumnIndex("VisitID"));
                qa.questItemId = cursor.getString(cursor.getColumnIndex("QuestItemID"));
                qa.answer = cursor.getString(cursor.getColumnIndex("Answer"));

                // For answer format "1", the listed yes words become "1" and the listed no words
                // become "0", ignoring case. For example, "YES" becomes "1" and "no" becomes "0".
                // Any other text is left unchanged.
                if (qa.answer != null && qa.answerFormatId.equals("1")) {
                    if (qa.answer.equalsIgnoreCase("Так") ||
                            qa.answer.equalsIgnoreCase("Yes") ||
                            qa.answer.equalsIgnoreCase("Bəli") ||
                            qa.answer.equalsIgnoreCase("Да"))
                        qa.answer = "1";
                    if (qa.answer.equalsIgnoreCase("Нет") ||
                            qa.answer.equalsIgnoreCase("Ні") ||
                            qa.answer.equalsIgnoreCase("No") ||
                            qa.answer.equalsIgnoreCase("Xeyr")
                            )
                        qa.answer = "0";
                }
                // Every % sign is removed except for formats "8" and "4", so "45%" becomes "45".
                if (qa.answer != null && !qa.answerFormatId.equals("8") && !qa.answerFormatId.equals("4")) {
                    qa.answer = qa.answer.replace("%", "");
                }


                qa.comments = cursor.getString(cursor.getColumnIndex("Comments"));
                qa.sent = cursor.getInt(cursor.getColumnIndex("Sent"));
                qa.questItemName = cursor.getString(cursor.getColumnIndex("name"));
                qa.questCategoryId = cursor.getString(cursor.getColumnIndex("questCategoryID"));
                // An empty category id is turned into null, so an empty string is never sent as an
                // id.
                if (qa.questCategoryId != null && qa.questCategoryId.isEmpty())
                    qa.questCategoryId = null;

                qa.answerRecommend = cursor.getString(cursor.getColumnIndex("answerRecommend"));
                qa.questHeader = cursor.getString(cursor.getColumnIndex("QuestHeader"));
                qa.questHeaderID = cursor.getString(cursor.getColumnIndex("questHeaderID"));
                qa.questCategory = cursor.getString(cursor.getColumnIndex("QuestCategory"));
                qa.questHeaderTypeID = cursor.getInt(cursor.getColumnIndex("questHeaderTypeID"));
                qa.questType = cursor.getInt(cursor.getColumnIndex("questType"));

                qa.category = cursor.getString(cursor.getColumnIndex("category"));
                qa.brand = cursor.getString(cursor.getColumnIndex("brand"));
                qa.manufacturerName = cursor.getString(cursor.getColumnIndex("mnfct"));
                qa.eq_guid = cursor.getString(cursor.getColumnIndex("eq_guid"));
                qa.isObligatory = cursor.getInt(cursor.getColumnIndex("isObligatory")) == 1;
                // Starts as the inverse of the overwrite setting. The code below can only change
                // it to true.
                qa.skipLastAnswer = !LocalSettings.isEnableOverwriteLastAnswer();

                qa.linkItemTypeId = cursor.getInt(cursor.getColumnIndex("linkItemTypeId"));
                // A link type of 0 is turned into null, which Gson omits by default.
                if (qa.linkItemTypeId == 0) qa.linkItemTypeId = null;
                qa.isObligatory = cursor.getInt(cursor.getColumnIndex("isObligatory")) == 1;

                qa.answerCategoryGroupName = cursor.getString(cursor.getColumnIndex("answerCategoryGroupName"));

                qa.linkItemTypeId = cursor.getInt(cursor.getColumnIndex("linkItemTypeId"));
                if (qa.linkItemTypeId == 0) qa.linkItemTypeId = null;
                qa.linkItemId = cursor.getString(cursor.getColumnIndex("linkItemId"));

                try{
                    // When the answer row has an eq_guid, the link id and group id both become
                    // that GUID and the link type becomes 8. For header types 8 and 16 the group
                    // name is also cleared.
                    if (qa.eq_guid != null) {
                        qa.linkItemId = qa.eq_guid;
                        qa.linkItemTypeId = 8;
                        qa.answerCategoryGroupId = qa.eq_guid;
                        if(qa.questHeaderTypeID == 8 || qa.questHeaderTypeID == 16){
                            qa.answerCategoryGroupName = null;
                        }
                    }

                    // parseBoolean is true only for the text "true" in any case. Any other value,
                    // including null from the LEFT JOIN, gives false.
                    boolean isRepeatingCategory = Boolean.parseBoolean(cursor.getString(cursor.getColumnIndex("IsRepeatingCategory")));

                    // Header types 8 and 16, and repeating categories, always skip the last
                    // answer, whatever the local setting says.
                    if(qa.questHeaderTypeID == 8 || qa.questHeaderTypeID == 16 || isRepeatingCategory){
                        qa.skipLastAnswer = true;
                    }
                } catch (Exception e){
                    e.printStackTrace();
                }

                qalist.add(qa);
            }
        }
        } finally {
        // The cursor is closed even when mapping a row throws.
        if (cursor != null)
            cursor.close();
        }

        return updateAnswersRecommendByTTID(qalist);
    }

    /**
     * Changes the given list in place and returns it. Each answer costs one extra query. A null
     * result leaves the recommendation that came from the join.
     */
    private static QuestAnswersBlobList updateAnswersRecommendByTTID(QuestAnswersBlobList ql){
        if(ql.size() > 0){
            for(int i =0; i < ql.size(); i++){
                QuestAnswersBlob qa = ql.get(i);
                String recomend = QuestAnswersBlob.getAnswerRecomentByVisitIdAndTT(qa.visitId, qa.questItemId);
                if(recomend != null){
                    qa.answerRecommend = recomend;
                }
            }
        }
        return ql;
    }

    /**
     * Returns the item's recommendation only when the item's TTExtID equals the visit's TTExtID.
     * Otherwise it returns null. If several rows match, the first one is used.
     */
    private static String getAnswerRecomentByVisitIdAndTT(String visitId, String questItemId){
        String answerRecommend = null;
        String query = "SELECT qi.answerRecommend FROM QuestItems qi " +
                " WHERE qi.TTExtID =(SELECT vis.TTExtID FROM Visits vis WHERE vis.ID = " + DatabaseUtils.sqlEscapeString(String.valueOf(visitId)) + ") " +
                "  AND qi.ID = " + DatabaseUtils.sqlEscapeString(String.valueOf(questItemId)) + ";";

        Cursor cursor = Db.getInstance().selectSQL(query);

        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToPosition(0);
            answerRecommend = cursor.getString(cursor.getColumnIndex("answerRecommend"));
        }
        if (cursor != null)
            cursor.close();

        return answerRecommend;
    }

    /**
     * Errors go to ErrorHandler instead of being thrown, so the deletion loop carries on past a
     * failed row.
     */
    public void deleteAnswerInDb(){
        try{
            String query = "DELETE FROM QuestAnswers WHERE ID = " + DatabaseUtils.sqlEscapeString(String.valueOf(id));

            Db.getInstance().execSQL(query);
        } catch (Exception e){
            ErrorHandler.catchError(e);
        }

    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAnswerFormatId() {
        return answerFormatId;
    }

    public String getAnswer() {
        return answer;
    }

    public String getComments() {
        return comments;
    }

    public String getCategory() {
        return category;
    }

    public String getBrand() {
        return brand;
    }

    public String getQuestCategoryId() {
        return questCategoryId;
    }

    public String getQuestHeaderID() {
        return questHeaderID;
    }

    public Integer getQuestHeaderTypeID() {
        return questHeaderTypeID;
    }

    public String getVisitId() {
        return visitId;
    }

    public String getQuestItemId() {
        return questItemId;
    }

    /**
     * Null until QuestPhotosBlob attaches matching photos, and it stays null for answers that have
     * none.
     */
    @Expose
    @SerializedName("photos")
    public QuestPhotosBlob.QuestPhotosBlobList photos;

}
