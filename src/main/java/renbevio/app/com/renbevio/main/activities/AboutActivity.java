/*
 * Shows the about screen with the app version in the title and in a text view, asks for
 * write-storage permission on start, and lets a button start a version check when the network is
 * up. All setup in onCreate runs inside one try block whose failures go to
 * ErrorHandler.catchError, so a step that throws leaves the steps after it undone.
 */
package renbevio.app.com.renbevio.main.activities;

import android.Manifest;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.clean.utils.NetworkUtilsKt;
import renbevio.app.com.renbevio.main.communication.updateVersion.GetVersionCode;
import renbevio.app.com.renbevio.main.services.DeviceInfoHelper;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.services.ErrorHandler;

public class AboutActivity extends RenbevioActivity {

    /**
     * Request code passed with the permission request; the system hands it back in the permission
     * result callback.
     */
    private static final int REQUEST_WRITE_PERMISSION = 786;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            this.setUrgentContentView(R.layout.activity_about_con);
            Button button_update_version = findViewById(R.id.sync_btn_update_version_about);
            Toolbar toolbar = findViewById(R.id.toolbar_about);
            setSupportActionBar(toolbar);
            this.setTitle(getString(R.string.about_title) + " " + DeviceInfoHelper.getVersionName());
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            TextView textView = findViewById(R.id.textViewAboutVersion);
            // Appends a space and the version name to whatever text the layout already gives the
            // view.
            textView.setText(String.format("%s%s", textView.getText() + " ", DeviceInfoHelper.getVersionName()));
            requestPermission();
            if (button_update_version != null) {
                button_update_version.setOnClickListener(view -> {
                    // Checked on each click, not once at creation, so the check uses the
                    // connection state at the moment of the tap.
                    boolean isNetworkAvailable = NetworkUtilsKt.isNetworkAvailable(RenbevioContext.getInstance().getContext());
                    if (isNetworkAvailable) {
                        new GetVersionCode(this, true, true, false).execute();
                    } else {
                        Toast.makeText(this, getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show();
                    }
                });
            }
        } catch (Exception e) {
            ErrorHandler.catchError(e);
        }

    }

    private void requestPermission() {
        // Runtime permission requests exist only from API 23 (M); on older versions the permission
        // is granted at install and nothing is asked.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    REQUEST_WRITE_PERMISSION);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // The Up arrow closes the screen; the call still falls through to the superclass.
            this.finish();
        }
        return super.onOptionsItemSelected(item);
    }

}
