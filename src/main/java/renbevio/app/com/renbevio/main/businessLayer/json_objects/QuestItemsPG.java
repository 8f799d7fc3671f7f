/*
 * Selects the questions of one questionnaire header that apply to the current point of sale. The
 * obligatory, last-visit and default modes go to QItemsLogicSQL, and a local SQL query handles the
 * answered and incomplete modes. Each local query joins questions with their category, the current
 * visit's answers and attached files. It keeps questions for this outlet, its sales channel or no
 * assignment whose date window holds now, and yields one row per question ordered by sortID. Each
 * row becomes a QuestItems object that a rule tree keeps or drops by format, obligatory flag,
 * recommended answer, customer code, category, comment and photo. A non-null filter first requires
 * a case-insensitive text match.
 */
package renbevio.app.com.renbevio.main.businessLayer.json_objects;

import android.database.Cursor;
import android.database.DatabaseUtils;

import renbevio.app.com.renbevio.main.activities.distributing.holders.QuestionEditViewHolder;
import renbevio.app.com.renbevio.main.businessLayer.q_items.QItemsLogicSQL;
import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.services.ErrorHandler;
import renbevio.app.com.renbevio.main.utils.Convert;

import java.util.Calendar;

/**
 * Builds the question list for a questionnaire header at the current point of sale, and the mode
 * argument picks which subset is returned. The two private queries read the current visit and
 * point of sale from RenbevioContext while building their SQL inside the try. A failure there is
 * caught and yields an empty list.
 */
public class QuestItemsPG
{
    // prefilletTT: 1 - обязательные, 2 - по прошлому визиту, 3 - с ответом, 4 - без ответа, иначе - все
    public static QuestItems.QuestItemsList getQuestItemsByCurrentTTorChannelPG(String questHeaderID, String filter, int prefilletTT)
    {
        // Although default is written first, Java still matches the numbered cases, so only a
        // value outside 1 to 4 (for example 0 or 7) returns every applicable question. No try
        // surrounds this dispatch, so an exception from a delegate or from the context lookups
        // reaches the caller. The two local queries are different because they catch their own
        // failures.
        switch (prefilletTT)
        {
            default:
                return QItemsLogicSQL.questItemsByCurrentTTorChannel(questHeaderID, filter);
            case 4:
                return questItemsByCurrentTTorChannelNOAnswerPG(questHeaderID, filter);
            case 3:
                return questItemsByCurrentTTorChannelHaveAnswerPG(questHeaderID, filter);
            case 2:
                // The last visit time is looked up for the current point of sale's ext ID together
                // with this header ID, then passed with the filter to QItemsLogicSQL, which
                // decides how that time narrows the list.
                return QItemsLogicSQL.questItemsByCurrentAndLastVisitFilter(questHeaderID, filter, LastAnswers.getLastVisitTime(RenbevioContext.getInstance().getCurrentPointOfSale().getExtID(), questHeaderID));
            case 1:
                return QItemsLogicSQL.questItemsSelectObligatory(questHeaderID, filter);
        }
    }

