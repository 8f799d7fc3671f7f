package renbevio.app.com.renbevio.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;

import localserver.LocalServer;
import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.activities.personal_assignments.TasksActivity;
import renbevio.app.com.renbevio.main.dataLayer.Db;

/**
 * Personal assignments: from the drawer's task list the user creates a task for a point,
 * it is saved and listed among the user's own; the list's sync sends it to the server and brings
 * the server's task for today's route point, which is listed as addressed to the user.
 */
public class PersonalAssignmentsJobTest extends JobTestBase {

    @Test
    public void createdTaskIsSavedAndSentAndTheServersTaskListed() throws Exception {
        online();
        todaysRoute();
        for (String[] m : new String[][]{{"Create", "Create"}, {"Update", "Update"}, {"Tradepoints", "GetByTradePoints"}}) {
            Db.getInstance().execSQL("INSERT INTO SyncServices (Name, Url, SyncTypeID) VALUES (?, ?, 0)",
                    new Object[]{"PersonalAssignments" + m[0], "https://api.sfa.example/v1/core/api/PersonalAssignments/" + m[1]});
        }
        TasksActivity tasks = drawer(signedInStart(), R.id.nav_tasks);

        tasks.findViewById(R.id.fab_add_task).performClick();
        Intent toCreate = shadowOf(tasks).peekNextStartedActivity();
        Activity create = next(tasks);
        create.findViewById(R.id.taskAddress).performClick();
        Intent toPoints = shadowOf(create).peekNextStartedActivity();
        Activity points = next(create);
        waitFor(() -> ((RecyclerView) points.findViewById(R.id.all_tt_list)).getAdapter() != null);
        points.findViewById(R.id.checkBoxAddAll).performClick();
        points.findViewById(R.id.fab_confirm).performClick();
        shadowOf(create).receiveResult(toPoints, shadowOf(points).getResultCode(), shadowOf(points).getResultIntent());
        ((EditText) create.findViewById(R.id.input_title)).setText("Refill the cooler");
        // back first hides the keyboard; the save then still closes the screen
        create.findViewById(R.id.input_title).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        create.findViewById(R.id.btn_save).performClick();
        assertTrue(create.isFinishing());
        assertEquals(1, count("SELECT COUNT(*) FROM PersonalAssignments WHERE title = 'Refill the cooler' AND tradePointId = 'TT-001;;' AND sent = 0"));
        shadowOf(tasks).receiveResult(toCreate, shadowOf(create).getResultCode(), shadowOf(create).getResultIntent());
        ViewPager pager = tasks.findViewById(R.id.container);
        waitFor(() -> tabsCounting(pager, "1") == 1); // the user's own (created) tab; none addressed to the user yet

        tasks.findViewById(R.id.sync_tasks).performClick();
        waitFor(() -> count("SELECT COUNT(*) FROM PersonalAssignments WHERE id = 'PA-SRV-1'") == 1);
        assertEquals(1, count("SELECT COUNT(*) FROM PersonalAssignments WHERE description = 'New display for the summer''s promo'")); // as the server sent it
        assertTrue(LocalServer.get().uploads("PersonalAssignmentsCreate").toString().contains("Refill the cooler"));
        assertEquals(1, count("SELECT COUNT(*) FROM PersonalAssignments WHERE title = 'Refill the cooler' AND sent = 1"));
        waitFor(() -> tabsCounting(pager, "1") == 2); // and now the server's task, addressed to the user
    }

    private static int tabsCounting(ViewPager pager, String count) {
        int n = 0;
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (count.contentEquals(((TextView) pager.getChildAt(i).findViewById(R.id.text_points_count)).getText())) n++;
        }
        return n;
    }
}
