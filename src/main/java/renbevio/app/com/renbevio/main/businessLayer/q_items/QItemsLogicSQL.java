/*
 * Reads questionnaire items for the current point of sale from local SQLite tables and turns each
 * result row into a QuestItems object. Each query method builds its SQL by joining text with
 * values escaped through sqlValue. It keeps only items whose tTExtID or channelSaleID matches the
 * current point of sale, or that carry neither, and whose startDate to endDate range holds the
 * current time. It then walks the cursor row by row. Most rows pass through one of three mappers,
 * each ending in addHideRecAnswerLogic, and optional search text is matched against the merged
 * upper-case string from getMergedFieldsForFind. Exceptions go to ErrorHandler, and the method
 * returns whatever list it has built so far.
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
import renbevio.app.com.renbevio.main.services.LocalSettings;
import renbevio.app.com.renbevio.main.utils.Convert;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Holds no fields and only static methods, so each call reads the current point of sale, visit and
 * step from RenbevioContext afresh and runs its own query through Db.
 */
public class QItemsLogicSQL {


    /**
     * Returns the applicable items of one header that have ObligatoryCommentId above zero. The
     * point-of-sale filter admits a row in three ways: its tTExtID equals the current point's
     * ExtID or its channelSaleID equals the current channel, both columns are empty strings, or
     * both are NULL. For example, a row with tTExtID '' and channelSaleID NULL meets none of the
     * three and is skipped. If no point of sale is current, the call that reads it throws, and the
     * method returns an empty list.
     */
    public static QuestItems.QuestItemsList getAllReqQuestByObligatoryComment(String questHeaderID) {
        QuestItems.QuestItemsList list = new QuestItems.QuestItemsList();
        try {
            // The header is fetched only to be handed to the mapper, where addHideRecAnswerLogic
            // reads its type and ID.
            QuestHeaders header = QuestHeaders.getGhById(questHeaderID);
            // The three point-of-sale alternatives sit inside one pair of brackets so that their
            // ORs do not escape the surrounding ANDs. The current time is quoted and compared with
            // BETWEEN, which includes both startDate and endDate. Its textual form comes from
            // Convert, so the stored dates must use the same layout for the comparison to order
            // correctly.
            String sql = " " +
                    "SELECT * FROM  QuestItems " +
                    "WHERE ObligatoryCommentId > 0 " +
                    "AND (questHeaderID =  " + sqlValue(questHeaderID) + ") " +
                    "AND ((tTExtID =  " + sqlValue(RenbevioContext.getInstance().getCurrentPointOfSale().getExtID()) + " " +
                    "OR channelSaleID = " + sqlValue(RenbevioContext.getInstance().getCurrentPointOfSale().getChannelSaleID()) + ") " +
                    "OR (tTExtID = '' AND channelSaleID = '') " +
                    "OR (tTExtID IS NULL AND channelSaleID IS NULL))" +
                    "AND ('" + Convert.getSqlDateTimeFromCalendarWithT(Calendar.getInstance()) + "' BETWEEN startDate and endDate)";

            // Db may return a null cursor. The checks below treat null the same as an empty
            // result, and the method then returns an empty list.
            Cursor cursor = Db.getInstance().selectSQL(sql);
            if (cursor != null && cursor.getCount() > 0) {
                for (int i = 0; i < cursor.getCount(); i++) {
                    // Rows are visited by absolute position from 0 to getCount() minus 1, so the
                    // cursor's starting position does not matter.
                    cursor.moveToPosition(i);
                    list.add(getQuestItemFromCursor(cursor, header));
                }
            }
            // The cursor is closed only after every row has been mapped, because each mapper reads
            // the current row while the loop runs.
            if (cursor != null) cursor.close();
        } catch (Exception e) {
            // Any failure while querying or mapping ends up here. Rows added before the failure
            // stay in the returned list.
            ErrorHandler.catchError(e);
        }

        return list;
    }

    /**
     * Returns every applicable obligatory item (obligatoryFlag = 1) of the header, whatever its
     * answer format. The filter, loop and mapping are the same as in
     * getAllReqQuestByObligatoryComment.
     */
    public static QuestItems.QuestItemsList getAllReqQuestByHeaderMODERN(String questHeaderID) {
        QuestItems.QuestItemsList list = new QuestItems.QuestItemsList();
        try {
            QuestHeaders header = QuestHeaders.getGhById(questHeaderID);
            // Unlike getAllReqQuestByHeader, this query does not exclude answerFormatID 1, so
            // yes/no items appear in the result as well.
            String sql = " " +
                    "SELECT * FROM  QuestItems " +
                    "WHERE obligatoryFlag = 1 " +
                    "AND (questHeaderID =  " + sqlValue(questHeaderID) + ") " +
                    "AND ((tTExtID =  " + sqlValue(RenbevioContext.getInstance().getCurrentPointOfSale().getExtID()) + " " +
                    "OR channelSaleID = " + sqlValue(RenbevioContext.getInstance().getCurrentPointOfSale().getChannelSaleID()) + ") " +
                    "OR (tTExtID = '' AND channelSaleID = '') " +
                    "OR (tTExtID IS NULL AND channelSaleID IS NULL))" +
                    "AND ('" + Convert.getSqlDateTimeFromCalendarWithT(Calendar.getInstance()) + "' BETWEEN startDate and endDate)";

            Cursor cursor = Db.getInstance().selectSQL(sql);
            if (cursor != null && cursor.getCount() > 0) {
                for (int i = 0; i < cursor.getCount(); i++) {
                    cursor.moveToPosition(i);
                    list.add(getQuestItemFromCursor(cursor, header));
                }
            }
            if (cursor != null) cursor.close();
        } catch (Exception e) {
            ErrorHandler.catchError(e);
        }

        return list;
    }

    /**
     * Returns the applicable obligatory items whose answerFormatID is 1. Its SQL filter is the
     * same as the one in getAllYesNoQuestByHeader.
     */
    public static QuestItems.QuestItemsList getAllReqQuestByHeaderNYes(String questHeaderID) {
        QuestItems.QuestItemsList list = new QuestItems.QuestItemsList();
        try {
            QuestHeaders header = QuestHeaders.getGhById(questHeaderID);
            String sql = " " +
                    "SELECT * FROM  QuestItems WHERE obligatoryFlag = 1  AND answerFormatID = 1 " +
                    "AND (questHeaderID =  " + sqlValue(questHeaderID) + ") " +
                    "AND ((tTExtID =  " + sqlValue(RenbevioContext.getInstance().getCurrentPointOfSale().getExtID()) + " " +
                    "OR channelSaleID = " + sqlValue(RenbevioContext.getInstance().getCurrentPointOfSale().getChannelSaleID()) + ") " +
                    "OR (tTExtID = '' AND channelSaleID = '') " +
                    "OR (tTExtID IS NULL AND channelSaleID IS NULL))" +
                    "AND ('" + Convert.getSqlDateTimeFromCalendarWithT(Calendar.getInstance()) + "' BETWEEN startDate and endDate)";

            Cursor cursor = Db.getInstance().selectSQL(sql);
            if (cursor != null && cursor.getCount() > 0) {
                for (int i = 0; i < cursor.getCount(); i++) {
                    cursor.moveToPosition(i);
                    list.add(getQuestItemFromCursor(cursor, header));
                }
            }
            if (cursor != null) cursor.close();
        } catch (Exception e) {
            ErrorHandler.catchError(e);
        }

        return list;
    }

    /**
     * Returns all applicable items of the header with answerFormatID 1, whether or not they are
     * obligatory.
     */
    public static QuestItems.QuestItemsList getAllYesNoNorequeredHeader(String questHeaderID) {
        QuestItems.QuestItemsList list = new QuestItems.QuestItemsList();
        try {
            QuestHeaders header = QuestHeaders.getGhById(questHeaderID);
            String sql = " " +
                    "SELECT * FROM  QuestItems WHERE " +
                    " answerFormatID = 1 " +
                    "AND (questHeaderID =  " + sqlValue(questHeaderID) + ") " +
                    "AND ((tTExtID =  " + sqlValue(RenbevioContext.getInstance().getCurrentPointOfSale().getExtID()) + " " +
                    "OR channelSaleID = " + sqlValue(RenbevioContext.getInstance().getCurrentPointOfSale().getChannelSaleID()) + ") " +
                    "OR (tTExtID = '' AND channelSaleID = '') " +
                    "OR (tTExtID IS NULL AND channelSaleID IS NULL))" +
                    "AND ('" + Convert.getSqlDateTimeFromCalendarWithT(Calendar.getInstance()) + "' BETWEEN startDate and endDate)";

            Cursor cursor = Db.getInstance().selectSQL(sql);
            if (cursor != null && cursor.getCount() > 0) {
                for (int i = 0; i < cursor.getCount(); i++) {
                    cursor.moveToPosition(i);
                    list.add(getQuestItemFromCursor(cursor, header));
                }
            }
            if (cursor != null) cursor.close();
        } catch (Exception e) {
            ErrorHandler.catchError(e);
        }

        return list;
    }

