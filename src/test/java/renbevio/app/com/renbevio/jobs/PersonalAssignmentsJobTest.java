package renbevio.app.com.renbevio.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import localserver.LocalServer;
import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.activities.personal_assignments.TasksActivity;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.FilesPersAssignment;
import renbevio.app.com.renbevio.main.communication.personalAssignments.AssignmentsAzureAllFilesDownloader;
import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.services.RenbevioContext;

/**
 * Personal assignments: from the drawer's task list the user creates a task for a point,
 * it is saved and listed among the user's own; the list's sync sends it to the server and brings
 * the server's task for today's route point, which is listed as addressed to the user. The task's
 * photo goes to the blob storage; one added while it uploads, like a task added while the tasks are
 * posted, waits for the next sync, and a later sync refreshes the server's task. A files download
 * that fails says so.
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
        String paId = Db.getInstance().selectValue("SELECT id FROM PersonalAssignments WHERE title = 'Refill the cooler'");
        File photo = photo("cooler1.jpg"), later = photo("cooler2.jpg");
        FilesPersAssignment.addNewFile(paId, photo.getPath());

        tasks.findViewById(R.id.sync_tasks).performClick();
        for (long end = System.currentTimeMillis() + 60000; LocalServer.get().blobNames().stream().noneMatch(n -> n.endsWith("/cooler1.jpg")) && System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        FilesPersAssignment.addNewFile(paId, later.getPath()); // while the first photo uploads
        while (LocalServer.get().uploads("PersonalAssignmentsCreate").size() == 0) { // checked before the main thread runs the create's end
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        Db.getInstance().execSQL("INSERT INTO PersonalAssignments (id, tradePointId, title, description, startDate, endDate, createdBy, status, sent, editable) VALUES"
                + " ('PA-NEW-2', 'TT-001;;', 'Check the price tags', '', '2026-12-18', '2026-12-19', 'EMP-0001', 'NEW', 0, 1)"); // while the task is posted
        waitFor(() -> count("SELECT COUNT(*) FROM PersonalAssignments WHERE id = 'PA-SRV-1'") == 1);
        assertEquals(1, count("SELECT COUNT(*) FROM PersonalAssignments WHERE description = 'New display for the summer''s promo'")); // as the server sent it
        assertTrue(LocalServer.get().uploads("PersonalAssignmentsCreate").toString().contains("Refill the cooler"));
        assertEquals(1, count("SELECT COUNT(*) FROM PersonalAssignments WHERE title = 'Refill the cooler' AND sent = 1"));
        assertEquals(1, count("SELECT COUNT(*) FROM PersonalAssignments WHERE id = 'PA-NEW-2' AND sent = 0 AND editable = 1"));
        waitFor(() -> tabsCounting(pager, "2") == 1 && tabsCounting(pager, "1") == 1); // the user's two, and now the server's task, addressed to the user
        assertEquals(1, count("SELECT COUNT(*) FROM FilesPAReserve WHERE filePath LIKE '%/cooler1.jpg' AND sent = 1"));
        assertEquals(1, count("SELECT COUNT(*) FROM FilesPAReserve WHERE filePath LIKE '%/cooler2.jpg' AND sent = 0"));

        Db.getInstance().execSQL("UPDATE PersonalAssignments SET description = 'Old display' WHERE id = 'PA-SRV-1'");
        tasks.findViewById(R.id.sync_tasks).performClick();
        waitFor(() -> count("SELECT COUNT(*) FROM PersonalAssignments WHERE id = 'PA-SRV-1' AND description = 'New display for the summer''s promo'") == 1);

        // the storage refuses a token that has run out
        RenbevioContext.getInstance().setTokenForAzureAssignForBlob("sv=2019-02-02&ss=b&srt=sco&sp=rwdlac&se=2000-01-01T00:00:00Z&spr=https&sig=x");
        new AssignmentsAzureAllFilesDownloader(new ArrayList<>(List.of(new FilesPersAssignment(photo.getPath(), paId))), tasks);
        List<String> ends = List.of(context().getString(R.string.sync_done), context().getString(R.string.error_download));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog
                && ends.contains(((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString()));
        assertEquals(ends.get(1), ((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString());
    }

    private static File photo(String name) throws Exception {
        File file = new File(context().getCacheDir(), name);
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        return file;
    }

    private static int tabsCounting(ViewPager pager, String count) {
        int n = 0;
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (count.contentEquals(((TextView) pager.getChildAt(i).findViewById(R.id.text_points_count)).getText())) n++;
        }
        return n;
    }
}
