/*
 * Stores one questionnaire answer and runs the SQLite queries on the QuestAnswers table around it.
 * A row is created through a constructor and insertAnswerToDb, then edited by the update methods.
 * While a visit is open, the static count and ifCategory… methods check it against its QuestItems
 * row. getAllNewQuestAnswers loads the unsent rows, adds item, header and category data, and the
 * Jackson annotations turn them into JSON. Urgent answers share the table but carry VisitID "-1"
 * and an urg_id; findAnswerById and getAllNewQuestAnswers skip that marker, while the Urg methods
 * select it. Most queries read the current visit or point of sale from RenbevioContext, and values
 * go into SQL through sqlString.
 */
package renbevio.app.com.renbevio.main.businessLayer.json_objects;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import renbevio.app.com.renbevio.main.activities.distributing.holders.QuestionEditViewHolder;
import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.services.ErrorHandler;
import renbevio.app.com.renbevio.main.services.LocalSettings;
import renbevio.app.com.renbevio.main.utils.Convert;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.UUID;

import org.codehaus.jackson.annotate.JsonProperty;

public class QuestAnswers {
    /**
     * Row key of the answer. The constructors give it a random UUID, and every update and delete
     * method finds the row by this value.
     */
    @JsonProperty("id")
    private String ID;
    /**
     * Left unset by the constructors for urgent answers; insertAnswerToDb then writes "-1", the
     * marker the urgent queries match on.
     */
    @JsonProperty("visitId")
    private String VisitID;
    @JsonProperty("questItemId")
    private String QuestItemID;
    /**
     * Kept as text. When loaded for sending, yes/no words become "1" or "0" for format "1", and
     * percent signs are removed for every format except "8" and "4".
     */
    @JsonProperty("answer")
    private String Answer;
    @JsonProperty("comments")
    private String Comments;
    @JsonProperty("questCategoryId")
    private String QuestCategoryID;
    @JsonProperty("userGuid")
    private String userGuid;
    /**
     * Read from the joined QuestItems row; it selects which normalisation findAnswerById and
     * getAllNewQuestAnswers apply to Answer.
     */
    @JsonProperty("answerFormatId")
    private String AnswerFormatID;
    @JsonProperty("questItemName")
    private String QuestItemName;
    /**
     * Starts as the item's answerRecommend. getAllNewQuestAnswers then replaces it with the value
     * stored for the visit's outlet, when one exists.
     */
    @JsonProperty("answerRecommend")
    private String AnswerRecommend;
    @JsonProperty("questHeader")
    private String QuestHeader;
    @JsonProperty("questHeaderID")
    private String QuestHeaderID;
    @JsonProperty("questCategory")
    private String QuestCategory;
    @JsonProperty("questHeaderTypeID")
    private Integer QuestHeaderTypeID;// qh.questHeaderTypeId
    @JsonProperty("category")
    private String Category;
    @JsonProperty("brand")
    private String Brand;
    @JsonProperty("manufacturerName")
    private String ManufacturerName;
    /**
     * Taken from the QuestItems row. When the answer carries an eq_guid, it is replaced by that
     * eq_guid.
     */
    @JsonProperty("linkItemId")
    private String linkItemId;
    /**
     * Null when the item's LinkItemTypeId reads as 0. It is forced to 8 whenever the answer
     * carries an eq_guid.
     */
    @JsonProperty("linkItemTypeId")
    private Integer linkItemTypeId;

    //EQ
    @JsonProperty("questType")
    private Integer questType;
    @JsonProperty("AnswerCategoryGroupId")//=eq_guid
    private String answerCategoryGroupId;
    @JsonProperty("AnswerCategoryGroupName")//=Категорія запитання в групі
    private String answerCategoryGroupName;
    /**
     * Stored as 1 or 0 in the isObligatory column by insertAnswerToDb, and read back with "== 1".
     */
    @JsonProperty("isObligatory")
    private boolean isObligatory;
    @JsonProperty("employeeId")
    private String employeeId;
    @JsonProperty("photos")
    public QuestPhotos.QuestPhotosList photos;

    private Integer Sent; // 1 - отправлено, 0 - не отправлено
    /**
     * Set only by the constructors. insertAnswerToDb checks it to decide whether VisitID becomes
     * "-1".
     */
    private boolean isUrgent;
    private String urg_id;

    /**
     * eq_guid column of the answer row. When it is non-null, the loaders copy it into linkItemId
     * and answerCategoryGroupId.
     */
    private String eq_guid;
    /**
     * eq_guid of the linked QuestItems row. It is read only in
     * updateQiIDbyEquipmentAndNewCategories, and updateAnswerInDbEQ writes it into the answer's
     * eq_guid column.
     */
    private String eq_guid_qi;

    /**
     * Builds an unsaved answer with empty answer and comment, not obligatory. For a non-urgent
     * answer it reads the current visit at once, so a visit must be open; an urgent one leaves
     * VisitID unset until insertAnswerToDb.
     */
    public QuestAnswers(String id, boolean isUrg, String urg_id) {
        this.ID = UUID.randomUUID().toString();
        this.QuestItemID = id;
        if (!isUrg) this.VisitID = RenbevioContext.getInstance().getCurrentVisit().getId();
        this.Answer = "";
        this.Comments = "";
        this.isUrgent = isUrg;
        this.urg_id = urg_id;
        this.isObligatory = false;
    }

    /**
     * Same as the three-argument constructor, except that the obligatory flag is passed in rather
     * than set to false.
     */
    public QuestAnswers(String id, boolean isUrg, String urg_id, boolean isObligatory) {
        this.ID = UUID.randomUUID().toString();
        this.QuestItemID = id;
        if (!isUrg) this.VisitID = RenbevioContext.getInstance().getCurrentVisit().getId();
        this.Answer = "";
        this.Comments = "";
        this.isUrgent = isUrg;
        this.urg_id = urg_id;
        this.isObligatory = isObligatory;
    }

    /**
     * Empty instance used by the loaders below, which fill only the fields their query returns.
     */
    public QuestAnswers() {

    }

    /**
     * Removes every row whose answer and comment are both empty and which has no photo file linked
     * to its ID. Urgent rows are included, because getAllEmptyAnswers does not filter on VisitID.
     */
    public static void deleteEmptyAnswersNoPhoto() {
        QuestAnswersList questAnswersList = QuestAnswers.getAllEmptyAnswers();

        for (QuestAnswers qAns : questAnswersList) {
            if (qAns != null) {
                // Only the ID is filled by getAllEmptyAnswers, which is all that the Files lookup
                // and deleteAnswerInDb need.
                if (Files.getFilesOfPhotosByAnswID(qAns.ID).isEmpty()) qAns.deleteAnswerInDb();
            }
        }
    }