    /**
     * Returns the items of one category and header that were answered in the current visit with a
     * non-empty answer but an empty or NULL comment. Each returned item carries only iD and
     * answerRecommend, read from the alias aim. The answerRecommend value is the raw column,
     * because addHideRecAnswerLogic is not applied here.
     */
    public static QuestItems.QuestItemsList questListByCategoryWithAnswerWithoutComment(String catID, String
            questHeaderID) {
        QuestItems.QuestItemsList list = new QuestItems.QuestItemsList();
        try {

            // The inner JOIN with QuestAnswers drops items that have no answer row in the current
            // visit. DISTINCT collapses items that have several matching answer rows into one row.
            // Both the comment test and the answer test are needed: an answer of NULL or '' fails
            // the second test even when the comment is empty.
            String sql = " " +
                    " SELECT DISTINCT qi.iD as iD, qi.answerRecommend as aim " +
                    "FROM QuestItems as qi " +
                    " JOIN QuestAnswers as qa ON qi.ID = qa.QuestItemID " +
                    " WHERE qi.questHeaderID = " + sqlValue(questHeaderID) + " " +
                    "AND  qi.questCategoryID = " + sqlValue(catID) + " " +
                    "AND  qa.visitId = " + sqlValue(RenbevioContext.getInstance().getCurrentVisit().getId()) + " " +
                    "AND ((qa.Comments = '' OR qa.Comments IS NULL ) AND (qa.Answer != '' AND qa.Answer IS NOT NULL ))  " +
                    "AND ((qi.tTExtID =  " + sqlValue(RenbevioContext.getInstance().getCurrentPointOfSale().getExtID()) + " " +
                    "OR qi.channelSaleID = " + sqlValue(RenbevioContext.getInstance().getCurrentPointOfSale().getChannelSaleID()) + ") " +
                    " OR (qi.tTExtID = '' AND qi.channelSaleID = '') " +
                    " OR (qi.tTExtID IS NULL AND qi.channelSaleID IS NULL)) " +
                    "AND ('" + Convert.getSqlDateTimeFromCalendarWithT(Calendar.getInstance()) + "' BETWEEN startDate and endDate) ;";


            Cursor cursor = Db.getInstance().selectSQL(sql);
            if (cursor != null && cursor.getCount() > 0) {
                for (int i = 0; i < cursor.getCount(); i++) {
                    cursor.moveToPosition(i);
                    // The object is built directly rather than through getQuestItemFromCursor,
                    // because the query selects only two columns and the full mapper would look up
                    // columns that are missing.
                    QuestItems item = new QuestItems();
                    item.iD = cursor.getString(cursor.getColumnIndex("iD"));
                    item.answerRecommend = cursor.getString(cursor.getColumnIndex("aim"));
                    list.add(item);
                }
            }
            if (cursor != null) cursor.close();
        } catch (Exception e) {
            ErrorHandler.catchError(e);
        }

        return list;
    }

    /**
     * Returns the applicable obligatory items whose answerFormatID is not 1, so obligatory yes/no
     * items are left out. This is the counterpart of getAllReqQuestByHeaderNYes, which returns
     * only those yes/no items.
     */
    public static QuestItems.QuestItemsList getAllReqQuestByHeader(String questHeaderID) {
        QuestItems.QuestItemsList list = new QuestItems.QuestItemsList();
        try {
            QuestHeaders header = QuestHeaders.getGhById(questHeaderID);
            String sql = " " +
                    "SELECT * FROM  QuestItems " +
                    "WHERE obligatoryFlag = 1 AND answerFormatID != 1 AND (questHeaderID =  " + sqlValue(questHeaderID) + ") " +
                    "AND ((tTExtID =  " + sqlValue(RenbevioContext.getInstance().getCurrentPointOfSale().getExtID()) + " " +
                    "OR channelSaleID = " + sqlValue(RenbevioContext.getInstance().getCurrentPointOfSale().getChannelSaleID()) + ") " +
                    "OR (tTExtID = '' AND channelSaleID = '') " +
                    "OR (tTExtID IS NULL AND channelSaleID IS NULL))" +
                    "AND ('" + Convert.getSqlDateTimeFromCalendarWithT(Calendar.getInstance()) + "' BETWEEN startDate and endDate)";
            Cursor cursor = Db.getInstance().selectSQL(sql);
            if (cursor != null && cursor.getCount() > 0) {
                for (int i = 0; i < cursor.getCount(); i++) {
                    cursor.moveToPosition(i);
                    list.add(getQuestItemFromCursor(cursor, header));
                }
            }
            if (cursor != null) cursor.close();
        } catch (Exception e) {
            ErrorHandler.catchError(e);
        }

        return list;
    }

    /**
     * Returns the applicable items of the header with answerFormatID 6. When searchTextName is
     * given, an item is kept only if its merged search fields contain that text, compared in upper
     * case. A search text of "" keeps every row, because every string contains the empty string.
     */
    public static QuestItems.QuestItemsList getAllReqQuestByNumber(String questHeaderID, String searchTextName) {
        QuestItems.QuestItemsList list = new QuestItems.QuestItemsList();
        try {
            QuestHeaders header = QuestHeaders.getGhById(questHeaderID);
            // The correlated subquery adds the category name as cName, which
            // getMergedFieldsForFind reads. It yields NULL when no category has the item's
            // questCategoryID, and the search then treats the name as empty.
            String sql = " " +
                    "SELECT *, (SELECT qc.Name FROM QuestCategories qc WHERE qc.ID = QuestItems.questCategoryID) as cName " +
                    "FROM  QuestItems WHERE answerFormatID = 6 AND (questHeaderID =  " + sqlValue(questHeaderID) + ") " +
                    "AND ((tTExtID =  " + sqlValue(RenbevioContext.getInstance().getCurrentPointOfSale().getExtID()) + " " +
                    "OR channelSaleID = " + sqlValue(RenbevioContext.getInstance().getCurrentPointOfSale().getChannelSaleID()) + ") " +
                    "OR (tTExtID = '' AND channelSaleID = '') " +
                    "OR (tTExtID IS NULL AND channelSaleID IS NULL))" +
                    "AND ('" + Convert.getSqlDateTimeFromCalendarWithT(Calendar.getInstance()) + "' BETWEEN startDate and endDate)";

            Cursor cursor = Db.getInstance().selectSQL(sql);
            // The inner finally closes the cursor even when mapping a row throws. The exception
            // still reaches the outer catch after that.
            try {
            if (cursor != null && cursor.getCount() > 0) {
                for (int i = 0; i < cursor.getCount(); i++) {
                    cursor.moveToPosition(i);

                    // Each row is mapped before the search test, so rows that fail the test are
                    // built and then discarded. The test reads the raw cursor columns, not the
                    // mapped item, so a name extended with its Description is not what is
                    // searched.
                    QuestItems item = getQuestItemFromCursor(cursor, header);
                    if (searchTextName != null) {
                        if (getMergedFieldsForFind(cursor).contains(searchTextName.toUpperCase())) {
                            list.add(item);
                        }
                    } else {
                        list.add(item);
                    }
                }
            }
            } finally {
                if (cursor != null) cursor.close();
            }
        } catch (Exception e) {
            ErrorHandler.catchError(e);
        }

        return list;
    }



    /**
     * Returns the applicable obligatory yes/no items (obligatoryFlag 1 and answerFormatID 1) of
     * the header. Only the mapped fields are returned, with no answers attached.
     */
    public static QuestItems.QuestItemsList getAllYesNoQuestByHeader(String questHeaderID) {
        QuestItems.QuestItemsList list = new QuestItems.QuestItemsList();
        try {
            QuestHeaders header = QuestHeaders.getGhById(questHeaderID);
            String sql = " " +
                    "SELECT * FROM  QuestItems WHERE " +
                    " obligatoryFlag = 1 AND answerFormatID = 1 " +
                    "AND (questHeaderID =  " + sqlValue(questHeaderID) + ") " +
                    "AND ((tTExtID =  " + sqlValue(RenbevioContext.getInstance().getCurrentPointOfSale().getExtID()) + " " +
                    "OR channelSaleID = " + sqlValue(RenbevioContext.getInstance().getCurrentPointOfSale().getChannelSaleID()) + ") " +
                    "OR (tTExtID = '' AND channelSaleID = '') " +
                    "OR (tTExtID IS NULL AND channelSaleID IS NULL))" +
                    "AND ('" + Convert.getSqlDateTimeFromCalendarWithT(Calendar.getInstance()) + "' BETWEEN startDate and endDate)";

            Cursor cursor = Db.getInstance().selectSQL(sql);
            if (cursor != null && cursor.getCount() > 0) {
                for (int i = 0; i < cursor.getCount(); i++) {
                    cursor.moveToPosition(i);
                    list.add(getQuestItemFromCursor(cursor, header));
                }
            }
            if (cursor != null) cursor.close();
        } catch (Exception e) {
            ErrorHandler.catchError(e);
        }

        return list;
    }


