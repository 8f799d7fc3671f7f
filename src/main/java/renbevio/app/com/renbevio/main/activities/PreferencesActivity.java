/*
 * Settings screen. On creation it first stores default text values from PreferencesH for three
 * grid sizes that have never been saved, then shows the preferences XML in a fragment. The
 * fragment sets OK button texts, fills summaries for three grid fields, disables the camera type
 * choice when LocalSettings.cefen() is true, and checks six numeric fields with numberCheck. After
 * a language change, it asks the user to confirm a restart that opens StartActivity again and
 * stops and exits the running one.
 */
package renbevio.app.com.renbevio.main.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.EditTextPreference;
import android.preference.Preference;
import android.preference.PreferenceManager;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.fnp.materialpreferences.PreferenceActivity;
import com.fnp.materialpreferences.PreferenceFragment;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.businessLayer.helpers.PreferencesH;
import renbevio.app.com.renbevio.main.dialogs.DialogsFactory;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.services.LocalSettings;
import renbevio.app.com.renbevio.main.utils.LangSetter;

public class PreferencesActivity extends PreferenceActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		// The locale is applied before the fragment is created so its strings use the chosen
		// language.
		LangSetter.setLocale(this);

		SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
		SharedPreferences.Editor editor = sharedPreferences.edit();

		// Defaults are stored as strings because EditTextPreference keeps text, and only when the
		// key is absent so values the user set are kept.
		String val = sharedPreferences.getString("gridRowHeight", null);
		if(val == null) { editor.putString("gridRowHeight", "" + PreferencesH.gridRowHeight()); }

		val = sharedPreferences.getString("gridTextSize", null);
		if(val == null) { editor.putString("gridTextSize", "" + PreferencesH.gridHeaderTextSize()); }

		val = sharedPreferences.getString("gridValueTextSize", null);
		if(val == null) { editor.putString("gridValueTextSize", "" + PreferencesH.gridTextSize()); }

		// commit writes synchronously, so the fragment reads the seeded values.
		editor.commit();

		setPreferenceFragment(new MyPreferenceFragment());
	}

	public static class MyPreferenceFragment extends PreferenceFragment {

        /**
         * One listener is shared by six fields; returning false rejects the edit and keeps the old
         * value.
         */
        final Preference.OnPreferenceChangeListener numberCheckListener = (preference, o) -> numberCheck(o);

		@Override
		public void onActivityCreated(Bundle savedInstanceState) {
			super.onActivityCreated(savedInstanceState);

			Preference pref;
            EditTextPreference etp;

			pref = findPreference("gridHeaderRowHeight");
            etp = (EditTextPreference) pref;
            etp.setPositiveButtonText(getString(R.string.ok));

			pref = findPreference("gridTextSize");
            etp = (EditTextPreference) pref;
            etp.setPositiveButtonText(getString(R.string.ok));

			pref = findPreference("gridValueTextSize");
            etp = (EditTextPreference) pref;
            etp.setPositiveButtonText(getString(R.string.ok));

			pref = findPreference("gridFlingVelocity");
            etp = (EditTextPreference) pref;
            etp.setPositiveButtonText(getString(R.string.ok));

			pref = findPreference("quickKeybSize");
            etp = (EditTextPreference) pref;
            etp.setPositiveButtonText(getString(R.string.ok));

			pref = findPreference("gridRowHeight");
            etp = (EditTextPreference) pref;
            etp.setPositiveButtonText(getString(R.string.ok));

			// Here pref still holds the gridRowHeight preference found just above.
			PreferencesH.setToEditTextPreference((EditTextPreference) pref, R.string.preferences_grid_row_height_summary, PreferencesH.gridRowHeight());
			PreferencesH.setToEditTextPreference((EditTextPreference) findPreference("gridTextSize"), R.string.preferences_grid_text_size_summary, PreferencesH.gridHeaderTextSize());
			PreferencesH.setToEditTextPreference((EditTextPreference) findPreference("gridValueTextSize"), R.string.preferences_grid_value_text_size_summary, PreferencesH.gridTextSize());

			if (LocalSettings.cefen()) {
				findPreference("cameraType").setEnabled(false);
			}

			// Returning true saves the new language at once; the dialog only handles the restart.
			findPreference("lang").setOnPreferenceChangeListener((preference, newValue) -> {
				new MaterialDialog.Builder(getActivity())
						.cancelable(false)
						.content(R.string.restart_app_on_lang)
						.positiveText(getString(R.string.ok))
						.onPositive((dialog, which) -> {
							try {
								// The restart expects RenbevioContext's context to be a
								// StartActivity. A new StartActivity is started first, then the
								// running one is told to stop and exit.
								Intent mStartActivity = new Intent(RenbevioContext.getInstance().getContext(), StartActivity.class);
								mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
								mStartActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
								mStartActivity.putExtra("userRenbevio", RenbevioContext.getInstance().getUserRenbevio());
								RenbevioContext.getInstance().getContext().startActivity(mStartActivity);
								((StartActivity) RenbevioContext.getInstance().getContext()).getSpiceManager().shouldStop();
								DialogsFactory.onAppExit(((StartActivity) RenbevioContext.getInstance().getContext()));
							} catch (Exception e) {
								e.printStackTrace();
							}
						})
						.show();

				return true;
			});

			try {
				findPreference("gridHeaderRowHeight").setOnPreferenceChangeListener(numberCheckListener);
				findPreference("gridTextSize").setOnPreferenceChangeListener(numberCheckListener);
				findPreference("gridValueTextSize").setOnPreferenceChangeListener(numberCheckListener);
				findPreference("gridFlingVelocity").setOnPreferenceChangeListener(numberCheckListener);
				findPreference("quickKeybSize").setOnPreferenceChangeListener(numberCheckListener);
				findPreference("gridRowHeight").setOnPreferenceChangeListener(numberCheckListener);

			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		private boolean numberCheck(Object newValue) {

			// Empty text, anything with a non-digit (so negatives like "-5" and decimals like
			// "1.5"), and zero are all rejected. Digits beyond the int range are rejected too.
			boolean invalid;
			try {
				// For example, "12" passes, "0" fails the <=0 test, "007" parses to 7 and passes,
				// and "99999999999" matches the digit pattern but makes parseInt throw.
				invalid = newValue.toString().equals("") || !newValue.toString().matches("\\d*") || Integer.parseInt(newValue.toString()) <= 0;
			} catch (NumberFormatException e) {
				invalid = true;
			}
			if (invalid) {
				// The toast shows the rejected value followed by the error text.
				Toast.makeText(getActivity(), newValue + getString(R.string.incorrect_value), Toast.LENGTH_SHORT).show();
				return false;
			}

			return true;
		}

        @Override
        public int addPreferencesFromResource() {
            // Resource id of the preferences XML that the library fragment loads.
            return R.xml.preferences;
        }
    }

}
