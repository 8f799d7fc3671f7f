package renbevio.app.com.renbevio.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.navigation.NavigationView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import localserver.LocalServer;
import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.activities.StartActivity;
import renbevio.app.com.renbevio.main.activities.urgent.ReportingActivityUrgent;
import renbevio.app.com.renbevio.main.activities.urgent.UrgentActivity;
import renbevio.app.com.renbevio.main.dataLayer.Db;

/**
 * Urgent activities: the drawer's urgent screen gets the server's urgent activity and its
 * question, lists it; its report's filters narrow the questions shown, it is answered and
 * finished (a search still open), and the result reaches the server.
 */
public class UrgentActivitiesJobTest extends JobTestBase {

    @Test
    @SuppressWarnings("unchecked")
    public void serversUrgentActivityIsListedAndItsReportSent() throws Exception {
        online();
        setting("product_version", "2"); // a salesroom employee works with urgent activities
        for (String[] m : new String[][]{{"UrgentActs", "ForMK"}, {"QitemsGet", "QuestItems"}, {"UrgentPostResult", "Result"}, {"UrgentStatusUp", "Status"}}) {
            Db.getInstance().execSQL("INSERT INTO SyncServices (Name, Url, SyncTypeID) VALUES (?, ?, 0)",
                    new Object[]{m[0], "https://api.sfa.example/v1/core/api/UrgentActivity/" + m[1]});
        }
        // the urgent questionnaire's header, as the download sync stores it
        Db.getInstance().execSQL("INSERT INTO QuestHeaders (ID, Name, questHeaderTypeId) VALUES (?, ?, ?)", new Object[]{"UQH-1", "Price tags", 1});
        // beside the server's obligatory question, an optional one of the same questionnaire
        Db.getInstance().execSQL("INSERT INTO QuestItemsUrgent (id, name, questCategoryId, questHeaderId, startDate, endDate, obligatoryFlag, category, brand, photoReport, answerFormatId, answerRecommend, sortId)"
                + " VALUES ('UQ-3', 'Is the shelf clean?', '', 'UQH-1', '2020-01-01T00:00:00', '2099-12-31T00:00:00', 0, '', '', 'false', '1', '', 0)");
        // an earlier answer of this activity and another activity's unsent photo, stored without a visit
        Db.getInstance().execSQL("INSERT INTO QuestAnswers (ID, VisitID, QuestItemID, urg_id) VALUES ('QA-1', '-1', 'UQ-1', 'UA-1'), ('QA-2', '-1', 'UQ-2', 'UA-2')");
        Db.getInstance().execSQL("INSERT INTO Files (ExtID, FilePath, QuestionAnswerID, VisitID) VALUES ('F-2', '/photos/ua2.jpg', 'QA-2', '-1')");
        StartActivity start = signedInStart();
        start.onNavigationItemSelected(((NavigationView) start.findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_my_urgent));
        Intent intent = shadowOf(start).getNextStartedActivity();
        ActivityController<UrgentActivity> urgent = Robolectric.buildActivity(UrgentActivity.class, intent).setup();
        RecyclerView list = urgent.get().findViewById(R.id.recyclerviewUrgent);
        waitFor(() -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);

        list.getChildAt(0).findViewById(R.id.clickView).performClick();
        ReportingActivityUrgent report = next(urgent.get());
        urgent.pause().stop();
        assertEquals(1, count("SELECT COUNT(*) FROM Files WHERE ExtID = 'F-2'")); // opening the report clears only its own photos
        RecyclerView questions = report.findViewById(R.id.quest_recycler_view);
        waitFor(() -> questions.getAdapter() != null);
        RecyclerView.Adapter<?> all = questions.getAdapter();
        assertEquals(2, all.getItemCount());
        shadowOf(report).clickMenuItem(R.id.itemObligatory); // the menu's obligatory filter lists the obligatory question only
        waitFor(() -> questions.getAdapter() != all);
        assertEquals(Arrays.asList("Are the price tags in place?"), shown(questions));
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) questions.getAdapter();
        RecyclerView.ViewHolder row = adapter.createViewHolder(questions, adapter.getItemViewType(0));
        adapter.bindViewHolder(row, 0); // the question's row, as the list shows it
        row.itemView.findViewById(R.id.tableRowQuest).performClick();
        waitFor(() -> report.findViewById(R.id.buttonYes) != null); // its yes/no keyboard
        report.findViewById(R.id.buttonYes).performClick();
        shadowOf(report).clickMenuItem(R.id.itemDoneQ); // the answered filter, then the one without an answer
        waitFor(() -> questions.getAdapter() != adapter);
        RecyclerView.Adapter<?> done = questions.getAdapter();
        assertEquals(Arrays.asList("Are the price tags in place?"), shown(questions));
        shadowOf(report).clickMenuItem(R.id.itemWitoutAnsw);
        waitFor(() -> questions.getAdapter() != done);
        assertEquals(Arrays.asList("Is the shelf clean?"), shown(questions));
        RecyclerView.Adapter<?> unanswered = questions.getAdapter();
        ((SearchView) report.findViewById(R.id.search_view)).setQuery("shelf", true); // finished while a search lists only the unanswered question
        waitFor(() -> questions.getAdapter() != unanswered);
        shadowOf(report).clickMenuItem(R.id.action_preview_done);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        assertTrue(report.isFinishing());

        urgent.restart().resume();
        // another activity's result, saved while that post is under way, stays unsent for the next
        while (LocalServer.get().uploads("UrgentPostResult").size() == 0) { // checked before the main thread runs the post's end
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        Db.getInstance().execSQL("INSERT INTO UrgentActivity (id, status) VALUES ('UA-3', 4)");
        Db.getInstance().execSQL("INSERT INTO QuestAnswers (ID, VisitID, QuestItemID, Answer, urg_id) VALUES ('QA-3', '-1', 'UQ-1', '1', 'UA-3')");
        waitFor(() -> count("SELECT COUNT(*) FROM UrgentActivity WHERE isResultsSent = 1") == 1);
        assertEquals(0, count("SELECT isResultsSent FROM UrgentActivity WHERE id = 'UA-3'") + count("SELECT Sent FROM QuestAnswers WHERE ID = 'QA-3'"));
        String sent = LocalServer.get().uploads("UrgentPostResult").toString();
        // the "Yes" key goes out as the server's "1"
        assertTrue(sent, sent.contains("\"UA-1\"") && sent.contains("\"UQ-1\"") && sent.contains("\"answer\":\"1\""));
        // and its finished status, though the search open at the end listed only the unanswered question
        waitFor(() -> LocalServer.get().uploads("UrgentStatusUp").toString().contains("{\"id\":\"UA-1\",\"status\":4,"));
    }

    /** The names of the questions the report's list shows, in its order. */
    @SuppressWarnings("unchecked")
    private static List<String> shown(RecyclerView questions) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) questions.getAdapter();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            names.add(((TextView) adapter.createViewHolder(questions, adapter.getItemViewType(i)).itemView.findViewById(R.id.q_name)).getText().toString());
        }
        return names;
    }
}
