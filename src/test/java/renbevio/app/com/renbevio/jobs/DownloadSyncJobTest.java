package renbevio.app.com.renbevio.jobs;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.activities.load.LoadActivity;

/**
 * A saved user's first start takes the sync-method list from the server stand-in, opens
 * the load screen, and its download (SynchronizeLogicTask: Retrofit and RoboSpice requests) fills
 * the tables from the seed data.
 */
public class DownloadSyncJobTest extends JobTestBase {

    @Test
    public void loadScreenFillsTheTablesFromTheSeed() throws Exception {
        online();
        LoadActivity load = ServerSync.loadScreen(signedInStart());

        ServerSync.model(load).sync(false, false);
        waitFor(() -> load.getString(R.string.data_get_compl).contentEquals(ServerSync.info(load)));

        assertEquals(3, count("SELECT COUNT(*) FROM PointsOfSale"));
        assertEquals(3, count("SELECT COUNT(*) FROM SalerRoutes"));
        assertEquals(1, count("SELECT COUNT(*) FROM QuestHeaders"));
        assertEquals(3, count("SELECT COUNT(*) FROM DocTypes"));
        assertEquals(1, count("SELECT COUNT(*) FROM Employees"));
    }
}