    /**
     * Returns the items of the header that have a last answer for the current point of sale whose
     * begDate equals timeFilter exactly. Rows come back in sortID order, and searchTextName
     * narrows them as in the other search methods.
     */
    public static QuestItems.QuestItemsList questItemsByCurrentAndLastVisitFilter(String questHeaderID, String
            searchTextName, Long timeFilter) {
        QuestItems.QuestItemsList list = new QuestItems.QuestItemsList();
        try {
            QuestHeaders header = QuestHeaders.getGhById(questHeaderID);
            // Although LastAnswers is LEFT JOINed, the condition la.answerText IS NOT NULL removes
            // items without a matching last answer, so only answered items remain. timeFilter is
            // placed into the SQL as a number. A null timeFilter becomes the text null, and since
            // = NULL never holds in SQL, the list comes back empty. GROUP BY qi.iD keeps one row
            // per item, and SQLite takes the other selected columns from one of the grouped rows.
            String sql = " " +
                    " SELECT la.answerText, la.answerComment, la.begDate, la.answerCreator, qi.*, qc.Name as cName " +
                    " FROM QuestItems qi   " +
                    " LEFT JOIN QuestCategories qc  ON qc.ID = qi.questCategoryID   " +
                    " LEFT JOIN LastAnswers la ON la.questItemId = qi.iD " +
                    "AND la.begDate = " + timeFilter + " " +
                    "AND la.ttId =" + sqlValue(RenbevioContext.getInstance().getCurrentPointOfSale().getExtID()) +
                    " WHERE la.answerText IS NOT NULL " +
                    "AND (QuestHeaderID =  " + sqlValue(questHeaderID) + ") " +
                    " AND ((tTExtID =  " + sqlValue(RenbevioContext.getInstance().getCurrentPointOfSale().getExtID()) + " " +
                    "OR channelSaleID = " + sqlValue(RenbevioContext.getInstance().getCurrentPointOfSale().getChannelSaleID()) + ") " +
                    " OR (tTExtID = '' AND channelSaleID = '') " +
                    "OR (tTExtID IS NULL AND channelSaleID IS NULL)) " +

                    "AND '" + Convert.getSqlDateTimeFromCalendarWithT(Calendar.getInstance()) + "' BETWEEN startDate and endDate " +
                    "GROUP BY qi.iD " +
                    "ORDER BY sortID;";

            Cursor cursor = Db.getInstance().selectSQL(sql);
            if (cursor != null && cursor.getCount() > 0) {
                for (int i = 0; i < cursor.getCount(); i++) {
                    cursor.moveToPosition(i);
                    // A null searchTextName keeps every row. Otherwise the upper-cased text must
                    // appear in the merged fields of the row.
                    if (searchTextName == null) {
                        list.add(getQuestItemLastFromCursor(cursor, header));
                    } else {
                        if (getMergedFieldsForFind(cursor).contains(searchTextName.toUpperCase())) {
                            list.add(getQuestItemLastFromCursor(
                                    cursor, header));
                        }
                    }
                }
            }
            if (cursor != null) cursor.close();
        } catch (Exception e) {
            ErrorHandler.catchError(e);
        }
        return list;
    }

    /**
     * Returns every applicable item of the header for the current point of sale, together with
     * that point's last answer when one exists, ordered by sortID.
     */
    public static QuestItems.QuestItemsList questItemsByCurrentTTorChannel(String questHeaderID, String searchTextName) {
        QuestItems.QuestItemsList list = new QuestItems.QuestItemsList();
        try {
            QuestHeaders header = QuestHeaders.getGhById(questHeaderID);
            // Without a current point of sale, the method returns an empty list before any SQL is
            // built. This guard comes after the header lookup.
            if (RenbevioContext.getInstance().getCurrentPointOfSale() == null) {
                return list;
            }
            // There is no answerText test here, so items without a last answer stay in the result,
            // and their answerText, answerComment, begDate and answerCreator columns are NULL. The
            // ttId condition sits in the ON clause rather than in WHERE, and that placement is
            // what keeps such items.
            String sql = " " +
                    " SELECT la.answerText, la.answerComment, la.begDate, la.answerCreator, qi.*, qc.Name as cName " +
                    " FROM QuestItems qi   " +
                    " LEFT JOIN QuestCategories qc  ON qc.ID = qi.questCategoryID   " +
                    " LEFT JOIN LastAnswers la ON la.questItemId = qi.iD " +
                    "AND la.ttId =" + sqlValue(RenbevioContext.getInstance().getCurrentPointOfSale().getExtID()) +

                    " WHERE (QuestHeaderID =  " + sqlValue(questHeaderID) + ") " +
                    "AND ((tTExtID =  " + sqlValue(RenbevioContext.getInstance().getCurrentPointOfSale().getExtID()) + " " +
                    "OR channelSaleID = " + sqlValue(RenbevioContext.getInstance().getCurrentPointOfSale().getChannelSaleID()) + ")" +
                    " OR (tTExtID = '' AND channelSaleID = '') " +
                    "OR (tTExtID IS NULL AND channelSaleID IS NULL)) " +

                    "AND '" + Convert.getSqlDateTimeFromCalendarWithT(Calendar.getInstance()) + "' BETWEEN startDate and endDate " +
                    "GROUP BY qi.iD " +
                    "ORDER BY sortID;";
            Cursor cursor = Db.getInstance().selectSQL(sql);
            if (cursor != null && cursor.getCount() > 0) {
                for (int i = 0; i < cursor.getCount(); i++) {
                    cursor.moveToPosition(i);
                    if (searchTextName == null) {
                        list.add(getQuestItemLastFromCursor(cursor, header));

                    } else {
                        if (getMergedFieldsForFind(cursor).contains(searchTextName.toUpperCase())) {
                            list.add(getQuestItemLastFromCursor(cursor, header));
                        }
                    }
                }
            }
            if (cursor != null) cursor.close();
        } catch (Exception e) {
            ErrorHandler.catchError(e);
        }
        return list;
    }

    /**
     * Looks up, in QuestItemsTemp, the row whose LinkItemId equals questHeaderIDNew and whose iD
     * equals questItemId. It then returns the distinct IDs of all applicable temp rows that share
     * that row's questHeaderID and questCategoryID. The row itself is included when it is
     * applicable.
     */
    public static List<String> questItemIdsFromTempByQHeaderIdAndQCategoryId(String questHeaderIDNew, String questItemId) {
        List<String> list = new ArrayList<>();
        try {
            if (RenbevioContext.getInstance().getCurrentPointOfSale() == null) {
                return list;
            }
            // Each scalar subquery repeats the full point-of-sale and date filter. If no matching
            // row exists, the subquery yields NULL, no row equals NULL, and the method returns an
            // empty list. If several rows match, SQLite uses the value from the first one.
            String sql = " " +
                    " SELECT DISTINCT qi.iD FROM QuestItemsTemp qi " +
                    " WHERE ( questHeaderID =  (SELECT qit.questHeaderID FROM QuestItemsTemp qit" +
                    "                      WHERE LinkItemId =  " + sqlValue(questHeaderIDNew) +
                    "                      AND iD =  " + sqlValue(questItemId) +
                    "                      AND ((tTExtID =  " + sqlValue(RenbevioContext.getInstance().getCurrentPointOfSale().getExtID()) +
                    "                     OR channelSaleID = " + sqlValue(RenbevioContext.getInstance().getCurrentPointOfSale().getChannelSaleID()) + ")" +
                    "                     OR (tTExtID = '' AND channelSaleID = '') OR (tTExtID IS NULL AND channelSaleID IS NULL))" +
                    "                     AND '" + Convert.getSqlDateTimeFromCalendarWithT(Calendar.getInstance()) + "' BETWEEN startDate and endDate)" +
                    "       )  AND ( questCategoryID = (SELECT qit.questCategoryID FROM QuestItemsTemp qit" +
                    "                    WHERE LinkItemId =  " + sqlValue(questHeaderIDNew) +
                    "                     AND iD =  " + sqlValue(questItemId) +
                    "                     AND ((tTExtID =  " + sqlValue(RenbevioContext.getInstance().getCurrentPointOfSale().getExtID()) +
                    "                    OR channelSaleID = " + sqlValue(RenbevioContext.getInstance().getCurrentPointOfSale().getChannelSaleID()) + ")" +
                    "                    OR (tTExtID = '' AND channelSaleID = '') OR (tTExtID IS NULL AND channelSaleID IS NULL))" +
                    "                    AND '" + Convert.getSqlDateTimeFromCalendarWithT(Calendar.getInstance()) + "' BETWEEN startDate and endDate)" +
                    "       )  AND ((tTExtID =  " + sqlValue(RenbevioContext.getInstance().getCurrentPointOfSale().getExtID()) + " " +
                    "OR channelSaleID = " + sqlValue(RenbevioContext.getInstance().getCurrentPointOfSale().getChannelSaleID()) + ")" +

                    " OR (tTExtID = '' AND channelSaleID = '') " +
                    "OR (tTExtID IS NULL AND channelSaleID IS NULL)) " +

                    "AND '" + Convert.getSqlDateTimeFromCalendarWithT(Calendar.getInstance()) + "' BETWEEN startDate and endDate ;";
            // Only the iD column is read, so the list holds plain ID strings with no mapping.
            Cursor cursor = Db.getInstance().selectSQL(sql);
            if (cursor != null && cursor.getCount() > 0) {
                for (int i = 0; i < cursor.getCount(); i++) {
                    cursor.moveToPosition(i);
                    list.add(cursor.getString(cursor.getColumnIndex("iD")));
                }
            }
            if (cursor != null) cursor.close();
        } catch (Exception e) {
            ErrorHandler.catchError(e);
        }
        return list;
    }

