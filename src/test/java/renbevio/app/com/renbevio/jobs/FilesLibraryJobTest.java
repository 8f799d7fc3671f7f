/*
 * With the network on, the files screen reached from the drawer checks the server for files, and
 * after confirmation one file downloads and shows in the list. Opening its folder and then the
 * file starts a VIEW intent for that file. A second file, linked straight in the database to two
 * points, must be returned for either point alone.
 */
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
import java.util.ArrayList;
import java.util.Collections;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.activities.MyFilesActivity;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.StorageFilesFromApi2;
import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.utils.DocHelper;

/** The files library: the server's files are fetched from the drawer's screen, downloaded, listed and one is opened. */
public class FilesLibraryJobTest extends JobTestBase {

    @Test
    public void serverFileIsDownloadedListedAndOpened() throws Exception {
        online();
        MyFilesActivity files = drawer(signedInStart(), R.id.nav_my_files);
        ListView list = files.findViewById(R.id.RAMSlist_list);
        // The screen must have its adapter and the file sync service row of type 256 must exist
        // before the server check can run.
        waitFor(() -> list.getAdapter() != null && count("SELECT COUNT(*) FROM SyncServices WHERE SyncTypeID = 256") > 0);
        files.onOptionsItemSelected(new RoboMenuItem(R.id.action_check_server_files));
        ShadowChoreographer.setPaused(true); // the check's spinner animates for ever; frames wait for the clock
        // Confirms the check's dialog, which starts the download.
        pressOk();
        File planogram = new File(DocHelper.DOCUMENTS_ROOT_DIRECTORY + "Planograms/planogram.txt");
        // Up to 60 seconds, each pass advancing the main looper clock by 100 ms and sleeping 50 ms
        // of real time so background work can progress; it stops once the file exists and the list
        // has one entry, and a timeout is left to the assertions after it.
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

        Db db = Db.getInstance();
        // A second file in the same-named folder, valid over a wide date range and linked to two
        // points.
        db.execSQL("INSERT INTO StorageFolders (ID, FolderName) VALUES (?, ?)", new Object[]{"FD-2", "Planograms"});
        db.execSQL("INSERT INTO StorageFiles (iD, FileName, folderID, begDate, endDate, changeDateTime, relationType) VALUES (?, ?, ?, ?, ?, ?, ?)",
                new Object[]{"SF-2", "price-list.txt", "FD-2", "2000-01-01", "2100-01-01", "2000-01-01", 0});
        for (String point : new String[]{"TT-001", "TT-002"})
            db.execSQL("INSERT INTO StorageFileTT (StorageFileID, TTExtID) VALUES (?, ?)", new Object[]{"SF-2", point});
        // a point added to the route gets the file, whichever of its points it is
        for (String point : new String[]{"TT-001", "TT-002"})
            assertEquals(1, StorageFilesFromApi2.getAllFilesForAddTTs(new ArrayList<>(Collections.singletonList(point))).size());
    }
}
