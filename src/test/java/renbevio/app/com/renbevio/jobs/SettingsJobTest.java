package renbevio.app.com.renbevio.jobs;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.preference.ListPreference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.security.Permission;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.activities.StartActivity;

/** Settings: the language picked on the screen is stored where the app reads it, and the restarted main shell speaks it. */
public class SettingsJobTest extends JobTestBase {

    @Test
    public void pickedLanguageRestartsTheShellInIt() throws Exception {
        StartActivity start = signedInStart();
        Activity settings = drawer(start, R.id.nav_settings);
        settings.getFragmentManager().executePendingTransactions();
        ListPreference lang = (ListPreference) ((PreferenceFragment) settings.getFragmentManager().findFragmentById(android.R.id.content)).findPreference("lang");
        if (lang.getOnPreferenceChangeListener().onPreferenceChange(lang, "uk")) lang.setValue("uk"); // as its dialog does when Українська is picked
        assertEquals("uk", PreferenceManager.getDefaultSharedPreferences(settings).getString("lang", null));
        System.setSecurityManager(new SecurityManager() { // the restart ends the process with System.exit, which the test's JVM refuses
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("the app ends its process");
            }
        });
        try {
            ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        } finally {
            System.setSecurityManager(null);
        }
        StartActivity shell = next(start);
        assertEquals("uk", shell.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }
}
