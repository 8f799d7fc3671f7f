/*
 * Regroups the local questionnaire so that questions linked to products or product categories sit
 * under generated steps, headers and categories, and can put the earlier layout back.
 * createStepsByGoods first copies Steps into StepsTemp and QuestItems into QuestItemsTemp, then
 * rewrites QuestItems, Steps, QuestHeaders and QuestCategories from the product-linked questions
 * it finds; returnOldQI copies both snapshots back. The QuestItemsTemp snapshot is the shared
 * state: most lookup helpers read original headers, categories, obligatory flags and auto-answers
 * from it, so they give defaults until createStepsByGoods has filled it. Master/slave helpers use
 * that snapshot to find the product questions whose header names the master's header as
 * MasterQuestHeaderId and switch their answers, enabled state, obligatory flag and order, while
 * updateYesNoAnswersByRecognition writes yes/no answers from online recognition results.
 */
package renbevio.app.com.renbevio.main.businessLayer.json_objects;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.activities.distributing.ReportingActivityGrid;
import renbevio.app.com.renbevio.main.adapters.adaptersItems.StepDrawerItem;
import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.dataLayer.createScripts.CreateDatabaseScript;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.services.ErrorHandler;
import renbevio.app.com.renbevio.main.utils.Convert;
import renbevio.app.com.renbevio.main.utils.FirebaseEventLogger;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import org.apache.commons.collections4.CollectionUtils;

/**
 * Stateless holder of static methods; all state lives in the database tables and the temp snapshot
 * tables.
 */
public class StepsByGoodsLogicCreator {
    /**
     * Replaces the live QuestItems rows with the snapshot; it runs right after
     * RECREATE_QUEST_ITEMS, so the rewrite in createStepsByQIGoods starts from exactly the rows
     * just copied.
     */
    private static final String CREATE_NESTEPS_QUEST_ITEMS = " DELETE FROM QuestItems; INSERT INTO QuestItems Select * From QuestItemsTemp;";

    /**
     * StepsTemp is dropped and rebuilt on every run, so it always holds only the latest copy of
     * Steps; INSERT ... SELECT * needs its columns to match Steps in count and order.
     */
    private static final String STEPS_TO_TEMP = "DROP TABLE IF EXISTS StepsTemp;" +
            "CREATE TABLE StepsTemp (id INT NOT NULL, StepID VARCHAR(100) NOT NULL, StageID BIGINT NOT NULL,\n             " +
            "Name VARCHAR(100) NOT NULL, QuestHeaderID VARCHAR(100), QuestType SMALLINT, \n            " +
            "IsObligatory INT NOT NULL, SortID INT NOT NULL, [Done] SMALLINT DEFAULT(0), visitTypesIds TEXT DEFAULT '[]');\n" +
            "INSERT INTO StepsTemp Select * From Steps;";


    /**
     * Puts the saved Steps back, which removes the generated category steps added by
     * createStepsByGoods.
     */
    private static final String RETURN_OLD_STEPS = " DELETE FROM Steps; INSERT INTO Steps Select * From StepsTemp";
    /**
     * Restores QuestItems and then empties the snapshot, so after this the lookups on
     * QuestItemsTemp find no rows and return their defaults.
     */
    private static final String RETURN_OLD_QUEST_ITEMS = " DELETE FROM QuestItems;  INSERT INTO QuestItems Select * From QuestItemsTemp;  DELETE FROM QuestItemsTemp";

    /**
     * Snapshot table of QuestItems; SELECT * copying means the column list here must stay in step
     * with the QuestItems schema, and rows are unique on the (iD, tTExtID, channelSaleID) key.
     */
    private static final String RECREATE_QUEST_ITEMS =
            "DROP TABLE IF EXISTS QuestItemsTemp;   CREATE TABLE [QuestItemsTemp] ([iD] TEXT NOT NULL ,\n[questHeaderID] TEXT NOT NULL," +
                    "[questCategoryID] TEXT,[channelSaleID] TEXT NOT NULL, \n[name] TEXT NOT NULL ," +
                    "[startDate] TEXT NOT NULL , [endDate] TEXT NOT NULL , \n[answerFormatID] TEXT NOT NULL, [photoReport] INTEGER NOT NULL, [tTExtID] TEXT NOT NULL ,\n" +
                    "[answerRecommend] TEXT NULL,[catWeight] REAL NOT NULL, [activityFreq] TEXT, \n" +
                    "[activityMeasure] TEXT, [planCo] TEXT, [activityDesc] INTEGER, [activityTypeHQ] INTEGER,\n" +
                    "[categoryName] TEXT, [categoryNameEN] TEXT, [categoryPSR2] TEXT, [categoryRD] TEXT,\n" +
                    "[brand] TEXT,   [ProductCategoryId] TEXT, [RetailerId]TEXT, [ProductCategoryName] TEXT, [mnfct] TEXT, [LinkItemTypeId] INTEGER, [LinkItemName] TEXT, [LinkItemId] TEXT, [isNeedDL] INTEGER DEFAULT(0) NOT NULL, [isNeedIR] INTEGER DEFAULT(0) NOT NULL, [isNeedCS] INTEGER DEFAULT(0) NOT NULL, [sortID] INTEGER DEFAULT(0) NOT NULL, [category] TEXT," +
                    "[obligatoryFlag] INTEGER,[eq_guid] TEXT, [eq_delete_flag] INTEGER default 1 NOT NULL, [eq_order] INTEGER DEFAULT(0), [isEnabled] INTEGER DEFAULT(1) NOT NULL, [ProductPhotoName] TEXT, [ObligatoryCommentId] INTEGER, [ObligatoryCommentValue] REAL, " +
                    "[AutoAnswer] TEXT,[ProductEAN] TEXT, [IsOnLineRecognition] INTEGER DEFAULT(0) NOT NULL," +
                    "[Description] TEXT," +
                    "[HideRecAnswer] INTEGER DEFAULT(0) NOT NULL, " +
                    " PRIMARY KEY (iD,tTExtID,channelSaleID)); INSERT INTO QuestItemsTemp Select * From QuestItems;";

