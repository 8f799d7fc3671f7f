/*
 * Turns guide mode on and then off from a saved user's drawer, checking after each toggle the
 * guide_mode flag, the indicator's visibility and, when off, the FakeEvent table. Both toggles go
 * through guideItem; the second call is what switches the mode back.
 */
package renbevio.app.com.renbevio.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.activities.StartActivity;
import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.utils.SharedStorage;

/** Guide mode from the drawer: on shows its indicator; off wipes the work made in it. */
public class GuideJobTest extends JobTestBase {

    /**
     * Picks the guide item as a drawer tap does and confirms the dialog shown last, which must be
     * a MaterialDialog for the cast to hold.
     */
    private static void guideItem(StartActivity start) {
        NavigationView navigation = start.findViewById(R.id.nav_view);
        start.onNavigationItemSelected(navigation.getMenu().findItem(R.id.nav_guide));
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
    }

    @Test
    public void guideModeOnAndOff() throws Exception {
        StartActivity start = signedInStart();
        guideItem(start);
        assertTrue(SharedStorage.getBoolean(start, "guide_mode", false));
        assertEquals(View.VISIBLE, start.findViewById(R.id.tvGuideModeIndicator).getVisibility());

        // A row made while the mode is on; a count of 0 afterwards, not the -1 fallback, shows the
        // table was read and emptied.
        Db.getInstance().execSQL("INSERT INTO FakeEvent (visitId, eventDescription) VALUES (?, ?)", new Object[]{"V1", "guide visit"});
        guideItem(start);
        assertFalse(SharedStorage.getBoolean(start, "guide_mode", false));
        assertEquals(0, Db.getInstance().getDataIntValue("SELECT count(*) FROM FakeEvent", -1));
        assertEquals(View.GONE, start.findViewById(R.id.tvGuideModeIndicator).getVisibility());
    }
}
