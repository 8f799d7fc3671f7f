package renbevio.app.com.renbevio.jobs;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.List;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.activities.StartActivity;
import renbevio.app.com.renbevio.main.activities.load.LoadActivity;
import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.utils.SharedStorage;

/**
 * A saved user's first start takes the sync-method list from the server stand-in, opens
 * the load screen, and its download (SynchronizeLogicTask: Retrofit and RoboSpice requests) fills
 * the tables from the seed data.
 */
public class DownloadSyncJobTest extends JobTestBase {

    @Test
    public void loadScreenFillsTheTablesFromTheSeed() throws Exception {
        online();
        StartActivity start = signedInStart();
        LoadActivity load = ServerSync.loadScreen(start);

        ServerSync.model(load).sync(false, false);
        waitFor(() -> load.getString(R.string.data_get_compl).contentEquals(ServerSync.info(load)));

        assertEquals(3, count("SELECT COUNT(*) FROM PointsOfSale"));
        assertEquals(3, count("SELECT COUNT(*) FROM SalerRoutes"));
        assertEquals(1, count("SELECT COUNT(*) FROM QuestHeaders"));
        assertEquals(3, count("SELECT COUNT(*) FROM DocTypes"));
        assertEquals(1, count("SELECT COUNT(*) FROM Employees"));

        // a point sync of TT-009, of which the server has no twins now: its old twin goes
        Db.getInstance().execSQL("DELETE FROM Twins");
        Db.getInstance().execSQL("INSERT INTO Twins (ID, ClientExtID, TTExtID) VALUES ('TW-009', 'CL-009', 'TT-009')");
        waitFor(() -> !SharedStorage.getString(start, "identity_token", "").isEmpty());
        start.syncTwinsByPoints(SharedStorage.getString(start, "identity_token", ""), List.of("TT-009"));
        waitFor(() -> count("SELECT COUNT(*) FROM Twins WHERE TTExtID = 'TT-001'") == 1);
        assertEquals(0, count("SELECT COUNT(*) FROM Twins WHERE TTExtID = 'TT-009'"));
    }
}