    /**
     * Turns any value into a quoted SQL literal so IDs from the context can be pasted into the
     * query text, whatever their Java type.
     */
    private static String sqlString(Object value)
    {
        // String.valueOf runs first, so an integer ID 42 becomes the literal '42' and a null
        // reference becomes the quoted text 'null', not SQL NULL. sqlEscapeString wraps the text
        // in single quotes and doubles embedded ones, so a'b becomes 'a''b'.
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    // вопросы с ответом в текущем визите
    private static QuestItems.QuestItemsList questItemsByCurrentTTorChannelHaveAnswerPG(String questHeaderID, String filter)
    {
        // Created before the try so the method has a list to return on every path, including when
        // the query cannot be built or run.
        QuestItems.QuestItemsList questItemsList = new QuestItems.QuestItemsList();
        // Declared outside the try so the finally block can see it and close it whether or not
        // reading succeeded.
        Cursor cursor = null;
        // The context lookups for visit, outlet and channel run while the query string is built,
        // so a missing current visit or point of sale throws here and ends in the catch with an
        // empty list.
        try
        {
            // QuestAnswers is LEFT JOINed, but the WHERE test on qa.VisitID rejects rows where no
            // answer for the current visit exists, because NULL never equals the visit ID. IS NOT
            // '' then drops answers stored as an empty string. A question applies when its tTExtID
            // matches the outlet or its channelSaleID matches the outlet's channel, or when both
            // are empty strings, or when both are NULL. A mix of one empty and one NULL value
            // matches none of these three tests.
            final String query = "SELECT qi.*,qa.Answer, qa.Comments, fi.ExtID as fileID, qc.Name as cName " +
                    " FROM QuestItems qi " +
                    "  LEFT JOIN QuestCategories qc ON qc.ID = qi.questCategoryID " +
                    "   LEFT JOIN QuestAnswers  qa ON qa.QuestItemID = qi.iD " +
                    "    LEFT JOIN Files fi ON fi.QuestionAnswerID = qa.ID " +
                    " WHERE (QuestHeaderID =  " + sqlString(questHeaderID) + ") AND (qa.VisitID = " + sqlString(RenbevioContext.getInstance().getCurrentVisit().getId()) + ") " +
                    " AND qa.Answer IS NOT '' " +
                    " AND ((tTExtID =  " + sqlString(RenbevioContext.getInstance().getCurrentPointOfSale().getExtID())
                    + " OR channelSaleID = " + sqlString(RenbevioContext.getInstance().getCurrentPointOfSale().getChannelSaleID()) + ") " +
                    "OR (tTExtID = '' AND channelSaleID = '') " +
                    "OR (tTExtID IS NULL AND channelSaleID IS NULL)) " +
                    "AND '" + Convert.getSqlDateTimeFromCalendarWithT(Calendar.getInstance()) + "' BETWEEN startDate and endDate " +
                    "GROUP BY qi.iD ORDER BY sortID;";

            // The current time, formatted by Convert.getSqlDateTimeFromCalendarWithT, is compared
            // with startDate and endDate as text by an inclusive BETWEEN. GROUP BY qi.iD collapses
            // several answers or files of one question into one row, and SQLite takes the
            // ungrouped Answer, Comments and fileID values from one row of that group.
            cursor = Db.getInstance().selectSQL(query);
            // A null cursor or zero rows skips the loop entirely, and the method returns the empty
            // list created above.
            if (cursor != null && cursor.getCount() > 0)
            {
                // Rows are visited by absolute position, so the list keeps the sortID order
                // produced by the query.
                for (int i = 0; i < cursor.getCount(); i++)
                {
                    cursor.moveToPosition(i);

                    // With no filter every row goes straight to the inclusion rules. With a
                    // filter, a row must first pass the text match in the else branch and then
                    // meet the same rules.
                    if (filter == null)
                    {
                        // qi.* supplies the question columns read by name below. Answer, Comments,
                        // fileID and cName are the aliases the SELECT adds from the joined answer,
                        // file and category tables.
                        QuestItems questItems = new QuestItems();
                        questItems.iD = cursor.getString(cursor.getColumnIndex("iD"));
                        questItems.name = cursor.getString(cursor.getColumnIndex("name"));
                        questItems.questCategoryID = cursor.getString(cursor.getColumnIndex("questCategoryID"));
                        questItems.questHeaderID = cursor.getString(cursor.getColumnIndex("questHeaderID"));
                        // Start and end dates are stored as text and parsed back with
                        // Convert.getDateFromStringWithTime, the same kind of date-time string the
                        // query's BETWEEN compares against.
                        questItems.startDate = Convert.getDateFromStringWithTime(cursor.getString(cursor.getColumnIndex("startDate")));
                        questItems.endDate = Convert.getDateFromStringWithTime(cursor.getString(cursor.getColumnIndex("endDate")));
                        questItems.activityDesc = cursor.getInt(cursor.getColumnIndex("activityDesc"));
                        questItems.obligatoryFlag = cursor.getInt(cursor.getColumnIndex("obligatoryFlag"));
                        questItems.category = cursor.getString(cursor.getColumnIndex("category"));
                        questItems.brand = cursor.getString(cursor.getColumnIndex("brand"));
                        questItems.photoReport = cursor.getInt(cursor.getColumnIndex("photoReport"));
                        questItems.tTExtID = cursor.getString(cursor.getColumnIndex("tTExtID"));
                        questItems.channelSaleID = cursor.getString(cursor.getColumnIndex("channelSaleID"));
                        questItems.answerFormatID = cursor.getString(cursor.getColumnIndex("answerFormatID"));
                        questItems.answerRecommend = cursor.getString(cursor.getColumnIndex("answerRecommend"));
                        questItems.sortID = cursor.getInt(cursor.getColumnIndex("sortID"));
                        questItems.catWeight = cursor.getDouble(cursor.getColumnIndex("catWeight"));
                        questItems.categoryName = cursor.getString(cursor.getColumnIndex("categoryName"));
                        questItems.categoryNameEN = cursor.getString(cursor.getColumnIndex("categoryNameEN"));
                        questItems.categoryPSR2 = cursor.getString(cursor.getColumnIndex("categoryPSR2"));
                        questItems.categoryRD = cursor.getString(cursor.getColumnIndex("categoryRD"));
                        // cName is the category table's Name. It stays null when the LEFT JOIN
                        // found no category row for questCategoryID.
                        questItems.cat_Name = cursor.getString(cursor.getColumnIndex("cName"));

                        questItems.isNeedIR = cursor.getInt(cursor.getColumnIndex("isNeedIR"));
                        questItems.isNeedDL = cursor.getInt(cursor.getColumnIndex("isNeedDL"));
                        questItems.isNeedCS = cursor.getInt(cursor.getColumnIndex("isNeedCS"));
                        questItems.eq_guid = cursor.getString(cursor.getColumnIndex("eq_guid"));
                        questItems.eq_order = cursor.getInt(cursor.getColumnIndex("eq_order"));
                        // The answer text, comment and file ID are kept as locals and are not
                        // stored on the item. They only decide whether the question is added, and
                        // a non-null filesID means a Files row was joined to this answer.
                        String answer_value = cursor.getString(cursor.getColumnIndex("Answer"));
                        String comment = cursor.getString(cursor.getColumnIndex("Comments"));
                        String filesID = cursor.getString(cursor.getColumnIndex("fileID"));
                        questItems.eq_delete_flag = cursor.getInt(cursor.getColumnIndex("eq_delete_flag"));
                        questItems.isEnabled = cursor.getInt(cursor.getColumnIndex("isEnabled"));
                        questItems.LinkItemId = cursor.getString(cursor.getColumnIndex("LinkItemId"));
                        questItems.LinkItemTypeId = cursor.getInt(cursor.getColumnIndex("LinkItemTypeId"));

                        // Answers to format "1" obligatory questions are compared with
                        // RenbevioContext.YES and NO, ignoring case. The checks go in this order: the
                        // ATB_PG_NUMBER customer (excluding category "3"), then answerRecommend,
                        // then the length of the customer code and the photo categories. Any
                        // combination these checks do not accept adds nothing, so the question is
                        // left out of the answered list.
                        if (questItems.answerFormatID.equals("1") && questItems.obligatoryFlag == 1)
                        {
                            // This branch covers customers whose code equals
                            // QuestionEditViewHolder.ATB_PG_NUMBER, and only for categories other
                            // than "3". Category "3" questions of that customer fall to the else
                            // branch like any other customer's.
                            if (RenbevioContext.getInstance().getCurrentPointOfSale().getCustomer_ISIS().equals(QuestionEditViewHolder.ATB_PG_NUMBER) && !questItems.getQuestCategoryID().equals("3"))
                            {
                                // "1" must match exactly, while "yes" is compared ignoring case.
                                // So "YES" and "Yes" select this branch, but "y" or "2" go to the
                                // else branch.
                                if (questItems.answerRecommend.equals("1") || questItems.answerRecommend.equalsIgnoreCase("yes"))
                                {
                                    //обязательно коментарий
                                    if ((answer_value.equalsIgnoreCase(RenbevioContext.NO))&&(!comment.isEmpty()))
                                    {
                                        // For a recommended yes, a NO answer counts as answered
                                        // only with a non-empty comment. For example, NO with "out
                                        // of stock" is kept, while NO with "" is not.
                                        questItemsList.add(questItems);
                                    }
                                    // A YES answer matching the recommendation is kept with no
                                    // condition on comment or photo.
                                    if (answer_value.equalsIgnoreCase(RenbevioContext.YES))
                                    {
                                        questItemsList.add(questItems);
                                    }
                                }else
                                {
                                    // When the recommendation is not yes, only a YES with a
                                    // comment is kept. A NO answer is never listed in this branch,
                                    // whatever its comment.
                                    if ((answer_value.equalsIgnoreCase(RenbevioContext.YES)&&(!comment.isEmpty())))
                                    {
                                        questItemsList.add(questItems);
                                    }
                                }
                            }else
                            {
                                // Here the customer is not ATB_PG_NUMBER or the category is "3",
                                // and a recommended yes is handled further by the length of the
                                // customer code.
                                if (questItems.answerRecommend.equals("1") || questItems.answerRecommend.equalsIgnoreCase("yes"))
                                {
                                    // Customer code length splits the rules. A code "12345" has
                                    // length 5 and takes the category checks below, while "123" or
                                    // anything shorter takes the short-code rules.
                                    if (RenbevioContext.getInstance().getCurrentPointOfSale().getCustomer_ISIS().length() > 3)
                                    {
                                        // Categories are compared as exact strings against nine
                                        // values, 1 to 6 and 12 to 14. So "7" and "01" both count
                                        // as non-photo categories.
                                        String catID=questItems.questCategoryID;
                                        if(catID.equals("1")||
                                                catID.equals("2")||
                                                catID.equals("3")||
                                                catID.equals("4")||
                                                catID.equals("5")||
                                                catID.equals("6")||
                                                catID.equals("12")||
                                                catID.equals("13")||
                                                catID.equals("14")
                                        )//вопросы где фото
                                        {
                                            // In photo categories any non-empty answer, YES or NO
                                            // alike, qualifies. It must still have a joined file
                                            // and getPhotoReport() true.
                                            if(!answer_value.isEmpty())
                                            {
                                                if (filesID != null && questItems.getPhotoReport())
                                                {
                                                    questItemsList.add(questItems);
                                                }
                                            }
                                        }
                                        else//остальные
                                        {
                                            //показать если NO, если коментарий не пустой
                                            if ((answer_value.equalsIgnoreCase(RenbevioContext.NO))&&(!comment.isEmpty()))
                                            {
                                                // Outside the photo categories a NO needs a
                                                // non-empty comment.
                                                questItemsList.add(questItems);
                                            }
                                            //показать если YES и фото есть
                                            if ((answer_value.equalsIgnoreCase(RenbevioContext.YES))&&(filesID!=null&&questItems.getPhotoReport()))
                                            {
                                                // A YES here needs both an attached file and
                                                // getPhotoReport() true. So a YES without a photo
                                                // stays out of the answered list.
                                                questItemsList.add(questItems);
                                            }

                                        }
                                    }else
                                    {
                                        // With a short customer code, a category "3" YES is added
                                        // here when a file is attached and getPhotoReport() is
                                        // true.
                                        if(questItems.questCategoryID.equals("3"))
                                        {
                                            if (filesID != null && questItems.getPhotoReport()&&(answer_value.equalsIgnoreCase(RenbevioContext.YES)))
                                                questItemsList.add(questItems);
                                        }
                                        // A NO with a non-empty comment is kept in every category
                                        // on the short-code path.
                                        if (answer_value.equalsIgnoreCase(RenbevioContext.NO)&&(!comment.isEmpty()))
                                        {
                                            questItemsList.add(questItems);
                                        }

                                        // The negated clause stops the category "3" photo case
                                        // from being added twice. Category "3" YES with a file and
                                        // photoReport is added once above and skipped here.
                                        // Category "3" YES without a file skips the check above
                                        // and is added here. Every YES on this path is therefore
                                        // listed once.
                                        if (answer_value.equalsIgnoreCase(RenbevioContext.YES) && !(questItems.questCategoryID.equals("3") && filesID != null && questItems.getPhotoReport()))
                                        {
                                            questItemsList.add(questItems);
                                        }

                                    }

                                }else
                                {
                                    // When the recommendation is not yes, a YES counts only with a
                                    // comment.
                                    if (answer_value.equalsIgnoreCase(RenbevioContext.YES)&&(!comment.isEmpty()))
                                    {
                                        questItemsList.add(questItems);
                                    }

                                    // A NO, against a non-yes recommendation, counts only with an
                                    // attached file and getPhotoReport() true.
                                    if (answer_value.equalsIgnoreCase(RenbevioContext.NO)&&(filesID!=null&&questItems.getPhotoReport()))
                                    {
                                        questItemsList.add(questItems);
                                    }

                                }

                            }


                        }else
                        {
                            // These are obligatory questions with an answer format other than "1".
                            // Their answer text is not examined here except for emptiness in the
                            // photo cases.
                            if (!questItems.answerFormatID.equals("1") && questItems.obligatoryFlag == 1)
                            {
                                // For the ATB_PG_NUMBER customer outside category "3", any
                                // obligatory non-format-1 question that reached this point is
                                // listed. The query has already removed empty-string answers.
                                if (RenbevioContext.getInstance().getCurrentPointOfSale().getCustomer_ISIS().equals(QuestionEditViewHolder.ATB_PG_NUMBER) && !questItems.getQuestCategoryID().equals("3"))
                                {
                                    //показать
                                    questItemsList.add(questItems);

                                } else
                                {
                                    // Long customer codes need an answer, an attached file and
                                    // getPhotoReport() in the nine photo categories, and every
                                    // other category is listed as is.
                                    if (RenbevioContext.getInstance().getCurrentPointOfSale().getCustomer_ISIS().length() > 3)
                                    {
                                        String catID=questItems.questCategoryID;
                                        if(catID.equals("1")||
                                                catID.equals("2")||
                                                catID.equals("3")||
                                                catID.equals("4")||
                                                catID.equals("5")||
                                                catID.equals("6")||
                                                catID.equals("12")||
                                                catID.equals("13")||
                                                catID.equals("14")
                                        )//вопросы где фото
                                        {
                                            //если ответит и есть фото
                                            if(!answer_value.isEmpty())
                                            {
                                                if (filesID != null && questItems.getPhotoReport())
                                                {
                                                    questItemsList.add(questItems);
                                                }
                                            }
                                        }
                                        else//остальные
                                        {
                                                //показать
                                                questItemsList.add(questItems);
                                        }

                                    } else
                                    {
                                        // With a short code only category "3" needs an answer plus
                                        // file and photo, and all other categories are listed.
                                        if(questItems.questCategoryID.equals("3"))
                                        {
                                            if (!answer_value.isEmpty() && filesID != null && questItems.getPhotoReport())
                                                questItemsList.add(questItems);
                                        }
                                        else
                                            questItemsList.add(questItems);
                                    }
                                }
                            }

                            // This is a separate if, not an else, so optional questions of any
                            // format are listed. An obligatoryFlag other than 0 or 1, for example
                            // 2, meets neither rule and is left out.
                            if (questItems.obligatoryFlag == 0)
                            {
                                //показать
                                questItemsList.add(questItems);
                            }

                        }



                    } else
                    {
                        // cName comes from a LEFT JOIN, so a question with no category row yields
                        // NULL here. A NULL searched column adds nothing to the text.
                        String category = cursor.getString(cursor.getColumnIndex("cName"));
                        if (category != null)
                        {
                            category = category.toUpperCase();
                        }
                        // The searchable text is name, category, brand, categoryName,
                        // categoryNameEN, categoryRD and the category table name, joined without
                        // separators. A match can cross a field boundary: name "COLA" and category
                        // "ZERO" give "COLAZERO", which contains the filter "laze".
                        String _concat = (QuestAnswers.upperOrEmpty(cursor.getString(cursor.getColumnIndex("name"))) + QuestAnswers.upperOrEmpty(cursor.getString(cursor.getColumnIndex("category"))) + QuestAnswers.upperOrEmpty(cursor.getString(cursor.getColumnIndex("brand")))
                                + QuestAnswers.upperOrEmpty(cursor.getString(cursor.getColumnIndex("categoryName"))) + QuestAnswers.upperOrEmpty(cursor.getString(cursor.getColumnIndex("categoryNameEN"))) + QuestAnswers.upperOrEmpty(cursor.getString(cursor.getColumnIndex("categoryRD"))) + (category == null ? "" : category));

                        // The filter is upper-cased with the default locale, as is cName above. An
                        // empty filter is contained in every string, so it keeps every row like a
                        // null filter does.
                        if (_concat.contains(filter.toUpperCase()))
                        {
                            // The item is built only after the text matched, and its fields are
                            // copied in the same way as in the unfiltered branch.
                            QuestItems questItems = new QuestItems();
                            questItems.iD = cursor.getString(cursor.getColumnIndex("iD"));
                            questItems.name = cursor.getString(cursor.getColumnIndex("name"));
                            questItems.questCategoryID = cursor.getString(cursor.getColumnIndex("questCategoryID"));
                            questItems.questHeaderID = cursor.getString(cursor.getColumnIndex("questHeaderID"));
                            questItems.startDate = Convert.getDateFromStringWithTime(cursor.getString(cursor.getColumnIndex("startDate")));
                            questItems.endDate = Convert.getDateFromStringWithTime(cursor.getString(cursor.getColumnIndex("endDate")));
                            questItems.activityDesc = cursor.getInt(cursor.getColumnIndex("activityDesc"));
                            questItems.obligatoryFlag = cursor.getInt(cursor.getColumnIndex("obligatoryFlag"));
                            questItems.category = cursor.getString(cursor.getColumnIndex("category"));
                            questItems.brand = cursor.getString(cursor.getColumnIndex("brand"));
                            questItems.photoReport = cursor.getInt(cursor.getColumnIndex("photoReport"));
                            questItems.tTExtID = cursor.getString(cursor.getColumnIndex("tTExtID"));
                            questItems.channelSaleID = cursor.getString(cursor.getColumnIndex("channelSaleID"));
                            questItems.answerFormatID = cursor.getString(cursor.getColumnIndex("answerFormatID"));
                            questItems.answerRecommend = cursor.getString(cursor.getColumnIndex("answerRecommend"));
                            questItems.sortID = cursor.getInt(cursor.getColumnIndex("sortID"));
                            questItems.catWeight = cursor.getDouble(cursor.getColumnIndex("catWeight"));
                            questItems.categoryName = cursor.getString(cursor.getColumnIndex("categoryName"));
                            questItems.categoryNameEN = cursor.getString(cursor.getColumnIndex("categoryNameEN"));
                            questItems.categoryPSR2 = cursor.getString(cursor.getColumnIndex("categoryPSR2"));
                            questItems.categoryRD = cursor.getString(cursor.getColumnIndex("categoryRD"));
                            questItems.isNeedIR = cursor.getInt(cursor.getColumnIndex("isNeedIR"));
                            questItems.isNeedDL = cursor.getInt(cursor.getColumnIndex("isNeedDL"));
                            questItems.isNeedCS = cursor.getInt(cursor.getColumnIndex("isNeedCS"));
                            questItems.eq_guid = cursor.getString(cursor.getColumnIndex("eq_guid"));
                            questItems.eq_order = cursor.getInt(cursor.getColumnIndex("eq_order"));

                            String answer_value = cursor.getString(cursor.getColumnIndex("Answer"));
                            String comment = cursor.getString(cursor.getColumnIndex("Comments"));
                            String filesID = cursor.getString(cursor.getColumnIndex("fileID"));
                            // cat_Name repeats the cName value already used for the text match, so
                            // it is null when no category row joined.
                            questItems.cat_Name = cursor.getString(cursor.getColumnIndex("cName"));

                            questItems.eq_delete_flag = cursor.getInt(cursor.getColumnIndex("eq_delete_flag"));
                            questItems.isEnabled = cursor.getInt(cursor.getColumnIndex("isEnabled"));
                            questItems.LinkItemId = cursor.getString(cursor.getColumnIndex("LinkItemId"));
                            questItems.LinkItemTypeId = cursor.getInt(cursor.getColumnIndex("LinkItemTypeId"));



                            // From here the rule tree is the same as in the unfiltered branch, so
                            // a change to one copy must be repeated in the other to keep filtered
                            // and unfiltered results consistent.
                            if (questItems.answerFormatID.equals("1") && questItems.obligatoryFlag == 1)
                            {
                                // Same split as without a filter: the ATB_PG_NUMBER customer
                                // outside category "3" uses only the recommendation, comment and
                                // YES/NO value.
                                if (RenbevioContext.getInstance().getCurrentPointOfSale().getCustomer_ISIS().equals(QuestionEditViewHolder.ATB_PG_NUMBER) && !questItems.getQuestCategoryID().equals("3"))
                                {
                                    if (questItems.answerRecommend.equals("1") || questItems.answerRecommend.equalsIgnoreCase("yes"))
                                    {
                                        //обязательно коментарий
                                        if ((answer_value.equalsIgnoreCase(RenbevioContext.NO))&&(!comment.isEmpty()))
                                        {
                                            questItemsList.add(questItems);
                                        }
                                        if (answer_value.equalsIgnoreCase(RenbevioContext.YES))
                                        {
                                            questItemsList.add(questItems);
                                        }
                                    }else
                                    {
                                        if ((answer_value.equalsIgnoreCase(RenbevioContext.YES)&&(!comment.isEmpty())))
                                        {
                                            questItemsList.add(questItems);
                                        }
                                    }
                                }else
                                {
                                    // A recommended yes for other customers or category "3" again
                                    // depends on the customer code length.
                                    if (questItems.answerRecommend.equals("1") || questItems.answerRecommend.equalsIgnoreCase("yes"))
                                    {
                                        if (RenbevioContext.getInstance().getCurrentPointOfSale().getCustomer_ISIS().length() > 3)
                                        {
                                            String catID=questItems.questCategoryID;
                                            if(catID.equals("1")||
                                                    catID.equals("2")||
                                                    catID.equals("3")||
                                                    catID.equals("4")||
                                                    catID.equals("5")||
                                                    catID.equals("6")||
                                                    catID.equals("12")||
                                                    catID.equals("13")||
                                                    catID.equals("14")
                                            )//вопросы где фото
                                            {
                                                // This single condition is equivalent to the nested
                                                // checks in the unfiltered branch: a non-empty
                                                // answer, an attached file and getPhotoReport()
                                                // true.
                                                if (!answer_value.isEmpty() && filesID != null && questItems.getPhotoReport())
                                                {
                                                    questItemsList.add(questItems);
                                                }

                                            }
                                            else//остальные
                                            {
                                                //показать если NO, если коментарий не пустой
                                                if (answer_value.equalsIgnoreCase(RenbevioContext.NO)&&(!comment.isEmpty()))
                                                {
                                                    questItemsList.add(questItems);
                                                }
                                                //показать если YES и фото есть
                                                if (answer_value.equalsIgnoreCase(RenbevioContext.YES)&&(filesID!=null&&questItems.getPhotoReport()))
                                                {
                                                    questItemsList.add(questItems);
                                                }

                                            }


                                        } else
                                        {
                                            // With a short code, category "3" YES with a photo is
                                            // added here, and the negated test below keeps it from
                                            // being added twice.
                                            if(questItems.questCategoryID.equals("3"))
                                            {
                                                if (filesID != null && questItems.getPhotoReport()&&(answer_value.equalsIgnoreCase(RenbevioContext.YES)))
                                                    questItemsList.add(questItems);
                                            }
                                            if (answer_value.equalsIgnoreCase(RenbevioContext.NO)&&(!comment.isEmpty()))
                                            {
                                                questItemsList.add(questItems);
                                            }

                                            // This adds each YES not already added by the category
                                            // "3" photo rule, so a YES is listed exactly once on
                                            // this path.
                                            if (answer_value.equalsIgnoreCase(RenbevioContext.YES) && !(questItems.questCategoryID.equals("3") && filesID != null && questItems.getPhotoReport()))
                                            {
                                                questItemsList.add(questItems);
                                            }
                                        }
                                    }else
                                    {
                                        // Against a non-yes recommendation, YES needs a comment
                                        // and NO needs a file with getPhotoReport(), as in the
                                        // unfiltered branch.
                                        if (answer_value.equalsIgnoreCase(RenbevioContext.YES)&&(!comment.isEmpty()))
                                        {
                                            questItemsList.add(questItems);
                                        }

                                        if (answer_value.equalsIgnoreCase(RenbevioContext.NO)&&(filesID!=null&&questItems.getPhotoReport()))
                                        {
                                            questItemsList.add(questItems);
                                        }
                                    }

                                }

                            }
                            else
                            {
                                // These are obligatory non-format-1 questions in the filtered
                                // branch, with the same outlet, code-length and category
                                // conditions as without a filter.
                                if (!questItems.answerFormatID.equals("1") && questItems.obligatoryFlag == 1)
                                {
                                    if (RenbevioContext.getInstance().getCurrentPointOfSale().getCustomer_ISIS().equals(QuestionEditViewHolder.ATB_PG_NUMBER) && !questItems.getQuestCategoryID().equals("3"))
                                    {
                                        //показать
                                        questItemsList.add(questItems);
                                    } else
                                    {
                                        if (RenbevioContext.getInstance().getCurrentPointOfSale().getCustomer_ISIS().length() > 3)
                                        {
                                            String catID=questItems.questCategoryID;
                                            if(catID.equals("1")||
                                                    catID.equals("2")||
                                                    catID.equals("3")||
                                                    catID.equals("4")||
                                                    catID.equals("5")||
                                                    catID.equals("6")||
                                                    catID.equals("12")||
                                                    catID.equals("13")||
                                                    catID.equals("14")
                                            )//вопросы где фото
                                            {
                                                //если ответит и есть фото
                                                if(!answer_value.isEmpty())
                                                {
                                                    if (filesID != null && questItems.getPhotoReport())
                                                    {
                                                        questItemsList.add(questItems);
                                                    }
                                                }
                                            }
                                            else
                                                //показать
                                                questItemsList.add(questItems);

                                        } else
                                        {
                                            // With a short code, category "3" needs a non-empty
                                            // answer, a file and getPhotoReport(), and the
                                            // remaining categories are listed.
                                            if(questItems.questCategoryID.equals("3"))
                                            {
                                                if (!answer_value.isEmpty() && filesID != null && questItems.getPhotoReport())
                                                    questItemsList.add(questItems);
                                            }
                                            else
                                                questItemsList.add(questItems);
                                        }
                                    }
                                }
                                // Optional questions that passed the text match are always listed,
                                // and flags other than 0 or 1 are dropped.
                                if (questItems.obligatoryFlag == 0)
                                {
                                    //показать
                                    questItemsList.add(questItems);
                                }
                            }
                        }
                    }
                }

            }

        } catch (Exception e)
        {
            // The error goes to ErrorHandler and execution falls through to the return. A failure
            // partway through the rows returns the questions already added, while a failure
            // building or running the query returns an empty list.
            ErrorHandler.catchError(e);
        } finally
        {
            // Closing in finally releases the cursor on both the normal and the exception path. It
            // is still null when the failure came before selectSQL returned.
            if (cursor != null)
            {
                cursor.close();
            }
        }

        // The result is never null, and it holds at most one entry per grouped row in sortID
        // order, as in the test cases traced above.
        return questItemsList;
    }

    // вопросы без ответа или с неполным ответом в текущем визите
    private static QuestItems.QuestItemsList questItemsByCurrentTTorChannelNOAnswerPG(String questHeaderID, String filter)
    {
        // Created before the try so a failed query still returns an empty list rather than null.
        QuestItems.QuestItemsList questItemsList = new QuestItems.QuestItemsList();
        Cursor cursor = null;

        // As in the answered query, the context lookups happen inside the try, so a missing visit
        // or outlet is caught and yields an empty list.
        try
        {
            // This is the same join and filters as the answered query minus the Answer IS NOT ''
            // test. Rows with an empty answer text for the current visit therefore stay in, but a
            // question with no answer row for this visit is still removed by the qa.VisitID
            // equality.
            final String query = "SELECT qi.*,qa.Answer, qa.Comments, fi.ExtID as fileID, qc.Name as cName " +
                    " FROM QuestItems qi " +
                    "  LEFT JOIN QuestCategories qc ON qc.ID = qi.questCategoryID " +
                    "   LEFT JOIN QuestAnswers  qa ON qa.QuestItemID = qi.iD " +
                    "    LEFT JOIN Files  fi ON fi.QuestionAnswerID = qa.ID " +
                    " WHERE (QuestHeaderID =  " + sqlString(questHeaderID) + ") AND (qa.VisitID = " + sqlString(RenbevioContext.getInstance().getCurrentVisit().getId()) + ") " +
                    " AND ((tTExtID =  " + sqlString(RenbevioContext.getInstance().getCurrentPointOfSale().getExtID())
                    + " OR channelSaleID = " + sqlString(RenbevioContext.getInstance().getCurrentPointOfSale().getChannelSaleID()) + ") " +
                    "OR (tTExtID = '' AND channelSaleID = '') " +
                    "OR (tTExtID IS NULL AND channelSaleID IS NULL)) " +
                    "AND " +
                    "'" + Convert.getSqlDateTimeFromCalendarWithT(Calendar.getInstance()) + "' BETWEEN startDate and endDate " +
                    "GROUP BY qi.iD ORDER BY sortID;";

            // Same row order and grouping as the answered query: one row per question, sorted by
            // sortID.
            cursor = Db.getInstance().selectSQL(query);
            if (cursor != null && cursor.getCount() > 0)
            {
                for (int i = 0; i < cursor.getCount(); i++)
                {
                    cursor.moveToPosition(i);

                    // A null filter applies the rules directly, and a filter text applies the text
                    // match first.
                    if (filter == null)
                    {
                        // Column reads mirror the answered query. qi.* gives the question fields,
                        // and the aliases supply answer, comment, file ID and category name.
                        QuestItems questItems = new QuestItems();
                        questItems.iD = cursor.getString(cursor.getColumnIndex("iD"));
                        questItems.name = cursor.getString(cursor.getColumnIndex("name"));
                        questItems.questCategoryID = cursor.getString(cursor.getColumnIndex("questCategoryID"));
                        questItems.questHeaderID = cursor.getString(cursor.getColumnIndex("questHeaderID"));
                        questItems.startDate = Convert.getDateFromStringWithTime(cursor.getString(cursor.getColumnIndex("startDate")));
                        questItems.endDate = Convert.getDateFromStringWithTime(cursor.getString(cursor.getColumnIndex("endDate")));
                        questItems.activityDesc = cursor.getInt(cursor.getColumnIndex("activityDesc"));
                        questItems.obligatoryFlag = cursor.getInt(cursor.getColumnIndex("obligatoryFlag"));
                        questItems.category = cursor.getString(cursor.getColumnIndex("category"));
                        questItems.brand = cursor.getString(cursor.getColumnIndex("brand"));
                        questItems.photoReport = cursor.getInt(cursor.getColumnIndex("photoReport"));
                        questItems.tTExtID = cursor.getString(cursor.getColumnIndex("tTExtID"));
                        questItems.channelSaleID = cursor.getString(cursor.getColumnIndex("channelSaleID"));
                        questItems.answerFormatID = cursor.getString(cursor.getColumnIndex("answerFormatID"));
                        questItems.answerRecommend = cursor.getString(cursor.getColumnIndex("answerRecommend"));
                        questItems.sortID = cursor.getInt(cursor.getColumnIndex("sortID"));
                        questItems.catWeight = cursor.getDouble(cursor.getColumnIndex("catWeight"));
                        questItems.categoryName = cursor.getString(cursor.getColumnIndex("categoryName"));
                        questItems.categoryNameEN = cursor.getString(cursor.getColumnIndex("categoryNameEN"));
                        questItems.categoryPSR2 = cursor.getString(cursor.getColumnIndex("categoryPSR2"));
                        questItems.categoryRD = cursor.getString(cursor.getColumnIndex("categoryRD"));
                        questItems.cat_Name = cursor.getString(cursor.getColumnIndex("cName"));

                        questItems.isNeedIR = cursor.getInt(cursor.getColumnIndex("isNeedIR"));
                        questItems.isNeedDL = cursor.getInt(cursor.getColumnIndex("isNeedDL"));
                        questItems.isNeedCS = cursor.getInt(cursor.getColumnIndex("isNeedCS"));
                        questItems.eq_guid = cursor.getString(cursor.getColumnIndex("eq_guid"));
                        questItems.eq_order = cursor.getInt(cursor.getColumnIndex("eq_order"));
                        questItems.isEnabled = cursor.getInt(cursor.getColumnIndex("isEnabled"));
                        // The answer, comment and file ID only steer the decision below and are
                        // not stored on the item.
                        String answer_value = cursor.getString(cursor.getColumnIndex("Answer"));
                        String comment = cursor.getString(cursor.getColumnIndex("Comments"));
                        String filesID = cursor.getString(cursor.getColumnIndex("fileID"));

                        questItems.eq_delete_flag = cursor.getInt(cursor.getColumnIndex("eq_delete_flag"));
                        questItems.LinkItemId = cursor.getString(cursor.getColumnIndex("LinkItemId"));
                        questItems.LinkItemTypeId = cursor.getInt(cursor.getColumnIndex("LinkItemTypeId"));

                        // Format "1" obligatory questions are listed when empty or when the stored
                        // answer still lacks the comment or photo its case needs.
                        if (questItems.answerFormatID.equals("1") && questItems.obligatoryFlag == 1)
                        {
                            // An empty answer is always listed here, whatever the comment, photo,
                            // customer or category.
                            if (answer_value.isEmpty())
                            {
                                //показать
                                questItemsList.add(questItems);
                            } else
                            {
                                // This is the same ATB_PG_NUMBER and non-category-"3" split as in
                                // the answered query, with the comment conditions reversed.
                                if (RenbevioContext.getInstance().getCurrentPointOfSale().getCustomer_ISIS().equals(QuestionEditViewHolder.ATB_PG_NUMBER) && !questItems.getQuestCategoryID().equals("3"))
                                {
                                    if (questItems.answerRecommend.equals("1") || questItems.answerRecommend.equalsIgnoreCase("yes"))
                                    {
                                        //обязательно коментарий
                                        if ((answer_value.equalsIgnoreCase(RenbevioContext.NO))&&(comment.isEmpty()))
                                        {
                                            questItemsList.add(questItems);
                                        }
                                    }else
                                    {
                                        // For a non-yes recommendation, YES without a comment is
                                        // incomplete, and a NO is not listed.
                                        if ((answer_value.equalsIgnoreCase(RenbevioContext.YES)&&(comment.isEmpty())))
                                        {
                                            questItemsList.add(questItems);
                                        }
                                    }
                                }else
                                {
                                    if (questItems.answerRecommend.equals("1") || questItems.answerRecommend.equalsIgnoreCase("yes"))
                                    {
                                        // Long codes check photos by category, and short codes
                                        // only check for a NO lacking a comment.
                                        if (RenbevioContext.getInstance().getCurrentPointOfSale().getCustomer_ISIS().length() > 3)
                                        {
                                            String catID=questItems.questCategoryID;
                                            if(catID.equals("1")||
                                                    catID.equals("2")||
                                                    catID.equals("3")||
                                                    catID.equals("4")||
                                                    catID.equals("5")||
                                                    catID.equals("6")||
                                                    catID.equals("12")||
                                                    catID.equals("13")||
                                                    catID.equals("14")
                                            )//вопросы где фото
                                            {
                                                //показать, если фото не прикреплено
                                                if (filesID == null && questItems.getPhotoReport())
                                                {
                                                    questItemsList.add(questItems);
                                                }
                                            }
                                            else//остальные
                                            {
                                                //показать если NO и коментарий пустой
                                                if (answer_value.equalsIgnoreCase(RenbevioContext.NO)&&(comment.isEmpty()))
                                                {
                                                    questItemsList.add(questItems);
                                                }
                                                //показать если YES и фото нет
                                                if (answer_value.equalsIgnoreCase(RenbevioContext.YES)&&(filesID==null&&questItems.getPhotoReport()))
                                                {
                                                    questItemsList.add(questItems);
                                                }
                                            }
                                        } else
                                        {
                                            // On the short-code path only a NO without a comment
                                            // is listed. A YES, with or without a photo, never
                                            // appears here.
                                            if (answer_value.equalsIgnoreCase(RenbevioContext.NO)&&(comment.isEmpty()))
                                            {
                                                questItemsList.add(questItems);
                                            }

                                        }
                                    }else
                                    {
                                        // Against a non-yes recommendation, YES without a comment
                                        // and NO without a required photo are each incomplete.
                                        if (answer_value.equalsIgnoreCase(RenbevioContext.YES)&&(comment.isEmpty()))
                                        {
                                            questItemsList.add(questItems);
                                        }
                                        if (answer_value.equalsIgnoreCase(RenbevioContext.NO)&&(filesID==null&&questItems.getPhotoReport()))
                                        {
                                            questItemsList.add(questItems);
                                        }
                                    }
                                }
                            }
                        }else
                        {
                            // Everything that is not format "1" obligatory is listed when its
                            // answer is empty, including optional questions and any obligatoryFlag
                            // value.
                            if (answer_value.isEmpty())
                            {
                                //показать
                                questItemsList.add(questItems);
                            }else
                            {
                                // Answered non-format-1 obligatory questions are listed only when
                                // a required photo is missing. Answered optional questions are
                                // never listed.
                                if (!questItems.answerFormatID.equals("1") && questItems.obligatoryFlag == 1)
                                {
                                    // For the ATB_PG_NUMBER customer outside category "3", an
                                    // answered non-format-1 question is never listed.
                                    if (RenbevioContext.getInstance().getCurrentPointOfSale().getCustomer_ISIS().equals(QuestionEditViewHolder.ATB_PG_NUMBER) && !questItems.getQuestCategoryID().equals("3"))
                                    {
                                            //не показывать
                                    } else
                                    {
                                        // Long codes list a photo category without an attached
                                        // file. Answered questions in other categories are not
                                        // listed.
                                        if (RenbevioContext.getInstance().getCurrentPointOfSale().getCustomer_ISIS().length() > 3)
                                        {
                                            String catID=questItems.questCategoryID;
                                            if(catID.equals("1")||
                                                    catID.equals("2")||
                                                    catID.equals("3")||
                                                    catID.equals("4")||
                                                    catID.equals("5")||
                                                    catID.equals("6")||
                                                    catID.equals("12")||
                                                    catID.equals("13")||
                                                    catID.equals("14")
                                            )//вопросы где фото
                                            {
                                                //показать, если фото не прикреплено
                                                if (filesID == null && questItems.getPhotoReport())
                                                {
                                                    questItemsList.add(questItems);
                                                }
                                            }
                                        } else
                                        {
                                            // Short codes list only category "3" when
                                            // getPhotoReport() is true and no file was joined.
                                            if(questItems.questCategoryID.equals("3"))
                                            {
                                                if (filesID == null && questItems.getPhotoReport())
                                                    questItemsList.add(questItems);
                                            }
                                        }
                                    }
                                }
                            }

                        }


                    } else
                    {
                        String category = cursor.getString(cursor.getColumnIndex("cName"));
                        if (category != null)
                        {
                            category = category.toUpperCase();
                        }
                        String _concat = (QuestAnswers.upperOrEmpty(cursor.getString(cursor.getColumnIndex("name"))) + QuestAnswers.upperOrEmpty(cursor.getString(cursor.getColumnIndex("category"))) + QuestAnswers.upperOrEmpty(cursor.getString(cursor.getColumnIndex("brand")))
                                + QuestAnswers.upperOrEmpty(cursor.getString(cursor.getColumnIndex("categoryName"))) + QuestAnswers.upperOrEmpty(cursor.getString(cursor.getColumnIndex("categoryNameEN"))) + QuestAnswers.upperOrEmpty(cursor.getString(cursor.getColumnIndex("categoryRD"))) + (category == null ? "" : category));

                        // The text match is the same as in the answered query: upper-cased fields
                        // concatenated without separators, and a default-locale upper-cased
                        // filter, so an empty filter keeps every row.
                        if (_concat.contains(filter.toUpperCase()))
                        {
                            // The field copy matches the unfiltered branch. The item is built only
                            // for rows whose text matched.
                            QuestItems questItems = new QuestItems();
                            questItems.iD = cursor.getString(cursor.getColumnIndex("iD"));
                            questItems.name = cursor.getString(cursor.getColumnIndex("name"));
                            questItems.questCategoryID = cursor.getString(cursor.getColumnIndex("questCategoryID"));
                            questItems.questHeaderID = cursor.getString(cursor.getColumnIndex("questHeaderID"));
                            questItems.startDate = Convert.getDateFromStringWithTime(cursor.getString(cursor.getColumnIndex("startDate")));
                            questItems.endDate = Convert.getDateFromStringWithTime(cursor.getString(cursor.getColumnIndex("endDate")));
                            questItems.activityDesc = cursor.getInt(cursor.getColumnIndex("activityDesc"));
                            questItems.obligatoryFlag = cursor.getInt(cursor.getColumnIndex("obligatoryFlag"));
                            questItems.category = cursor.getString(cursor.getColumnIndex("category"));
                            questItems.brand = cursor.getString(cursor.getColumnIndex("brand"));
                            questItems.photoReport = cursor.getInt(cursor.getColumnIndex("photoReport"));
                            questItems.tTExtID = cursor.getString(cursor.getColumnIndex("tTExtID"));
                            questItems.channelSaleID = cursor.getString(cursor.getColumnIndex("channelSaleID"));
                            questItems.answerFormatID = cursor.getString(cursor.getColumnIndex("answerFormatID"));
                            questItems.answerRecommend = cursor.getString(cursor.getColumnIndex("answerRecommend"));
                            questItems.sortID = cursor.getInt(cursor.getColumnIndex("sortID"));
                            questItems.catWeight = cursor.getDouble(cursor.getColumnIndex("catWeight"));
                            questItems.categoryName = cursor.getString(cursor.getColumnIndex("categoryName"));
                            questItems.categoryNameEN = cursor.getString(cursor.getColumnIndex("categoryNameEN"));
                            questItems.categoryPSR2 = cursor.getString(cursor.getColumnIndex("categoryPSR2"));
                            questItems.categoryRD = cursor.getString(cursor.getColumnIndex("categoryRD"));
                            questItems.isNeedIR = cursor.getInt(cursor.getColumnIndex("isNeedIR"));
                            questItems.isNeedDL = cursor.getInt(cursor.getColumnIndex("isNeedDL"));
                            questItems.isNeedCS = cursor.getInt(cursor.getColumnIndex("isNeedCS"));
                            questItems.eq_guid = cursor.getString(cursor.getColumnIndex("eq_guid"));
                            questItems.eq_order = cursor.getInt(cursor.getColumnIndex("eq_order"));
                            String answer_value = cursor.getString(cursor.getColumnIndex("Answer"));
                            String comment = cursor.getString(cursor.getColumnIndex("Comments"));
                            String filesID = cursor.getString(cursor.getColumnIndex("fileID"));
                            questItems.cat_Name = cursor.getString(cursor.getColumnIndex("cName"));

                            questItems.eq_delete_flag = cursor.getInt(cursor.getColumnIndex("eq_delete_flag"));
                            questItems.isEnabled = cursor.getInt(cursor.getColumnIndex("isEnabled"));
                            questItems.LinkItemId = cursor.getString(cursor.getColumnIndex("LinkItemId"));
                            questItems.LinkItemTypeId = cursor.getInt(cursor.getColumnIndex("LinkItemTypeId"));

                            // From here the incomplete-answer rules repeat the unfiltered branch,
                            // so both copies must change together.
                            if (questItems.answerFormatID.equals("1") && questItems.obligatoryFlag == 1)
                            {
                                // An empty answer of a format "1" obligatory question is listed
                                // regardless of customer, category or photo.
                                if (answer_value.isEmpty())
                                {
                                    //показать
                                    questItemsList.add(questItems);
                                } else
                                {
                                    // The ATB_PG_NUMBER customer outside category "3" is listed
                                    // only when the comment its case needs is missing.
                                    if (RenbevioContext.getInstance().getCurrentPointOfSale().getCustomer_ISIS().equals(QuestionEditViewHolder.ATB_PG_NUMBER) && !questItems.getQuestCategoryID().equals("3"))
                                    {
                                        if (questItems.answerRecommend.equals("1") || questItems.answerRecommend.equalsIgnoreCase("yes"))
                                        {
                                            //обязательно коментарий
                                            if ((answer_value.equalsIgnoreCase(RenbevioContext.NO))&&(comment.isEmpty()))
                                            {
                                                questItemsList.add(questItems);
                                            }
                                        }else
                                        {
                                            if ((answer_value.equalsIgnoreCase(RenbevioContext.YES)&&(comment.isEmpty())))
                                            {
                                                questItemsList.add(questItems);
                                            }
                                        }
                                    }else
                                    {
                                        if (questItems.answerRecommend.equals("1") || questItems.answerRecommend.equalsIgnoreCase("yes"))
                                        {
                                            // A recommended yes with a long code checks photos in
                                            // the nine photo categories and comments or photos
                                            // elsewhere.
                                            if (RenbevioContext.getInstance().getCurrentPointOfSale().getCustomer_ISIS().length() > 3)
                                            {
                                                String catID=questItems.questCategoryID;
                                                if(catID.equals("1")||
                                                        catID.equals("2")||
                                                        catID.equals("3")||
                                                        catID.equals("4")||
                                                        catID.equals("5")||
                                                        catID.equals("6")||
                                                        catID.equals("12")||
                                                        catID.equals("13")||
                                                        catID.equals("14")
                                                )//вопросы где фото
                                                {
                                                    //показать, если фото не прикреплено
                                                    if (filesID == null && questItems.getPhotoReport())
                                                        questItemsList.add(questItems);
                                                }
                                                else//остальные
                                                {
                                                    //показать если NO и коментарий пустой
                                                    if (answer_value.equalsIgnoreCase(RenbevioContext.NO)&&(comment.isEmpty()))
                                                    {
                                                        questItemsList.add(questItems);
                                                    }
                                                    //показать если YES и фото нет
                                                    if (answer_value.equalsIgnoreCase(RenbevioContext.YES)&&(filesID==null&&questItems.getPhotoReport()))
                                                    {
                                                        questItemsList.add(questItems);
                                                    }
                                                }
                                            } else
                                            {
                                                // A short code lists only a NO without a comment, as
                                                // in the unfiltered branch.
                                                if (answer_value.equalsIgnoreCase(RenbevioContext.NO)&&(comment.isEmpty()))
                                                {
                                                    questItemsList.add(questItems);
                                                }

                                            }
                                        }else
                                        {
                                            // Against a non-yes recommendation, YES lacking a
                                            // comment or NO lacking a required photo is listed.
                                            if (answer_value.equalsIgnoreCase(RenbevioContext.YES)&&(comment.isEmpty()))
                                            {
                                                questItemsList.add(questItems);
                                            }
                                           if (answer_value.equalsIgnoreCase(RenbevioContext.NO)&&(filesID==null&&questItems.getPhotoReport()))
                                           {
                                                questItemsList.add(questItems);
                                           }
                                        }
                                    }
                                }

                            }else
                            {
                                // An empty answer that is not format "1" obligatory is listed for
                                // every obligatoryFlag.
                                if (answer_value.isEmpty())
                                {
                                    //показать
                                    questItemsList.add(questItems);
                                }else
                                {
                                    if (!questItems.answerFormatID.equals("1") && questItems.obligatoryFlag == 1)
                                    {
                                        // The ATB_PG_NUMBER customer outside category "3" is never
                                        // listed once a non-format-1 answer exists.
                                        if (RenbevioContext.getInstance().getCurrentPointOfSale().getCustomer_ISIS().equals(QuestionEditViewHolder.ATB_PG_NUMBER) && !questItems.getQuestCategoryID().equals("3"))
                                        {
                                            //не показывать
                                        }
                                        else
                                        {
                                            // Long codes list only photo categories lacking a
                                            // required file, and short codes only category "3".
                                            if (RenbevioContext.getInstance().getCurrentPointOfSale().getCustomer_ISIS().length() > 3)
                                            {
                                                    String catID=questItems.questCategoryID;
                                                    if(catID.equals("1")||
                                                            catID.equals("2")||
                                                            catID.equals("3")||
                                                            catID.equals("4")||
                                                            catID.equals("5")||
                                                            catID.equals("6")||
                                                            catID.equals("12")||
                                                            catID.equals("13")||
                                                            catID.equals("14")
                                                    )//вопросы где фото
                                                    {
                                                        //показать, если фото не прикреплено
                                                        if (filesID == null && questItems.getPhotoReport())
                                                            questItemsList.add(questItems);
                                                    }
                                            } else
                                            {
                                                if(questItems.questCategoryID.equals("3"))
                                                {
                                                    if (filesID == null && questItems.getPhotoReport())
                                                        questItemsList.add(questItems);
                                                }
                                            }
                                        }
                                    }
                                }

                            }
                        }
                    }
                }

            }

        } catch (Exception e)
        {
            // The error is reported and the method still returns the list. Questions added before
            // a failing row remain in it, and a failure before the cursor was read leaves it
            // empty.
            ErrorHandler.catchError(e);
        } finally
        {
            // Closed on both success and failure. A null cursor means the failure happened before
            // selectSQL returned.
            if (cursor != null)
                cursor.close();
        }

        // The result is never null, and its entries follow the query's sortID order.
        return questItemsList;
    }
}
