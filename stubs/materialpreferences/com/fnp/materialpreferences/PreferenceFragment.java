// Stand-in for the unserved material-preferences library (com.fnp.materialpreferences): a preference screen over android.preference.
package com.fnp.materialpreferences;

import android.os.Bundle;

/** Loads the preference XML whose id the subclass returns from {@link #addPreferencesFromResource()}. */
public abstract class PreferenceFragment extends android.preference.PreferenceFragment {

    public abstract int addPreferencesFromResource();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(addPreferencesFromResource());
    }
}
