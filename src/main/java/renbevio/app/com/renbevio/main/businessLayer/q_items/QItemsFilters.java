/*
 * Picks the questionnaire items of one header that apply to the current point of sale during the
 * current visit, optionally limited by search text, and drops items whose saved answer already
 * equals their recommended answer. questItemsByCurrentTTorChannelAnswerNotAim builds its SQL from
 * the current visit and point of sale in RenbevioContext and turns each row into an item with
 * QItemsLogicSQL. An item that has both an answer and an answerRecommend is passed to
 * addByParseAnswerRec. That method first converts the recommendation into the answer's text form,
 * chosen by the item's answer format, and adds the item only when the two differ. Items without an
 * answer or without a recommendation are always added.
 */
package renbevio.app.com.renbevio.main.businessLayer.q_items;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.text.TextUtils;

import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestHeaders;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestItems;
import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.services.ErrorHandler;
import renbevio.app.com.renbevio.main.utils.Convert;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class QItemsFilters {

    /**
     * Any exception is passed to ErrorHandler.catchError, and the items gathered up to that point
     * are still returned.
     */
    public static QuestItems.QuestItemsList questItemsByCurrentTTorChannelAnswerNotAim(String questHeaderID, String searchTextName) {
        QuestItems.QuestItemsList list = new QuestItems.QuestItemsList();
        String sql;

        try {
            // The header is looked up once, and every row's item is built from it.
            QuestHeaders gh = QuestHeaders.getGhById(questHeaderID);

            // An item applies if it targets this outlet's extID or its sales channel, or if both
            // targets are empty strings, or both are NULL. The current time must also lie between
            // startDate and endDate. Since qa.VisitID is tested in WHERE, only items with an
            // answer row for the current visit are returned. GROUP BY qi.iD reduces the joined
            // rows to one per item.
            sql = "SELECT qi.*,qa.Answer, qa.Comments, qc.Name as cName " +
                    "FROM QuestItems qi                " +
                    " LEFT JOIN QuestCategories qc ON qc.ID = qi.questCategoryID                " +
                    " LEFT JOIN QuestAnswers  qa ON qa.QuestItemID = qi.iD  " +
                    "WHERE (QuestHeaderID =  " + DatabaseUtils.sqlEscapeString(String.valueOf(questHeaderID)) + ") " +
                    "AND (qa.VisitID = " + DatabaseUtils.sqlEscapeString(String.valueOf(RenbevioContext.getInstance().getCurrentVisit().getId())) + ") " +
                    " AND ((tTExtID =  " + DatabaseUtils.sqlEscapeString(String.valueOf(RenbevioContext.getInstance().getCurrentPointOfSale().getExtID())) +
                    "  OR channelSaleID = " + DatabaseUtils.sqlEscapeString(String.valueOf(RenbevioContext.getInstance().getCurrentPointOfSale().getChannelSaleID())) + ")" +
                    "                                        OR (tTExtID = '' AND channelSaleID = '')" +
                    "                                        OR (tTExtID IS NULL AND channelSaleID IS NULL)) AND " +
                    "'" + Convert.getSqlDateTimeFromCalendarWithT(Calendar.getInstance()) +
                    "' BETWEEN startDate and endDate " +
                    "GROUP BY qi.iD " +
                    "ORDER BY sortID;";


            Cursor cursor = Db.getInstance().selectSQL(sql);

            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    for (int i = 0; i < cursor.getCount(); i++) {
                        cursor.moveToPosition(i);
                        // A null search text means no filtering, so every row is kept.
                        if (searchTextName == null) {
                            QuestItems questItem = QItemsLogicSQL.getQuestItemFromCursor(cursor,gh);
                            String answer = cursor.getString(cursor.getColumnIndex("Answer"));

                            if (!TextUtils.isEmpty(answer) && !TextUtils.isEmpty(questItem.answerRecommend)) {
                                addByParseAnswerRec(list, questItem, answer);
                            } else {
                                list.add(questItem);
                            }
                        } else if (QItemsLogicSQL.getMergedFieldsForFind(cursor).contains(searchTextName.toUpperCase())) {
                            QuestItems questItem = QItemsLogicSQL.getQuestItemFromCursor(cursor,gh);
                            String answer = cursor.getString(cursor.getColumnIndex("Answer"));
                            if (!TextUtils.isEmpty(answer) && !TextUtils.isEmpty(questItem.answerRecommend)){
                                addByParseAnswerRec(list, questItem, answer);
                            }else{
                                list.add(questItem);

                            }

                        }
                    }
                }
            }
            if (cursor != null) {
                cursor.close();
            }
        }catch (Exception ex){
            ErrorHandler.catchError(ex);
        }
        return list;
    }

    /**
     * answerRecProc starts as "". If a conversion fails or gives no result, it stays "", and the
     * caller's non-empty answer then differs from it, so the item is added.
     */
    public static void addByParseAnswerRec(QuestItems.QuestItemsList list, QuestItems questItem, String answer) {
        String answerRecProc = "";
        switch (questItem.getAnswerFormatID()) {
            // Format "1" maps "1" to YES and "0" to NO. Any other value leaves "".
            case "1":
                try {
                    if (questItem.answerRecommend.equals("1")) {
                        answerRecProc = RenbevioContext.YES;
                    }
                    if (questItem.answerRecommend.equals("0")) {
                        answerRecProc = RenbevioContext.NO;
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                break;
            // Format "2" parses the recommendation as a date and formats it again with
            // FORMAT_ANSWER_DATE, so it matches how answers are stored.
            case "2":
                try {
                    Calendar calendarAnswerRec = Convert.getDateFromString(questItem.answerRecommend);
                    SimpleDateFormat sdf = new SimpleDateFormat(Convert.FORMAT_ANSWER_DATE, Locale.US);
                    answerRecProc = sdf.format(calendarAnswerRec.getTime());
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;

            // Format "12" takes the text between the first and the last ';'. For example,
            // "a;2020-01-01;b" gives indexOf 1 and lastIndexOf 12, so the result is "2020-01-01",
            // which is then reformatted as a date. With a single ';' the start is after the end,
            // and the exception that follows leaves "".
            case "12":
                try {
                    answerRecProc = questItem.answerRecommend.substring(questItem.answerRecommend.indexOf(';') + 1,
                            questItem.answerRecommend.lastIndexOf(';'));

                    Calendar calendarAnswerRec = Convert.getDateFromString(answerRecProc);
                    SimpleDateFormat sdf = new SimpleDateFormat(Convert.FORMAT_ANSWER_DATE, Locale.US);
                    answerRecProc = sdf.format(calendarAnswerRec.getTime());
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;
            // For these formats the recommendation is a ';'-separated option list, and the option
            // wrapped in asterisks is the recommended one. For example, "a;*b*;c" gives "b". If
            // several options are starred, the last one wins. A lone "*" throws in substring, and
            // that exception is caught.
            case "8":
            case "9":
            case "11":
                String[] decRec = questItem.answerRecommend.split(";");
                for (String record : decRec
                        ) {
                    if (record.startsWith("*") &&
                            record.endsWith("*")) {
                        //тоесть нашли нашу фразу
                        try {
                            answerRecProc = record.substring(1, record.length() - 1);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }
                break;

            // For any other format, the recommendation is compared as it is stored.
            default:
                answerRecProc = questItem.answerRecommend;
                break;

        }
        // The comparison is exact and case-sensitive, so an item is dropped only when its answer
        // matches the converted recommendation character for character.
        if (!answer.equals(answerRecProc))
            list.add(questItem);
    }
}
