// Stand-in for the unserved material-preferences library (com.fnp.materialpreferences): an activity that shows one PreferenceFragment.
package com.fnp.materialpreferences;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

/**
 * An activity with the action bar's up arrow whose whole content is the fragment given to
 * {@link #setPreferenceFragment}.
 */
public abstract class PreferenceActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @SuppressWarnings("deprecation")
    public void setPreferenceFragment(PreferenceFragment fragment) {
        getFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