    /**
     * Works like questItemsByCurrentTTorChannel but also limits items to the given categories.
     * categoryIdsStr is placed into IN ( ... ) exactly as passed, so it must already be a
     * comma-separated list of SQL literals, for example 'a','b'.
     */
    public static QuestItems.QuestItemsList questItemsByCurrentTTorChannelAndQCategories(String questHeaderID,
                                                                                         String searchTextName,
                                                                                         String categoryIdsStr) {
        QuestItems.QuestItemsList list = new QuestItems.QuestItemsList();
        try {
            QuestHeaders header = QuestHeaders.getGhById(questHeaderID);
            if (RenbevioContext.getInstance().getCurrentPointOfSale() == null) {
                return list;
            }
            // Only categoryIdsStr is not passed through sqlValue. Every other value in this
            // statement is escaped and quoted.
            String sql = " " +
                    " SELECT la.answerText, la.answerComment, la.begDate, la.answerCreator, qi.*, qc.Name as cName " +
                    " FROM QuestItems qi   " +
                    " LEFT JOIN QuestCategories qc  ON qc.ID = qi.questCategoryID   " +
                    " LEFT JOIN LastAnswers la ON la.questItemId = qi.iD " +
                    "AND la.ttId =" + sqlValue(RenbevioContext.getInstance().getCurrentPointOfSale().getExtID()) +

                    " WHERE (QuestHeaderID =  " + sqlValue(questHeaderID) + ") " +
                    "AND qi.questCategoryID IN (" + categoryIdsStr + ") " +
                    "AND ((tTExtID =  " + sqlValue(RenbevioContext.getInstance().getCurrentPointOfSale().getExtID()) + " " +
                    "OR channelSaleID = " + sqlValue(RenbevioContext.getInstance().getCurrentPointOfSale().getChannelSaleID()) + ") " +
                    " OR (tTExtID = '' AND channelSaleID = '') " +
                    "OR (tTExtID IS NULL AND channelSaleID IS NULL)) " +

                    "AND '" + Convert.getSqlDateTimeFromCalendarWithT(Calendar.getInstance()) + "' BETWEEN startDate and endDate " +
                    "GROUP BY qi.iD " +
                    "ORDER BY sortID;";
            Cursor cursor = Db.getInstance().selectSQL(sql);

            if (cursor != null && cursor.getCount() > 0) {
                for (int i = 0; i < cursor.getCount(); i++) {
                    cursor.moveToPosition(i);
                    if (searchTextName == null) {
                        list.add(getQuestItemLastFromCursor(
                                cursor, header));
                    } else {
                        if (getMergedFieldsForFind(cursor).contains(searchTextName.toUpperCase())) {
                            list.add(getQuestItemLastFromCursor(
                                    cursor, header));
                        }
                    }
                }
            }
            if (cursor != null) cursor.close();
        } catch (Exception e) {
            ErrorHandler.catchError(e);
        }
        return list;
    }

    /**
     * Returns the applicable items of the header, with their last answers for the current point of
     * sale, whose category ID contains questCategoryId as a substring. There is no search text.
     */
    public static QuestItems.QuestItemsList questItemsByCurrentTTorChannelAndCategoryId
            (String questHeaderID, String questCategoryId) {
        QuestItems.QuestItemsList list = new QuestItems.QuestItemsList();
        try {
            QuestHeaders header = QuestHeaders.getGhById(questHeaderID);
            if (RenbevioContext.getInstance().getCurrentPointOfSale() == null) {
                return list;
            }

            // LIKE with % on both sides matches substrings, so an ID of "12" also matches "112"
            // and "1203". Any % or _ inside questCategoryId acts as a wildcard. Because the test
            // is on qc.ID, items that have no category row are dropped, even though the join is a
            // LEFT JOIN. A null questCategoryId becomes the pattern %null%.
            String sql = " " +
                    " SELECT la.answerText, la.answerComment, la.begDate, la.answerCreator, qi.*, qc.Name as cName " +
                    " FROM QuestItems qi   " +
                    " LEFT JOIN QuestCategories qc  ON qc.ID = qi.questCategoryID   " +
                    " LEFT JOIN LastAnswers la ON la.questItemId = qi.iD " +
                    "AND la.ttId =" + sqlValue(RenbevioContext.getInstance().getCurrentPointOfSale().getExtID()) +

                    " WHERE (QuestHeaderID =  " + sqlValue(questHeaderID) + " AND qc.ID like " + sqlValue("%" + questCategoryId + "%") + ") " +
                    "AND ((tTExtID =  " + sqlValue(RenbevioContext.getInstance().getCurrentPointOfSale().getExtID()) + " " +
                    "OR channelSaleID = " + sqlValue(RenbevioContext.getInstance().getCurrentPointOfSale().getChannelSaleID()) + ") " +
                    " OR (tTExtID = '' AND channelSaleID = '') " +
                    "OR (tTExtID IS NULL AND channelSaleID IS NULL)) " +

                    "AND '" + Convert.getSqlDateTimeFromCalendarWithT(Calendar.getInstance()) + "' BETWEEN startDate and endDate " +
                    "GROUP BY qi.iD " +
                    "ORDER BY sortID;";

            Cursor cursor = Db.getInstance().selectSQL(sql);

            if (cursor != null && cursor.getCount() > 0) {
                for (int i = 0; i < cursor.getCount(); i++) {
                    cursor.moveToPosition(i);
                    list.add(getQuestItemLastFromCursor(cursor, header));
                }
            }
            if (cursor != null) cursor.close();
        } catch (Exception e) {
            ErrorHandler.catchError(e);
        }
        return list;
    }

    /**
     * Returns the applicable obligatory items of the header with their category names, ordered by
     * sortID, narrowed by searchTextName when it is given. Answers are not joined.
     */
    public static QuestItems.QuestItemsList questItemsSelectObligatory(String questHeaderID,
                                                                         String searchTextName) {
        QuestItems.QuestItemsList list = new QuestItems.QuestItemsList();
        try {
            QuestHeaders header = QuestHeaders.getGhById(questHeaderID);
            // This query has no GROUP BY, so each item appears once for each category row that
            // shares its questCategoryID.
            String sql = "SELECT qi.*, qc.Name as cName " +
                    " FROM QuestItems qi   " +
                    " LEFT JOIN QuestCategories qc ON qc.ID = qi.questCategoryID   " +
                    " WHERE (QuestHeaderID =  " + sqlValue(questHeaderID) + ")" +
                    "           AND obligatoryFlag = 1" +
                    "           AND ((tTExtID =  " + sqlValue(RenbevioContext.getInstance().getCurrentPointOfSale().getExtID()) + " " +
                    "OR channelSaleID = " + sqlValue(RenbevioContext.getInstance().getCurrentPointOfSale().getChannelSaleID()) + ")" +
                    "         OR (tTExtID = '' AND channelSaleID = '') " +
                    "OR (tTExtID IS NULL AND channelSaleID IS NULL)) " +
                    "       AND '" + Convert.getSqlDateTimeFromCalendarWithT(Calendar.getInstance()) + "' " +
                    "BETWEEN startDate and endDate ORDER BY sortID;";
            Cursor cursor = Db.getInstance().selectSQL(sql);

            if (cursor != null && cursor.getCount() > 0) {
                for (int i = 0; i < cursor.getCount(); i++) {
                    cursor.moveToPosition(i);
                    if (searchTextName == null) {
                        // getQuestItemFromCursor does not read cName, so the category name is
                        // copied onto the item after mapping.
                        QuestItems qItem = getQuestItemFromCursor(cursor, header);
                        qItem.cat_Name =
                                cursor.getString(cursor.getColumnIndex("cName"));
                        list.add(qItem);
                    } else {
                        if (getMergedFieldsForFind(cursor).contains(searchTextName.toUpperCase())) {
                            QuestItems qItem = getQuestItemFromCursor(cursor, header);
                            qItem.cat_Name =
                                    cursor.getString(cursor.getColumnIndex("cName"));
                            list.add(qItem);
                        }
                    }
                }
            }
            if (cursor != null) cursor.close();
        } catch (Exception e) {
            ErrorHandler.catchError(e);
        }
        return list;
    }

