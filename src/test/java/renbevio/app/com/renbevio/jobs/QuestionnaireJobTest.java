package renbevio.app.com.renbevio.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import java.time.Duration;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.activities.StartActivity;
import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.services.RenbevioContext;

/** Questionnaire of a visit: its step opens the questions, and the answer given on the keyboard is saved for the visit. */
public class QuestionnaireJobTest extends JobTestBase {

    @Test
    @SuppressWarnings("unchecked")
    public void answerOnTheKeyboardIsSaved() throws Exception {
        Db db = Db.getInstance();
        db.execSQL("INSERT INTO QuestHeaders (ID, Name, questHeaderTypeId) VALUES (?, ?, ?)", new Object[]{"QH-1", "Shelf audit", 1});
        db.execSQL("INSERT INTO QuestCategories (ID, Name) VALUES (?, ?)", new Object[]{"QC-1", "Availability"});
        db.execSQL("INSERT INTO QuestItems (iD, questHeaderID, questCategoryID, channelSaleID, name, startDate, endDate, answerFormatID, photoReport, tTExtID, catWeight, answerRecommend, obligatoryFlag, sortID)"
                + " VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
                new Object[]{"QI-1", "QH-1", "QC-1", "CH1", "Fresh Lemon facings", "2000-01-01T00:00:00", "2100-01-01T00:00:00", "6", 0, "", 1, "", 1, 1});
        StartActivity start = visitFromRoute("QH-1", "QH-1", 2);
        tapStep(start, false);
        Activity questions = next(start);
        assertEquals("ReportingActivityGrid", questions.getClass().getSimpleName());
        RecyclerView list = questions.findViewById(R.id.quest_recycler_view);
        // the grid is built 100 ms after the start
        waitFor(() -> { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); return list.getAdapter() != null && list.getAdapter().getItemCount() > 1; });
        // the question's row, after its category's, as the list binds it
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(1));
        adapter.bindViewHolder(row, 1);
        row.itemView.findViewById(R.id.tableRowQuest).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        questions.findViewById(R.id.buttonOne).performClick();
        questions.findViewById(R.id.buttonTwo).performClick();
        assertEquals("12", db.getDataStringValue("SELECT Answer FROM QuestAnswers WHERE QuestItemID = 'QI-1' AND VisitID = '"
                + RenbevioContext.getInstance().getCurrentVisit().getId() + "'", null));
    }
}
