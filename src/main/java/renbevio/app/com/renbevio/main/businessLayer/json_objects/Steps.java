/*
 * Reads and updates rows of the local Steps table and turns them into StepDrawerItem lists for a
 * stage's step drawer. initStepsByStageID loads one stage's steps in SortID order and parses each
 * row's visitTypesIds JSON text into integers. When the current step code is 8, it passes the list
 * to loadStepsByVisitIds, which keeps only steps that fit the current visit's types and the
 * current point of sale's quest or assignment counts. getHeadersInTT applies a similar filter to
 * the quest-type-2 steps of stage 8. The other static methods set or clear the Done flag, find a
 * stage's first step, delete quest steps whose header has no questions, and read the in-progress
 * step from StepsLogs.
 */
package renbevio.app.com.renbevio.main.businessLayer.json_objects;

import android.database.Cursor;
import android.text.TextUtils;

import renbevio.app.com.renbevio.main.adapters.adaptersItems.StepDrawerItem;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.personalAssignments.PersonalAssignment;
import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.services.ErrorHandler;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.apache.commons.collections4.CollectionUtils;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;
import org.json.JSONArray;

/**
 * Jackson binding target for one step; fields are filled by their JsonProperty keys, and
 * ignoreUnknown lets payloads with extra keys bind without failing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Steps {

    @JsonProperty("stepId")
    private String StepID;
    @JsonProperty("stageId")
    private Integer StageID;
    @JsonProperty("name")
    private String Name;
    @JsonProperty("isObligatory")
    private Integer IsObligatory;
    /**
     * Ids of the visit types the step applies to; unlike the other fields this one is public.
     */
    @JsonProperty("visitTypesIds")
    public List<Integer> visitTypesIds;
    @JsonProperty("sortId")
    private Integer SortID;
    @JsonProperty("questHeaderId")
    private String QuestHeaderID;
    @JsonProperty("questType")
    private Integer QuestType;


    /**
     * No-argument constructor that Jackson uses to create an instance before setting the annotated
     * fields.
     */
    Steps() {
    }

    /**
     * A named subclass keeps the element type Steps available at runtime, so a JSON array can be
     * bound as a whole list despite generic erasure.
     */
    public static class StepsList extends ArrayList<Steps> {
    }

    /**
     * Builds the drawer items for one stage from the database, then optionally filters them, and
     * returns an empty list when the cursor is null or has no rows.
     */
    public static LinkedList<StepDrawerItem> initStepsByStageID(int StageID) {
        LinkedList<StepDrawerItem> consistedSteps = new LinkedList<>();

        // StageID is an int, so only digits are concatenated; the left join keeps steps with no
        // matching header, and ORDER BY SortID gives the drawer order.
        String query = "SELECT st.StepID, st.StageID, st.Name, st.IsObligatory, st.visitTypesIds, st.SortID, " +
                " st.QuestHeaderID, st.QuestType, st.Done " +
                " FROM Steps st left join QuestHeaders gh" +
                " on gh.ID = st.QuestHeaderID" +
                " WHERE StageID =" + StageID +
                " ORDER BY SortID";
        Cursor c = Db.getInstance().selectSQL(query);

        JSONArray jArray;
        if (c != null) {
            try {
                if (c.getCount() > 0) {
                    // Column indexes are resolved once before the loop rather than for every row.
                    Integer StepID_index = c.getColumnIndex("StepID");
                    Integer Name_index = c.getColumnIndex("Name");
                    Integer IsObligatory_index = c.getColumnIndex("IsObligatory");
                    Integer SortID_index = c.getColumnIndex("SortID");
                    Integer Done_index = c.getColumnIndex("Done");
                    Integer questHeaderIdIndex = c.getColumnIndex("QuestHeaderID");
                    Integer questTypeIndex = c.getColumnIndex("QuestType");
                    Integer visitTypesIDindex = c.getColumnIndex("visitTypesIds");

                    for (int i = 0; i < c.getCount(); i++) {

                        c.moveToPosition(i);
                        StepDrawerItem step = new StepDrawerItem();
                        step.setStepId(c.getString(StepID_index));
                        step.setStepName(c.getString(Name_index));
                        // Any value of 1 or more counts as obligatory; 0 or a negative value does
                        // not.
                        step.setIsObligatory(c.getInt(IsObligatory_index) < 1 ? false : true);
                        step.setSortId(c.getInt(SortID_index));
                        step.setQuestHeaderID(c.getString(questHeaderIdIndex));
                        step.setQuestType(c.getInt(questTypeIndex));
                        String visitTypesIDs = c.getString(visitTypesIDindex);

                        // The empty list is attached before parsing, so getVisitType is never null
                        // even if the JSON fails; an empty list later means the step has no
                        // visit-type restriction.
                        ArrayList<Integer> types = new ArrayList<>();
                        step.setVisitType(types);

                        if (visitTypesIDs != null && !visitTypesIDs.isEmpty()) {
                            try {
                                // For example, the text "[1,3]" adds 1 and 3; if an element is not
                                // numeric, parseInt throws, the exception is printed, and the
                                // values added before it stay in the list.
                                jArray = new JSONArray(visitTypesIDs);
                                if (jArray != null) {
                                    for (int j = 0; j < jArray.length(); j++) {
                                        step.getVisitType().add(Integer.parseInt(jArray.get(j).toString()));
                                    }
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }

                        // A done step is also enabled; otherwise only Done is cleared and the
                        // enabled flag keeps whatever StepDrawerItem starts with.
                        if (c.getInt(Done_index) == 1) {
                            step.setDone(true);
                            step.setEnabled(true);
                        } else {
                            step.setDone(false);
                        }
                        consistedSteps.addLast(step);
                    }
                }
            } catch (Exception e) {
                // The error is reported, but the steps built before the failure are still
                // returned.
                ErrorHandler.catchError(e);
            } finally
            {
                // The cursor is closed on both the success path and the error path.
                c.close();
            }
        }

        // фильтруем по видам визита и вопросам
        if (RenbevioContext.getInstance().getCodeOfSteps() == 8) {
            // The filter depends on the context's step code, not on the StageID argument, so a
            // call for another stage is still filtered whenever that code is 8.
            consistedSteps = loadStepsByVisitIds(consistedSteps);
        }
        return consistedSteps;
    }

    /**
     * Returns a new list in the original order with three rules: the fixed assignment step, steps
     * tied to a quest header, and all other steps. Any exception, such as a missing current visit,
     * is caught and the steps kept so far are returned.
     */
    private static LinkedList<StepDrawerItem> loadStepsByVisitIds(LinkedList<StepDrawerItem> consistedSteps) {
        LinkedList<StepDrawerItem> consistedStepsByVisitTypeAndQHeader = new LinkedList<>();
        ArrayList<Integer> types;

        try {
            types = RenbevioContext.getInstance().getCurrentVisit().getVisitTypeIds();

            for (int i = 0; i < consistedSteps.size(); i++) {
                // шаг назначений ТТ оставляем, только если у ТТ есть назначения
                if (consistedSteps.get(i).getStepId().equals("192FE79B-8E86-4317-9D63-7001DCB0F355")) {
                    int countOfAs = PersonalAssignment.getCountOfAsByPointOfSale(RenbevioContext.getInstance().
                            getCurrentPointOfSale());
                    // The assignment count is queried again for each matching step rather than
                    // cached.
                    if (countOfAs != 0) {
                        consistedStepsByVisitTypeAndQHeader.add(consistedSteps.get(i));
                    }
                } else if (!TextUtils.isEmpty(consistedSteps.get(i).getQuestHeaderID())) {
                    // записываем Quest_Steps, если учитывать тип визита
                    ArrayList<Integer> visitTypes = consistedSteps.get(i).getVisitType();

                    if (!visitTypes.isEmpty()) {
                        // True when the two lists share at least one id; for example, visit types
                        // [2,5] and step types [5,7] match on 5, and the step is kept only if its
                        // header also has questions for the current point of sale.
                        boolean hasCommonElement = CollectionUtils.containsAny(types, visitTypes);
                        if (hasCommonElement && QuestItems.getCountOfQuestByHeaderAndPointOfSale(
                                consistedSteps.get(i).getQuestHeaderID(),
                                RenbevioContext.getInstance().getCurrentPointOfSale()) != 0) {
                            consistedStepsByVisitTypeAndQHeader.add(consistedSteps.get(i));
                        }
                    } // если не учитывать типы визита - все Quest_Steps с вопросами по ТТ тоже записываем
                    else {
                        // With no visit-type restriction, only the question count for this header
                        // and point of sale decides.
                        int countOfQuestByHeaderAndPointOfSale = QuestItems.getCountOfQuestByHeaderAndPointOfSale(
                                consistedSteps.get(i).getQuestHeaderID(),
                                RenbevioContext.getInstance().getCurrentPointOfSale());
                        if (countOfQuestByHeaderAndPointOfSale != 0)
                            consistedStepsByVisitTypeAndQHeader.add(consistedSteps.get(i));
                    }
                } else {//записываем stageTT , если учитывать тип визита
                    ArrayList<Integer> visitTypes = consistedSteps.get(i).getVisitType();
                    // A step without a header is kept when it shares a type with the visit or
                    // lists none; for example, visit [2] with step [3] is dropped, while a step
                    // with [] is kept.
                    if (CollectionUtils.containsAny(types, visitTypes) || visitTypes.isEmpty())
                        consistedStepsByVisitTypeAndQHeader.add(consistedSteps.get(i));
                }
            }
        } catch (Exception e) {
            ErrorHandler.catchError(e);
        }
        return consistedStepsByVisitTypeAndQHeader;
    }

    /**
     * Reads stage 8 (fixed in the query), keeps only steps with a quest header and QuestType 2,
     * then filters them by visit type and by the question count for the current point of sale.
     * Done is not selected into the items here.
     */
    public static LinkedList<StepDrawerItem> getHeadersInTT() {
        LinkedList<StepDrawerItem> consistedSteps = new LinkedList<>();
        // Starts empty and is replaced by the current visit's type ids inside the filter loop.
        ArrayList<Integer> types = new ArrayList<>();

        String query = "SELECT st.StepID, st.StageID, st.Name, st.IsObligatory, st.visitTypesIds, st.SortID, " +
                " st.QuestHeaderID, st.QuestType, st.Done " +
                " FROM Steps st left join QuestHeaders gh" +
                " on gh.ID = st.QuestHeaderID" +
                " WHERE StageID = 8 " +
                " ORDER BY SortID";
        Cursor c = Db.getInstance().selectSQL(query);

        JSONArray jArray;
        if (c != null) {
            try {
                if (c.getCount() > 0) {
                    Integer StepID_index = c.getColumnIndex("StepID");
                    Integer Name_index = c.getColumnIndex("Name");
                    Integer IsObligatory_index = c.getColumnIndex("IsObligatory");
                    Integer SortID_index = c.getColumnIndex("SortID");
                    Integer questHeaderIdIndex = c.getColumnIndex("QuestHeaderID");
                    Integer questTypeIndex = c.getColumnIndex("QuestType");
                    Integer visitTypesIDindex = c.getColumnIndex("visitTypesIds");

                    for (int i = 0; i < c.getCount(); i++) {

                        c.moveToPosition(i);
                        StepDrawerItem step = new StepDrawerItem();
                        step.setStepId(c.getString(StepID_index));
                        step.setStepName(c.getString(Name_index));
                        step.setIsObligatory(c.getInt(IsObligatory_index) < 1 ? false : true);
                        step.setSortId(c.getInt(SortID_index));
                        String visitTypesIDs = c.getString(visitTypesIDindex);
                        step.setQuestHeaderID(c.getString(questHeaderIdIndex));
                        step.setQuestType(c.getInt(questTypeIndex));

                        step.setVisitType(new ArrayList<>());

                        if (visitTypesIDs != null && !visitTypesIDs.isEmpty()) {
                            try {
                                jArray = new JSONArray(visitTypesIDs);
                                if (jArray != null) {
                                    for (int j = 0; j < jArray.length(); j++) {
                                        step.getVisitType().add(Integer.parseInt(jArray.get(j).toString()));
                                    }
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                        // TextUtils.isEmpty treats both null and "" as empty, so header-less rows
                        // never reach the filter below.
                        if (!TextUtils.isEmpty(step.getQuestHeaderID())) {
                            if (step.getQuestType() == 2 ) consistedSteps.addLast(step);
                        }
                    }
                }
            } catch (Exception e) {
                ErrorHandler.catchError(e);
            } finally {
                c.close();
            }
        }

        //по вопросам
        LinkedList<StepDrawerItem> toAdd = new LinkedList<>();

        for (int i = 0; i < consistedSteps.size(); i++) {
            if (!consistedSteps.get(i).getQuestHeaderID().equals("")) {
                // If the current visit has no types, the step is dropped entirely, unlike
                // loadStepsByVisitIds, which then keeps unrestricted steps.
                if (!RenbevioContext.getInstance().getCurrentVisit().getVisitTypeIds().isEmpty()) {
                    try {
                        types = RenbevioContext.getInstance().getCurrentVisit().getVisitTypeIds();
                        ArrayList<Integer> visitTypes = consistedSteps.get(i).getVisitType();

                        if (!visitTypes.isEmpty()) {
                            boolean hasCommonElement = CollectionUtils.containsAny(types, visitTypes);
                            if (hasCommonElement && QuestItems.getCountOfQuestByHeaderAndPointOfSale(
                                    consistedSteps.get(i).getQuestHeaderID(),
                                    RenbevioContext.getInstance().getCurrentPointOfSale()) != 0) {
                                toAdd.add(consistedSteps.get(i));
                            }
                        } else {
                            int countOfQuestByHeaderAndPointOfSale = QuestItems.getCountOfQuestByHeaderAndPointOfSale(consistedSteps.get(i).getQuestHeaderID(),
                                    RenbevioContext.getInstance().getCurrentPointOfSale());
                            if (countOfQuestByHeaderAndPointOfSale != 0)
                                toAdd.add(consistedSteps.get(i));
                        }
                    } catch (Exception e) {
                        // A failure for one step is printed and the loop moves on to the next
                        // step.
                        e.printStackTrace();
                    }
                }
            } else {
                toAdd.add(consistedSteps.get(i));
            }
        }

        return toAdd;
    }

    /**
     * Loads quest-linked steps from every stage, filling only the id, header id and quest type.
     */
    private static LinkedList<StepDrawerItem> getAllQuestSteps() {
        LinkedList<StepDrawerItem> consistedSteps = new LinkedList<>();

        // Both NULL and empty header ids are excluded, so every returned item has a non-empty
        // header.
        String query = "SELECT * FROM Steps WHERE questHeaderID IS NOT NULL AND questHeaderID != \'\'";
        Cursor c = Db.getInstance().selectSQL(query);

        if (c != null) {
            try {
                if (c.getCount() > 0) {
                    Integer StepID_index = c.getColumnIndex("StepID");
                    Integer questHeaderIdIndex = c.getColumnIndex("QuestHeaderID");
                    Integer questTypeIndex = c.getColumnIndex("QuestType");

                    for (int i = 0; i < c.getCount(); i++) {

                        c.moveToPosition(i);
                        StepDrawerItem step = new StepDrawerItem();
                        step.setStepId(c.getString(StepID_index));
                        step.setQuestHeaderID(c.getString(questHeaderIdIndex));
                        step.setQuestType(c.getInt(questTypeIndex));
                        consistedSteps.addLast(step);
                    }
                }
            } catch (Exception e) {
                ErrorHandler.catchError(e);
            } finally {
                c.close();
            }
        }
        return consistedSteps;
    }

    /**
     * For each quest step, counts questions under its header across all points of sale, and
     * deletes by header id when that count is zero. Steps that share a header are counted and
     * deleted once per step.
     */
    public static void deleteStepsWithoutQ() {
        try {
            LinkedList<StepDrawerItem> consistedSteps = getAllQuestSteps();

            for (int i = 0; i < consistedSteps.size(); i++) {
                String headerId = consistedSteps.get(i).getQuestHeaderID();
                int countOfQuestByHeaderAndPointOfSale = QuestItems.getCountOfQuestByHeader(headerId);
                if (countOfQuestByHeaderAndPointOfSale == 0) {
                    QuestItems.deleteStepWithoutQuest(headerId);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Sets Done for the step only within the stage given by the context's current step code.
     * Quotes are doubled so an id such as ab'c becomes ab''c and still matches literally; a null
     * id becomes the text 'null' in the query.
     */
    public static void markStepDone(String StepID) {
        String safeStepID = StepID == null ? null : StepID.replace("'", "''");
        String query = "UPDATE Steps SET Done = 1 WHERE StepID = '" + safeStepID + "' AND StageID = " + String.valueOf(RenbevioContext.getInstance().getCodeOfSteps());
        try {
            Db.getInstance().execSQL(query);
        } catch (Exception E) {
            ErrorHandler.catchError("Exception", E);
        }
    }

    /**
     * Mirror of markStepDone that clears Done for the step in the current stage.
     */
    public static void markStepNotDone(String StepID) {
        String safeStepID = StepID == null ? null : StepID.replace("'", "''");
        String query = "UPDATE Steps SET Done = 0 WHERE StepID = '" + safeStepID + "' AND StageID = " + String.valueOf(RenbevioContext.getInstance().getCodeOfSteps());
        try {
            Db.getInstance().execSQL(query);
        } catch (Exception E) {
            ErrorHandler.catchError("Exception", E);
        }
    }

    /**
     * Takes the Db as a parameter so the caller chooses the database; returns null when StepsLogs
     * has no InProgress row or when a query error is reported.
     */
    static String getInProgressStepByDb(Db db) {
        String StepID = null;
        try {
            String query = "SELECT StepID FROM StepsLogs WHERE  InProgress = 1";
            Cursor c = db.selectSQL(query);
            if (c != null) {
                try {
                    if (c.getCount() > 0) {
                        c.move(0);
                        StepID = c.getString(c.getColumnIndex("StepID"));
                    }
                } catch (Exception E) {
                    ErrorHandler.catchError("Exception", E);
                } finally {
                    c.close();
                }
            }
        } catch (Exception ex) {
            ErrorHandler.catchError("Exception", ex);
        }
        return StepID;
    }

    /**
     * Clears Done for every step of the given stage at once.
     */
    public static void resetStepsByStage(int stageID) {
        String query = "UPDATE Steps SET Done = 0 WHERE StageID = " + String.valueOf(stageID);
        try {
            Db.getInstance().execSQL(query);
        } catch (Exception E) {
            ErrorHandler.catchError("Exception", E);
        }
    }

    /**
     * Returns an item whose id is "" rather than null when the stage has no steps or the query
     * fails, so callers can test for an empty id.
     */
    public static StepDrawerItem getFirstStepByStageID(int StageID) {
        StepDrawerItem step = new StepDrawerItem();
        step.setStepId("");

        // LIMIT 1 after ORDER BY SortID picks the step with the lowest sort value.
        String query = "SELECT * FROM Steps WHERE StageID =" + String.valueOf(StageID) + " ORDER BY SortID LIMIT 1";
        Cursor c = Db.getInstance().selectSQL(query);
        if (c != null) {
            try {
                if (c.getCount() > 0) {
                    c.move(0);
                    Integer StepID_index = c.getColumnIndex("StepID");
                    Integer Name_index = c.getColumnIndex("Name");
                    step.setStepId(c.getString(StepID_index));
                    step.setStepName(c.getString(Name_index));
                }
            } catch (Exception E) {
                ErrorHandler.catchError("Exception", E);
            } finally {
                c.close();
            }
        }
        return step;
    }

    /**
     * Reports whether a step with the fixed id is stored; the result is false when the cursor is
     * null.
     */
    public static boolean ifConsistOrder() {
        boolean ifExists;
        Cursor c = Db.getInstance().selectSQL("SELECT COUNT(*) FROM Steps WHERE StepID =  'CB8BE609-4D51-4344-A991-5D303482BB27'");
        int count = 0;
        if (c != null) {
            count = c.getInt(0);
            c.close();
        }
        ifExists = (count > 0) ? true : false;
        return ifExists;
    }

    /**
     * Clears Done for every step in all stages, unlike resetStepsByStage.
     */
    public static void resetAllSteps()
    {
        try {
            String query = "UPDATE Steps SET Done = 0";
            Db.getInstance().execSQL(query);
        }
        catch(Exception ex)
        {
            ErrorHandler.catchError("Exception", ex);
        }
    }
}