    /**
     * Returns the applicable items of the header, answered in the current visit, that still count
     * as unfinished. Each candidate is tested on its answer, its comment and whether an answer
     * file exists. Results are ordered by sortID and narrowed by searchTextName when it is given.
     */
    public static QuestItems.QuestItemsList questItemsByCurrentTTorChannelNOAnswer(String questHeaderID, String
            searchTextName) {
        QuestItems.QuestItemsList list = new QuestItems.QuestItemsList();
        try {
            QuestHeaders header = QuestHeaders.getGhById(questHeaderID);
            // The VisitID test in WHERE removes items with no QuestAnswers row for the current
            // visit, so items never touched in this visit do not appear. ifnull turns a NULL
            // Answer into '', so the Java code can call isEmpty without a null check. fileID is
            // NULL when no Files row points at the answer. GROUP BY reduces each item to one row
            // even when it has several files.
            String sql = " " +
                    "SELECT qi.*,ifnull(qa.Answer, '') as Answer, qa.Comments, fi.ExtID as fileID, qc.Name as cName " +
                    " FROM QuestItems qi   " +
                    " LEFT JOIN QuestCategories qc ON qc.ID = qi.questCategoryID   " +
                    " LEFT JOIN QuestAnswers  qa ON qa.QuestItemID = qi.iD " +
                    " LEFT JOIN Files  fi ON fi.QuestionAnswerID = qa.ID " +
                    " WHERE (QuestHeaderID =  " + sqlValue(questHeaderID) + ") AND (qa.VisitID = " + sqlValue(RenbevioContext.getInstance().getCurrentVisit().getId()) + ") " +
                    "AND ((tTExtID =  " + sqlValue(RenbevioContext.getInstance().getCurrentPointOfSale().getExtID()) + " " +
                    "OR channelSaleID = " + sqlValue(RenbevioContext.getInstance().getCurrentPointOfSale().getChannelSaleID()) + ") " +
                    "OR (tTExtID = '' AND channelSaleID = '') " +
                    "OR (tTExtID IS NULL AND channelSaleID IS NULL)) " +
                    "AND '" + Convert.getSqlDateTimeFromCalendarWithT(Calendar.getInstance()) + "' BETWEEN startDate and endDate GROUP BY qi.iD ORDER BY sortID;";
            Cursor cursor = Db.getInstance().selectSQL(sql);

            if (cursor != null && cursor.getCount() > 0) {
                for (int i = 0; i < cursor.getCount(); i++) {
                    cursor.moveToPosition(i);
                    if (searchTextName == null) {
                        // This mapper applies addHideRecAnswerLogic, so answerRecommend may
                        // already be blanked to "" by the time it is checked below. A hidden
                        // recommendation therefore never equals "1" and falls into the else
                        // branch.
                        QuestItems qItem = getQuestItemLastFromCursorWithFiles(cursor, header);

                        String answer = cursor.getString(cursor.getColumnIndex("Answer"));
                        String comments = cursor.getString(cursor.getColumnIndex("Comments"));
                        String photoReportPath = cursor.getString(cursor.getColumnIndex("fileID"));
                        // Decides whether an item answered in this visit still counts as
                        // unfinished. Obligatory yes/no items (format "1", obligatoryFlag 1) have
                        // extra rules; all other items are unfinished only when the answer is
                        // empty. A NULL Answer is read as an empty one.
                        if (qItem.answerFormatID.equals("1") && qItem.obligatoryFlag == 1) {
                            if (answer.isEmpty()) {
                                list.add(qItem);
                            } else {
                                // With answerRecommend "1", a NO answer without a comment is
                                // unfinished, and so is a YES answer that has no file when
                                // getPhotoReport() is true. In the else branch the roles of YES
                                // and NO swap. For example, with answerRecommend "0", an answer of
                                // YES with a NULL comment is listed. A non-empty answer that is
                                // neither YES nor NO is never listed here.
                                if (qItem.answerRecommend.equals("1")) {
                                    if (answer.equalsIgnoreCase(RenbevioContext.NO) && TextUtils.isEmpty(comments)) {
                                        list.add(qItem);
                                    }
                                    if (answer.equalsIgnoreCase(RenbevioContext.YES) && photoReportPath == null) {
                                        if (qItem.getPhotoReport()) {
                                            list.add(qItem);
                                        }
                                    }
                                } else {
                                    if (answer.equalsIgnoreCase(RenbevioContext.YES) && TextUtils.isEmpty(comments)) {
                                        list.add(qItem);
                                    }
                                    if (answer.equalsIgnoreCase(RenbevioContext.NO) && photoReportPath == null) {
                                        if (qItem.getPhotoReport()) {
                                            list.add(qItem);
                                        }
                                    }
                                }
                            }
                        } else {
                            // Items outside the obligatory yes/no case are unfinished only when
                            // their answer is empty. Their comment and files are not checked.
                            if (answer.isEmpty()) {
                                list.add(qItem);
                            }
                        }
                    } else {
                        // The search is tested on the raw row before mapping, so only matching
                        // rows are mapped and then checked against the unfinished rules.
                        if (getMergedFieldsForFind(cursor).contains(searchTextName.toUpperCase())) {
                            QuestItems qItem = getQuestItemLastFromCursorWithFiles(cursor, header);

                            String answer = cursor.getString(cursor.getColumnIndex("Answer"));
                            String comments = cursor.getString(cursor.getColumnIndex("Comments"));
                            String photoReportPath = cursor.getString(cursor.getColumnIndex("fileID"));
                            if (qItem.answerFormatID.equals("1") && qItem.obligatoryFlag == 1) {
                                if (answer.isEmpty()) {
                                    list.add(qItem);
                                }
                                if (qItem.answerRecommend.equals("1")) {
                                    if (answer.equalsIgnoreCase(RenbevioContext.NO) && TextUtils.isEmpty(comments)) {
                                        list.add(qItem);
                                    }
                                    if (answer.equalsIgnoreCase(RenbevioContext.YES) && photoReportPath == null) {
                                        if (qItem.getPhotoReport()) {
                                            list.add(qItem);
                                        }
                                    }
                                } else {
                                    if (answer.equalsIgnoreCase(RenbevioContext.YES) && TextUtils.isEmpty(comments)) {
                                        list.add(qItem);
                                    }
                                    if (answer.equalsIgnoreCase(RenbevioContext.NO) && photoReportPath == null) {
                                        if (qItem.getPhotoReport()) {
                                            list.add(qItem);
                                        }
                                    }
                                }
                            } else {
                                if (answer.isEmpty()) {
                                    list.add(qItem);
                                }
                            }
                        }
                    }
                }
            }
            if (cursor != null) cursor.close();
        } catch (Exception e) {
            ErrorHandler.catchError(e);
        }
        return list;
    }


