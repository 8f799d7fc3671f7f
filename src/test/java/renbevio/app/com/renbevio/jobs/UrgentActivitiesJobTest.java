package renbevio.app.com.renbevio.jobs;

import org.junit.Test;

import renbevio.app.com.renbevio.R;

/** A job reached from the drawer of the main shell: its screen opens as a tap opens it. */
public class UrgentActivitiesJobTest extends JobTestBase {

    @Test
    public void opensFromTheDrawer() throws Exception {
        assertOpensFromDrawer(R.id.nav_my_urgent, "UrgentActivity");
    }
}
