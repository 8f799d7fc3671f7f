package renbevio.app.com.renbevio.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.activities.MyFilesActivity;
import renbevio.app.com.renbevio.main.utils.DocHelper;

/** The files library: the server's files are fetched from the drawer's screen, downloaded, listed and one is opened. */
public class FilesLibraryJobTest extends JobTestBase {

    @Test
    public void serverFileIsDownloadedListedAndOpened() throws Exception {
        online();
        MyFilesActivity files = drawer(signedInStart(), R.id.nav_my_files);
        ListView list = files.findViewById(R.id.RAMSlist_list);
        waitFor(() -> list.getAdapter() != null && count("SELECT COUNT(*) FROM SyncServices WHERE SyncTypeID = 256") > 0);
        files.onOptionsItemSelected(new RoboMenuItem(R.id.action_check_server_files));
        ShadowChoreographer.setPaused(true); // the check's spinner animates for ever; frames wait for the clock
        pressOk();
        File planogram = new File(DocHelper.DOCUMENTS_ROOT_DIRECTORY + "Planograms/planogram.txt");
        for (long end = System.currentTimeMillis() + 60000; !(planogram.exists() && list.getAdapter().getCount() == 1) && System.currentTimeMillis() < end; Thread.sleep(50)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // frames run as the clock moves
        }
        assertTrue(new String(Files.readAllBytes(planogram.toPath())).startsWith("Top shelf"));
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0); // the folder
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0); // the file in it
        Intent view = shadowOf(files).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/msword", view.getType());
        assertTrue(view.getData().toString().endsWith("planogram.txt"));
    }
}
