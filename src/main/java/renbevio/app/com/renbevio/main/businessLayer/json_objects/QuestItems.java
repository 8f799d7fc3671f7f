/*
 * Maps questionnaire item records, with JSON keys set through Gson's SerializedName, and provides
 * static helpers that read and change the QuestItems table and related tables through the shared
 * Db instance. Most queries are limited to the current point of sale from RenbevioContext. A row
 * matches if it targets the point's ext ID or its channel, or if both targeting columns are empty,
 * or if both are null. Some queries also require the current time to fall between startDate and
 * endDate. Copies of an item are added by insertCopyOfQuestEQ, marked by eq_guid and eq_order,
 * measured by questItemsByCurrent and removed again by deleteCopiedItems. Instance methods also
 * save auto-filled answers and delete an item together with its answers, category and files.
 */
package renbevio.app.com.renbevio.main.businessLayer.json_objects;

import android.database.Cursor;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import renbevio.app.com.renbevio.main.businessLayer.q_items.QItemsFilters;
import renbevio.app.com.renbevio.main.businessLayer.q_items.QItemsLogicSQL;
import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.dataLayer.createScripts.CreateDatabaseScript;
import renbevio.app.com.renbevio.main.utils.Convert;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * Jackson skips JSON properties that have no matching member. Gson maps the capitalised keys to
 * fields through SerializedName. Fields without that annotation are local view or copy state.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class QuestItems {
    /**
     * Counts every QuestItems row. It reads column 0 of the cursor from selectSQL with no move
     * call, and returns 0 when the cursor is null.
     */
    public static int getCountOfQ() {
        int res = 0;
        Cursor c = Db.getInstance().selectSQL("SELECT COUNT(*) FROM QuestItems");
        if (c != null) {
            res = c.getInt(0);
            c.close();
        }
        return res;
    }

    /**
     * Counts the items of one header. The ID is quoted into the SQL text, so a header ID
     * containing a quote changes the statement.
     */
    static int getCountOfQuestByHeader(String headerID) {
        int res = 0;
        String sql = "SELECT COUNT(*) FROM QuestItems WHERE questHeaderID =  '" + headerID + "'";
        Cursor c = Db.getInstance().selectSQL(sql);
        if (c != null) {
            res = c.getInt(0);
            c.close();
        }
        return res;
    }

    /**
     * Returns the non-empty photo names stored for one item ID. GROUP BY id collapses duplicate
     * rows of that ID to a single row, so the list holds at most one name. On any exception the
     * stack trace is printed and the list built so far is returned.
     */
    public static ArrayList<String> getPhotoGoods(String id) {
        ArrayList<String> photos = new ArrayList<>();
        String sql = "SELECT ProductPhotoName FROM QuestItems WHERE id =  '" + id + "' GROUP BY id";

        try {
            Cursor c = Db.getInstance().selectSQL(sql);

            // A null or empty cursor gives an empty list. Rows whose ProductPhotoName is null or
            // "" are skipped.
            if (c != null && c.getCount() > 0) {
                for (int i = 0; i < c.getCount(); i++) {

                    c.moveToPosition(i);
                    String path = c.getString(c
                            .getColumnIndex("ProductPhotoName"));
                    if (!TextUtils.isEmpty(path)) {
                        photos.add(path);
                    }
                }
            }
            if (c != null) {
                c.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return photos;
    }


    /**
     * Same as the single-item version without the ID filter: it returns one photo name per
     * distinct item ID, skipping empty names.
     */
    public static ArrayList<String> getPhotoGoods() {
        ArrayList<String> photos = new ArrayList<>();
        String sql = "SELECT ProductPhotoName FROM QuestItems  GROUP BY id";

        try {
            Cursor c = Db.getInstance().selectSQL(sql);

            if (c != null && c.getCount() > 0) {
                for (int i = 0; i < c.getCount(); i++) {

                    c.moveToPosition(i);
                    String path = c.getString(c
                            .getColumnIndex("ProductPhotoName"));
                    if (!TextUtils.isEmpty(path)) {
                        photos.add(path);
                    }
                }
            }
            if (c != null) {
                c.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return photos;
    }


    /**
     * Counts the items of a header that apply to the given point of sale. An empty or null header
     * returns 0 before any query. Errors, including a null ps, are printed and give 0.
     */
    static int getCountOfQuestByHeaderAndPointOfSale(String headerID, PointsOfSale ps) {
        if (TextUtils.isEmpty(headerID)) {
            return 0;
        }
        int res = 0;
        String sql = null;
        try {
            // The three OR branches decide targeting. The first matches the point's ext ID or its
            // channel. The second matches both columns empty, and the third matches both null. A
            // row with one column empty and the other null matches none of the three branches.
            sql = "SELECT COUNT(*) FROM  QuestItems WHERE (QuestHeaderID =  '"
                    + headerID + "') AND ((tTExtID =  '" + ps.getExtID()
                    + "' OR channelSaleID = '" + ps.getChannelSaleID()
                    + "')  OR (tTExtID = '' AND channelSaleID = '') OR (tTExtID IS NULL AND channelSaleID IS NULL))";

            Cursor c = Db.getInstance().selectSQL(sql);
            if (c != null) {
                res = c.getInt(0);
                c.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }


    /**
     * Counts items linked to a step, where either ProductCategoryId or LinkItemId equals the step
     * ID. Returns 0 on a null cursor or any exception.
     */
    static int getCountQGoodsInStep(String stepID) {
        int res = 0;
        try {
            String sql = " SELECT count(iD) From QuestItems WHERE ProductCategoryId = '" + stepID
                    + "' OR LinkItemId = '" + stepID + "'";
            Cursor c = Db.getInstance().selectSQL(sql);
            if (c != null) {
                res = c.getInt(0);
                c.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }

    /**
     * Counts the items of a header of two kinds. The first is link type 1 with a non-empty product
     * category. The second is link type 4 with any category. A NULL ProductCategoryId fails the !=
     * '' test, so such type 1 rows are not counted.
     */
    public static int getCountQGoodsByGH(String header_guid) {
        int res = 0;
        try {
            String sql = "SELECT count(iD) From QuestItems WHERE questHeaderID = '" + header_guid + "' " +
                    "AND ((LinkItemTypeId = 1 AND ProductCategoryId !='') OR (LinkItemTypeId = 4))";
            Cursor c = Db.getInstance().selectSQL(sql);
            if (c != null) {
                res = c.getInt(0);
                c.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }

    /**
     * Deletes this item, its answers, its category row and its files in one script. Every '$' is
     * replaced by iD after the script is built. A '$' inside questCategoryID would therefore also
     * become the ID. For example, with iD "Q1" and category "C1", the script deletes QuestItems
     * 'Q1', the answers and files of 'Q1', and category 'C1'.
     */
    public void delQantasAllInfoAboutQuestion() {
        String sql = "DELETE FROM QuestItems WHERE iD = '$';" +
                "DELETE FROM QuestAnswers WHERE QuestItemID = '$';" +
                "DELETE FROM QuestCategories WHERE ID = '" + questCategoryID + "';" +
                "DELETE FROM Files WHERE QuestionID = '$';";
        CreateDatabaseScript.execScript(Db.getInstance().getWritableDatabase(), sql.replace("$", iD));
    }

    /**
     * Builds the copy's IDs from this item and the part number, then delegates to the
     * five-argument overload. For example, with iD "A", questCategoryID "'C'" and part_order 2,
     * the results are "A++2" and "C++2", with quotes stripped from the category. A null
     * questCategoryID throws here, and the catch prints the error without copying.
     */
    public void insertCopyOfQuestEQ(int part_order, String guid, int is_auto) {
        try {
            String _new_id = iD + "++" + part_order;
            String _new_cat_id = questCategoryID.replace("'", "") + "++" + part_order;
            insertCopyOfQuestEQ(part_order, guid, is_auto, _new_id, _new_cat_id);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Inserts a copy of row iD through INSERT ... SELECT, so every column not replaced comes from
     * the stored row and not from this object's fields. The parameters map in order to the new ID,
     * the new category, this object's name with quotes removed, eq_delete_flag (is_auto), eq_guid
     * (guid) and eq_order (part_order). The last parameter is the source iD in the WHERE clause.
     */
    public void insertCopyOfQuestEQ(int part_order, String guid, int is_auto, String _new_id, String _new_cat_id) {
        try {
            String sql = "INSERT INTO QuestItems(iD,questHeaderID, questCategoryID,channelSaleID,name,startDate,endDate," +
                    "answerFormatID,photoReport,\n" +
                    "    tTExtID, answerRecommend, catWeight, activityFreq,activityMeasure, planCo, activityDesc, " +
                    "activityTypeHQ,categoryName,\n" +
                    "    categoryNameEN, categoryPSR2, categoryRD, brand, ProductCategoryId, RetailerId, " +
                    "ProductCategoryName, mnfct, LinkItemTypeId, \n" +
                    "   LinkItemName, LinkItemId, isNeedDL, ObligatoryCommentId, ObligatoryCommentValue, \n" +
                    "    isNeedIR, IsNeedCS, sortID, " +
                    " ProductEAN, IsOnLineRecognition, category, eq_delete_flag, obligatoryFlag, eq_guid, eq_order)" +
                    " SELECT ? ,questHeaderID, ?,channelSaleID,?,startDate," +
                    "endDate,answerFormatID,photoReport,\n" +
                    "    tTExtID, answerRecommend, catWeight, activityFreq," +
                    "activityMeasure, planCo, activityDesc, activityTypeHQ," +
                    "categoryName,\n" +
                    "    categoryNameEN, categoryPSR2, categoryRD, brand, " +
                    "ProductCategoryId, RetailerId, ProductCategoryName, mnfct, " +
                    "LinkItemTypeId," +
                    "   " +
                    "    LinkItemName, LinkItemId, isNeedDL, ObligatoryCommentId, " +
                    "ObligatoryCommentValue, \n" +
                    "    isNeedIR, IsNeedCS, sortID, " +
                    " ProductEAN, IsOnLineRecognition, category, "
                    + "?, obligatoryFlag," +
                    "?,? FROM QuestItems WHERE iD =?;";
            // String.valueOf turns a null guid into the text "null", so the copy still gets a
            // non-null eq_guid.
            Object[] par = {_new_id, _new_cat_id, name.replace("'", ""), is_auto,
                    String.valueOf(guid), part_order, iD};

            Db.getInstance().execSQL(sql, par);

            // When the original has no category, the copy's derived category such as "++2" is
            // reset to "". This keeps the copy's category as empty as the original's.
            if (questCategoryID.isEmpty()) updateQICategory(_new_id);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Counts every QuestItems row, using the same query and null handling as getCountOfQ.
     */
    public static int getCount() {
        int res = 0;
        Cursor c = Db.getInstance().selectSQL("SELECT COUNT(*) FROM QuestItems");
        if (c != null) {
            res = c.getInt(0);
            c.close();
        }
        return res;
    }

    /**
     * Removes all Steps rows of a header. The statement goes through selectSQL, and any cursor it
     * returns is closed.
     */
    public static void deleteStepWithoutQuest(String headerID) {
        String sql = "DELETE FROM Steps WHERE questHeaderID =  '" + headerID + "'";
        Cursor c = Db.getInstance().selectSQL(sql);
        if (c != null) {
            c.close();
        }
    }

    /**
     * Deletes the items of one fixed header whose tTExtID is empty or NULL. Items of that header
     * with an ext ID are kept.
     */
    public static void deletePGQuestionsWithoutTTExtID() {
        String sql = "DELETE FROM QuestItems WHERE questHeaderID = '0EBC83F2-DA7E-41AA-B59F-D852E9D88788'"
                +
                " AND (QuestItems.tTExtID = '' OR QuestItems.tTExtID IS NULL)";
        Db.getInstance().execSQL(sql);
    }

    /**
     * With for_step_only false, it picks a query by filterIndx, using the default for 0, 5 and any
     * other value. Case 6 returns at once, without the header-type filter. For other cases, a
     * header of type 16 keeps only items with a non-zero eq_order, and every other header returns
     * the list as is. With for_step_only true, sqlWhereName and filterIndx are ignored, and the
     * default query's items with eq_order 0 are returned.
     */
    public static QuestItemsList getQuestItemsByCurrentTTorChannelEqip(String headerID, String sqlWhereName, int filterIndx, boolean for_step_only) {
        if (!for_step_only) {
            QuestItemsList qiFilter = new QuestItemsList();
            QuestItemsList qi = null;
            switch (filterIndx) {
                case 1:
                    qi = QItemsLogicSQL.questItemsSelectObligatory(headerID, sqlWhereName);
                    break;
                case 2:
                    // Case 2 needs a current point of sale in RenbevioContext, because the last
                    // visit time is looked up by that point's ext ID and the header.
                    qi = QItemsLogicSQL.questItemsByCurrentAndLastVisitFilter(headerID, sqlWhereName, LastAnswers.getLastVisitTime(
                            renbevio.app.com.renbevio.main.services.RenbevioContext.getInstance().getCurrentPointOfSale().getExtID(), headerID));
                    break;
                case 3:
                    qi = QItemsLogicSQL.questItemsByCurrentTTorChannelHaveAnswer(headerID, sqlWhereName);
                    break;
                case 4:
                    qi = QItemsLogicSQL.questItemsByCurrentTTorChannelNOAnswer(headerID, sqlWhereName);
                    break;
                case 6:
                    qi = QItemsLogicSQL.questItemsByCurrentTTorChannelNOAnswerBUTCommentAndPhoto(headerID, sqlWhereName);
                    return qi;
                default:
                    qi = QItemsLogicSQL.questItemsByCurrentTTorChannel(headerID, sqlWhereName);
                    break;
            }

            // The header type is read from the database on each call, after the item query has
            // already run.
            if (QuestHeaders.getHeaderTypeID(headerID) == 16) {
                for (QuestItems q : qi) {
                    if (q.eq_order != 0) qiFilter.add(q);
                }
                return qiFilter;
            } else {
                return qi;
            }
        } else {
            QuestItemsList qiFilter = new QuestItemsList();
            for (QuestItems q : QItemsLogicSQL.questItemsByCurrentTTorChannel(headerID, "")) {
                if (q.eq_order == 0) qiFilter.add(q);
            }
            return qiFilter;
        }
    }

    /**
     * Dispatches on filterIndx like the Eqip variant, but case 5 goes to QItemsFilters, and the
     * eq_order and header-type post-filtering is not applied. Unknown indexes use the default
     * query.
     */
    public static QuestItemsList getQuestItemsByCurrentTTorChannel(String headerID, String sqlWhereName, int filterIndx) {

        QuestItemsList qi;
        switch (filterIndx) {
            case 1:
                qi = QItemsLogicSQL.questItemsSelectObligatory(headerID, sqlWhereName);
                break;
            case 2:
                qi = QItemsLogicSQL.questItemsByCurrentAndLastVisitFilter(headerID, sqlWhereName, LastAnswers.getLastVisitTime(
                        renbevio.app.com.renbevio.main.services.RenbevioContext.getInstance().getCurrentPointOfSale().getExtID(), headerID));
                break;
            case 3:
                qi = QItemsLogicSQL.questItemsByCurrentTTorChannelHaveAnswer(headerID, sqlWhereName);
                break;
            case 4:
                qi = QItemsLogicSQL.questItemsByCurrentTTorChannelNOAnswer(headerID, sqlWhereName);
                break;
            case 5:
                qi = QItemsFilters.questItemsByCurrentTTorChannelAnswerNotAim(headerID, sqlWhereName);
                break;
            case 6:
                qi = QItemsLogicSQL.questItemsByCurrentTTorChannelNOAnswerBUTCommentAndPhoto(headerID, sqlWhereName);
                break;
            default:
                qi = QItemsLogicSQL.questItemsByCurrentTTorChannel(headerID, sqlWhereName);
                break;
        }

        return qi;
    }

    /**
     * Randomises the order of items for header type 14 at the current point of sale, and stores
     * the result. First it loads the matching items, active now, one row per item, in sortID
     * order. Then it writes a random sortID to each item. For answer format "8", it also shuffles
     * the ';'-separated recommended answers. Exceptions go to ErrorHandler, and any updates
     * already written stay.
     */
    public static void questItemsReshuffleForTest14() {
        QuestItemsList qi = new QuestItemsList();
        try {
            // The current time is compared as text with startDate and endDate through BETWEEN.
            // Those columns must therefore be stored in the same sortable format that Convert
            // produces.
            String sql = "  SELECT qi.* FROM QuestItems qi" +
                    " LEFT JOIN QuestHeaders gh ON gh.ID = qi.questHeaderID " +
                    " WHERE gh.questHeaderTypeId = 14 " +
                    " AND ((tTExtID =  '" + renbevio.app.com.renbevio.main.services.RenbevioContext.getInstance().getCurrentPointOfSale().getExtID()
                    + "' OR channelSaleID = '" + renbevio.app.com.renbevio.main.services.RenbevioContext.getInstance().getCurrentPointOfSale().getChannelSaleID()
                    + "')  OR (tTExtID = '' AND channelSaleID = '') OR (tTExtID IS NULL AND channelSaleID IS NULL)) " +
                    " AND '" + Convert.getSqlDateTimeFromCalendarWithT(Calendar.getInstance())
                    + "' BETWEEN startDate and endDate "
                    + " GROUP BY qi.iD ORDER BY sortID;";
            Cursor c = Db.getInstance().selectSQL(sql);
            if (c != null && c.getCount() > 0) {
                for (int i = 0; i < c.getCount(); i++) {
                    c.moveToPosition(i);
                    // Only the columns used later, or needed to identify the row, are copied into
                    // these partial objects.
                    QuestItems t = new QuestItems();
                    t.iD = c.getString(c.getColumnIndex("iD"));
                    t.name = c.getString(c.getColumnIndex("name"));
                    t.questCategoryID = c.getString(c.getColumnIndex("questCategoryID"));
                    t.questHeaderID = c.getString(c.getColumnIndex("questHeaderID"));
                    t.activityDesc = c.getInt(c.getColumnIndex("activityDesc"));
                    t.obligatoryFlag = c.getInt(c.getColumnIndex("obligatoryFlag"));
                    t.tTExtID = c.getString(c.getColumnIndex("tTExtID"));
                    t.answerFormatID = c.getString(c.getColumnIndex("answerFormatID"));
                    t.answerRecommend = c.getString(c.getColumnIndex("answerRecommend"));
                    t.sortID = c.getInt(c.getColumnIndex("sortID"));
                    qi.add(t);
                }
            }
            if (c != null) {
                c.close();
            }
            String newOrderRecAnswer = "";
            // randomNum falls in 0..size, so with three items each sortID is one of 0, 1, 2 or 3.
            // Two items may get the same value, and their relative order is then left to the
            // database.
            int range = qi.size() + 1;
            for (int i = 0; i < qi.size(); i++) {
                int randomNum = (int) (range * Math.random());
                QuestItems t = qi.get(i);

                updateItemOrder(randomNum, t);

                if (t.getAnswerFormatID().equals("8")) {
                    try {
                        // split drops trailing empty strings, so "a;b;c;" gives [a, b, c]. A
                        // possible shuffled result is "c;a;b". The original trailing ';' is added
                        // back, which gives "c;a;b;".
                        String[] ss = t.answerRecommend.split(";");
                        if (ss.length > 0) {
                            // Arrays.asList is a fixed-size view, but shuffle only swaps elements
                            // with set, so it works on it.
                            List<String> ll = Arrays.asList(ss);
                            Collections.shuffle(ll);
                            newOrderRecAnswer = ll.get(0);
                            for (int j = 1; j < ll.size(); j++) {
                                newOrderRecAnswer += ";" + ll.get(j);
                            }
                            if (t.getAnswerRecommend().endsWith(";")) {
                                newOrderRecAnswer += ";";
                            }
                            updateItemOrderRecAnswer(newOrderRecAnswer, t);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }


        } catch (Exception e) {
            renbevio.app.com.renbevio.main.services.ErrorHandler.catchError(e);
        }
    }

    /**
     * Stores the reshuffled recommended answers of one item by ID with a bound parameter. Failures
     * are printed only.
     */
    private static void updateItemOrderRecAnswer(String newOrderRecAnswer, QuestItems t) {
        try {
            String sql = "UPDATE QuestItems SET answerRecommend = ? WHERE ID = ?";
            Object[] par = {newOrderRecAnswer, t.getiD()};
            Db.getInstance().execSQL(sql, par);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets eq_guid on this object's row in the database. The eq_guid field of this object is not
     * changed.
     */
    public void updateQI_eqGUID(String new_guid) {
        try {
            String sql = "UPDATE QuestItems SET eq_guid =? WHERE ID = ?";
            Object[] par = {new_guid, getiD()};
            Db.getInstance().execSQL(sql, par);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears eq_guid to NULL for the given ID. Once cleared, deleteCopiedItems no longer selects
     * that row.
     */
    static void updateQIInDb(String q_id) {
        try {
            String sql = "UPDATE QuestItems SET eq_guid =? WHERE ID = ?";
            Object[] par = {null, q_id};
            Db.getInstance().execSQL(sql, par);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets questCategoryID to "" for the given ID. insertCopyOfQuestEQ calls it so that a copy of
     * an item with no category also has no category.
     */
    private void updateQICategory(String id) {
        try {
            String sql = "UPDATE QuestItems SET questCategoryID =? WHERE ID = ?";
            Object[] par = {"", id};
            Db.getInstance().execSQL(sql, par);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the given sortID to one item by ID. It is used by the reshuffle to store the random
     * order.
     */
    private static void updateItemOrder(int i, QuestItems t) {
        try {
            String sql = "UPDATE QuestItems SET sortID =? WHERE ID = ?";
            Object[] par = {i, t.getiD()};
            Db.getInstance().execSQL(sql, par);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the highest eq_order among the header's items for the current point of sale. The
     * LEFT JOIN adds no filter here. A maximum of 0, a NULL maximum (read as 0) or an error all
     * give 1. For example, items with eq_order 0, 2 and 3 give 3, and items that are all 0 give 1.
     */
    public static int questItemsByCurrent(String header_id) {
        int key = 1;
        try {
            String sql = " SELECT max(qi.eq_order) FROM QuestItems qi " +
                    " LEFT JOIN QuestCategories qc ON qc.ID = qi.questCategoryID " +
                    " WHERE (QuestHeaderID =  '" + header_id + "') " +
                    " AND ((tTExtID =  '" + renbevio.app.com.renbevio.main.services.RenbevioContext.getInstance().getCurrentPointOfSale().getExtID()
                    + "' OR channelSaleID = '" + renbevio.app.com.renbevio.main.services.RenbevioContext.getInstance().getCurrentPointOfSale().getChannelSaleID()
                    + "')  OR (tTExtID = '' AND channelSaleID = '') OR (tTExtID IS NULL AND channelSaleID IS NULL));";
            Cursor c = Db.getInstance().selectSQL(sql);
            if (c != null) {
                key = c.getInt(0);
                c.close();
            }
        } catch (Exception e) {
            renbevio.app.com.renbevio.main.services.ErrorHandler.catchError(e);
        }
        return (key != 0 ? key : 1);
    }


    /**
     * Like questItemsByCurrent, but limited to categories whose ID contains category_id. Because
     * the test is LIKE '%id%', category "C" matches copies such as "C++2" and also any other
     * category ID containing "C".
     */
    public static int questItemsByCurrentCategory(String header_id, String category_id) {
        int key = 1;
        try {
            String sql = " SELECT max(qi.eq_order) FROM QuestItems qi " +
                    " LEFT JOIN QuestCategories qc ON qc.ID = qi.questCategoryID " +
                    " WHERE (QuestHeaderID =  '" + header_id + "' AND questCategoryID like '%" + category_id + "%') " +
                    " AND ((tTExtID =  '" + renbevio.app.com.renbevio.main.services.RenbevioContext.getInstance().getCurrentPointOfSale().getExtID()
                    + "' OR channelSaleID = '" + renbevio.app.com.renbevio.main.services.RenbevioContext.getInstance().getCurrentPointOfSale().getChannelSaleID()
                    + "')  OR (tTExtID = '' AND channelSaleID = '') OR (tTExtID IS NULL AND channelSaleID IS NULL));";
            Cursor c = Db.getInstance().selectSQL(sql);
            if (c != null) {
                key = c.getInt(0);
                c.close();
            }
        } catch (Exception e) {
            renbevio.app.com.renbevio.main.services.ErrorHandler.catchError(e);
        }
        return (key != 0 ? key : 1);
    }

    /**
     * Runs the same query as questItemsByCurrent but returns the raw maximum. The result is 0 when
     * no matching item has a non-zero eq_order, or when the query fails.
     */
    public static int questItemsHaveCopiesByTTEQ(String header_id) {
        int res = 0;
        try {
            String sql = " SELECT max(qi.eq_order) FROM QuestItems qi " +
                    " LEFT JOIN QuestCategories qc ON qc.ID = qi.questCategoryID " +
                    " WHERE (QuestHeaderID =  '" + header_id + "') " +
                    " AND ((tTExtID =  '" + renbevio.app.com.renbevio.main.services.RenbevioContext.getInstance().getCurrentPointOfSale().getExtID()
                    + "' OR channelSaleID = '" + renbevio.app.com.renbevio.main.services.RenbevioContext.getInstance().getCurrentPointOfSale().getChannelSaleID()
                    + "')  OR (tTExtID = '' AND channelSaleID = '') OR (tTExtID IS NULL AND channelSaleID IS NULL));";
            Cursor c = Db.getInstance().selectSQL(sql);
            if (c != null) {
                res = c.getInt(0);
                c.close();
            }
        } catch (Exception e) {
            renbevio.app.com.renbevio.main.services.ErrorHandler.catchError(e);
        }
        return res;
    }

    /**
     * Selects every item that has an eq_guid, then deletes only those whose ID contains "++".
     * Items that carry a guid but have an ID without "++" are kept. The IDs are collected and the
     * cursor is closed before the deletes run.
     */
    static void deleteCopiedItems() {
        QuestItemsList qi = new QuestItemsList();
        try {
            String sql = "SELECT qi.iD FROM QuestItems qi " +
                    "WHERE qi.eq_guid is not null ";
            Cursor c = Db.getInstance().selectSQL(sql);
            if (c != null && c.getCount() > 0) {
                for (int i = 0; i < c.getCount(); i++) {
                    c.moveToPosition(i);
                    QuestItems t = new QuestItems();
                    t.iD = c.getString(c.getColumnIndex("iD"));
                    qi.add(t);
                }
            }
            if (c != null) {
                c.close();
            }

            for (QuestItems t : qi) {
                if (t.iD == null) continue;
                if (!t.iD.contains("++")) continue;
                deleteQIInDb(t.getiD());
            }
        } catch (Exception e) {
            renbevio.app.com.renbevio.main.services.ErrorHandler.catchError(e);
        }
    }

    /**
     * Deletes one QuestItems row by ID. Answers, categories and files are not touched, and errors
     * go to ErrorHandler.
     */
    public static void deleteQIInDb(String q_id) {
        try {
            String sql = "DELETE FROM QuestItems WHERE ID = ?";
            Object[] par = {q_id};
            Db.getInstance().execSQL(sql, par);
        } catch (Exception e) {
            renbevio.app.com.renbevio.main.services.ErrorHandler.catchError(e);
        }
    }

    /**
     * Returns true if the header has at least one obligatory item (obligatoryFlag 1) for the
     * current point of sale that is active now. Errors give false.
     */
    public static boolean getRequestITems(String header_id) {
        boolean res = false;
        try {
            String sql = "SELECT * FROM  QuestItems " +
                    "WHERE obligatoryFlag = 1 AND  (questHeaderID =  '" + header_id + "') " +
                    "AND ((tTExtID =  '" + renbevio.app.com.renbevio.main.services.RenbevioContext.getInstance().getCurrentPointOfSale().getExtID() +
                    "' OR channelSaleID = '" + renbevio.app.com.renbevio.main.services.RenbevioContext.getInstance().getCurrentPointOfSale().getChannelSaleID() +
                    "') OR (tTExtID = '' AND channelSaleID = '') OR (tTExtID IS NULL AND channelSaleID IS NULL)) " +
                    "AND ('" + Convert.getSqlDateTimeFromCalendarWithT(Calendar.getInstance()) + "' BETWEEN startDate and endDate)";
            Cursor c = Db.getInstance().selectSQL(sql);
            if (c != null && c.getCount() > 0) {
                res = true;
            }
            if (c != null) {
                c.close();
            }

        } catch (Exception e) {
            renbevio.app.com.renbevio.main.services.ErrorHandler.catchError(e);
        }
        return res;
    }

    /**
     * Like getRequestITems, but checks for any active item at the current point of sale whose
     * questCategoryID is 1 or 2, instead of the obligatory flag.
     */
    public static boolean getRequestITemsPGSuper(String header_id) {
        boolean res = false;
        try {
            String sql = "SELECT * FROM  QuestItems " +
                    "WHERE (questCategoryID = 1 or questCategoryID = 2) AND  (questHeaderID =  '" + header_id + "') " +
                    "AND ((tTExtID =  '" + renbevio.app.com.renbevio.main.services.RenbevioContext.getInstance().getCurrentPointOfSale().getExtID() +
                    "' OR channelSaleID = '" + renbevio.app.com.renbevio.main.services.RenbevioContext.getInstance().getCurrentPointOfSale().getChannelSaleID() +
                    "') OR (tTExtID = '' AND channelSaleID = '') OR (tTExtID IS NULL AND channelSaleID IS NULL)) " +
                    "AND ('" + Convert.getSqlDateTimeFromCalendarWithT(Calendar.getInstance()) + "' BETWEEN startDate and endDate)";
            Cursor c = Db.getInstance().selectSQL(sql);
            if (c != null && c.getCount() > 0) {
                res = true;
            }
            if (c != null) {
                c.close();
            }

        } catch (Exception e) {
            renbevio.app.com.renbevio.main.services.ErrorHandler.catchError(e);
        }
        return res;
    }

    /**
     * Returns the name of the first row with this ID. It returns "" when there is no row or on
     * error, and null when the stored name is NULL.
     */
    public static String getQuestNameByID(String qid) {
        String res = "";
        try {
            String sql = "SELECT name FROM QuestItems where id = '" + qid + "'";
            Cursor c = Db.getInstance().selectSQL(sql);

            if (c != null && c.getCount() > 0) {
                c.moveToPosition(0);
                res = c.getString(c.getColumnIndex("name"));
            }

            if (c != null) {
                c.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return res;
    }

    /**
     * Counts the items of a category at the current point of sale that have IsOnLineRecognition
     * '1' and answer format '10'. The result is 0 when there are none or on error.
     */
    public static int isQuestItemsHasOnlineRecognition(String category_id) {
        int key = 0;
        try {

            String sql = " SELECT COUNT(qi.iD) FROM QuestItems qi " +
                    " LEFT JOIN QuestCategories qc ON qc.ID = qi.questCategoryID " +
                    " WHERE (questCategoryID =  '" + category_id + "') " +
                    " AND ( IsOnLineRecognition = '1' AND answerFormatID = '10' ) " +
                    " AND ((tTExtID =  '" + renbevio.app.com.renbevio.main.services.RenbevioContext.getInstance().getCurrentPointOfSale().getExtID()
                    + "' OR channelSaleID = '" + renbevio.app.com.renbevio.main.services.RenbevioContext.getInstance().getCurrentPointOfSale().getChannelSaleID()
                    + "')  OR (tTExtID = '' AND channelSaleID = '') OR (tTExtID IS NULL AND channelSaleID IS NULL));";

            Cursor c = Db.getInstance().selectSQL(sql);
            if (c != null) {
                key = c.getInt(0);
                c.close();
            }
        } catch (Exception e) {
            renbevio.app.com.renbevio.main.services.ErrorHandler.catchError(e);
        }
        return key;
    }


    @SerializedName("ID")
    public String iD;
    @SerializedName("Name")
    public String name;

    /**
     * The last_answer fields, cat_Name and the view flags below have no JSON key. They hold state
     * set locally after loading.
     */
    public String last_answerText = "";
    public String last_answerComment = "";
    public String cat_Name = "";
    public boolean isHeader = false;
    public boolean isPanelDown = false;
    public boolean isAddUser = false;
    public String last_answerCreator = "";

    @SerializedName("QuestHeaderID")
    public String questHeaderID;
    @SerializedName("QuestCategoryID")
    public String questCategoryID;
    @SerializedName("StartDate")
    public String startDate;
    /**
     * A numeric start date with no JSON key and no use in this class.
     */
    public long begDate;
    @SerializedName("EndDate")
    public String endDate;
    @SerializedName("AnswerFormatID")
    public String answerFormatID;
    @SerializedName("PhotoReport")
    public int photoReport;
    @SerializedName("ChannelSaleID")
    public String channelSaleID;
    @SerializedName("TTExtID")
    public String tTExtID;
    @SerializedName("Category")
    public String category;
    @SerializedName("Brand")
    public String brand;
    @SerializedName("Mnfct")
    public String mnfct;
    @SerializedName("AnswerRecommend")
    public String answerRecommend;
    /**
     * Boxed types such as Double and Integer can hold null when the key is missing, while the int
     * fields default to 0.
     */
    @SerializedName("Cat_weight")
    public Double catWeight;
    @SerializedName("Activity_freq")
    public String activityFreq;
    @SerializedName("Activity_measure")
    public String activityMeasure;
    @SerializedName("Plan_co")
    public String planCo;
    @SerializedName("Activity_desc")
    public Integer activityDesc;
    @SerializedName("Activity_typeHQ")
    public Integer activityTypeHQ;
    @SerializedName("CategoryName")
    public String categoryName;
    @SerializedName("CategoryNameEN")
    public String categoryNameEN;
    @SerializedName("CategoryPSR2")
    public String categoryPSR2;
    @SerializedName("CategoryRD")
    public String categoryRD;
    @SerializedName("ProductCategoryId")
    public String ProductCategoryId;
    @SerializedName("RetailerId")
    public String RetailerId;
    @SerializedName("ProductCategoryName")
    public String ProductCategoryName;
    @SerializedName("LinkItemTypeId")
    public Integer LinkItemTypeId;
    @SerializedName("LinkItemName")
    public String LinkItemName;
    @SerializedName("LinkItemId")
    public String LinkItemId;
    @SerializedName("ObligatoryCommentId")
    public int ObligatoryCommentId;
    @SerializedName("ObligatoryCommentValue")
    public double ObligatoryCommentValue;
    @SerializedName("AutoAnswer")
    public String AutoAnswer;
    @SerializedName("Description")
    public String Description;
    @SerializedName("pgModel")
    public QitemsPGModel pgModel;

    @SerializedName("IsNeedDL")
    public Integer isNeedDL;

    @SerializedName("IsNeedIR")
    public Integer isNeedIR;

    @SerializedName("IsNeedCS")
    public Integer isNeedCS;

    @SerializedName("SortID")
    public Integer sortID;


    @SerializedName("ProductPhotoName")
    public String ProductPhotoName;
    @SerializedName("ProductEAN")
    public String ProductEAN;
    @SerializedName("ObligatoryFlag")
    public Integer obligatoryFlag;

    @SerializedName("IsOnLineRecognition")
    public int IsOnLineRecognition;
    @SerializedName("HideRecAnswer")
    public int HideRecAnswer;

    /**
     * The copy fields are filled from the database, not from JSON. eq_guid links a copy to its
     * group, eq_order is its part number, with 0 for an original, and eq_delete_flag is the
     * is_auto value given when copying.
     */
    public String eq_guid;
    public int eq_order;
    public int eq_delete_flag;
    public int sortStep;
    public int isEnabled;
    public int isMaster;


    public String getiD() {
        return iD;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getQuestHeaderID() {
        return questHeaderID;
    }

    public String getQuestCategoryID() {
        return questCategoryID;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    /**
     * Any positive photoReport value counts as true.
     */
    public boolean getPhotoReport() {
        return photoReport > 0;
    }

    public String getChannelSaleID() {
        return channelSaleID;
    }

    public String getAnswerFormatID() {
        return answerFormatID;
    }

    public String getAnswerRecommend() {
        return answerRecommend;
    }

    public String getCategory() {
        return category;
    }

    public String getBrand() {
        return brand;
    }

    public Integer getActivityDesc() {
        return activityDesc;
    }

    public String gettTExtID() {
        return tTExtID;
    }


    public void setAnswerRecommend(String answerRecommend) {
        this.answerRecommend = answerRecommend;
    }


    public String getEq_guid() {
        return eq_guid;
    }

    public void setEq_guid(String eq_guid) {
        this.eq_guid = eq_guid;
    }

    public int getEq_order() {
        return eq_order;
    }

    public void setEq_order(int eq_order) {
        this.eq_order = eq_order;
    }


    public int getEq_delete_flag() {
        return eq_delete_flag;
    }


    /**
     * Saves an automatic answer for this item if it has none yet, then stores it with
     * insertAnswerToDb(2). With mode 1, it copies last_answerText, but only when lastVisitTime is
     * non-zero and the text is not empty. With mode 2, it uses answerRecommend after converting it
     * for the answer format. A null mode or any other value does nothing.
     */
    public void setAutofillAnswer(Integer autofillAnswer, double lastVisitTime) {
        if (autofillAnswer == null) return;
        switch (autofillAnswer) {
            case 1:
                if (lastVisitTime == 0) return;
                if (last_answerText != null && !last_answerText.isEmpty()) {
                    QuestAnswers savedAnswer = QuestAnswers.findAnswerByVisitAndQuest(getiD());

                    if (savedAnswer == null) {
                        QuestAnswers answer = new QuestAnswers(getiD(), false, null,
                                obligatoryFlag == 1);
                        String lastAnswer = last_answerText;
                        // Yes/no items, format "1", store the context's YES or NO text in place of
                        // the raw answer.
                        if (getAnswerFormatID().equals("1")) lastAnswer = GetYesNoAnswer(lastAnswer);
                        answer.setAnswer(lastAnswer);
                        answer.insertAnswerToDb(2);
                    }
                }
                break;
            case 2:
                if (answerRecommend != null && !answerRecommend.isEmpty()) {
                    QuestAnswers oldAnswer = QuestAnswers.findAnswerByVisitAndQuest(getiD());

                    if (oldAnswer == null) {
                        QuestAnswers newAnswer = new QuestAnswers(getiD(), false, null, obligatoryFlag == 1);
                        String recAnswer = answerRecommend;
                        // A null answerFormatID throws NullPointerException at this switch.
                        switch (getAnswerFormatID()) {
                            // Format "12" stores an empty answer even when a recommendation
                            // exists.
                            case "12":
                                recAnswer = "";
                                break;
                            case "1":
                                recAnswer = GetYesNoAnswer(recAnswer);
                                break;
                            case "2":
                                // Date items are parsed and then reformatted to
                                // FORMAT_ANSWER_DATE. If parsing fails, the exception is ignored
                                // and the recommendation text is kept unchanged.
                                try {
                                    Calendar cal = Convert.getDateFromString(recAnswer);
                                    SimpleDateFormat simpleDate = new SimpleDateFormat(Convert.FORMAT_ANSWER_DATE, Locale.US);
                                    recAnswer = simpleDate.format(cal.getTime());
                                } catch (Exception e) {
                                }
                                break;
                            case "11":
                            case "8":
                            case "9":
                                // For choice formats, the option wrapped in asterisks becomes the
                                // answer, and the last such option wins. For example, "a;*b*;c"
                                // gives "b". With no starred option, the whole string is saved. A
                                // lone "*" passes both checks, and substring(1, 0) then throws,
                                // which is caught per option.
                                String[] answers = recAnswer.split(";");
                                for (String s : answers) {
                                    try {
                                        if (s.startsWith("*") && s.endsWith("*")) {
                                            recAnswer = s.substring(1, s.length() - 1);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                break;
                            default:

                        }
                        newAnswer.setAnswer(recAnswer);
                        newAnswer.insertAnswerToDb(2);
                    }
                }
        }

    }

    /**
     * Maps a recommended or past answer to the context's YES or NO constant, according to
     * Convert.isAimPositive. It returns "" if that check throws.
     */
    private String GetYesNoAnswer(String recAnswer) {
        String res = "";
        try {
            res = Convert.isAimPositive(recAnswer) ? renbevio.app.com.renbevio.main.services.RenbevioContext.YES : renbevio.app.com.renbevio.main.services.RenbevioContext.NO;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }

    /**
     * Only the value 1 counts as true. The setter below stores 1 or 0.
     */
    public boolean getIsOnLineRecognition() {
        return IsOnLineRecognition == 1;
    }

    public void setIsOnLineRecognition(boolean isOnLineRecognition) {
        this.IsOnLineRecognition = isOnLineRecognition ? 1 : 0;
    }

    public boolean getHideRecAnswer() {
        return HideRecAnswer == 1;
    }

    /**
     * Two items are equal when their iD strings are equal. The argument is cast to QuestItems, and
     * this object's iD must not be null.
     */
    @Override
    public boolean equals(Object other) {
        QuestItems q = (QuestItems) other;
        return iD.equals(q.iD);
    }

    /**
     * A named list type that lets the query helpers return and accept a list of QuestItems.
     */
    public static class QuestItemsList extends ArrayList<QuestItems> {
    }
}
