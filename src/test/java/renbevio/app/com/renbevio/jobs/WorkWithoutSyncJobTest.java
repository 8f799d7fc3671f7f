/*
 * Makes the sync on the load screen fail three times by stopping the local server, then takes the
 * offered way to work without sync. After each failure the test waits for a new result of type 6
 * from the model, and the button must stay hidden until the third. Confirming stores a flag in
 * SharedStorage, and the next shell's drawer hides the nav_tt item.
 */
package renbevio.app.com.renbevio.jobs;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;

import com.google.android.material.navigation.NavigationView;


import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import localserver.LocalServer;
import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.activities.StartActivity;
import renbevio.app.com.renbevio.main.activities.load.LoadActivity;
import renbevio.app.com.renbevio.main.activities.load.LoadViewModel;
import renbevio.app.com.renbevio.main.model.LoadEventHandler;
import renbevio.app.com.renbevio.main.utils.SharedStorage;

/**
 * Work without sync: after three failed syncs the load screen offers to start work
 * without one; confirming sets the flag and the shell comes back with the reduced drawer.
 */
public class WorkWithoutSyncJobTest extends JobTestBase {

    @Test
    public void threeFailedSyncsLetTheUserWorkWithoutSync() throws Exception {
        online();
        StartActivity start = signedInStart();
        LoadActivity load = ServerSync.loadScreen(start);
        // The server is stopped after the load screen exists, so every following sync fails.
        LocalServer.stop();
        LoadViewModel model = ServerSync.model(load);
        View button = load.findViewById(R.id.btn_work_without_sync);
        for (int i = 0; i < 3; i++) {
            assertFalse(button.isShown());
            // The earlier value is kept so that the wait needs a new result and not the one from
            // the last round.
            LoadEventHandler before = model.getResultSync().getValue();
            model.sync(false, false);
            waitFor(() -> model.getResultSync().getValue() != before && model.getResultSync().getValue().getTypeResult() == 6);
        }
        assertTrue(button.isShown());

        button.performClick();
        // confirming restarts the app: it ends the process
        withoutProcessExit(() -> ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick());

        // The flag must be true though the default passed is false, so confirming wrote it.
        assertTrue(SharedStorage.getBoolean(load, "enabled_work_without_sync", false));
        NavigationView drawer = next(start).findViewById(R.id.nav_view);
        assertFalse(drawer.getMenu().findItem(R.id.nav_tt).isVisible());
    }
}
