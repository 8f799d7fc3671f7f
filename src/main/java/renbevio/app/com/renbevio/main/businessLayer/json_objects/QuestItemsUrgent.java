/*
 * Maps an urgent survey question from JSON through Jackson, and reads and rewrites rows of the
 * local QuestItemsUrgent table. The instance fields only carry JSON data. The static methods never
 * use them; they turn table rows into QuestItems objects instead. questItemsUrgent reads the items
 * of one questionnaire in sortId order and can filter them by a search text. questItemsReshuffle
 * writes random sortId values back to the same table through the two private update helpers. For
 * answer format "8" it also writes back a shuffled recommended-answer list. All reads and writes
 * go through the Db singleton.
 */
package renbevio.app.com.renbevio.main.businessLayer.json_objects;

import android.database.Cursor;
import android.database.DatabaseUtils;

import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.services.ErrorHandler;
import renbevio.app.com.renbevio.main.utils.Convert;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * ignoreUnknown lets Jackson skip JSON keys that have no matching field instead of failing on
 * them.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class QuestItemsUrgent {
    // Внешний идентификатор вопроса
    @JsonProperty("id")
    private String id;
    // Наименование вопроса
    @JsonProperty("name")
    private String name;
    // Идентификатор категории вопроса, поле ID в таблице QuestCategories
    @JsonProperty("questCategoryId")
    private String questCategoryId;
    // Идентификатор анкеты, поле ID в таблице QuestHeaders
    @JsonProperty("questHeaderId")
    private String questHeaderId;
    // Дата старта опроса
    @JsonProperty("startDate")
    private String startDate;
    // Дата завершения опроса
    @JsonProperty("endDate")
    private String endDate;
    // Флаг обязательности вопроса   0, 1
    @JsonProperty("obligatoryFlag")
    private Integer obligatoryFlag;
    // Номенклатурная иерархия
    @JsonProperty("category")
    private String category;
    // Поле brand
    @JsonProperty("brand")
    private String brand;
    // Флаг фотоотчета
    @JsonProperty("photoReport")
    private Boolean photoReport;
    // Идентификатор формата ответа
    @JsonProperty("answerFormatId")
    private String answerFormatId;
    // Рекомандуемый ответ
    @JsonProperty("answerRecommend")
    private String answerRecommend;
    // Поле PLAN_CO
    @JsonProperty("planCo")
    private String planCo;
    // Очередность сортировки
    @JsonProperty("sortId")
    private Integer sortId;



    /**
     * Returns the items of questionnaire lQHID as QuestItems, each marked enabled. A null
     * searchName returns every row. Otherwise only rows whose text fields contain the search text,
     * ignoring case, are returned. A count above zero limits the number of rows read; zero or a
     * negative count reads all rows.
     */
    public static QuestItems.QuestItemsList questItemsUrgent(String lQHID, String searchName, int count) {
        QuestItems.QuestItemsList lData = new QuestItems.QuestItemsList();
        Cursor cursor = null;

        try {

            // The LIMIT applies to the SQL rows before the search filter runs in Java. With count
            // 5 and a search text, fewer than 5 items can come back even when more matching rows
            // exist further down.
            String addRowCount = "";
            if (count > 0) {
                addRowCount = " LIMIT  " + Integer.toString(count);
            }
            // The LEFT JOIN keeps items that have no matching category, and their cName is then
            // null. A null lQHID becomes the text 'null' through String.valueOf, so it matches
            // that text rather than SQL NULL.
            String fullSQL = "SELECT qi.*, qc.Name as cName FROM QuestItemsUrgent qi"
                + "    LEFT JOIN QuestCategories qc"
                + "  ON qc.ID = qi.questCategoryId"
                + "  WHERE (questHeaderId =  " + DatabaseUtils.sqlEscapeString(String.valueOf(lQHID)) + ") ORDER BY sortID" + addRowCount + ";";
            cursor = Db.getInstance().selectSQL(fullSQL);

            // A null or empty cursor leaves lData empty, so callers get an empty list and never
            // null.
            if ((cursor != null) && (cursor.getCount() > 0)) {
                for (int i = 0; i < cursor.getCount(); i++) {
                    cursor.moveToPosition(i);
                    QuestItems lDI;
                    if(searchName == null){
                        lDI = new QuestItems();
                        lDI.iD = cursor.getString(
                                cursor.getColumnIndex("id"));
                        lDI.name = cursor.getString(
                                cursor.getColumnIndex("name"));
                        lDI.questCategoryID = cursor.getString(
                                cursor.getColumnIndex("questCategoryId"));
                        lDI.questHeaderID = cursor.getString(
                                cursor.getColumnIndex("questHeaderId"));
                        lDI.startDate = Convert.getDateFromStringWithTime(
                                cursor.getString(
                                        cursor.getColumnIndex("startDate")));
                        lDI.endDate = Convert.getDateFromStringWithTime(
                                cursor.getString(
                                        cursor.getColumnIndex("endDate")));
                        lDI.obligatoryFlag = cursor.getInt(
                                cursor.getColumnIndex("obligatoryFlag"));
                        lDI.category = cursor.getString(
                                cursor.getColumnIndex("category"));
                        lDI.brand = cursor.getString(
                                cursor.getColumnIndex("brand"));
                        // Boolean.parseBoolean accepts only "true", in any case. A stored value
                        // such as "1" or null leaves lDI.photoReport unset, and only a true value
                        // sets it to 1.
                        String photoReportStr = cursor.getString(
                                cursor.getColumnIndex("photoReport"));
                        boolean photoReport = false;
                        if (Boolean.parseBoolean(photoReportStr))
                            photoReport = true;
                        if(photoReport) {
                            lDI.photoReport = 1;
                        }
                        lDI.answerFormatID = cursor.getString(
                                cursor.getColumnIndex("answerFormatId"));
                        lDI.answerRecommend = cursor.getString(
                                cursor.getColumnIndex("answerRecommend"));
                        lDI.sortID = cursor.getInt(
                                cursor.getColumnIndex("sortId"));

                        lDI.isEnabled = 1;
                        lData.add(lDI);
                    }else {
                        // A null category name is replaced by an empty string so that the
                        // concatenation below never adds the text "null".
                        String categoryName = cursor.getString(
                                cursor.getColumnIndex("cName"));
                        if(categoryName != null){
                            categoryName = categoryName.toUpperCase();
                        } else {
                            categoryName = "";
                        }

                        // The values are joined with no separator, so a search text can match
                        // across the boundary of two fields. For example, the end of the brand
                        // plus the start of the category name can form the search text.
                        if((QuestAnswers.upperOrEmpty(cursor.getString(
                                cursor.getColumnIndex("name")))
                                + QuestAnswers.upperOrEmpty(cursor.getString(
                                        cursor.getColumnIndex("category")))
                                + QuestAnswers.upperOrEmpty(cursor.getString(
                                        cursor.getColumnIndex("brand")))
                                +categoryName)
                                .contains(searchName.toUpperCase())) {
                            lDI = new QuestItems();
                            lDI.iD = cursor.getString(
                                    cursor.getColumnIndex("id"));
                            lDI.name = cursor.getString(
                                    cursor.getColumnIndex("name"));
                            lDI.questCategoryID = cursor.getString(
                                    cursor.getColumnIndex("questCategoryId"));
                            lDI.questHeaderID = cursor.getString(
                                    cursor.getColumnIndex("questHeaderId"));
                            lDI.startDate = Convert.getDateFromStringWithTime(
                                    cursor.getString(
                                            cursor.getColumnIndex("startDate")));
                            lDI.endDate = Convert.getDateFromStringWithTime(
                                    cursor.getString(
                                            cursor.getColumnIndex("endDate")));
                            lDI.obligatoryFlag = cursor.getInt(
                                    cursor.getColumnIndex("obligatoryFlag"));
                            lDI.category = cursor.getString(
                                    cursor.getColumnIndex("category"));
                            lDI.brand = cursor.getString(
                                    cursor.getColumnIndex("brand"));
                            String photoReportStr = cursor.getString(
                                    cursor.getColumnIndex("photoReport"));
                            boolean photoReport = false;
                            if (Boolean.parseBoolean(photoReportStr))
                                photoReport = true;
                            if(photoReport) {
                                lDI.photoReport = 1;
                            }
                            lDI.answerFormatID = cursor.getString(
                                    cursor.getColumnIndex("answerFormatId"));
                            lDI.answerRecommend = cursor.getString(
                                    cursor.getColumnIndex("answerRecommend"));
                            lDI.sortID = cursor.getInt(
                                    cursor.getColumnIndex("sortId"));

                            lDI.isEnabled = 1;
                            lData.add(lDI);
                        }

                    }

                }
            }

        } catch (Exception e) {
            // On any exception the error is passed to ErrorHandler, and the method still returns
            // the items collected before the failure.
            ErrorHandler.catchError(e);
        } finally {
            // The cursor is closed on both the normal and the exception path.
            if (cursor != null) {
                cursor.close();
            }
        }

        return lData;
    }

    /**
     * Gives every item of questionnaire qhID a new random sortId. For items with answer format
     * "8", it also stores the semicolon-separated recommended answers in a shuffled order.
     */
    public static void questItemsReshuffle(String qhID) {
        QuestItems.QuestItemsList questItems = new QuestItems.QuestItemsList();

        try{
            Cursor cursor;

            // The QuestHeaders join adds no columns. GROUP BY qi.id keeps one row per item id even
            // if the join matches a header more than once.
            String sQuery =
                    " SELECT qi.id, qi.answerRecommend, qi.answerFormatId " +
                    " FROM QuestItemsUrgent qi" +
                    " LEFT JOIN QuestHeaders gh" +
                    " ON gh.ID = qi.questHeaderId " +
                    " WHERE qi.questHeaderId =" + DatabaseUtils.sqlEscapeString(String.valueOf(qhID)) +
                    " GROUP BY qi.id ORDER BY sortID;";

            cursor = Db.getInstance().selectSQL(sQuery);

            if ((cursor != null) && (cursor.getCount() > 0)) {
                for (int i=0; i < cursor.getCount(); i++) {
                    cursor.moveToPosition(i);

                    QuestItems nextQI = new QuestItems();
                    nextQI.iD = cursor.getString(
                            cursor.getColumnIndex("id"));
                    nextQI.answerFormatID = cursor.getString(
                            cursor.getColumnIndex("answerFormatId"));
                    nextQI.answerRecommend = cursor.getString(
                            cursor.getColumnIndex("answerRecommend"));
                    questItems.add(nextQI);
                }
            }

            // All needed columns are already copied into questItems, so the cursor is closed
            // before the per-item UPDATEs run.
            if (cursor != null) {
                cursor.close();
            }

            // Math.random() is in [0, 1), so each new sortId is in 0..size. With 3 items,
            // numberOfElements is 4 and the values range over 0..3. The values are drawn
            // independently, so two items can receive the same sortId.
            int numberOfElements = questItems.size()+1;
            for(int it = 0; it<questItems.size(); it++){
                // Change order
                int typeRandomOrder = (int)(numberOfElements*Math.random());
                QuestItems questItem = questItems.get(it);
                updateItemUrOrder(typeRandomOrder, questItem);
                // Change order of answers option
                if("8".equals(questItem.getAnswerFormatID())){
                    // This inner catch handles a failure for one item, such as a null
                    // answerRecommend, by printing it. The loop then moves on to the next item.
                    try {
                        // String.split drops trailing empty parts, so "a;b;c;" gives 3 parts. A
                        // value made only of separators, such as ";;", gives an empty array, and
                        // the length check skips it.
                        String[] itemRecAnswers = questItem.answerRecommend.split(";");
                        if(itemRecAnswers.length > 0){
                            // Arrays.asList returns a fixed-size list backed by itemRecAnswers,
                            // which Collections.shuffle can reorder in place.
                            List<String> arrayList = Arrays.asList(itemRecAnswers);
                            Collections.shuffle(arrayList);
                            StringBuilder newAnswerOptions = new StringBuilder(arrayList.get(0));
                            for(int i = 1; i<arrayList.size(); i++) {
                                newAnswerOptions.append(";");
                                newAnswerOptions.append(arrayList.get(i));
                            }
                            // This puts back the trailing separator that split removed. "a;b;c;"
                            // can become "c;a;b;", keeping the original form.
                            if(questItem.getAnswerRecommend().endsWith(";")) {
                                newAnswerOptions.append(";");
                            }
                            updateItemOrderRecAnswerUrg(newAnswerOptions.toString(), questItem);
                        }
                    } catch(Exception e) {
                        e.printStackTrace();
                    }
                }
            }

        }catch (Exception e){
            ErrorHandler.catchError(e);
        }

    }

    public static class QuestItemsUrgentList extends ArrayList<QuestItemsUrgent> {
    }

    /**
     * Writes the shuffled answer string for the row with lQI's id. Errors are printed and
     * swallowed so the reshuffle loop keeps going.
     */
    private static void updateItemOrderRecAnswerUrg(String newOrder, QuestItems lQI) {
        try {
            String sSQL = "UPDATE QuestItemsUrgent SET answerRecommend = ? WHERE id = ?";

            Object[] param = {newOrder, String.valueOf(lQI.getiD())};
            Db.getInstance().execSQL(sSQL, param);
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores newOrder as the sortId of the row with lQI's id. Any exception is printed and does
     * not reach the caller.
     */
    private static void updateItemUrOrder(int newOrder, QuestItems lQI) {
        try {
            String sSQL = "UPDATE QuestItemsUrgent SET sortId =? WHERE id = ?";

            Object[] param = {newOrder, String.valueOf(lQI.getiD())};
            Db.getInstance().execSQL(sSQL, param);
        } catch(Exception e) {
            e.printStackTrace();
        }
    }
}