    // некоторые вопросы могут быть частично без ответа, вот такой сорт фильтра невыполненных вопросов
    public static QuestItems.QuestItemsList questItemsByCurrentTTorChannelNOAnswerBUTCommentAndPhoto(String
                                                                                                         questHeaderID, String searchTextName) {
        QuestItems.QuestItemsList list = new QuestItems.QuestItemsList();
        try {
            QuestHeaders header = QuestHeaders.getGhById(questHeaderID);
            // Uses the same joins and filters as questItemsByCurrentTTorChannelNOAnswer. The
            // difference is only in the Java test below, which looks for rows with an empty answer
            // but some other content.
            String sql = " " +
                    "SELECT qi.*,ifnull(qa.Answer, '') as Answer, qa.Comments, fi.ExtID as fileID, qc.Name as cName " +
                    " FROM QuestItems qi   " +
                    " LEFT JOIN QuestCategories qc ON qc.ID = qi.questCategoryID   " +
                    " LEFT JOIN QuestAnswers  qa ON qa.QuestItemID = qi.iD " +
                    " LEFT JOIN Files fi ON fi.QuestionAnswerID = qa.ID " +
                    " WHERE (QuestHeaderID =  " + sqlValue(questHeaderID) + ") AND (qa.VisitID = " + sqlValue(RenbevioContext.getInstance().getCurrentVisit().getId()) + ") " +
                    "AND ((tTExtID =  " + sqlValue(RenbevioContext.getInstance().getCurrentPointOfSale().getExtID()) + " " +
                    "OR channelSaleID = " + sqlValue(RenbevioContext.getInstance().getCurrentPointOfSale().getChannelSaleID()) + ") " +
                    "OR (tTExtID = '' AND channelSaleID = '') " +
                    "OR (tTExtID IS NULL AND channelSaleID IS NULL)) " +
                    "AND '" + Convert.getSqlDateTimeFromCalendarWithT(Calendar.getInstance()) + "' BETWEEN startDate and endDate GROUP BY qi.iD ORDER BY sortID;";
            Cursor cursor = Db.getInstance().selectSQL(sql);

            if (cursor != null && cursor.getCount() > 0) {
                for (int i = 0; i < cursor.getCount(); i++) {
                    cursor.moveToPosition(i);
                    if (searchTextName == null) {
                        QuestItems qItem = getQuestItemLastFromCursorWithFiles(cursor, header);

                        // Answer is never null, because of ifnull in the SQL. Comments may be
                        // NULL, which TextUtils.isEmpty accepts, and fileID is NULL when no file
                        // is linked.
                        String currentItemAnswer = cursor.getString(cursor.getColumnIndex("Answer"));
                        String currentItemComments = cursor.getString(cursor.getColumnIndex("Comments"));
                        String photoReportPath = cursor.getString(cursor.getColumnIndex("fileID"));

                        if ((currentItemAnswer.isEmpty() && !TextUtils.isEmpty(currentItemComments))
                                || (currentItemAnswer.isEmpty() && photoReportPath != null)) { // если ответ пустой но есть коммент или фото
                            list.add(qItem);
                        }
                    } else {
                        if (getMergedFieldsForFind(cursor).contains(searchTextName.toUpperCase())) {
                            QuestItems qItem = getQuestItemLastFromCursorWithFiles(cursor, header);

                            String currentItemAnswer = cursor.getString(cursor.getColumnIndex("Answer"));
                            String currentItemComments = cursor.getString(cursor.getColumnIndex("Comments"));
                            String photoReportPath = cursor.getString(cursor.getColumnIndex("fileID"));

                            if ((currentItemAnswer.isEmpty() && !TextUtils.isEmpty(currentItemComments))
                                    || (currentItemAnswer.isEmpty() && photoReportPath != null)) {
                                list.add(qItem);
                            }
                        }
                    }
                }
            }
            if (cursor != null) cursor.close();
        } catch (Exception e) {
            ErrorHandler.catchError(e);
        }
        return list;
    }

    /**
     * Returns the applicable items of the header answered in the current visit that count as
     * finished, ordered by sortID and narrowed by searchTextName when it is given. Obligatory
     * yes/no items also need a comment or photo, depending on the answer; other answered items are
     * listed as they are.
     */
    public static QuestItems.QuestItemsList questItemsByCurrentTTorChannelHaveAnswer(String questHeaderID,
                                                                                     String searchTextName) {
        QuestItems.QuestItemsList list = new QuestItems.QuestItemsList();
        try {
            QuestHeaders header = QuestHeaders.getGhById(questHeaderID);
            // Lists items answered in the current visit. Rows whose Answer is NULL or empty fail
            // the != test and are left out.
            String sql = " " +
                    "SELECT qi.*,qa.Answer, qa.Comments, fi.ExtID as fileID, qc.Name as cName " +
                    " FROM QuestItems qi   " +
                    " LEFT JOIN QuestCategories qc ON qc.ID = qi.questCategoryID   " +
                    " LEFT JOIN QuestAnswers  qa ON qa.QuestItemID = qi.iD " +
                    " LEFT JOIN Files fi ON fi.QuestionAnswerID = qa.ID " +
                    " WHERE (QuestHeaderID =  " + sqlValue(questHeaderID) + ") " +
                    "AND (qa.VisitID = " + sqlValue(RenbevioContext.getInstance().getCurrentVisit().getId()) + ") " +
                    " AND qa.Answer != ''" +
                    " AND ((tTExtID =  " + sqlValue(RenbevioContext.getInstance().getCurrentPointOfSale().getExtID()) + " " +
                    "OR channelSaleID = " + sqlValue(RenbevioContext.getInstance().getCurrentPointOfSale().getChannelSaleID()) + ") " +
                    "OR (tTExtID = '' AND channelSaleID = '') " +
                    "OR (tTExtID IS NULL AND channelSaleID IS NULL)) " +
                    "AND '" + Convert.getSqlDateTimeFromCalendarWithT(Calendar.getInstance()) + "' BETWEEN startDate and endDate GROUP BY qi.iD ORDER BY sortID;";

            // Answer is never NULL or empty in these rows, because the SQL excludes such rows, so
            // the equalsIgnoreCase calls below always receive a real value.
            Cursor cursor = Db.getInstance().selectSQL(sql);
            if (cursor != null && cursor.getCount() > 0) {
                for (int i = 0; i < cursor.getCount(); i++) {
                    cursor.moveToPosition(i);
                    if (searchTextName == null) {


                        QuestItems qItem = getQuestItemLastFromCursorWithFiles(cursor, header);

                        String answer = cursor.getString(cursor.getColumnIndex("Answer"));
                        String comments = cursor.getString(cursor.getColumnIndex("Comments"));
                        String photoReportPath = cursor.getString(cursor.getColumnIndex("fileID"));
                        // With answerRecommend "1", an item is listed when NO comes with a
                        // comment, when YES is given and no photo report is required, or when YES
                        // has a file and a photo report is required. For example, YES with
                        // photoReport required but no fileID is not listed. In the else branch YES
                        // and NO swap roles. As in the unfinished filter, a hidden recommendation
                        // counts as "not 1".
                        if (qItem.answerFormatID.equals("1") && qItem.obligatoryFlag == 1) {

                            if (qItem.answerRecommend.equals("1")) {
                                if (answer.equalsIgnoreCase(RenbevioContext.NO) && !TextUtils.isEmpty(comments)) {
                                    list.add(qItem);
                                } else if (answer.equalsIgnoreCase(RenbevioContext.YES) && !qItem.getPhotoReport()) {
                                    list.add(qItem);
                                } else if (answer.equalsIgnoreCase(RenbevioContext.YES) && photoReportPath != null) {
                                    if (qItem.getPhotoReport()) {
                                        list.add(qItem);
                                    }
                                }
                            } else {
                                if (answer.equalsIgnoreCase(RenbevioContext.YES) && !TextUtils.isEmpty(comments)) {
                                    list.add(qItem);
                                } else if (answer.equalsIgnoreCase(RenbevioContext.NO) && !qItem.getPhotoReport()) {
                                    list.add(qItem);
                                } else if (answer.equalsIgnoreCase(RenbevioContext.NO) && photoReportPath != null) {
                                    if (qItem.getPhotoReport()) {
                                        list.add(qItem);
                                    }
                                }
                            }
                        } else {
                            // Every other answered item counts as finished, regardless of comment
                            // or file.
                            list.add(qItem);
                        }
                    } else {
                        // Search matching uses the raw cursor columns. The finished rules applied
                        // afterwards are the same as in the branch without search.
                        if (getMergedFieldsForFind(cursor).contains(searchTextName.toUpperCase())) {
                            QuestItems qItem = getQuestItemLastFromCursorWithFiles(cursor, header);

                            String answer = cursor.getString(cursor.getColumnIndex("Answer"));
                            String comments = cursor.getString(cursor.getColumnIndex("Comments"));
                            String photoReportPath = cursor.getString(cursor.getColumnIndex("fileID"));
                            if (qItem.answerFormatID.equals("1") && qItem.obligatoryFlag == 1) {

                                if (qItem.answerRecommend.equals("1")) {
                                    if (answer.equalsIgnoreCase(RenbevioContext.NO) && !TextUtils.isEmpty(comments)) {
                                        list.add(qItem);
                                    } else if (answer.equalsIgnoreCase(RenbevioContext.YES) && !qItem.getPhotoReport()) {
                                        list.add(qItem);
                                    } else if (answer.equalsIgnoreCase(RenbevioContext.YES) && photoReportPath != null) {
                                        if (qItem.getPhotoReport()) {
                                            list.add(qItem);
                                        }
                                    }
                                } else {
                                    if (answer.equalsIgnoreCase(RenbevioContext.YES) && !TextUtils.isEmpty(comments)) {
                                        list.add(qItem);
                                    } else if (answer.equalsIgnoreCase(RenbevioContext.NO) && !qItem.getPhotoReport()) {
                                        list.add(qItem);
                                    } else if (answer.equalsIgnoreCase(RenbevioContext.NO) && photoReportPath != null) {
                                        if (qItem.getPhotoReport()) {
                                            list.add(qItem);
                                        }
                                    }
                                }


                            } else {
                                list.add(qItem);
                            }
                        }
                    }
                }
            }
            if (cursor != null) cursor.close();
        } catch (Exception e) {
            ErrorHandler.catchError(e);
        }
        return list;
    }