    /**
     * Order matters: both snapshots are taken before QuestItems is reset and rewritten, because
     * the rewrite reads original header names from QuestItemsTemp. If any script throws, the
     * exception is printed and the rewrite is skipped.
     */
    public static void createStepsByGoods() {

        try {
            // Each script runs through its own execScript call on the writable database.
            CreateDatabaseScript.execScript(Db.getInstance().getWritableDatabase(), STEPS_TO_TEMP);
            CreateDatabaseScript.execScript(Db.getInstance().getWritableDatabase(), RECREATE_QUEST_ITEMS);
            CreateDatabaseScript.execScript(Db.getInstance().getWritableDatabase(), CREATE_NESTEPS_QUEST_ITEMS);
            // Must come last: updateQI and updateQIAttributes prefix names with the original
            // header name read from the snapshot made above.
            createStepsByQIGoods();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Restores questions first, then copies the Done flag of steps without a header from the live
     * Steps into StepsTemp, and only then overwrites Steps from StepsTemp, so progress made on
     * those steps survives the restore. Finally the "item_by_cat" preference is reset to false.
     */
    public static void returnOldQI() {
        try {
            CreateDatabaseScript.execScript(Db.getInstance().getWritableDatabase(), RETURN_OLD_QUEST_ITEMS);
            getAllNotQuestSteps();
            CreateDatabaseScript.execScript(Db.getInstance().getWritableDatabase(), RETURN_OLD_STEPS);
            PreferenceManager.getDefaultSharedPreferences(RenbevioContext.getInstance().getContext()).edit().putBoolean("item_by_cat", false).apply();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Runs a raw query on the writable database and moves to the first row, so callers that
     * checked getCount() > 0 can read column 0 directly without moving the cursor.
     */
    private static Cursor selectSQL(String query, String... args) {
        Cursor cursor = Db.getInstance().getWritableDatabase().rawQuery(query, args);
        if (cursor != null)
            cursor.moveToFirst();
        return cursor;
    }

    /**
     * Returns the question's original header ID only when that header is a master (isMAster = 1);
     * a non-master or unknown question gives null, which callers treat as "no slaves to handle".
     */
    private static String getDefFilterByHeader(QuestItems questItems) {
        String result = null;
        try {
            String query = "SELECT qi.questHeaderID, qh.isMAster FROM QuestItemsTemp qi " +
                    "LEFT JOIN QuestHeaders qh ON qh.ID = qi.questHeaderID \n " +
                    "WHERE qi.iD = ? AND qh.isMAster = 1;";
            Cursor cursor = selectSQL(query, questItems.iD);
            if (cursor != null && cursor.getCount() > 0) {
                result = cursor.getString(0);
            }
            if (cursor != null)
                cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Looks up the name of the question's original header in the snapshot; the result stays null
     * when no row matches.
     */
    private static String getOriginalGHHeader(String idQi) {
        String result = null;
        try {
            String query = "SELECT DISTINCT qh.Name FROM QuestItemsTemp qi " +
                    "LEFT JOIN QuestHeaders qh ON qh.ID = qi.questHeaderID " +
                    "WHERE qi.iD = ?;";
            Cursor cursor = selectSQL(query, idQi);
            if (cursor != null && cursor.getCount() > 0) {
                result = cursor.getString(0);
            }
            if (cursor != null)
                cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * True only when the snapshot row's header has isMAster above 0; no row, or any failure,
     * leaves isOrigin at 0 and gives false.
     */
    public static boolean isOriginalMaster(QuestItems questItems) {
        boolean result = false;
        int isOrigin = 0;
        try {
            String query = "SELECT DISTINCT qh.isMAster FROM QuestItemsTemp qi " +
                    "LEFT JOIN QuestHeaders qh ON qh.ID = qi.questHeaderID " +
                    " WHERE qi.iD = ?;";
            Cursor cursor = selectSQL(query, questItems.iD);
            if (cursor != null && cursor.getCount() > 0) {
                isOrigin = cursor.getInt(0);
            } else
                isOrigin = 0;
            if (cursor != null)
                cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (isOrigin > 0)
            result = true;

        return result;
    }


    /**
     * Returns the question's original header ID from the snapshot, or an empty string when the
     * question is not found.
     */
    public static String getOriginalMaster(String idQi) {
        String result = "";
        try {
            String query = "SELECT qi.questHeaderID FROM QuestItemsTemp qi " +
                    " WHERE qi.iD = ?;";
            Cursor cursor = selectSQL(query, idQi);
            if (cursor != null && cursor.getCount() > 0) {
                result = cursor.getString(0);
            }
            if (cursor != null)
                cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Returns the question's original category ID from the snapshot, or null when the question is
     * not found.
     */
    public static String getOriginalCat(String idQi) {
        String result = null;
        try {
            String query = "SELECT qi.questCategoryID FROM QuestItemsTemp qi " +
                    " WHERE qi.iD = ?;";
            Cursor cursor = selectSQL(query, idQi);
            if (cursor != null && cursor.getCount() > 0) {
                result = cursor.getString(0);
            }
            if (cursor != null)
                cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Returns the original obligatory flag from the snapshot; 0 when the question is not found or
     * the query fails.
     */
    private static int getOriginalObl(String idQi) {
        int result = 0;
        try {
            String query = "SELECT DISTINCT qi.obligatoryFlag FROM QuestItemsTemp qi" +
                    " WHERE qi.iD = ?;";
            Cursor cursor = selectSQL(query, idQi);
            if (cursor != null && cursor.getCount() > 0) {
                result = cursor.getInt(0);
            }
            if (cursor != null)
                cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * For a master question, finds its slaves: snapshot questions linked to the same product
     * (LinkItemId with LinkItemTypeId 1) whose header's MasterQuestHeaderId equals the master's
     * original header. Each slave gets its answer, obligatory flag and enabled flag written to the
     * database, and the same flags are copied onto matching entries of the in-memory items list.
     * Nothing happens when the question is not an original master.
     */
    public static void updateQIbyMaster(QuestItems questItems, int enabl, List<QuestItems> items) {
        try {
            String defFilter = getDefFilterByHeader(questItems);
            if (defFilter != null) {
                Log.d("master_original", defFilter);
                List<String> slaves = new LinkedList<>();
                String query = " SELECT DISTINCT qi.id as id  FROM QuestItemsTemp qi " +
                        "LEFT JOIN QuestHeaders qh ON qh.ID = qi.questHeaderID  " +
                        " WHERE  LinkItemId = ? AND LinkItemTypeId = 1 " +
                        "AND qh.MasterQuestHeaderId = ?;";
                // Product ID and master header ID are bound in the order of the two placeholders.
                Cursor cursor = selectSQL(query, questItems.LinkItemId, defFilter);
                try {
                    if (null != cursor) {
                        if (cursor.getCount() > 0) {
                            for (int i = 0; i < cursor.getCount(); i++) {
                                cursor.moveToPosition(i);
                                int columnInt = cursor.getColumnIndex("id");
                                slaves.add(cursor.getString(columnInt));
                            }
                        }
                    }
                } catch (Exception e) {
                    ErrorHandler.catchError("Exception", e);
                } finally {
                    if (null != cursor)
                        cursor.close();
                }
                // Stays 0 while disabling, so disabled slaves become non-obligatory; while
                // enabling it is reloaded per slave from the snapshot. Example: a slave stored
                // with obligatoryFlag 1 gets 1 back when enabl is 1, and 0 when enabl is 0.
                int initOrigObl = 0;
                for (int i = 0; i < slaves.size(); i++) {
                    if (enabl == 1) {
                        initOrigObl = getOriginalObl(slaves.get(i));
                    }
                    // The auto answer is read from the snapshot, so it reflects the question as
                    // first loaded, not the rewritten copy.
                    updateAutoAnswer(slaves.get(i), enabl);
                    updateObligatoryAndEnabled(slaves.get(i), enabl, initOrigObl);
                    for (int k = 0; k < items.size(); k++) {
                        // Header rows are skipped before comparing iD; only question rows are
                        // matched against the slave ID.
                        if (!items.get(k).isHeader) {
                            if (items.get(k).iD.equals(slaves.get(i))) {
                                items.get(k).isEnabled = enabl;
                                items.get(k).obligatoryFlag = initOrigObl;
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            ErrorHandler.catchError(e);
        }
    }

    /**
     * Counts slaves of a master question that, in the current visit, have no answer but do have a
     * file or a comment. Returns 0 when the question is not an original master or on error.
     */
    public static int isSlavesHaveCommentOrPhotoCount(QuestItems questItems) {
        try {
            String defFilter = getDefFilterByHeader(questItems);
            if (defFilter != null) {
                // A set, because the joins with QuestAnswers and Files can return several rows per
                // question; example: a slave with two photos and no answer yields two rows but
                // counts once.
                Set<String> answers = new HashSet<>();
                String query = " SELECT DISTINCT qi.id as id, qa.Answer, qa.Comments, fi.ExtID as fileID FROM QuestItemsTemp qi " +
                        " LEFT JOIN QuestHeaders qh ON qh.ID = qi.questHeaderID  " +
                        "LEFT JOIN QuestAnswers qa ON qa.QuestItemID = qi.id AND qa.VisitID = ?  " +
                        "LEFT JOIN Files fi ON fi.QuestionID = qi.id AND qa.VisitID = fi.VisitID " +
                        " WHERE  LinkItemId = ? AND LinkItemTypeId = 1 " +
                        "AND qh.MasterQuestHeaderId = ? ;";

                // The visit ID comes first to fill the qa.VisitID placeholder, followed by product
                // ID and master header ID.
                Cursor cursor = selectSQL(query,
                        String.valueOf(RenbevioContext.getInstance().getCurrentVisit().getId()),
                        questItems.LinkItemId,
                        defFilter);
                try {
                    if (null != cursor) {
                        if (cursor.getCount() > 0) {
                            for (int i = 0; i < cursor.getCount(); i++) {
                                cursor.moveToPosition(i);
                                int columnInt = cursor.getColumnIndex("id");
                                int anf = cursor.getColumnIndex("Answer");
                                int cf = cursor.getColumnIndex("Comments");
                                int fid = cursor.getColumnIndex("fileID");

                                String idQi = cursor.getString(columnInt);
                                String answ = cursor.getString(anf);
                                String comm = cursor.getString(cf);
                                String file = cursor.getString(fid);

                                // A file with an empty answer counts; otherwise a comment with an
                                // empty answer counts. A slave whose answer is set is never
                                // counted, whatever its files or comments.
                                if ((answ == null || answ.isEmpty()) && file != null && !file.isEmpty()) {
                                    answers.add(idQi);
                                } else if ((answ == null || answ.isEmpty()) && comm != null && !comm.isEmpty()) {
                                    answers.add(idQi);
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    ErrorHandler.catchError("Exception", e);
                } finally {
                    if (null != cursor)
                        cursor.close();
                }
                return answers.size();
            }
        } catch (Exception e) {
            ErrorHandler.catchError(e);
        }
        return 0;
    }


    /**
     * Loads the questions of the given header, then answers the yes/no questions (answerFormatID
     * "1") linked to a product: NO where the product is not among the product IDs returned by
     * ResultOnlineRecognition.getAllProductsByRec, YES where it is. In goods mode the scope is the
     * questions listed in groupQuestItemIds; otherwise it is the questions of questCategoryId.
     * questItemId is only passed on to the nested call.
     */
    public static void updateYesNoAnswersByRecognition(String questHeaderId, String questCategoryId, String questItemId, boolean isQHbyGoods, ReportingActivityGrid.IUpdateMasterQuestionsCallBack disableMastersCallBack, ReportingActivityGrid.IUpdateMasterQuestionsCallBack enableMastersCallBack, boolean updateSlaves, LinkedList<String> groupQuestItemIds) {

        QuestItems.QuestItemsList recognitionQuestItems = QuestItems.getQuestItemsByCurrentTTorChannel(questHeaderId, null, 0);

        // Product IDs are compared ignoring case everywhere below.
        LinkedList<String> needAnswerNo = ResultOnlineRecognition.getAllProductsByRec();
        QuestItems.QuestItemsList disableQuestions = new QuestItems.QuestItemsList();
        // The null check on LinkItemTypeId comes before comparing it with 1, so questions without
        // a link type are dropped instead of failing on unboxing.
        if (isQHbyGoods)
            disableQuestions.addAll((ArrayList) CollectionUtils.select(new ArrayList<>(recognitionQuestItems), object -> object != null && object.LinkItemTypeId != null && object.answerFormatID.equals("1") && object.LinkItemTypeId == 1 && !containsIgnoreCase(object.LinkItemId, needAnswerNo) && containsIgnoreCase(object.iD, groupQuestItemIds)));
        else
            disableQuestions.addAll((ArrayList) CollectionUtils.select(new ArrayList<>(recognitionQuestItems), object -> object != null && object.LinkItemTypeId != null && object.answerFormatID.equals("1") && questCategoryId.equalsIgnoreCase(object.questCategoryID) && object.LinkItemTypeId == 1 && !containsIgnoreCase(object.LinkItemId, needAnswerNo)));

        // The obligatory flag is passed so that an answer row created for the question in goods
        // mode gets the matching obligatory state.
        for (int i = 0; i < disableQuestions.size(); i++) {
            updateAutoAnswerYesNo(disableQuestions.get(i).getiD(), RenbevioContext.NO, isQHbyGoods, disableQuestions.get(i).obligatoryFlag == 1);
        }

        if (isQHbyGoods) {

            // The callback receives the questions just answered NO, so the caller can update its
            // master questions.
            if (disableMastersCallBack != null)
                disableMastersCallBack.onUpdate(disableQuestions);

        }

        QuestItems.QuestItemsList enableQuestions = new QuestItems.QuestItemsList();
        // One selection per recognised product; questions matched by several products are added
        // once per match.
        for (int i = 0; i < needAnswerNo.size(); i++) {
            String productId = needAnswerNo.get(i);
            if (isQHbyGoods)
                enableQuestions.addAll((ArrayList) CollectionUtils.select(new ArrayList<>(recognitionQuestItems), object -> object != null && object.LinkItemTypeId != null && object.LinkItemTypeId == 1 && object.answerFormatID.equals("1") && object.LinkItemId.equalsIgnoreCase(productId) && containsIgnoreCase(object.iD, groupQuestItemIds)));
            else
                enableQuestions.addAll((ArrayList) CollectionUtils.select(new ArrayList<>(recognitionQuestItems), object -> object != null && object.LinkItemTypeId != null && questCategoryId.equalsIgnoreCase(object.questCategoryID) && object.LinkItemTypeId == 1 && object.answerFormatID.equals("1") && object.LinkItemId.equalsIgnoreCase(productId)));
        }

        for (int i = 0; i < enableQuestions.size(); i++) {
            updateAutoAnswerYesNo(enableQuestions.get(i).getiD(), RenbevioContext.YES, isQHbyGoods, enableQuestions.get(i).obligatoryFlag == 1);
        }
        // In goods mode the caller is told about the questions just answered YES.
        if (isQHbyGoods) {
            if (enableMastersCallBack != null)
                enableMastersCallBack.onUpdate(enableQuestions);
            // Runs the same pass once more after the callbacks, with null callbacks and
            // updateSlaves false, so the nesting stops after one level.
            if (updateSlaves)
                updateYesNoAnswersByRecognition(questHeaderId, questCategoryId, questItemId, isQHbyGoods, null, null, false, groupQuestItemIds);
        }

        // Only the outer call, with updateSlaves true, passes the product list to
        // ResultOnlineRecognition.updateRecognitionProductsNewState.
        if (updateSlaves)
            ResultOnlineRecognition.updateRecognitionProductsNewState(needAnswerNo);
    }


    /**
     * Writes the given answer into the current visit's answer row for the question. In goods mode
     * a missing row is first created through QuestAnswers.insertAnswerToDb(2); outside goods mode
     * a question without an answer row is left untouched.
     */
    private static void updateAutoAnswerYesNo(String id, String answer, boolean isQHbyGoods, boolean isObligatory) {
        try {
            String answerId = getAnswerByQiIdandVis(id);
            if (TextUtils.isEmpty(answerId) && isQHbyGoods) {
                QuestAnswers questAnswer = new QuestAnswers(id, false, null, isObligatory);
                questAnswer.insertAnswerToDb(2);
                answerId = questAnswer.getID();
            }

            // All three of question ID, answer and answer row ID must be non-empty before the
            // update runs.
            if (!TextUtils.isEmpty(id) && !TextUtils.isEmpty(answer) && !TextUtils.isEmpty(answerId)) {
                ContentValues updatedValues = new ContentValues();
                updatedValues.put("Answer", answer);
                Db.getInstance().getWritableDatabase().update(
                        "QuestAnswers",
                        updatedValues, "ID = ?", new String[]{answerId});
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Case-insensitive linear search; a null value never matches, and a null list ends in the
     * caught exception and a false result.
     */
    private static boolean containsIgnoreCase(String value, LinkedList<String> items) {
        boolean result = false;
        try {
            for (String item : items) {
                if (item.equalsIgnoreCase(value))
                    return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Disabling (enabl 0) stores the snapshot's AutoAnswer, or an empty answer, and marks the
     * comment with AUTO_COMMENT only when an auto answer exists. Enabling clears answer and
     * comment only when the comment is AUTO_COMMENT, so answers typed by the user are kept.
     * Questions without an answer row in the current visit are skipped.
     */
    private static void updateAutoAnswer(String id, int enabl) {
        try {
            String autoAnswer = getAutoAnswer(id);
            String answerId = getAnswerByQiIdandVis(id);
            if (!answerId.isEmpty()) {
                ContentValues updatedValues = new ContentValues();
                String comment = "";
                if (enabl == 0) {
                    updatedValues.put("Answer", autoAnswer == null ? "" : autoAnswer);
                    if (!TextUtils.isEmpty(autoAnswer))
                        comment = RenbevioContext.AUTO_COMMENT;
                    updatedValues.put("Comments", comment);
                } else {
                    QuestAnswers questAnswer = QuestAnswers.findAnswerById(answerId);
                    if (questAnswer != null && questAnswer.getComments() != null && questAnswer.getComments().equals(RenbevioContext.AUTO_COMMENT)) {
                        updatedValues.put("Answer", "");
                        updatedValues.put("Comments", "");
                    }
                }
                Db.getInstance().getWritableDatabase().update(
                        "QuestAnswers",
                        updatedValues, "ID = ?", new String[]{answerId});

                // The answer is read back after the update, so the logged event carries the stored
                // values.
                FirebaseEventLogger.sendCheckChangeAnswerEvent(QuestAnswers.findAnswerById(answerId), StepsByGoodsLogicCreator.class.getName());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Changes the live QuestItems row, never the snapshot, so later snapshot lookups still return
     * the original flags.
     */
    private static void updateObligatoryAndEnabled(String id, int enabled, int obl) {
        try {
            ContentValues updatedValues = new ContentValues();
            updatedValues.put("obligatoryFlag", obl);
            updatedValues.put("isEnabled", enabled);
            Db.getInstance().getWritableDatabase().update(
                    "QuestItems",
                    updatedValues, "iD = ?", new String[]{id});

        } catch (Exception e) {
            ErrorHandler.catchError(e);
        }
    }

    /**
     * Builds two OR filters over the headers of the current outlet, each seeded with an empty-ID
     * test so the text stays valid when there are no headers. Example: headers H1 and H2 give
     * "qi.questHeaderID = '' OR qi.questHeaderID = 'H1' OR qi.questHeaderID = 'H2'";
     * appendEscapedSQLString adds the quotes and escapes embedded quotes.
     */
    private static void createStepsByQIGoods() {
        StringBuilder qiHeaderFilter = new StringBuilder("qi.questHeaderID = ''");
        StringBuilder qiFilter = new StringBuilder("questHeaderID = ''");
        LinkedList<StepDrawerItem> headers = Steps.getHeadersInTT();

        for (int i = 0; i < headers.size(); i++) {
            qiHeaderFilter.append(" OR qi.questHeaderID = ");
            DatabaseUtils.appendEscapedSQLString(qiHeaderFilter, String.valueOf(headers.get(i).getQuestHeaderID()));

            qiFilter.append(" OR questHeaderID = ");
            DatabaseUtils.appendEscapedSQLString(qiFilter, String.valueOf(headers.get(i).getQuestHeaderID()));
        }

        QuestItems.QuestItemsList questItemsList = new QuestItems.QuestItemsList();
        try {
            // Picks questions under those headers that belong to the current outlet's external ID
            // or sales channel, or to no outlet at all, and are linked to a product (type 1) or a
            // product category (type 4). Ordering by the step's SortID and then the question's
            // SortID fixes the order later used by makeSortForMasterSlave.
            String query =
                    "SELECT  qi.*, qh.IsMaster as IsMaster, st.SortID as qhSort FROM QuestItems qi \n" +
                            " LEFT JOIN QuestHeaders qh ON qh.ID = qi.questHeaderID " +
                            " LEFT JOIN Steps st ON st.QuestHeaderID = qi.questHeaderID" +
                            " WHERE (" + qiHeaderFilter + ")  " +
                            "AND ((tTExtID =  ? OR channelSaleID = ?)  " +
                            "OR (tTExtID = '' AND channelSaleID = '') OR (tTExtID IS NULL AND channelSaleID IS NULL)) AND ((LinkItemTypeId = 1) OR (LinkItemTypeId = 4)) ORDER by qhSort, qi.SortID";
            Cursor cursor = selectSQL(query,
                    String.valueOf(RenbevioContext.getInstance().getCurrentPointOfSale().getExtID()),
                    String.valueOf(RenbevioContext.getInstance().getCurrentPointOfSale().getChannelSaleID()));

            // Each row is copied into a new QuestItems; the list is the only input for the passes
            // below, so fields not read here stay at their defaults.
            if (cursor != null && cursor.getCount() > 0) {
                for (int i = 0; i < cursor.getCount(); i++) {
                    cursor.moveToPosition(i);
                    QuestItems mQuestItem = new QuestItems();
                    mQuestItem.iD = cursor.getString(cursor.getColumnIndex("iD"));
                    mQuestItem.questCategoryID = cursor.getString(cursor.getColumnIndex("questCategoryID"));
                    mQuestItem.questHeaderID = cursor.getString(cursor.getColumnIndex("questHeaderID"));
                    mQuestItem.channelSaleID = cursor.getString(cursor.getColumnIndex("channelSaleID"));
                    mQuestItem.name = cursor.getString(cursor.getColumnIndex("name"));
                    mQuestItem.startDate = Convert.getDateFromStringWithTime(cursor.getString(cursor.getColumnIndex("startDate")));
                    mQuestItem.endDate = Convert.getDateFromStringWithTime(cursor.getString(cursor.getColumnIndex("endDate")));
                    mQuestItem.answerFormatID = cursor.getString(cursor.getColumnIndex("answerFormatID"));
                    mQuestItem.photoReport = cursor.getInt(cursor.getColumnIndex("photoReport"));
                    mQuestItem.tTExtID = cursor.getString(cursor.getColumnIndex("tTExtID"));
                    mQuestItem.answerRecommend = cursor.getString(cursor.getColumnIndex("answerRecommend"));
                    mQuestItem.catWeight = cursor.getDouble(cursor.getColumnIndex("catWeight"));
                    mQuestItem.activityFreq = cursor.getString(cursor.getColumnIndex("activityFreq"));
                    mQuestItem.activityMeasure = cursor.getString(cursor.getColumnIndex("activityMeasure"));
                    mQuestItem.planCo = cursor.getString(cursor.getColumnIndex("planCo"));
                    mQuestItem.activityDesc = cursor.getInt(cursor.getColumnIndex("activityDesc"));
                    mQuestItem.activityTypeHQ = cursor.getInt(cursor.getColumnIndex("activityTypeHQ"));
                    mQuestItem.categoryName = cursor.getString(cursor.getColumnIndex("categoryName"));
                    mQuestItem.categoryNameEN = cursor.getString(cursor.getColumnIndex("categoryNameEN"));
                    mQuestItem.categoryPSR2 = cursor.getString(cursor.getColumnIndex("categoryPSR2"));
                    mQuestItem.categoryRD = cursor.getString(cursor.getColumnIndex("categoryRD"));
                    mQuestItem.brand = cursor.getString(cursor.getColumnIndex("brand"));
                    mQuestItem.mnfct = cursor.getString(cursor.getColumnIndex("mnfct"));
                    mQuestItem.LinkItemTypeId = cursor.getInt(cursor.getColumnIndex("LinkItemTypeId"));
                    mQuestItem.LinkItemName = cursor.getString(cursor.getColumnIndex("LinkItemName"));
                    mQuestItem.LinkItemId = cursor.getString(cursor.getColumnIndex("LinkItemId"));
                    mQuestItem.ProductCategoryId = cursor.getString(cursor.getColumnIndex("ProductCategoryId"));
                    mQuestItem.ProductCategoryName = cursor.getString(cursor.getColumnIndex("ProductCategoryName"));
                    mQuestItem.RetailerId = cursor.getString(cursor.getColumnIndex("RetailerId"));
                    mQuestItem.isNeedIR = cursor.getInt(cursor.getColumnIndex("isNeedIR"));
                    mQuestItem.isNeedDL = cursor.getInt(cursor.getColumnIndex("isNeedDL"));
                    mQuestItem.isNeedCS = cursor.getInt(cursor.getColumnIndex("isNeedCS"));
                    mQuestItem.sortID = cursor.getInt(cursor.getColumnIndex("sortID"));
                    mQuestItem.category = cursor.getString(cursor.getColumnIndex("category"));
                    mQuestItem.obligatoryFlag = cursor.getInt(cursor.getColumnIndex("obligatoryFlag"));
                    mQuestItem.sortStep = cursor.getInt(cursor.getColumnIndex("qhSort"));
                    mQuestItem.isMaster = cursor.getInt(cursor.getColumnIndex("IsMaster"));
                    questItemsList.add(mQuestItem);
                }
            }
            if (cursor != null) cursor.close();
            // First pass: a category-linked question (type 4) gets a step and a header keyed by
            // its LinkItemId, created once, and is moved under it; a product-linked question adds
            // its product as a question category. updateQIAttributes then runs for every question.
            for (int i = 0; i < questItemsList.size(); i++) {
                QuestItems questItems = questItemsList.get(i);
                if (questItems.LinkItemTypeId==4) {
                    //Если вопрос по категории товаров: связанная категория становится шагом и заголовком, категория вопроса очищается
                    if (!ifExistStepByCatProd(questItems)) {
                        insertNewStep(questItems);
                        insertNewQHeader(questItems);
                    }
                    // Runs whether the step was just created or already existed, so every
                    // category-linked question is moved under its category header.
                    updateQI(questItems, qiFilter);
                } else {
                    //Если вопрос по продукту: связанный продукт добавляется как категория вопросов
                    insertNewCategories(questItems);
                }
                updateQIAttributes(questItems);
            }

            // Second pass, run after the first has created all category steps: product questions
            // with a product category are moved under a step and header keyed by that category ID.
            for (int i = 0; i < questItemsList.size(); i++) {
                QuestItems questItems = questItemsList.get(i);
                if (questItems.LinkItemTypeId==1) {
                    if (questItems.ProductCategoryId != null && !questItems.ProductCategoryId.isEmpty()) {
                        //Если у вопроса по продукту есть категория продукта, она становится шагом и заголовком вопроса
                        if (!ifExistStep(questItems)) {
                            insertNewStepByQi(questItems);
                            insertNewQHeaderByQi(questItems);
                        }
                        updateQIByCats(questItems, qiFilter);
                    }
                }
            }
            // Sorting works on the in-memory list, so it keeps the query order and does not read
            // the rewritten rows back.
            makeSortForMasterSlave(questItemsList);
        } catch (Exception ex) {
            ErrorHandler.catchError(ex);
        }
    }

    /**
     * Creates the step for a product category: StepID and QuestHeaderID are the category ID,
     * StageID 8, QuestType 2, IsObligatory 1, and SortID one below the source step's sort.
     * Example: a question from a step sorted 5 creates a step with SortID 4. INSERT OR REPLACE
     * replaces a row that conflicts on a unique key instead of failing.
     */
    private static void insertNewStepByQi(QuestItems mQuestItems) {
        try {
            Object[] bindArgs = {mQuestItems.ProductCategoryId,
                    8,
                    RenbevioContext.getInstance().getContext().getString(R.string.cat_to_step_name) + " " + mQuestItems.ProductCategoryName,
                    mQuestItems.ProductCategoryId,
                    2,
                    1,
                    mQuestItems.sortStep - 1
            };

            Db.getInstance().execSQL(
                    "INSERT OR REPLACE INTO Steps (StepID, StageID, Name, QuestHeaderID, QuestType, IsObligatory, SortID) " +
                            " VALUES ( ?, ?, ?, ?, ?, ?, ?) ",
                    bindArgs);
        } catch (Exception ex) {
            ErrorHandler.catchError(ex);
        }
    }

    /**
     * Same as insertNewStepByQi, but keyed and named by the linked category of a type-4 question
     * (LinkItemId and LinkItemName).
     */
    private static void insertNewStep(QuestItems mQuestItems) {
        try {
            Object[] bindArgs = {mQuestItems.LinkItemId,
                    8,
                    RenbevioContext.getInstance().getContext().getString(R.string.cat_to_step_name) + " " + mQuestItems.LinkItemName,
                    mQuestItems.LinkItemId,
                    2,
                    1,
                    mQuestItems.sortStep - 1
            };

            Db.getInstance().execSQL(
                    "INSERT OR REPLACE INTO Steps (StepID, StageID, Name, QuestHeaderID, QuestType, IsObligatory, SortID) " +
                            " VALUES ( ?, ?, ?, ?, ?, ?, ?) ",
                    bindArgs);
        } catch (Exception ex) {
            ErrorHandler.catchError(ex);
        }
    }

    /**
     * Registers the linked product as a question category with CalcFlag 0; updateQIAttributes then
     * points the question's questCategoryID at the same ID.
     */
    private static void insertNewCategories(QuestItems mQuestItems) {
        try {
            Object[] bindArgs = {mQuestItems.LinkItemId,
                    mQuestItems.LinkItemName,
                    0,
            };

            Db.getInstance().execSQL(
                    "INSERT OR REPLACE INTO QuestCategories (ID, Name, CalcFlag) " +
                            " VALUES ( ?, ?, ?) ",
                    bindArgs);
        } catch (Exception ex) {
            ErrorHandler.catchError(ex);
        }
    }

    /**
     * Copies the autofill answer, filter, header type and master fields of the question's current
     * header onto the new header, so master/slave links between headers carry over to the
     * generated ones.
     */
    private static void insertNewQHeader(QuestItems mQuestItems) {
        QuestHeaders header = QuestHeaders.getGhById(mQuestItems.getQuestHeaderID());
        try {
            Object[] bindArgs = {mQuestItems.LinkItemId,
                    mQuestItems.LinkItemName,
                    header.autofillAnswerId,
                    header.questFilter,
                    header.questHeaderTypeId,
                    header.IsMaster,
                    header.MasterQuestHeaderId
            };

            Db.getInstance().execSQL(
                    "INSERT OR REPLACE INTO QuestHeaders (ID, Name, autofillAnswerId, questFilter, questHeaderTypeId, IsMaster, MasterQuestHeaderId) " +
                            " VALUES (?, ?, ?, ?, ?, ?, ?) ",
                    bindArgs);
        } catch (Exception ex) {
            ErrorHandler.catchError(ex);
        }
    }

    /**
     * Same as insertNewQHeader, but keyed and named by the question's product category.
     */
    private static void insertNewQHeaderByQi(QuestItems mQuestItems) {
        QuestHeaders header = QuestHeaders.getGhById(mQuestItems.getQuestHeaderID());
        try {
            Object[] bindArgs = {mQuestItems.ProductCategoryId,
                    mQuestItems.ProductCategoryName,
                    header.autofillAnswerId,
                    header.questFilter,
                    header.questHeaderTypeId,
                    header.IsMaster,
                    header.MasterQuestHeaderId
            };

            Db.getInstance().execSQL(
                    "INSERT OR REPLACE INTO QuestHeaders (ID, Name, autofillAnswerId, questFilter, questHeaderTypeId, IsMaster, MasterQuestHeaderId) " +
                            " VALUES (?, ?, ?, ?, ?, ?, ?) ",
                    bindArgs);
        } catch (Exception ex) {
            ErrorHandler.catchError(ex);
        }
    }

    /**
     * Runs only for questions with a product category name. The name is prefixed with the original
     * header name, e.g. header "Shelf" and question "Cola" give "Shelf: Cola"; since the prefix is
     * added to the name read by the query, running this after updateQI does not stack prefixes.
     * Product questions also get their product as questCategoryID.
     */
    private static void updateQIAttributes(QuestItems mQuestItems) {
        try {
            if (mQuestItems.ProductCategoryName != null && !mQuestItems.ProductCategoryName.isEmpty()) {
                ContentValues updatedValues = new ContentValues();
                updatedValues.put("name", getOriginalGHHeader(mQuestItems.iD) + ": " + mQuestItems.name);
                if (mQuestItems.LinkItemTypeId==1)
                    updatedValues.put("questCategoryID", mQuestItems.LinkItemId);
                String[] where = {mQuestItems.iD};

                Db.getInstance().getWritableDatabase().update(
                        "QuestItems",
                        updatedValues, "(id = ?)", where);
            }
        } catch (Exception ex) {
            ErrorHandler.catchError(ex);
        }
    }

    /**
     * Stores the position given by makeSortForMasterSlave as the question's sortID in the live
     * table.
     */
    private static void updateQISortID(QuestItems mQuestItems, int pos) {
        try {
            ContentValues updatedValues = new ContentValues();
            updatedValues.put("sortID", pos);
            String[] where = {mQuestItems.iD};

            Db.getInstance().getWritableDatabase().update(
                    "QuestItems",
                    updatedValues, "(id = ?)", where);
        } catch (Exception ex) {
            ErrorHandler.catchError(ex);
        }
    }

    /**
     * Checks for a step with the product category ID as given or in lower case. The caller has
     * already checked that ProductCategoryId is non-empty.
     */
    private static boolean ifExistStep(QuestItems mQuestItems) {
        String query =
                "SELECT COUNT(*) FROM Steps WHERE StepID =  ? " +
                        "OR StepID = ?";

        Cursor cursor = selectSQL(query, mQuestItems.ProductCategoryId, mQuestItems.ProductCategoryId.toLowerCase());
        int isExist = 0;
        boolean result = false;
        if (cursor != null) {
            isExist = cursor.getInt(0);
            cursor.close();
        }

        if (isExist > 0)
            result = true;

        return result;
    }

    /**
     * Reads the AutoAnswer stored in the snapshot; an empty string when the question has no row.
     */
    private static String getAutoAnswer(String id) {
        String result = "";
        try {
            String query = "select distinct AutoAnswer from  QuestItemsTemp where iD = ?";
            Cursor cursor = selectSQL(query, id);
            if (cursor != null && cursor.getCount() > 0) {
                result = cursor.getString(0);
            }
            if (cursor != null)
                cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Returns the ID of the first answer row for the question in the current visit, or an empty
     * string when there is none.
     */
    private static String getAnswerByQiIdandVis(String qid) {
        String result = "";
        try {
            String query = "SELECT ID, VisitID, QuestItemID, Answer, Comments, Sent " +
                    " FROM QuestAnswers " +
                    " WHERE VisitID = ? " +
                    "AND QuestItemID = ?";
            Cursor cursor = selectSQL(query, String.valueOf(RenbevioContext.getInstance().getCurrentVisit().getId()), qid);
            if (cursor != null && cursor.getCount() > 0) {
                result = cursor.getString(0);
            }
            if (cursor != null)
                cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Exact-match check for a step keyed by the linked category ID of a type-4 question.
     */
    private static boolean ifExistStepByCatProd(QuestItems mQuestItems) {
        String query =
                "SELECT COUNT(*) FROM Steps WHERE StepID =  ?";

        Cursor cursor = selectSQL(query, mQuestItems.LinkItemId);
        int isExist = 0;
        boolean result = false;
        if (cursor != null) {
            isExist = cursor.getInt(0);
            cursor.close();
        }

        if (isExist > 0)
            result = true;

        return result;
    }

    /**
     * Reads from the live Steps the IDs of steps without a header that are marked Done and marks
     * the same steps done in StepsTemp; returnOldQI needs this before copying StepsTemp back over
     * Steps.
     */
    private static void getAllNotQuestSteps() {
        LinkedList<StepDrawerItem> lst = new LinkedList<>();
        String query = "SELECT * FROM Steps WHERE (questHeaderID IS NULL OR questHeaderID = '') AND Done = 1 ";
        Cursor cursor = Db.getInstance().selectSQL(query);
        try {
            if (null != cursor) {
                if (cursor.getCount() > 0) {
                    int stepIDInt = cursor.getColumnIndex("StepID");
                    for (int i = 0; i < cursor.getCount(); i++) {
                        cursor.moveToPosition(i);
                        StepDrawerItem item = new StepDrawerItem();
                        String stepID = cursor.getString(stepIDInt);
                        item.setStepId(stepID);
                        lst.add(item);
                    }
                }
            }
        } catch (Exception e) {
            ErrorHandler.catchError("Exception", e);
        } finally {
            if (null != cursor)
                cursor.close();
        }
        for (int k = 0; k < lst.size(); k++) {
            markStepDoneTemp(lst.get(k).getStepId());
        }
    }

    /**
     * The update is limited to the current stage code from RenbevioContext.getCodeOfSteps, so rows
     * of other stages keep their Done flag.
     */
    private static void markStepDoneTemp(String id) {
        String query = "UPDATE StepsTemp SET Done = 1 WHERE StepID = ? AND StageID = ?";
        try {
            Object[] bindArgs = {id, RenbevioContext.getInstance().getCodeOfSteps()};
            Db.getInstance().execSQL(query, bindArgs);
        } catch (Exception e) {
            ErrorHandler.catchError("Exception", e);
        }
    }

    /**
     * Moves one product question under the header keyed by its product category. The header filter
     * limits the update to rows still under one of the outlet's original headers, so a question
     * already moved elsewhere is left as it is.
     */
    private static void updateQIByCats(QuestItems mQuestItems, StringBuilder qiFilter) {
        try {
            ContentValues updatedValues = new ContentValues();
            updatedValues.put("questHeaderID", mQuestItems.ProductCategoryId);

            Db.getInstance().getWritableDatabase().update(
                    "QuestItems ",
                    updatedValues, "(" + qiFilter + ") " +
                            "AND  (ProductCategoryId = ?) and (id = ?)",
                    new String[]{mQuestItems.ProductCategoryId, mQuestItems.iD});
        } catch (Exception ex) {
            ErrorHandler.catchError(ex);
        }
    }

    /**
     * Moves one category-linked question under the header keyed by its LinkItemId, clears its
     * question category and prefixes its name with the original header name. The filter again
     * requires the row to still sit under an original header and to have that link as its
     * LinkItemId or ProductCategoryId.
     */
    private static void updateQI(QuestItems mQuestItems, StringBuilder qiFilter) {
        try {
            ContentValues updatedValues = new ContentValues();
            updatedValues.put("questHeaderID", mQuestItems.LinkItemId);
            updatedValues.put("questCategoryID", "");
            updatedValues.put("name", getOriginalGHHeader(mQuestItems.iD) + ": " + mQuestItems.name);

            Db.getInstance().getWritableDatabase().update(
                    "QuestItems",
                    updatedValues, "(" + qiFilter + ") " +
                            "AND ((LinkItemId = ?) " +
                            " OR ( ProductCategoryId = ?)) and (id = ?)",
                    new String[]{mQuestItems.LinkItemId, mQuestItems.LinkItemId, mQuestItems.iD});
        } catch (Exception ex) {
            ErrorHandler.catchError(ex);
        }
    }

    /**
     * Same slave lookup as updateQIbyMaster, returned instead of applied: null when the question
     * is not an original master or on error, an empty list when the master has no slaves.
     */
    public static LinkedList<String> getSlavesByMaster(QuestItems qi) {
        try {
            String defFilter = getDefFilterByHeader(qi);
            if (defFilter != null) {
                LinkedList<String> slaves = new LinkedList<>();
                String query = " SELECT DISTINCT qi.id as id  FROM QuestItemsTemp qi " +
                        "LEFT JOIN QuestHeaders qh ON qh.ID = qi.questHeaderID  " +
                        " WHERE  LinkItemId = ? AND LinkItemTypeId = 1 " +
                        "AND qh.MasterQuestHeaderId = ?;";
                Cursor cursor = selectSQL(query, qi.LinkItemId, defFilter);
                try {
                    if (null != cursor) {
                        if (cursor.getCount() > 0) {
                            for (int i = 0; i < cursor.getCount(); i++) {
                                cursor.moveToPosition(i);
                                int columnInt = cursor.getColumnIndex("id");
                                slaves.add(cursor.getString(columnInt));
                            }
                        }
                    }
                } catch (Exception e) {
                    ErrorHandler.catchError("Exception", e);
                } finally {
                    if (null != cursor)
                        cursor.close();
                }
                return slaves;
            }
        } catch (Exception e) {
            ErrorHandler.catchError(e);
        }
        return null;
    }

    /**
     * Gives questions consecutive sortID values starting at 0, putting each master straight before
     * its slaves, which keep the list's order; every other question takes the next free position.
     * Example: list [M, X, S] with S a slave of M gives M=0, S=1, X=2. The contains checks stop a
     * question from being placed twice.
     */
    public static void makeSortForMasterSlave(List<QuestItems> questions) {
        List<QuestItems> questItems = new ArrayList<>();
        int pos = 0;
        for (QuestItems qi : questions) {
            if (qi.isMaster == 1 && !questItems.contains(qi)) {
                questItems.add(qi);
                updateQISortID(qi, pos);
                pos++;
                List<String> slaves = getSlavesByMaster(qi);
                if (slaves != null) {
                    for (QuestItems q : questions) {
                        if (slaves.contains(q.iD)) {
                            if (!questItems.contains(q)) {
                                questItems.add(q);
                                updateQISortID(q, pos);
                                pos++;
                            }
                        }
                    }
                }

            } else if (!questItems.contains(qi)) {
                questItems.add(qi);
                updateQISortID(qi, pos);
                pos++;
            }
        }
    }
}
