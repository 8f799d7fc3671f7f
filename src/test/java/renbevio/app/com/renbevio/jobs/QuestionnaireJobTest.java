/*
 * Exercises the questionnaire steps of a visit against seeded headers, one category and several
 * items. Items QI-1 (format 6) and QI-3 (format 9, recommendation 0;100) sit under QH-1, and QI-2
 * sits under the out-of-stock header. One test walks through these in order: keypad entry saved as
 * the visit's answer, the range editor refusing a lone minus, the summary grouping by category,
 * and each step kind opening its screen. It ends with the out-of-stock totals with no items and a
 * cooler audit adding the copy a second cooler needs. Later checks depend on rows deleted earlier,
 * so the order matters.
 */
package renbevio.app.com.renbevio.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.activities.StartActivity;
import renbevio.app.com.renbevio.main.activities.distributing.SummaryActivity;
import renbevio.app.com.renbevio.main.adapters.StagesHelper;
import renbevio.app.com.renbevio.main.adapters.adaptersItems.StepDrawerItem;
import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.services.RenbevioContext;

/** Questionnaires of a visit: the step opens the questions, the answer typed on the keyboard is saved for the visit; each kind of questionnaire step opens its screen. */
public class QuestionnaireJobTest extends JobTestBase {

    @Test
    @SuppressWarnings("unchecked")
    public void answerOnTheKeyboardIsSaved() throws Exception {
        Db db = Db.getInstance();
        db.execSQL("INSERT INTO QuestHeaders (ID, Name, questHeaderTypeId) VALUES (?, ?, ?)", new Object[]{"QH-1", "Shelf audit", 1});
        db.execSQL("INSERT INTO QuestCategories (ID, Name) VALUES (?, ?)", new Object[]{"QC-1", "Availability"});
        db.execSQL("INSERT INTO QuestHeaders (ID, Name, questHeaderTypeId) VALUES (?, ?, ?)", new Object[]{StagesHelper.QUEST_HEADER_OOS, "Out of stock", 1});
        // The loop gives QH-1 item QI-1 and the out-of-stock header item QI-2, both format 6 in
        // channel CH1, dated so they are current on any run day.
        for (String header : new String[]{"QH-1", StagesHelper.QUEST_HEADER_OOS})
            db.execSQL("INSERT INTO QuestItems (iD, questHeaderID, questCategoryID, channelSaleID, name, startDate, endDate, answerFormatID, photoReport, tTExtID, catWeight, answerRecommend, obligatoryFlag, sortID)"
                    + " VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
                    new Object[]{header.equals("QH-1") ? "QI-1" : "QI-2", header, "QC-1", "CH1", "Fresh Lemon facings", "2000-01-01T00:00:00", "2100-01-01T00:00:00", "6", 0, "", 1, "", 1, 1});
        // QI-3 has sortID 2, so it follows QI-1 in the grid; its answerRecommend 0;100 is the
        // range its editor is later checked against.
        db.execSQL("INSERT INTO QuestItems (iD, questHeaderID, questCategoryID, channelSaleID, name, startDate, endDate, answerFormatID, photoReport, tTExtID, catWeight, answerRecommend, obligatoryFlag, sortID)"
                + " VALUES ('QI-3', 'QH-1', 'QC-1', 'CH1', 'Shelf share', '2000-01-01T00:00:00', '2100-01-01T00:00:00', '9', 0, '', 1, '0;100', 1, 2)");
        // The visit is entered from the route; its id is what the saved answer is looked up by
        // below.
        StartActivity start = visitFromRoute("QH-1", "QH-1", 2);
        tapStep(start, false);
        Activity questions = next(start);
        assertEquals("ReportingActivityGrid", questions.getClass().getSimpleName());
        RecyclerView list = questions.findViewById(R.id.quest_recycler_view);
        // the grid is built 100 ms after the start
        waitFor(() -> { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); return list.getAdapter() != null && list.getAdapter().getItemCount() > 1; });
        // the question's row, after its category's, as the list binds it
        RecyclerView.Adapter adapter = list.getAdapter();
        // Position 0 is the category row and 1 is QI-1; creating and binding the holder by hand
        // gives a clickable row without relying on what the list has laid out.
        RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(1));
        adapter.bindViewHolder(row, 1);
        row.itemView.findViewById(R.id.tableRowQuest).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Pressing 1 and then 2 on the keypad builds the answer 12, which is read back for the
        // current visit with no further idling.
        questions.findViewById(R.id.buttonOne).performClick();
        questions.findViewById(R.id.buttonTwo).performClick();
        assertEquals("12", db.getDataStringValue("SELECT Answer FROM QuestAnswers WHERE QuestItemID = 'QI-1' AND VisitID = '"
                + RenbevioContext.getInstance().getCurrentVisit().getId() + "'", null));

        // the range question's editor refuses a lone minus sign: the field shows the range, nothing is saved
        RecyclerView.ViewHolder range = adapter.createViewHolder(list, adapter.getItemViewType(2));
        adapter.bindViewHolder(range, 2);
        range.itemView.findViewById(R.id.tableRowQuest).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The pencil opens the text-input dialog for the question just selected, here QI-3.
        questions.findViewById(R.id.buttonPencil).performClick();
        MaterialDialog input = (MaterialDialog) ShadowDialog.getLatestDialog();
        EditText field = input.getCustomView().findViewById(R.id.input);
        field.setText("-");
        input.getActionButton(DialogAction.POSITIVE).performClick();
        // An error set on the field shows validation refused the minus sign, and QI-3's stored
        // answer is checked not to be it.
        assertNotNull(field.getError());
        assertNotEquals("-", db.getDataStringValue("SELECT Answer FROM QuestAnswers WHERE QuestItemID = 'QI-3'", null));
        input.dismiss();
        // QI-3 is removed so QH-1 holds only QI-1, which the item count of 2 (category plus
        // question) in the loop below relies on.
        db.execSQL("DELETE FROM QuestItems WHERE iD = 'QI-3'");

        // the questionnaire's summary shows the question under its category
        Activity summary = launch(SummaryActivity.class, new Intent().putExtra("QuestHeaderID", "QH-1"));
        ArrayList<View> category = new ArrayList<>();
        // The heading text is the R.string.cat prefix joined with the category name, and exactly
        // one view must carry it.
        summary.getWindow().getDecorView().findViewsWithText(category, summary.getString(R.string.cat) + "Availability", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, category.size());

        // the other kinds of questionnaire step, as the steps list starts them, show the question
        for (Object[] kind : new Object[][]{{"QH-1", 1, "TasksOnVisitActivity"}, {"QH-1", 3, "SupervizerActivity"}, {StagesHelper.QUEST_HEADER_OOS, 2, "OOSActivity"}}) {
            StepDrawerItem step = new StepDrawerItem();
            step.setStepId("ST-" + kind[1]);
            step.setQuestHeaderID((String) kind[0]);
            step.setQuestType((Integer) kind[1]);
            // startStepByID picks the screen from the header and quest type: types 1 and 3 on QH-1
            // and type 2 on the out-of-stock header, as the expected class names in the table
            // show.
            StagesHelper.startStepByID(step);
            Activity screen = next(start);
            assertEquals(kind[2], screen.getClass().getSimpleName());
            // QH-1 screens hold their questions in quest_supervizer_view and the out-of-stock
            // screen in containerOOS; the wait treats a RecyclerView by its item count and any
            // other container by its children.
            ViewGroup shown = screen.findViewById(kind[0].equals("QH-1") ? R.id.quest_supervizer_view : R.id.containerOOS);
            waitFor(() -> { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                return shown instanceof RecyclerView ? ((RecyclerView) shown).getAdapter() != null && ((RecyclerView) shown).getAdapter().getItemCount() == 2 : shown.getChildCount() > 0; });
        }

        // an out-of-stock step without products shows its totals: none missing, 0%
        db.execSQL("DELETE FROM QuestItems WHERE iD = 'QI-2'");
        // With QI-2 deleted the out-of-stock header has no items, so its totals line is expected
        // to end with 0%).
        StepDrawerItem oosStep = new StepDrawerItem();
        oosStep.setStepId("ST-4");
        oosStep.setQuestHeaderID(StagesHelper.QUEST_HEADER_OOS);
        oosStep.setQuestType(2);
        StagesHelper.startStepByID(oosStep);
        TextView totals = next(start).findViewById(R.id.act_oos_text_view_all_info);
        waitFor(() -> { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); return totals.getText().length() > 0; });
        assertTrue(totals.getText().toString().endsWith("0%) "));

        // a cooler audit at a point with two coolers, its block and one copy there already: opening it adds the one copy missing
        db.execSQL("INSERT INTO QuestHeaders (ID, Name, questHeaderTypeId) VALUES (?, ?, ?)", new Object[]{"QH-16", "Cooler audit", 16});
        // Two items for QH-16: the base QI-16 with eq_order 0, and a copy whose item and category
        // ids carry the ++1 suffix, with eq_order 1.
        for (Object[] item : new Object[][]{{"QI-16", "QC-1", 0}, {"QI-16++1", "QC-1++1", 1}})
            db.execSQL("INSERT INTO QuestItems (iD, questHeaderID, questCategoryID, channelSaleID, name, startDate, endDate, answerFormatID, photoReport, tTExtID, catWeight, answerRecommend, obligatoryFlag, sortID, eq_order)"
                    + " VALUES (?, 'QH-16', ?, 'CH1', 'Cooler is clean', '2000-01-01T00:00:00', '2100-01-01T00:00:00', '6', 0, '', 1, '', 1, 1, ?)", item);
        // Equipment quantity 2 at TT-001 means two coolers, while copies with eq_order 0 and 1
        // already exist.
        db.execSQL("INSERT INTO QuantityBySalePoints (salePointExtId, equipmentQuantity) VALUES (?, ?)", new Object[]{"TT-001", 2});
        StepDrawerItem coolers = new StepDrawerItem();
        coolers.setStepId("ST-5");
        coolers.setQuestHeaderID("QH-16");
        coolers.setQuestType(1);
        StagesHelper.startStepByID(coolers);
        assertEquals("TasksOnVisitActivity", next(start).getClass().getSimpleName());
        // The wait ends once some item has eq_order 2 or more, which is the newly added copy; the
        // extra 500 ms idle lets any further inserts land before counting.
        waitFor(() -> { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); return count("SELECT max(eq_order) FROM QuestItems WHERE questHeaderID = 'QH-16'") >= 2; });
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // Three rows means the base, the existing copy and exactly one added copy; a fourth would
        // show the existing copy was duplicated.
        assertEquals(3, count("SELECT count(*) FROM QuestItems WHERE questHeaderID = 'QH-16'"));
    }
}