    /**
     * Turns any value into a quoted SQL string literal, doubling single quotes inside it. For
     * example, a'b becomes 'a''b'. Since String.valueOf(null) is "null", a null argument becomes
     * the literal 'null' rather than SQL NULL, so comparisons with it match only rows that hold
     * that exact text.
     */
    private static String sqlValue(Object value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    /**
     * Reads the named column of the current row and returns "" when it is NULL, so the
     * concatenation in getMergedFieldsForFind never contains the word null.
     */
    private static String getFromCursorIfNull(Cursor cursor, String par) {
        return cursor.getString(cursor.getColumnIndex(par)) == null
                ? ""
                : cursor.getString(cursor.getColumnIndex(par));
    }

    /**
     * Joins eight text columns of the current row with no separator and upper-cases the result.
     * Because there is no separator, a match can cross field boundaries: with name "AB" and brand
     * "CD", the search "BC" matches. The cursor must contain all eight columns, including cName,
     * so only the queries that select cName can use it.
     */
    public static String getMergedFieldsForFind(Cursor cursor) {
        return (
                getFromCursorIfNull(cursor, "cName") +
                        getFromCursorIfNull(cursor, "category") +
                        getFromCursorIfNull(cursor, "name") +
                        getFromCursorIfNull(cursor, "brand") +
                        getFromCursorIfNull(cursor, "categoryName") +
                        getFromCursorIfNull(cursor, "categoryNameEN") +
                        getFromCursorIfNull(cursor, "categoryRD") +
                        getFromCursorIfNull(cursor, "ProductEAN")
        ).toUpperCase();
    }

    /**
     * Copies the QuestItems columns of the current row into a new item without touching the cursor
     * position. It does not read cName or any answer columns. It may extend the name with the
     * Description and then adjusts the recommended answer through addHideRecAnswerLogic.
     */
    public static QuestItems getQuestItemFromCursor(Cursor cursor, QuestHeaders questHeader) {
        QuestItems qItem = new QuestItems();
        qItem.iD = cursor.getString(cursor.getColumnIndex("iD"));

        qItem.name = cursor.getString(cursor.getColumnIndex("name"));
        qItem.questCategoryID = cursor.getString(cursor.getColumnIndex("questCategoryID"));
        qItem.questHeaderID = cursor.getString(cursor.getColumnIndex("questHeaderID"));


        // Dates are stored as text and parsed by Convert. The same columns are compared as text in
        // the SQL date filter.
        qItem.startDate = Convert.getDateFromStringWithTime(cursor.getString(cursor.getColumnIndex("startDate")));
        qItem.endDate = Convert.getDateFromStringWithTime(cursor.getString(cursor.getColumnIndex("endDate")));
        qItem.activityDesc = cursor.getInt(cursor.getColumnIndex("activityDesc"));
        qItem.obligatoryFlag = cursor.getInt(cursor.getColumnIndex("obligatoryFlag"));
        qItem.category = cursor.getString(cursor.getColumnIndex("category"));
        qItem.brand = cursor.getString(cursor.getColumnIndex("brand"));
        qItem.photoReport = cursor.getInt(cursor.getColumnIndex("photoReport"));
        qItem.tTExtID = cursor.getString(cursor.getColumnIndex("tTExtID"));
        qItem.channelSaleID = cursor.getString(cursor.getColumnIndex("channelSaleID"));
        qItem.answerFormatID = cursor.getString(cursor.getColumnIndex("answerFormatID"));
        qItem.answerRecommend = cursor.getString(cursor.getColumnIndex("answerRecommend"));
        qItem.sortID = cursor.getInt(cursor.getColumnIndex("sortID"));
        qItem.catWeight = cursor.getDouble(cursor.getColumnIndex("catWeight"));

        qItem.categoryName = cursor.getString(cursor.getColumnIndex("categoryName"));
        qItem.categoryNameEN = cursor.getString(cursor.getColumnIndex("categoryNameEN"));
        qItem.categoryPSR2 = cursor.getString(cursor.getColumnIndex("categoryPSR2"));
        qItem.categoryRD = cursor.getString(cursor.getColumnIndex("categoryRD"));

        qItem.isNeedIR = cursor.getInt(cursor.getColumnIndex("isNeedIR"));
        qItem.isNeedDL = cursor.getInt(cursor.getColumnIndex("isNeedDL"));
        qItem.isNeedCS = cursor.getInt(cursor.getColumnIndex("isNeedCS"));

        qItem.eq_guid = cursor.getString(cursor.getColumnIndex("eq_guid"));
        qItem.eq_order = cursor.getInt(cursor.getColumnIndex("eq_order"));
        qItem.eq_delete_flag = cursor.getInt(cursor.getColumnIndex("eq_delete_flag"));
        qItem.isEnabled = cursor.getInt(cursor.getColumnIndex("isEnabled"));

        qItem.LinkItemId = cursor.getString(cursor.getColumnIndex("LinkItemId"));
        qItem.LinkItemTypeId = cursor.getInt(cursor.getColumnIndex("LinkItemTypeId"));

        qItem.ObligatoryCommentId = cursor.getInt(cursor.getColumnIndex("ObligatoryCommentId"));
        qItem.ObligatoryCommentValue = cursor.getDouble(cursor.getColumnIndex("ObligatoryCommentValue"));

        qItem.AutoAnswer = cursor.getString(cursor.getColumnIndex("AutoAnswer"));

        qItem.ProductEAN = cursor.getString(cursor.getColumnIndex("ProductEAN"));
        qItem.IsOnLineRecognition = cursor.getInt(cursor.getColumnIndex("IsOnLineRecognition"));

        qItem.Description = cursor.getString(cursor.getColumnIndex("Description"));

        qItem.HideRecAnswer = cursor.getInt(cursor.getColumnIndex("HideRecAnswer"));

        // When the server setting is on and a Description exists, the displayed name becomes
        // name:Description. For example, name "Shelf" with Description "top" gives "Shelf:top".
        // The search in getMergedFieldsForFind still uses the unchanged name column.
        if (!TextUtils.isEmpty(qItem.Description) && LocalSettings.isEnableHighResByServer()){
            qItem.name = qItem.name + ":" + qItem.Description;
        }
        // Runs last, after answerFormatID and answerRecommend are set, because the hide logic
        // depends on both.
        addHideRecAnswerLogic(qItem,questHeader);

        return qItem;
    }

    /**
     * Same mapping as getQuestItemFromCursor, plus the LastAnswers columns and cName. It is used
     * only with queries that join LastAnswers and QuestCategories, because those columns must
     * exist in the cursor.
     */
    public static QuestItems getQuestItemLastFromCursor(Cursor cursor, QuestHeaders questHeader) {
        QuestItems qItem = new QuestItems();
        qItem.iD = cursor.getString(cursor.getColumnIndex("iD"));
        qItem.name = cursor.getString(cursor.getColumnIndex("name"));
        qItem.questCategoryID = cursor.getString(cursor.getColumnIndex("questCategoryID"));
        qItem.questHeaderID = cursor.getString(cursor.getColumnIndex("questHeaderID"));
        qItem.startDate = Convert.getDateFromStringWithTime(cursor.getString(cursor.getColumnIndex("startDate")));
        qItem.endDate = Convert.getDateFromStringWithTime(cursor.getString(cursor.getColumnIndex("endDate")));
        qItem.activityDesc = cursor.getInt(cursor.getColumnIndex("activityDesc"));
        qItem.obligatoryFlag = cursor.getInt(cursor.getColumnIndex("obligatoryFlag"));
        qItem.category = cursor.getString(cursor.getColumnIndex("category"));
        qItem.brand = cursor.getString(cursor.getColumnIndex("brand"));
        qItem.photoReport = cursor.getInt(cursor.getColumnIndex("photoReport"));
        qItem.tTExtID = cursor.getString(cursor.getColumnIndex("tTExtID"));
        qItem.channelSaleID = cursor.getString(cursor.getColumnIndex("channelSaleID"));
        qItem.answerFormatID = cursor.getString(cursor.getColumnIndex("answerFormatID"));
        qItem.answerRecommend = cursor.getString(cursor.getColumnIndex("answerRecommend"));
        qItem.sortID = cursor.getInt(cursor.getColumnIndex("sortID"));
        qItem.catWeight = cursor.getDouble(cursor.getColumnIndex("catWeight"));

        qItem.categoryName = cursor.getString(cursor.getColumnIndex("categoryName"));
        qItem.categoryNameEN = cursor.getString(cursor.getColumnIndex("categoryNameEN"));
        qItem.categoryPSR2 = cursor.getString(cursor.getColumnIndex("categoryPSR2"));
        qItem.categoryRD = cursor.getString(cursor.getColumnIndex("categoryRD"));

        // These columns come from the LEFT JOIN with LastAnswers and are NULL for items that have
        // no last answer at the current point of sale.
        qItem.last_answerText = cursor.getString(cursor.getColumnIndex("answerText"));
        qItem.last_answerComment = cursor.getString(cursor.getColumnIndex("answerComment"));
        qItem.begDate = cursor.getLong(cursor.getColumnIndex("begDate"));

        // cName is the category name from the joined QuestCategories row and is NULL when no
        // category matched.
        qItem.cat_Name = cursor.getString(cursor.getColumnIndex("cName"));

        qItem.isNeedIR = cursor.getInt(cursor.getColumnIndex("isNeedIR"));
        qItem.isNeedDL = cursor.getInt(cursor.getColumnIndex("isNeedDL"));
        qItem.isNeedCS = cursor.getInt(cursor.getColumnIndex("isNeedCS"));

        qItem.eq_guid = cursor.getString(cursor.getColumnIndex("eq_guid"));
        qItem.eq_order = cursor.getInt(cursor.getColumnIndex("eq_order"));
        qItem.eq_delete_flag = cursor.getInt(cursor.getColumnIndex("eq_delete_flag"));
        qItem.isEnabled = cursor.getInt(cursor.getColumnIndex("isEnabled"));

        qItem.LinkItemId = cursor.getString(cursor.getColumnIndex("LinkItemId"));
        qItem.LinkItemTypeId = cursor.getInt(cursor.getColumnIndex("LinkItemTypeId"));

        qItem.ObligatoryCommentId = cursor.getInt(cursor.getColumnIndex("ObligatoryCommentId"));
        qItem.ObligatoryCommentValue = cursor.getDouble(cursor.getColumnIndex("ObligatoryCommentValue"));

        qItem.AutoAnswer = cursor.getString(cursor.getColumnIndex("AutoAnswer"));

        qItem.last_answerCreator = cursor.getString(cursor.getColumnIndex("answerCreator"));

        qItem.ProductEAN = cursor.getString(cursor.getColumnIndex("ProductEAN"));
        qItem.IsOnLineRecognition = cursor.getInt(cursor.getColumnIndex("IsOnLineRecognition"));

        qItem.Description = cursor.getString(cursor.getColumnIndex("Description"));

        qItem.HideRecAnswer = cursor.getInt(cursor.getColumnIndex("HideRecAnswer"));

        if (!TextUtils.isEmpty(qItem.Description) && LocalSettings.isEnableHighResByServer()){
            qItem.name = qItem.name + ":" + qItem.Description;
        }
        addHideRecAnswerLogic(qItem,questHeader);

        return qItem;
    }

    /**
     * Same mapping as getQuestItemLastFromCursor, minus the last-answer columns, which are absent
     * from the queries that join QuestAnswers and Files. The Answer, Comments and fileID columns
     * are read by the callers instead.
     */
    public static QuestItems getQuestItemLastFromCursorWithFiles(Cursor cursor, QuestHeaders questHeader){

        QuestItems qItem = new QuestItems();

        qItem.iD = cursor.getString(cursor.getColumnIndex("iD"));
        qItem.name = cursor.getString(cursor.getColumnIndex("name"));
        qItem.questCategoryID = cursor.getString(cursor.getColumnIndex("questCategoryID"));
        qItem.questHeaderID = cursor.getString(cursor.getColumnIndex("questHeaderID"));
        qItem.startDate = Convert.getDateFromStringWithTime(cursor.getString(cursor.getColumnIndex("startDate")));
        qItem.endDate = Convert.getDateFromStringWithTime(cursor.getString(cursor.getColumnIndex("endDate")));
        qItem.activityDesc = cursor.getInt(cursor.getColumnIndex("activityDesc"));
        qItem.obligatoryFlag = cursor.getInt(cursor.getColumnIndex("obligatoryFlag"));
        qItem.category = cursor.getString(cursor.getColumnIndex("category"));
        qItem.brand = cursor.getString(cursor.getColumnIndex("brand"));
        qItem.photoReport = cursor.getInt(cursor.getColumnIndex("photoReport"));
        qItem.tTExtID = cursor.getString(cursor.getColumnIndex("tTExtID"));
        qItem.channelSaleID = cursor.getString(cursor.getColumnIndex("channelSaleID"));
        qItem.answerFormatID = cursor.getString(cursor.getColumnIndex("answerFormatID"));
        qItem.answerRecommend = cursor.getString(cursor.getColumnIndex("answerRecommend"));
        qItem.sortID = cursor.getInt(cursor.getColumnIndex("sortID"));
        qItem.catWeight = cursor.getDouble(cursor.getColumnIndex("catWeight"));

        qItem.categoryName = cursor.getString(cursor.getColumnIndex("categoryName"));
        qItem.categoryNameEN = cursor.getString(cursor.getColumnIndex("categoryNameEN"));
        qItem.categoryPSR2 = cursor.getString(cursor.getColumnIndex("categoryPSR2"));
        qItem.categoryRD = cursor.getString(cursor.getColumnIndex("categoryRD"));


        qItem.cat_Name = cursor.getString(cursor.getColumnIndex("cName"));

        qItem.isNeedIR = cursor.getInt(cursor.getColumnIndex("isNeedIR"));
        qItem.isNeedDL = cursor.getInt(cursor.getColumnIndex("isNeedDL"));
        qItem.isNeedCS = cursor.getInt(cursor.getColumnIndex("isNeedCS"));

        qItem.LinkItemId = cursor.getString(cursor.getColumnIndex("LinkItemId"));
        qItem.LinkItemTypeId = cursor.getInt(cursor.getColumnIndex("LinkItemTypeId"));


        qItem.eq_guid = cursor.getString(cursor.getColumnIndex("eq_guid"));
        qItem.eq_order = cursor.getInt(cursor.getColumnIndex("eq_order"));
        qItem.eq_delete_flag = cursor.getInt(cursor.getColumnIndex("eq_delete_flag"));
        qItem.isEnabled = cursor.getInt(cursor.getColumnIndex("isEnabled"));

        qItem.ObligatoryCommentId = cursor.getInt(cursor.getColumnIndex("ObligatoryCommentId"));
        qItem.ObligatoryCommentValue = cursor.getDouble(cursor.getColumnIndex("ObligatoryCommentValue"));

        qItem.AutoAnswer = cursor.getString(cursor.getColumnIndex("AutoAnswer"));


        qItem.ProductEAN = cursor.getString(cursor.getColumnIndex("ProductEAN"));
        qItem.IsOnLineRecognition = cursor.getInt(cursor.getColumnIndex("IsOnLineRecognition"));

        qItem.Description = cursor.getString(cursor.getColumnIndex("Description"));

        qItem.HideRecAnswer = cursor.getInt(cursor.getColumnIndex("HideRecAnswer"));
        if (!TextUtils.isEmpty(qItem.Description) && LocalSettings.isEnableHighResByServer()){
            qItem.name = qItem.name + ":" + qItem.Description;
        }
        addHideRecAnswerLogic(qItem,questHeader);
        return qItem;
    }

    /**
     * Changes the item's recommended answer in place when the item asks for it to be hidden.
     * Nothing changes when the recommendation is null, when HideRecAnswer is off, when the current
     * step's quest type is not 2, or when the header is excluded. Otherwise the recommendation is
     * emptied, except for formats 8, 9, 11 and 12, which only lose their asterisks.
     */
    public static void addHideRecAnswerLogic(QuestItems questItem, QuestHeaders questHeader){

        // The check comes first so the replace call below is never made on a null recommendation.
        if (questItem.getAnswerRecommend() == null){
            return;
        }

        if (questItem.getHideRecAnswer()){

            // Hiding applies only while the current step's quest type equals 2. RenbevioContext must
            // have a current step whenever an item with HideRecAnswer reaches this point.
            if (!RenbevioContext.getInstance().getCurrentStep().getQuestType().equals(2)){
                return;
            }

            // Headers of type 16 or 8, and the one header with the ID given below, always keep
            // their recommendations.
            if (     questHeader.getQuestHeaderTypeId() == 16
                 ||  questHeader.getQuestHeaderTypeId() == 8
                 ||  questHeader.getiD().equals("0EBC83F2-DA7E-41AA-B59F-D852E9D88788")
            ){
                return;
            }


            // answerFormatID must be non-null here, because each comparison is called on it.
            if (     !questItem.getAnswerFormatID().equals("8")
                 &&  !questItem.getAnswerFormatID().equals("9")
                 &&  !questItem.getAnswerFormatID().equals("11")
                 &&  !questItem.getAnswerFormatID().equals("12")
            ){
              // For any other format the recommendation becomes "", which the answered and
              // unanswered filters above read as "not 1".
              questItem.setAnswerRecommend("");
            }
            else {
              // Every asterisk is removed and the rest is kept. For example, "*3*" becomes "3",
              // and "**" becomes "".
              questItem.setAnswerRecommend(questItem.getAnswerRecommend().replace("*",""));
            }
        }
    }
}