    /**
     * Deletes the urgent answers for one urg_id. The VisitID '-1' condition keeps visit rows
     * untouched even if they share the same urg_id.
     */
    public static void deleteUrgAnswers(String urg_id) {
        try {
            String query = "DELETE FROM QuestAnswers WHERE VisitID = '-1' and urg_id = ?";
            Db.getInstance().execSQL(query, new Object[]{urg_id});
        } catch (Exception e) {
            ErrorHandler.catchError(e);
        }
    }

    /**
     * Loads one non-urgent answer with its item, header and category data, shaped for sending. It
     * returns null when no row matches or the row has VisitID '-1'. LEFT JOIN keeps answers whose
     * item has no category, with QuestCategory null. The inner joins drop answers whose item or
     * header row is missing.
     */
    public static QuestAnswers findAnswerById(String ID) {
        QuestAnswers item = null;
        String query = "SELECT qa.*, qi.category, qi.mnfct, qi.brand, qi.name ,qi.questCategoryID, qi.LinkItemTypeId, qi.LinkItemId ," +
                "                      qi.answerFormatID, qi.answerRecommend, qh.Id as QuestHeaderID," +
                "                      qh.Name as QuestHeader, qcat.Name as QuestCategory, qh.questHeaderTypeId as QuestHeaderTypeID, qa.eq_guid " +
                "     FROM QuestAnswers qa " +
                "            JOIN  QuestItems qi ON qi.iD = qa.QuestItemID " +
                "            LEFT JOIN QuestCategories qcat ON qi.questCategoryID = qcat.ID " +
                "            JOIN  QuestHeaders qh ON qi.questHeaderId = qh.Id " +
                "     WHERE qa.Id = " + sqlString(ID) + " AND qa.VisitID !='-1' GROUP BY qa.Id;";

        Cursor cursor = Db.getInstance().selectSQL(query);

        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToPosition(0);

            item = new QuestAnswers();
            item.AnswerFormatID = cursor.getString(cursor.getColumnIndex("answerFormatID"));
            item.ID = cursor.getString(cursor.getColumnIndex("ID"));
            item.VisitID = cursor.getString(cursor.getColumnIndex("VisitID"));
            item.QuestItemID = cursor.getString(cursor.getColumnIndex("QuestItemID"));
            item.Answer = cursor.getString(cursor.getColumnIndex("Answer"));
            // For yes/no format "1", localised words are mapped to digits, with case ignored:
            // "Yes" or "Так" becomes "1", and "No" or "Ні" becomes "0". Any other text is left as
            // it is.
            if (item.Answer != null && item.AnswerFormatID.equals("1")) {
                if (item.Answer.equalsIgnoreCase("Так") || item.Answer.equalsIgnoreCase("Yes") || item.Answer.equalsIgnoreCase("Bəli") || item.Answer.equalsIgnoreCase("Да")) {
                    item.Answer = "1";
                }
                if (item.Answer.equalsIgnoreCase("Нет") || item.Answer.equalsIgnoreCase("Ні") || item.Answer.equalsIgnoreCase("No") || item.Answer.equalsIgnoreCase("Xeyr")) {
                    item.Answer = "0";
                }
            }
            // Removes percent signs for all formats except "8" and "4". For example, "75%" under
            // format "6" becomes "75".
            if (item.Answer != null && !item.AnswerFormatID.equals("8") && !item.AnswerFormatID.equals("4")) {
                item.Answer = item.Answer.replace("%", "");
            }
            item.Comments = cursor.getString(cursor.getColumnIndex("Comments"));
            item.Sent = cursor.getInt(cursor.getColumnIndex("Sent"));
            // userGuid and employeeId come from the logged-in user, not from the row, so a user
            // must be set in RenbevioContext.
            item.userGuid = RenbevioContext.getInstance().getUserRenbevio().getUserGuid();
            item.QuestItemName = cursor.getString(cursor.getColumnIndex("name"));
            item.QuestCategoryID = cursor.getString(cursor.getColumnIndex("questCategoryID"));
            item.AnswerRecommend = cursor.getString(cursor.getColumnIndex("answerRecommend"));
            item.QuestHeader = cursor.getString(cursor.getColumnIndex("QuestHeader"));
            item.QuestHeaderID = cursor.getString(cursor.getColumnIndex("QuestHeaderID"));
            item.QuestCategory = cursor.getString(cursor.getColumnIndex("QuestCategory"));
            item.QuestHeaderTypeID = cursor.getInt(cursor.getColumnIndex("QuestHeaderTypeID"));
            item.Category = cursor.getString(cursor.getColumnIndex("category"));
            item.Brand = cursor.getString(cursor.getColumnIndex("brand"));
            item.ManufacturerName = cursor.getString(cursor.getColumnIndex("mnfct"));
            item.eq_guid = cursor.getString(cursor.getColumnIndex("eq_guid"));

            //EQ
            item.questType = cursor.getInt(cursor.getColumnIndex("questType"));
            item.isObligatory = cursor.getInt(cursor.getColumnIndex("isObligatory")) == 1;
            item.employeeId = RenbevioContext.getInstance().getUserRenbevio().getEmployeeID();
            item.answerCategoryGroupName = cursor.getString(cursor.getColumnIndex("answerCategoryGroupName"));

            try {
                int q_it = cursor.getInt(cursor.getColumnIndex("LinkItemTypeId"));
                // A LinkItemTypeId read as 0 is sent as null rather than 0.
                if (q_it == 0) {
                    item.linkItemTypeId = null;
                } else {
                    item.linkItemTypeId = q_it;
                }
                item.linkItemId = cursor.getString(cursor.getColumnIndex("LinkItemId"));
            } catch (Exception e) {
                e.printStackTrace();
            }


            // Answers tied to an equipment eq_guid are linked to it instead of the item's own
            // link: type 8, with the group id set to the same eq_guid. For header types 8 and 16
            // the group name is cleared as well.
            try {//EQ
                if (item.eq_guid != null) {
                    item.linkItemId = item.eq_guid;
                    item.linkItemTypeId = 8;
                    item.answerCategoryGroupId = item.eq_guid;
                    if (item.QuestHeaderTypeID == 8 || item.QuestHeaderTypeID == 16)
                        item.answerCategoryGroupName = null;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


        }

        if (cursor != null) {
            cursor.close();
        }
        return item;
    }

    /**
     * Returns the first answer stored for the given item in the current visit, with only the basic
     * columns filled. It returns null when no visit is open or no such row exists.
     */
    public static QuestAnswers findAnswerByVisitAndQuest(String QuestItemID) {
        QuestAnswers item = null;

        if (RenbevioContext.getInstance().getCurrentVisit() != null) {
            String query = " SELECT ID, VisitID, QuestItemID, Answer, Comments, Sent  FROM QuestAnswers " +
                    " WHERE VisitID = " + sqlString(RenbevioContext.getInstance().getCurrentVisit().getId()) + " AND QuestItemID = " + sqlString(QuestItemID);
            Cursor cursor = Db.getInstance().selectSQL(query);

            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToPosition(0);

                item = new QuestAnswers();
                item.ID = cursor.getString(cursor.getColumnIndex("ID"));
                item.VisitID = cursor.getString(cursor.getColumnIndex("VisitID"));
                item.QuestItemID = cursor.getString(cursor.getColumnIndex("QuestItemID"));
                item.Answer = cursor.getString(cursor.getColumnIndex("Answer"));
                item.Comments = cursor.getString(cursor.getColumnIndex("Comments"));
                item.Sent = cursor.getInt(cursor.getColumnIndex("Sent"));
            }

            if (cursor != null) {
                cursor.close();
            }
        }

        return item;
    }

