/*
 * Reaches the main shell through signedInStart and checks that the drawer header names the saved
 * user and that the settings item is visible.
 */
package renbevio.app.com.renbevio.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.activities.StartActivity;

/** A user who signed in before reaches the main shell, whose drawer names that user. */
public class MainShellJobTest extends JobTestBase {

    @Test
    public void mainShellShowsTheSignedInUserInTheDrawer() throws Exception {
        StartActivity start = signedInStart();
        NavigationView navigation = start.findViewById(R.id.nav_view);
        TextView user = navigation.getHeaderView(0).findViewById(R.id.textViewUserName);
        // The expected name is the userFIO of the Users row that signedInStart saves, not its
        // Login agent1.
        assertEquals("Field Agent One", String.valueOf(user.getText()));
        assertTrue(navigation.getMenu().findItem(R.id.nav_settings).isVisible());
    }
}
