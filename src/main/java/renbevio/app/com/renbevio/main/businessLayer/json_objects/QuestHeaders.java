/*
 * Reads questionnaire header settings from the QuestHeaders table. Each static lookup quotes the
 * ID with sqlValue and returns a fallback when no row is found: 0, an empty string, a blank
 * QuestHeaders, or null. getVisitTypesExists is the multi-row path: it walks every Steps row,
 * parses its visit type JSON array and keeps the IDs of steps that apply to a point of sale,
 * checking QuestItems for that. getHelpDialogDataByQGId copies the five guide texts into a dialog
 * model.
 */
package renbevio.app.com.renbevio.main.businessLayer.json_objects;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.text.TextUtils;

import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.dialogs.QuestionnaireHelpDialog;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;
import org.json.JSONArray;

@JsonIgnoreProperties(ignoreUnknown = true)
public class QuestHeaders {

    @JsonProperty("ID")
    private String iD;
    @JsonProperty("Name")
    private String name;
    /**
     * Boxed Integer, so it can hold null; getQuestHeaderAutofillAnswerTypeId returns null for a
     * NULL column.
     */
    @JsonProperty("autofillAnswerId")
    public Integer autofillAnswerId;
    @JsonProperty("questFilter")
    public int questFilter;
    @JsonProperty("questHeaderTypeId")
    public int questHeaderTypeId;
    @JsonProperty("IsMaster")
    public int IsMaster;
    @JsonProperty("MasterQuestHeaderId")
    public String MasterQuestHeaderId;

    /**
     * These five texts are read only by getHelpDialogDataByQGId; getGhById leaves them null.
     */
    @JsonProperty("questionnairePurpose")
    public String questionnairePurpose;
    @JsonProperty("answerGuide")
    public String answerGuide;
    @JsonProperty("answerRecommendDetails")
    public String answerRecommendDetails;
    @JsonProperty("commentGuide")
    public String commentGuide;
    @JsonProperty("photoGuide")
    public String photoGuide;


