/*
 * With the network on, a signed-in user picks the sync drawer item and the test waits for the
 * new-version dialog. Accepting it must start LoadUpdateIntentService with the server's version.
 * The test then runs that service by hand, since Robolectric only records started services. The
 * service's work must end in an install-package activity for the downloaded apk.
 */
package renbevio.app.com.renbevio.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.activities.StartActivity;
import renbevio.app.com.renbevio.main.communication.updateVersion.LoadUpdateIntentService;

/** The server's version is newer than the app's: the sync item offers the update, downloads it and asks to install it. */
public class AppUpdateJobTest extends JobTestBase {

    @Test
    public void aNewerServerVersionIsDownloadedAndOfferedForInstall() throws Exception {
        online();
        // as on a device, the public Download folder lies in the external storage
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getParentFile().toPath());
        StartActivity start = signedInStart();
        NavigationView navigation = start.findViewById(R.id.nav_view);
        start.onNavigationItemSelected(navigation.getMenu().findItem(R.id.nav_synchron));
        String title = start.getString(R.string.av_new_v);
        // Waits for a dialog with this exact title, since other dialogs may appear first during
        // sync.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && title.equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle())));
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // A one-element array, because the lambda can't assign a captured local; it keeps the
        // intent the waiting condition found.
        Intent[] download = new Intent[1];
        // Each poll consumes one started service, so intents for other services are dropped until
        // the update service's intent turns up.
        waitFor(() -> (download[0] = shadowOf(start.getApplication()).getNextStartedService()) != null
                && LoadUpdateIntentService.class.getName().equals(download[0].getComponent().getClassName()));
        assertEquals("2.121.0", download[0].getStringExtra(LoadUpdateIntentService.LOAD_UPDATE_VERSION));
        // Creates the service and delivers the captured intent with flags 0 and start id 1.
        Robolectric.buildService(LoadUpdateIntentService.class, download[0]).create().startCommand(0, 1);
        Intent[] install = new Intent[1];
        waitFor(() -> (install[0] = shadowOf(start).getNextStartedActivity()) != null
                && Intent.ACTION_INSTALL_PACKAGE.equals(install[0].getAction()));
        // The regex cuts everything up to the last slash and keeps "/" plus the file name, so only
        // the apk name is compared, whatever its folder.
        assertEquals("/updateeffie_2.121.0.apk", String.valueOf(install[0].getData().getPath()).replaceAll(".*/", "/"));
    }
}