    /**
     * Urgent counterpart of findAnswerByVisitAndQuest. It matches VisitID '-1' plus the urg_id,
     * and fills only ID, item, answer and comment; VisitID and Sent stay null.
     */
    public static QuestAnswers findAnswerByVisitAndQuestUrg(String QuestItemID, String urg_id) {
        QuestAnswers item = null;

        String query = " SELECT ID, VisitID, QuestItemID, Answer, Comments  FROM QuestAnswers " +
                " WHERE VisitID = '-1' AND QuestItemID = " + sqlString(QuestItemID) + " and urg_id =" + sqlString(urg_id);
        Cursor cursor = Db.getInstance().selectSQL(query);

        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToPosition(0);

            item = new QuestAnswers();
            item.ID = cursor.getString(cursor.getColumnIndex("ID"));
            item.QuestItemID = cursor.getString(cursor.getColumnIndex("QuestItemID"));
            item.Answer = cursor.getString(cursor.getColumnIndex("Answer"));
            item.Comments = cursor.getString(cursor.getColumnIndex("Comments"));
        }

        if (cursor != null) {
            cursor.close();
        }

        return item;
    }

    /**
     * Counts distinct answers in this header and visit whose answer is empty or null but that
     * still carry a comment or a file. The file counts when it is recorded for the same question
     * and visit. An answer with neither is not counted.
     */
    public static int getCountItemWithoutAnswers(String idHeader, String idVisit) {
        int result = 0;
        String query = "select distinct qa.ID from QuestAnswers qa JOIN  QuestItems qi ON qi.iD = qa.QuestItemID  left JOIN Files fi ON qa.QuestItemID = fi.QuestionID and qa.VisitID = fi.VisitID " +
                "where qi.questHeaderID = " + sqlString(idHeader) + " and qa.VisitID = " + sqlString(idVisit) + " and (qa.Answer is '' or qa.Answer is null) \n" +
                " and ((qa.Comments is not '' and qa.Comments is not null) or qa.QuestItemID = fi.QuestionID)";

        Cursor cursor = Db.getInstance().selectSQL(query);

        if (cursor != null && cursor.getCount() > 0) {
            for (int i = 0; i < cursor.getCount(); i++) {
                cursor.moveToPosition(i);

                // The query already returns distinct IDs; this check only skips rows whose ID is
                // empty or null.
                if (!TextUtils.isEmpty(cursor.getString(cursor.getColumnIndex("ID")))) {
                    result++;
                }
            }
        }

        if (cursor != null) {
            cursor.close();
        }
        return result;
    }

    /**
     * Collects the answers equal to "-" for items under the given header in the current visit. It
     * returns an empty list, not null, when no visit is open or nothing matches.
     */
    public static QuestAnswersList getMinusAnswerByVisitId(String idHeader) {
        QuestAnswersList answers = new QuestAnswersList();

        if (RenbevioContext.getInstance().getCurrentVisit() != null) {
            String query = "SELECT answers.ID, answers.VisitID, answers.QuestItemID, answers.Answer, answers.Comments " +
                    "FROM QuestAnswers answers JOIN QuestItems items " +
                    " ON items.ID = answers.QuestItemID AND items.questHeaderID = " + sqlString(idHeader)
                    + " AND answers.VisitID = " + sqlString(RenbevioContext.getInstance().getCurrentVisit().getId()) + " AND answers.Answer='-'";
            Cursor cursor = Db.getInstance().selectSQL(query);
            if (cursor != null && cursor.getCount() > 0) {
                for (int i = 0; i < cursor.getCount(); i++) {
                    cursor.moveToPosition(i);

                    QuestAnswers item = new QuestAnswers();
                    item.ID = cursor.getString(cursor.getColumnIndex("ID"));
                    item.VisitID = cursor.getString(cursor.getColumnIndex("VisitID"));
                    item.QuestItemID = cursor.getString(cursor.getColumnIndex("QuestItemID"));
                    item.Answer = cursor.getString(cursor.getColumnIndex("Answer"));
                    item.Comments = cursor.getString(cursor.getColumnIndex("Comments"));

                    answers.add(item);
                }
            }

            if (cursor != null) {
                cursor.close();

            }
        }

        return answers;
    }

    /**
     * Counts distinct items in the header and category whose answer is filled in the current
     * visit, limited to items active now. The current time, formatted by Convert, must lie between
     * StartDate and EndDate. There is no null check on the current visit, so one must be open.
     */
    public static int getCountOfAnsweredQByCategory(String idCategory, String nameCategory, String idHeader, String searchText) {
        int result = 0;
        String query = " SELECT DISTINCT (QuestItems.ID) as count, QuestItems.name as name, QuestItems.category as category,  QuestItems.brand as brand," +
                " QuestItems.categoryName as categoryName,  QuestItems.categoryNameEN as categoryNameEN," +
                " QuestItems.categoryRD as categoryRD " +
                " FROM QuestAnswers JOIN QuestItems ON QuestAnswers.QuestItemID = QuestItems.ID " +
                " WHERE " +
                " Answer IS NOT '' AND questHeaderID = " + sqlString(idHeader) + " AND  questCategoryID = " + sqlString(idCategory) + " AND  VisitID = " + sqlString(RenbevioContext.getInstance().getCurrentVisit().getId()) + " " +
                " AND '" + Convert.getSqlDateTimeFromCalendarWithT(Calendar.getInstance()) + "' " +
                "BETWEEN StartDate and EndDate;";

        Cursor cursor = Db.getInstance().selectSQL(query);

        if (cursor != null && cursor.getCount() > 0) {
            for (int i = 0; i < cursor.getCount(); i++) {
                cursor.moveToPosition(i);
                // With a search text, a row counts only if the text, upper-cased, occurs in the
                // upper-cased name, category, brand, the three category-name columns and
                // nameCategory, joined together. For example, "cola" matches a name "Coca-Cola".
                // Because nameCategory is appended, a search for the category's own name matches
                // every row. nameCategory must be non-null here.
                if (searchText != null) {
                    String search = upperOrEmpty(cursor.getString(cursor.getColumnIndex("name"))) + upperOrEmpty(cursor.getString(cursor.getColumnIndex("category"))) + upperOrEmpty(cursor.getString(cursor.getColumnIndex("brand"))) +
                            upperOrEmpty(cursor.getString(cursor.getColumnIndex("categoryName"))) + upperOrEmpty(cursor.getString(cursor.getColumnIndex("categoryNameEN"))) +
                            upperOrEmpty(cursor.getString(cursor.getColumnIndex("categoryRD"))) + nameCategory.toUpperCase();
                    if (!search.contains(searchText.toUpperCase())) {
                        continue;
                    }
                }
                result++;
            }
        }

        if (cursor != null) {
            cursor.close();
        }
        return result;
    }

    /**
     * True when at least one obligatory, currently active item in this category and header has an
     * empty or null answer in the current visit. The item must belong to outlet ttID or have an
     * empty TTExtID.
     */
    public static boolean ifCategoryRequired(String idCategory, String idHeader, String ttID) {
        boolean result = false;
        String query = "SELECT COUNT (DISTINCT (QuestItems.ID)) as count " +
                " FROM QuestAnswers JOIN QuestItems ON QuestAnswers.QuestItemID = QuestItems.ID WHERE " +
                "(Answer = '' OR Answer IS NULL ) AND questHeaderID = " + sqlString(idHeader) + " AND obligatoryFlag = 1 AND " +
                " (TTExtID = " + sqlString(ttID) + " OR TTExtID ='' ) AND   questCategoryID = " + sqlString(idCategory) + " AND  VisitID = "
                + sqlString(RenbevioContext.getInstance().getCurrentVisit().getId()) + "  AND '"
                + Convert.getSqlDateTimeFromCalendarWithT(Calendar.getInstance()) + "' BETWEEN StartDate and EndDate;";

        Cursor cursor = Db.getInstance().selectSQL(query);

        if (cursor != null) {
            if (cursor.getInt(0) > 0) {
                result = true;
            }
            cursor.close();
        }
        return result;
    }

    /**
     * True when an item marked photoReport 'true' has an answer but no linked file, found by
     * f.ExtID being NULL through the LEFT JOIN. A null idCategory drops the category filter and
     * checks the whole header.
     */
    public static boolean ifCategoryRequiredNoPhoto(String idCategory, String idHeader, String ttID) {
        boolean result = false;

        // For the point of sale whose Customer_ISIS equals ATB_PG_NUMBER, this photo check is
        // skipped and the result is false.
        if (RenbevioContext.getInstance().getCurrentPointOfSale().getCustomer_ISIS().equals(QuestionEditViewHolder.ATB_PG_NUMBER))
            return false;
        String query = "" +
                " SELECT COUNT (DISTINCT (qi.ID)) as count " +
                "      FROM QuestAnswers as qa " +
                "       JOIN QuestItems qi ON qa.QuestItemID = qi.ID  " +
                "      LEFT JOIN Files f ON qa.ID = f.QuestionAnswerID " +
                "            WHERE (TTExtID = " + sqlString(ttID) + " OR TTExtID ='') " +
                "  AND (qi.photoReport='true') " +
                " AND f.ExtID IS NULL " +
                " AND qa.Answer IS NOT '' " +
                " AND qi.questHeaderID = " + sqlString(idHeader) +
                (idCategory == null ? "" : "AND qi.questCategoryID = " + sqlString(idCategory)) +
                " AND qa.VisitID = " + sqlString(RenbevioContext.getInstance().getCurrentVisit().getId()) + "  AND '"
                + Convert.getSqlDateTimeFromCalendarWithT(Calendar.getInstance()) + "' BETWEEN qi.StartDate and qi.EndDate;";

        Cursor cursor = Db.getInstance().selectSQL(query);

        if (cursor != null) {
            if (cursor.getInt(0) > 0) {
                result = true;
            }
            cursor.close();
        }
        return result;
    }

    /**
     * Flags numeric answers at or below the configured minimum that have no explanation. The check
     * covers format-6 items with a non-empty answer whose cast value is <=
     * LocalSettings.getMinInputInteger() and whose comment is exactly ''. With a minimum of 0, an
     * answer "0" with an empty comment makes the result true. A negative minimum turns the check
     * off.
     */
    public static boolean ifCategoryReqIntegerQ(String idCategory, String idHeader, String ttID) {
        long value = LocalSettings.getMinInputInteger();
        boolean result = false;
        if (value < 0) return result;

        try {
            String query = "SELECT COUNT (DISTINCT (QuestItems.ID)) as count " +
                    " FROM QuestAnswers JOIN QuestItems ON QuestAnswers.QuestItemID = QuestItems.ID WHERE " +
                    "((CAST(Answer as decimal) <=" + String.valueOf(LocalSettings.getMinInputInteger()) + ") AND (Answer IS NOT '') AND Comments = '') " +
                    " AND  answerFormatID = 6 " +
                    " AND  questHeaderID = " + sqlString(idHeader) + " AND " +
                    " (TTExtID = " + sqlString(ttID) + " OR TTExtID ='' ) AND   questCategoryID = " + sqlString(idCategory) + " AND  VisitID = "
                    + sqlString(RenbevioContext.getInstance().getCurrentVisit().getId()) + "  AND '"
                    + Convert.getSqlDateTimeFromCalendarWithT(Calendar.getInstance()) + "' BETWEEN StartDate and EndDate;";

            // Any failure while building or running the query is only printed, and the method then
            // returns false.
            Cursor cursor = Db.getInstance().selectSQL(query);

            if (cursor != null) {
                if (cursor.getInt(0) > 0) {
                    result = true;
                }
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Decides whether yes/no (format 1) items in the category still need something, using one of
     * three queries. idCategory must be non-null because it is compared with equals.
     */
    public static boolean ifCategoryRequiredYesNOComments(String idCategory, String idHeader, String ttID) {
        boolean result = false;
        String query = "";

        // For the Customer_ISIS equal to ATB_PG_NUMBER, in a category other than "3": any NO
        // answer without a comment counts. This branch has no obligatory or date filter.
        if (!idCategory.equals("3") && RenbevioContext.getInstance().getCurrentPointOfSale().getCustomer_ISIS().equals(QuestionEditViewHolder.ATB_PG_NUMBER)) {
            query = " SELECT COUNT (DISTINCT (qi.ID)) as count " +
                    " FROM QuestAnswers as qa " +
                    " JOIN QuestItems qi ON qa.QuestItemID = qi.ID " +
                    " WHERE qi.answerFormatID = 1 " +
                    " AND (TTExtID = " + sqlString(ttID) + " OR TTExtID ='' ) " +
                    " AND ((qa.Comments = '' OR qa.Comments IS NULL ) AND qa.Answer ='" + RenbevioContext.NO + "' )  " +
                    " AND qi.questHeaderID = " + sqlString(idHeader) + " AND  qi.questCategoryID = " + sqlString(idCategory) + " AND  qa.VisitID = " + sqlString(RenbevioContext.getInstance().getCurrentVisit().getId()) + ";";
        } else if (idCategory.equals("3") && RenbevioContext.getInstance().getCurrentPointOfSale().getCustomer_ISIS().equals(QuestionEditViewHolder.ATB_PG_NUMBER)) {
            // a "No" answer also counts when there is no photo
            query = " SELECT COUNT (DISTINCT (qi.ID)) as count " +
                    "      FROM QuestAnswers as qa " +
                    "       JOIN QuestItems qi ON qa.QuestItemID = qi.ID  " +
                    "      LEFT JOIN Files f ON qa.ID = f.QuestionAnswerID " +
                    "            WHERE qi.answerFormatID = 1 " +
                    " AND (TTExtID = " + sqlString(ttID) + " OR TTExtID ='' ) " +
                    "            AND (((qa.Comments = '' OR qa.Comments IS NULL OR f.ExtID IS NULL ) AND qa.Answer ='" + RenbevioContext.NO + "') " +
                    " OR  (qi.photoReport='true' And  qa.Answer = '" + RenbevioContext.YES + "' AND f.ExtID IS NULL)) " +
                    " AND qi.questHeaderID = " + sqlString(idHeader) + " " +
                    " AND qi.obligatoryFlag = 1 AND  qi.questCategoryID = " + sqlString(idCategory) + " AND  qa.VisitID = " + sqlString(RenbevioContext.getInstance().getCurrentVisit().getId()) + " " +
                    " AND '" + Convert.getSqlDateTimeFromCalendarWithT(Calendar.getInstance()) + "' " +
                    "BETWEEN qi.StartDate and qi.EndDate;";
        } else {
            // All other cases: an obligatory, active item counts when it is answered NO without a
            // comment, or when it is a photo-report item answered YES with no linked file. In the
            // category "3" branch above, a missing file alone is also enough for a NO answer.
            query = " SELECT COUNT (DISTINCT (qi.ID)) as count " +
                    "      FROM QuestAnswers as qa " +
                    "       JOIN QuestItems qi ON qa.QuestItemID = qi.ID  " +
                    "      LEFT JOIN Files f ON qa.ID = f.QuestionAnswerID " +
                    "            WHERE qi.answerFormatID = 1 " +
                    " AND (TTExtID = " + sqlString(ttID) + " OR TTExtID ='' ) " +
                    "            AND (((qa.Comments = '' OR qa.Comments IS NULL ) AND qa.Answer ='" + RenbevioContext.NO + "'  ) " +
                    "  OR  ( qi.photoReport='true' And  qa.Answer = '" + RenbevioContext.YES + "' AND f.ExtID IS NULL)) " +
                    " AND qi.questHeaderID = " + sqlString(idHeader) + " " +
                    " AND qi.obligatoryFlag = 1 AND  qi.questCategoryID = " + sqlString(idCategory) + " AND  qa.VisitID = " + sqlString(RenbevioContext.getInstance().getCurrentVisit().getId()) + " " +
                    " AND '" + Convert.getSqlDateTimeFromCalendarWithT(Calendar.getInstance()) + "' " +
                    "BETWEEN qi.StartDate and qi.EndDate;";
        }
        // The YES and NO constants are written into the SQL as quoted text, so stored answers must
        // match them exactly.
        Cursor cursor = Db.getInstance().selectSQL(query);

        if (cursor != null) {
            if (cursor.getInt(0) > 0) {
                result = true;
            }
            cursor.close();
        }
        return result;
    }

    /**
     * Checked only for category "1"; any other category returns false. It is true when an answered
     * item without a comment falls below its recommended target.
     */
    public static boolean ifCategoryRequiredComments(String idCategory, String idHeader, String ttID) {
        boolean result = false;

        try {
            if (idCategory.equals("1")) {
                String query = " SELECT DISTINCT qa.ID as ID, qa.Answer as answer, qi.answerRecommend as aim " +
                        " FROM QuestAnswers as qa " +
                        " JOIN QuestItems qi ON qa.QuestItemID = qi.ID " +
                        " WHERE (TTExtID = " + sqlString(ttID) + " OR TTExtID ='' ) " +
                        " AND ((qa.Comments = '' OR qa.Comments IS NULL ) AND (qa.Answer != '' AND qa.Answer IS NOT NULL ))  " +
                        " AND qi.questHeaderID = " + sqlString(idHeader) + " AND  qi.questCategoryID = " + sqlString(idCategory) + " AND qa.VisitID = " + sqlString(RenbevioContext.getInstance().getCurrentVisit().getId()) + ";";
                QuestAnswersList answers = new QuestAnswersList();

                Cursor cursor = Db.getInstance().selectSQL(query);

                if (cursor != null && cursor.getCount() > 0) {
                    for (int i = 0; i < cursor.getCount(); i++) {
                        cursor.moveToPosition(i);

                        QuestAnswers aq = new QuestAnswers();
                        aq.ID = cursor.getString(cursor.getColumnIndex("ID"));
                        aq.Answer = cursor.getString(cursor.getColumnIndex("answer"));
                        aq.AnswerRecommend = cursor.getString(cursor.getColumnIndex("aim"));
                        try {
                            // The target must parse as an integer, and the answer is parsed after
                            // removing "%" and trimming. With aim "80" and answer "75%", 80 > 75.0
                            // adds the row. A row that fails to parse is skipped through the catch
                            // and does not count.
                            if (Integer.parseInt(aq.AnswerRecommend) > Double.parseDouble(aq.Answer.replace("%", "").trim())) {
                                answers.add(aq);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                if (cursor != null) {
                    cursor.close();
                }
                if (answers.size() > 0) {
                    result = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Returns the number of distinct active items in the header, matched on categoryRD (not
     * questCategoryID), whose answer is neither '0' nor ''. A NULL answer passes both IS NOT tests
     * in SQLite.
     */
    public static int getCountOfProductsInCategory(String idCategory, String idHeader) {
        int result = 0;
        String query = "SELECT COUNT (DISTINCT (QuestItems.ID)) as count " +
                " FROM QuestAnswers JOIN QuestItems ON QuestAnswers.QuestItemID = QuestItems.ID WHERE " +
                "(Answer is NOT '0' AND Answer IS NOT '') AND questHeaderID = " + sqlString(idHeader) + " AND  categoryRD = " + sqlString(idCategory) + " AND  VisitID = "
                + sqlString(RenbevioContext.getInstance().getCurrentVisit().getId()) + "  AND '"
                + Convert.getSqlDateTimeFromCalendarWithT(Calendar.getInstance()) + "' BETWEEN StartDate and EndDate;";

        Cursor cursor = Db.getInstance().selectSQL(query);

        if (cursor != null) {
            result = cursor.getInt(0);
            cursor.close();
        }
        return result;
    }

    /**
     * Counts distinct answers, not items, under the header in the current visit, with the same '0'
     * and '' exclusions and the same active-date window as getCountOfProductsInCategory.
     */
    public static int getCountOfProductsInStep(String idHeader) {
        int result = 0;
        String query = "SELECT COUNT( DISTINCT (QuestAnswers.ID)) " +
                "FROM QuestAnswers JOIN QuestItems ON QuestAnswers.QuestItemID = QuestItems.ID " +
                "WHERE (Answer is NOT '0' AND Answer IS NOT '') AND " +
                "questHeaderID = " + sqlString(idHeader) + " AND  VisitID = " + sqlString(RenbevioContext.getInstance().getCurrentVisit().getId()) + "  AND '"
                + Convert.getSqlDateTimeFromCalendarWithT(Calendar.getInstance()) + "' BETWEEN StartDate and EndDate;";

        Cursor cursor = Db.getInstance().selectSQL(query);

        if (cursor != null) {
            result = cursor.getInt(0);
            cursor.close();
        }
        return result;
    }

    /**
     * Counts every row in the table, including urgent and already sent answers.
     */
    public static int getCountOfAnswers() {
        int result = 0;
        String query = "SELECT COUNT(*) FROM QuestAnswers";
        Cursor cursor = Db.getInstance().selectSQL(query);

        if (cursor != null) {
            result = cursor.getInt(0);
            cursor.close();
        }
        return result;
    }

    /**
     * Builds the batch of unsent, non-urgent answers. It first deletes the empty answers that have
     * no photos, so its call has a side effect on the table. Each row is mapped the same way as in
     * findAnswerById, so a change to one mapping usually belongs in the other as well. The
     * recommendation is then replaced per outlet.
     */
    static QuestAnswersList getAllNewQuestAnswers() {
       deleteEmptyAnswersNoPhoto();

        QuestAnswersList questAnswersList = new QuestAnswersList();

        String query = "SELECT DISTINCT qa.*, qi.category, qi.mnfct, qi.brand, qi.name ,qi.questCategoryID, qi.LinkItemTypeId, qi.LinkItemId , " +
                "                     qi.answerFormatID, qi.answerRecommend, qh.Id as QuestHeaderID, " +
                "                     qh.Name as QuestHeader, qcat.Name as QuestCategory, qh.questHeaderTypeId as QuestHeaderTypeID, qa.eq_guid " +
                "     FROM QuestAnswers qa " +
                "            JOIN  QuestItems qi ON qi.iD = qa.QuestItemID " +
                "            LEFT JOIN QuestCategories qcat ON qi.questCategoryID = qcat.ID " +
                "            JOIN  QuestHeaders qh ON qi.questHeaderId = qh.Id " +
                "     WHERE Sent = 0 AND qa.VisitID !='-1' GROUP BY qa.Id;";

        Cursor cursor = Db.getInstance().selectSQL(query);

        if (cursor != null && cursor.getCount() > 0) {
            for (int i = 0; i < cursor.getCount(); i++) {
                cursor.moveToPosition(i);

                QuestAnswers item = new QuestAnswers();
                item.AnswerFormatID = cursor.getString(cursor.getColumnIndex("answerFormatID"));
                item.ID = cursor.getString(cursor.getColumnIndex("ID"));
                item.VisitID = cursor.getString(cursor.getColumnIndex("VisitID"));
                item.QuestItemID = cursor.getString(cursor.getColumnIndex("QuestItemID"));
                item.Answer = cursor.getString(cursor.getColumnIndex("Answer"));
                if (item.Answer != null && item.AnswerFormatID.equals("1")) {
                    if (item.Answer.equalsIgnoreCase("Так") || item.Answer.equalsIgnoreCase("Yes") || item.Answer.equalsIgnoreCase("Bəli") || item.Answer.equalsIgnoreCase("Да")) {
                        item.Answer = "1";
                    }
                    if (item.Answer.equalsIgnoreCase("Нет") || item.Answer.equalsIgnoreCase("Ні") || item.Answer.equalsIgnoreCase("No") || item.Answer.equalsIgnoreCase("Xeyr")) {
                        item.Answer = "0";
                    }
                }


                if (item.Answer != null && !item.AnswerFormatID.equals("8") && !item.AnswerFormatID.equals("4")) {
                    item.Answer = item.Answer.replace("%", "");
                }


                item.Comments = cursor.getString(cursor.getColumnIndex("Comments"));
                item.Sent = cursor.getInt(cursor.getColumnIndex("Sent"));
                item.userGuid = RenbevioContext.getInstance().getUserRenbevio().getUserGuid();
                item.QuestItemName = cursor.getString(cursor.getColumnIndex("name"));
                item.QuestCategoryID = cursor.getString(cursor.getColumnIndex("questCategoryID"));
                item.AnswerRecommend = cursor.getString(cursor.getColumnIndex("answerRecommend"));
                item.QuestHeader = cursor.getString(cursor.getColumnIndex("QuestHeader"));
                item.QuestHeaderID = cursor.getString(cursor.getColumnIndex("QuestHeaderID"));
                item.QuestCategory = cursor.getString(cursor.getColumnIndex("QuestCategory"));
                item.QuestHeaderTypeID = cursor.getInt(cursor.getColumnIndex("QuestHeaderTypeID"));

                item.Category = cursor.getString(cursor.getColumnIndex("category"));
                item.Brand = cursor.getString(cursor.getColumnIndex("brand"));
                item.ManufacturerName = cursor.getString(cursor.getColumnIndex("mnfct"));
                item.eq_guid = cursor.getString(cursor.getColumnIndex("eq_guid"));

                //EQ
                item.questType = cursor.getInt(cursor.getColumnIndex("questType"));
                item.isObligatory = cursor.getInt(cursor.getColumnIndex("isObligatory")) == 1;
                item.employeeId = RenbevioContext.getInstance().getUserRenbevio().getEmployeeID();
                item.answerCategoryGroupName = cursor.getString(cursor.getColumnIndex("answerCategoryGroupName"));

                try {
                    int q_it_id = cursor.getInt(cursor.getColumnIndex("LinkItemTypeId"));

                    if (q_it_id == 0) {
                        item.linkItemTypeId = null;
                    } else {
                        item.linkItemTypeId = q_it_id;
                    }

                    item.linkItemId = cursor.getString(cursor.getColumnIndex("LinkItemId"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {//EQ
                    if (item.eq_guid != null) {
                        item.linkItemId = item.eq_guid;
                        item.linkItemTypeId = 8;
                        item.answerCategoryGroupId = item.eq_guid;
                        if (item.QuestHeaderTypeID == 8 || item.QuestHeaderTypeID == 16)
                            item.answerCategoryGroupName = null;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                questAnswersList.add(item);
            }
        }

        if (cursor != null) {
            cursor.close();
        }
        // The returned list is the same list, with AnswerRecommend replaced wherever the visit's
        // outlet has its own value.
        return updateAnswersRecommendByTTID(questAnswersList);
    }

    /**
     * Inserts this answer as a new row; calling it twice with the same ID inserts a second row
     * attempt for that key. Urgent answers get VisitID "-1" on the object as well as in the row.
     * Failures go to ErrorHandler and are not thrown.
     */
    public synchronized void insertAnswerToDb(int questType) {
        try {
            if (isUrgent) {
                VisitID = "-1";
            }

            Object[] params = {ID, VisitID, QuestItemID, Answer, Comments, urg_id, isObligatory ? 1 : 0, questType};
            Db.getInstance().execSQL(" INSERT INTO QuestAnswers (ID, VisitID, QuestItemID, Answer, Comments, urg_id, isObligatory, questType) " +
                    " VALUES ( ?, ?, ?, ?, ?, ?, ?, ?)", params);
        } catch (Exception e) {
            ErrorHandler.catchError(e);
        }
    }

    /**
     * Writes only the Answer column of this row by ID. The in-memory Answer field is not changed.
     */
    public void updateAnswerInDb(String answer) {
        try {
            ContentValues updateValues = new ContentValues();
            updateValues.put("Answer", answer);
            SQLiteDatabase db = Db.getInstance().getWritableDatabase();
            db.update("QuestAnswers", updateValues, "ID = ?", new String[]{ID});
        } catch (Exception e) {
            ErrorHandler.catchError(e);
        }
    }


    /**
     * Deletes the row with this instance's ID. It is synchronized on the instance, like
     * insertAnswerToDb.
     */
    public synchronized void deleteAnswerInDb() {
        try {
            String query = "DELETE FROM QuestAnswers WHERE ID = ?";
            Db.getInstance().execSQL(query, new Object[]{this.ID});
        } catch (Exception e) {
            ErrorHandler.catchError(e);
        }
    }

    /**
     * Updates answer and comment together in one statement by ID; neither field of the object
     * changes.
     */
    public void updateAnswerInDbAndCommentInDB(String answer, String coment ) {
        try {
            String query ="UPDATE QuestAnswers " +
                    " SET Answer = ?, Comments = ? WHERE ID = ?";
            Db.getInstance().execSQL(query, new Object[]{answer, coment, this.ID});
        } catch (Exception e) {
            ErrorHandler.catchError(e);
        }
    }

    /**
     * Writes only the Comments column by ID, leaving the in-memory Comments field as it was.
     */
    public void updateCommentInDb(String comment) {
        try {
            ContentValues updateValues = new ContentValues();
            updateValues.put("Comments", comment);

            SQLiteDatabase db = Db.getInstance().getWritableDatabase();
            db.update("QuestAnswers", updateValues, "ID = ?", new String[]{ID});
        } catch (Exception e) {
            ErrorHandler.catchError(e);
        }
    }

    /**
     * Named list type returned by the static loaders.
     */
    public static class QuestAnswersList extends ArrayList<QuestAnswers> {

    }

    /**
     * Moves unsent answers from copied items and categories to the originals and records the
     * equipment eq_guid. It selects unsent answers whose item has an eq_guid, skipping any whose
     * category row is missing because of the inner join. Answers that already carry their own
     * eq_guid are left alone.
     */
    public static void updateQiIDbyEquipmentAndNewCategories() {
        try {
            QuestAnswersList answersList = new QuestAnswersList();
            String query = " SELECT DISTINCT qa.*, qi.category, qi.mnfct, qi.brand, qi.name ,qi.questCategoryID, qi.LinkItemTypeId, qi.LinkItemId , " +
                    " qi.answerFormatID, qi.answerRecommend, qa.eq_guid as QA_GUID, qi.eq_guid as QI_GUID, qc.Name as answerCategoryGroupName " +
                    "           FROM QuestAnswers qa " +
                    "                       JOIN QuestItems qi ON qi.iD = qa.QuestItemID " +
                    "                      JOIN QuestCategories qc ON qc.ID = qi.questCategoryID " +
                    "           WHERE qi.eq_guid is not null AND qa.Sent = 0 GROUP BY qa.Id;";

            Cursor cursor = Db.getInstance().selectSQL(query);

            if (cursor != null && cursor.getCount() > 0) {
                for (int i = 0; i < cursor.getCount(); i++) {
                    cursor.moveToPosition(i);

                    QuestAnswers item = new QuestAnswers();
                    item.ID = cursor.getString(cursor.getColumnIndex("ID"));
                    item.VisitID = cursor.getString(cursor.getColumnIndex("VisitID"));
                    item.QuestItemID = cursor.getString(cursor.getColumnIndex("QuestItemID"));
                    item.QuestCategoryID = cursor.getString(cursor.getColumnIndex("questCategoryID"));

                    item.eq_guid = cursor.getString(cursor.getColumnIndex("QA_GUID"));
                    item.eq_guid_qi = cursor.getString(cursor.getColumnIndex("QI_GUID"));
                    item.answerCategoryGroupName = cursor.getString(cursor.getColumnIndex("answerCategoryGroupName"));

                    answersList.add(item);
                }
            }

            if (cursor != null) {
                cursor.close();
            }

            // Each answer is handled in its own try, so one failing row is printed and the
            // remaining rows are still processed.
            for (QuestAnswers item : answersList) {
                try {
                    if (item.eq_guid != null) continue;

                    // copied items carry a "++" suffix; drop the copy and point back to the original ID
                    if (item.QuestItemID != null && !item.QuestItemID.isEmpty() && item.QuestItemID.contains("++")) {
                        QuestItems.deleteQIInDb(item.QuestItemID);
                        // The text after the last "++" is dropped. For example, "abc++2" becomes
                        // "abc".
                        item.QuestItemID = item.QuestItemID.substring(0, item.QuestItemID.lastIndexOf("++"));
                    }
                    if (item.QuestCategoryID != null && item.QuestCategoryID.contains("++")) {
                        QuestCategories.deleteInDb(item.QuestCategoryID);
                        item.QuestCategoryID = item.QuestCategoryID.substring(0, item.QuestCategoryID.lastIndexOf("++"));
                    }
                    // The answer is rewritten with the resolved item ID, the item's eq_guid and
                    // the category name before the item and file updates use the same ID.
                    item.updateAnswerInDbEQ();

                    QuestItems.updateQIInDb(item.QuestItemID);

                    Files.updateQuestIDInDb(item.QuestItemID);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Runs once after the loop, after every answer has been moved off the copies.
            QuestItems.deleteCopiedItems();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces each answer's AnswerRecommend with the value stored for its visit's outlet. It
     * keeps the item's general value when no outlet-specific value is found. The list is changed
     * in place and returned.
     */
    private static QuestAnswersList updateAnswersRecommendByTTID(QuestAnswersList answersList) {
        if (answersList.size() > 0) {
            for (int i = 0; i < answersList.size(); i++) {
                QuestAnswers answers = answersList.get(i);
                String answerRecommend = getAnswerRecomentByVisitIdAndTT(answers.VisitID, answers.QuestItemID);
                if (answerRecommend != null) {
                    answers.AnswerRecommend = answerRecommend;
                }
            }
        }
        return answersList;

    }

    /**
     * Finds the item's answerRecommend for the outlet (TTExtID) of the given visit through a
     * subquery on Visits. It returns null when the visit or the outlet's item row is absent, or
     * when the stored value is NULL.
     */
    private static String getAnswerRecomentByVisitIdAndTT(String idVisit, String QuestItemID) {
        String result = null;
        String queryPoints = "SELECT qi.answerRecommend " +
                "FROM QuestItems qi " +
                " WHERE qi.TTExtID =(SELECT vis.TTExtID FROM Visits vis WHERE vis.ID = " + sqlString(idVisit) + ") " +
                " AND qi.ID = " + sqlString(QuestItemID) + ";";

        Cursor cursor = Db.getInstance().selectSQL(queryPoints);

        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToPosition(0);

            result = cursor.getString(cursor.getColumnIndex("answerRecommend"));
        }

        if (cursor != null) {
            cursor.close();
        }
        return result;
    }

    /**
     * Selects the answers with empty or null answer and comment from all visits and urgent rows,
     * filling only the ID of each.
     */
    private static QuestAnswersList getAllEmptyAnswers() {
        QuestAnswersList questAnswersList = new QuestAnswersList();
        String query = " SELECT DISTINCT * FROM QuestAnswers " +
                " WHERE (Answer = '' OR Answer IS NULL) " +
                "  AND (Comments = '' OR Comments IS NULL) " ;

        Cursor cursor = Db.getInstance().selectSQL(query);

        if (cursor != null && cursor.getCount() > 0) {
            for (int i = 0; i < cursor.getCount(); i++) {
                cursor.moveToPosition(i);
                QuestAnswers item = new QuestAnswers();
                item.ID = cursor.getString(cursor.getColumnIndex("ID"));
                questAnswersList.add(item);
            }
        }

        if (cursor != null) {
            cursor.close();
        }
        return questAnswersList;
    }

    /**
     * Stores the resolved QuestItemID, the item's eq_guid (eq_guid_qi) and the category name in
     * this answer's row.
     */
    private void updateAnswerInDbEQ() {
        try {
            ContentValues updateValues = new ContentValues();
            updateValues.put("QuestItemID", QuestItemID);
            updateValues.put("eq_guid", eq_guid_qi);
            updateValues.put("answerCategoryGroupName", answerCategoryGroupName);

            SQLiteDatabase db = Db.getInstance().getWritableDatabase();
            db.update("QuestAnswers", updateValues, "ID = ?", new String[]{ID});

        } catch (Exception e) {
            ErrorHandler.catchError(e);
        }
    }

    /**
     * Quotes a value for SQL with DatabaseUtils.sqlEscapeString, which wraps it in single quotes
     * and doubles inner quotes, so O'Hara becomes 'O''Hara'. Because of String.valueOf, a null
     * becomes the quoted text 'null' rather than SQL NULL.
     */
    private static String sqlString(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    /**
     * Null-tolerant upper-casing used to build the search text, so missing columns add nothing.
     */
    static String upperOrEmpty(String value) {
        return value == null ? "" : value.toUpperCase();
    }

    //ObjectMapper
    @JsonProperty("id")
    public String getID() {
        return ID;
    }

    @JsonProperty("id")
    public void setID(String iD) {
        ID = iD;
    }

    @JsonProperty("answer")
    public String getAnswer() {
        return Answer;
    }

    @JsonProperty("answer")
    public void setAnswer(String answer) {
        Answer = answer;
    }

    @JsonProperty("comments")
    public String getComments() {
        return Comments;
    }

    @JsonProperty("comments")
    public void setComments(String comments) {
        Comments = comments;
    }

    @JsonProperty("questCategoryID")
    public String getQuestCategoryID() {
        return QuestCategoryID;
    }

    @JsonProperty("questCategoryID")
    public void setQuestCategoryID(String questCategoryID) {
        QuestCategoryID = questCategoryID;
    }

    /**
     * Read-only in this class: the loaders fill it from the logged-in user, not from the table.
     */
    @JsonProperty("userGuid")
    public String getUserGuid() {
        return userGuid;
    }

    public String getAnswerFormatID() {
        return AnswerFormatID;
    }

    public String getCategory() {
        return Category;
    }

    public String getBrand() {
        return Brand;
    }

    public String getQuestHeaderID() {
        return QuestHeaderID;
    }

    public Integer getQuestHeaderTypeID() {
        return QuestHeaderTypeID;
    }

    /**
     * Null for an urgent answer until insertAnswerToDb sets it to "-1".
     */
    public String getVisitID() {
        return VisitID;
    }

    public String getQuestItemID() {
        return QuestItemID;
    }
}