    /**
     * Returns 0 when no row matches or when the read throws, in which case the stack trace is
     * printed.
     */
    public static int getDefFilterByHeader(String qh_id) {
        String sql = "SELECT questFilter FROM QuestHeaders WHERE ID =" + sqlValue(qh_id);
        int result = 0;
        try {
            Cursor cursor = Db.getInstance().selectSQL(sql);
            if (cursor != null && cursor.getCount() > 0) {
                result = cursor.getInt(0);
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Returns an empty string when no row matches or the read fails.
     */
    public static String getGHnameByID(String qhId) {
        String sql = "SELECT Name FROM QuestHeaders WHERE ID =" + sqlValue(qhId);
        String result = "";
        try {
            Cursor cursor = Db.getInstance().selectSQL(sql);
            if (cursor != null && cursor.getCount() > 0) {
                result = cursor.getString(0);
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Never returns null: with no matching row the result is a new QuestHeaders with default
     * fields, and after an exception it holds whatever was set before it. The help text fields are
     * not read here.
     */
    public static QuestHeaders getGhById(String qhId) {
        String sql = "SELECT * FROM QuestHeaders WHERE ID =" + sqlValue(qhId);
        QuestHeaders result = new QuestHeaders();
        try {
            Cursor cursor = Db.getInstance().selectSQL(sql);
            if (cursor != null && cursor.getCount() > 0) {
                result.iD = cursor.getString(cursor.getColumnIndex("ID"));
                result.name = cursor.getString(cursor.getColumnIndex("Name"));
                result.autofillAnswerId = cursor.getInt(cursor.getColumnIndex("autofillAnswerId"));
                result.questFilter = cursor.getInt(cursor.getColumnIndex("questFilter"));
                result.questHeaderTypeId = cursor.getInt(cursor.getColumnIndex("questHeaderTypeId"));
                result.IsMaster = cursor.getInt(cursor.getColumnIndex("IsMaster"));
                result.MasterQuestHeaderId = cursor.getString(cursor.getColumnIndex("MasterQuestHeaderId"));
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }


    /**
     * Follows the same pattern as getDefFilterByHeader, returning 0 when no row matches or the
     * read fails.
     */
    public static int getHeaderTypeID(String qh_id) {
        String sql = "SELECT questHeaderTypeId FROM QuestHeaders WHERE ID =" + sqlValue(qh_id);
        int result = 0;
        try {
            Cursor cursor = Db.getInstance().selectSQL(sql);
            if (cursor != null && cursor.getCount() > 0) {
                result = cursor.getInt(0);
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public String getiD() {
        return iD;
    }

    public void setiD(String iD) {
        this.iD = iD;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public static class QuestHeadersList extends ArrayList<QuestHeaders> {
    }

    private static String sqlValue(Object value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    /**
     * Returns null both when no row matches and when the column is NULL. Exceptions are not caught
     * here.
     */
    public static Integer getQuestHeaderAutofillAnswerTypeId(String questHeaderId) {
        String sql = "SELECT autofillAnswerId FROM QuestHeaders WHERE ID =" + sqlValue(questHeaderId);
        Integer result = null;
        Cursor cursor = Db.getInstance().selectSQL(sql);
        if (cursor != null && cursor.getCount() > 0) {
            if(!cursor.isNull(0)){
                result = cursor.getInt(0);
                cursor.close();
            }
        }
        return result;
    }

    public int getQuestHeaderTypeId() {
        return questHeaderTypeId;
    }

    public void setQuestHeaderTypeId(int questHeaderTypeId) {
        this.questHeaderTypeId = questHeaderTypeId;
    }

    /**
     * Collects visit type IDs from every Steps row whose visitTypesIds is a non-empty JSON array.
     * A row is kept only if ps is non-null and either its header has at least one quest item for
     * ps or it has no header ID. Duplicates are dropped in first-seen order, so rows [1,2] and
     * [2,3] give [1,2,3]. With ps null the list is always empty.
     */
    public static ArrayList<Integer> getVisitTypesExists(PointsOfSale ps){
        ArrayList<Integer> result = new ArrayList<>();
        String stepsQuery = "SELECT st.visitTypesIds, st.QuestHeaderID FROM Steps st";
        Cursor cursor = Db.getInstance().selectSQL(stepsQuery);
        if (cursor != null && cursor.getCount() > 0) {
            for (int i = 0; i < cursor.getCount(); i++) {
                cursor.moveToPosition(i);

                int columnInd = cursor.getColumnIndex("visitTypesIds");
                int columnInd2 = cursor.getColumnIndex("QuestHeaderID");
                String visitTypesIdsStr = cursor.getString(columnInd);
                String questHeaderId = cursor.getString(columnInd2);
                if(visitTypesIdsStr != null && !visitTypesIdsStr.isEmpty()){
                    try{
                        JSONArray visitTypes = new JSONArray(visitTypesIdsStr);
                        // TextUtils.isEmpty also covers a null header ID, so steps without a
                        // header pass for any non-null ps.
                        if(ps != null && (QuestItems.getCountOfQuestByHeaderAndPointOfSale(questHeaderId, ps) != 0 || TextUtils.isEmpty(questHeaderId))){
                            for(int visitTypeInd = 0; visitTypeInd < visitTypes.length(); visitTypeInd++){
                                // Each element goes through toString and Integer.parseInt. An
                                // element that does not parse throws to the catch below, which
                                // skips the rest of that row but keeps IDs already added.
                                Integer visitTypeId = Integer.parseInt(visitTypes.get(visitTypeInd).toString());
                                if(!result.contains(visitTypeId)){
                                    result.add(visitTypeId);
                                }
                            }
                        }
                    }catch (Exception ex){
                        ex.printStackTrace();
                    }
                }
            }
        }
        if (cursor != null) {
            cursor.close();
        }

        return result;
    }

    /**
     * Returns null when no header has this ID or the read throws; otherwise all five guide texts
     * are copied, each possibly null.
     */
    public static QuestionnaireHelpDialog.DialogModel getHelpDialogDataByQGId(String questHeaderId){
        QuestionnaireHelpDialog.DialogModel result = null;

        String sql = "SELECT questionnairePurpose, answerGuide, answerRecommendDetails, commentGuide, photoGuide " +
                "FROM QuestHeaders WHERE ID =" + sqlValue(questHeaderId);

        try {
            Cursor cursor = Db.getInstance().selectSQL(sql);
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToPosition(0);
                result = new QuestionnaireHelpDialog.DialogModel();
                result.setQuestionnairePurpose(cursor.getString(cursor.getColumnIndex("questionnairePurpose")));
                result.setAnswerGuide(cursor.getString(cursor.getColumnIndex("answerGuide")));
                result.setAnswerRecommendDetails(cursor.getString(cursor.getColumnIndex("answerRecommendDetails")));
                result.setCommentGuide(cursor.getString(cursor.getColumnIndex("commentGuide")));
                result.setPhotoGuide(cursor.getString(cursor.getColumnIndex("photoGuide")));
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

}
