package renbevio.app.com.renbevio.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import org.junit.Test;

import renbevio.app.com.renbevio.R;

/** A job reached from the drawer of the main shell: its screen opens as a tap opens it. */
public class SettingsJobTest extends JobTestBase {

    @Test
    public void opensFromTheDrawer() throws Exception {
        Activity activity = drawer(signedInStart(), R.id.nav_settings);
        assertEquals("PreferencesActivity", activity.getClass().getSimpleName());
        assertFalse(activity.isFinishing());
    }
}
