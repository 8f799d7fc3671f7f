package renbevio.app.com.renbevio.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.preference.EditTextPreference;
import android.preference.ListPreference;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.preference.SwitchPreference;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.security.Permission;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.activities.StartActivity;
import renbevio.app.com.renbevio.main.dataLayer.Db;

/**
 * Settings: the language picked on the screen is stored where the app reads it, and the restarted main shell speaks it;
 * the GPS check's mode and the clients-in-point-names switch set there are what the visit and the route read.
 */
public class SettingsJobTest extends JobTestBase {

    @Test
    public void pickedLanguageRestartsTheShellInIt() throws Exception {
        todaysRoute();
        Db.getInstance().execSQL("INSERT INTO Clients (ExtID, Name) VALUES ('CL-001', 'Corner Shop Ltd')");
        Db.getInstance().execSQL("INSERT INTO Twins (ID, ClientExtID, TTExtID) VALUES ('TW-001', 'CL-001', 'TT-001')");
        routeStage();
        StartActivity start = signedInStart();
        Activity settings = drawer(start, R.id.nav_settings);
        settings.getFragmentManager().executePendingTransactions();
        PreferenceFragment screen = (PreferenceFragment) settings.getFragmentManager().findFragmentById(android.R.id.content);
        // the GPS check's mode (text holding a number, "3" unless set) and the clients in point names, kept where their readers look
        EditTextPreference gps = (EditTextPreference) screen.findPreference(settings.getString(R.string.preference_key_gps));
        assertEquals("3", gps.getText());
        gps.setText("1"); // as its dialog does
        ((SwitchPreference) screen.findPreference(settings.getString(R.string.preference_key_show_clients_tt))).setChecked(true);
        assertEquals("1", PreferenceManager.getDefaultSharedPreferences(settings).getString(settings.getString(R.string.preference_key_gps), "3"));
        // a grid row height past the int range is refused as its dialog's other wrong values are
        EditTextPreference rowHeight = (EditTextPreference) screen.findPreference("gridRowHeight");
        assertFalse(rowHeight.getOnPreferenceChangeListener().onPreferenceChange(rowHeight, "99999999999"));
        ListPreference lang = (ListPreference) screen.findPreference("lang");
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
        // the restarted shell's route names the point's client
        RecyclerView route = shell.getSupportFragmentManager().findFragmentByTag("ROUTE").requireView().findViewById(R.id.route_today_list);
        waitFor(() -> route.getChildCount() > 0);
        assertTrue(((TextView) route.getChildAt(0).findViewById(R.id.tt_client)).getText().toString().endsWith("Corner Shop Ltd)"));
    }
}
