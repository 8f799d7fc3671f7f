/*
 * Shows the app version on the about screen reached from login and hides a manual update check
 * behind five quick taps on the content area. The tap handler and its delayed decrements share
 * clickCount and updateRun on the main thread. getVersion then downloads a version JSON and
 * compares its android_version with the installed version name as digit strings. It either hands
 * the newer version to GetVersionCode for display or reports that the installed one is the latest.
 */
package renbevio.app.com.renbevio.main.activities;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.krishna.fileloader.FileLoader;
import com.krishna.fileloader.listener.FileRequestListener;
import com.krishna.fileloader.pojo.FileResponse;
import com.krishna.fileloader.request.FileLoadRequest;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.JSONTools;
import renbevio.app.com.renbevio.main.clean.utils.NetworkUtilsKt;
import renbevio.app.com.renbevio.main.communication.NetworkURLs;
import renbevio.app.com.renbevio.main.communication.updateVersion.GetVersionCode;
import renbevio.app.com.renbevio.main.services.DeviceInfoHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class AboutFromLoginActivity extends RenbevioActivity {

    /**
     * Number of taps in the last two seconds: each tap adds one and schedules its own decrement.
     */
    private int clickCount = 0;
    /**
     * Set once the fifth tap fires, so further taps in the same burst only show a toast; cleared
     * when the count drains to zero.
     */
    private boolean updateRun = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_from_login);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        setTitle(R.string.login_about);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        ((TextView) findViewById(R.id.textViewAboutVersion)).setText(DeviceInfoHelper.getVersionName(this));
        ((LinearLayout) findViewById(R.id.context_container)).setOnClickListener(view -> {
            clickCount += 1;
            // Example: five taps within two seconds bring the count to 5 and start the check; a
            // sixth tap before the decrements run finds updateRun true and only shows a toast.
            if (clickCount >= 5) {
                if (!updateRun) {
                    Toast.makeText(this, "5 click - update check", Toast.LENGTH_SHORT).show();
                    boolean isNetworkAvailable = NetworkUtilsKt.isNetworkAvailable(this);
                    if (isNetworkAvailable) {
                        getVersion(this);
                    }
                } else {
                    Toast.makeText(this, "update already checked", Toast.LENGTH_SHORT).show();
                }
                // Set even when no network was found, so a burst without a connection also needs
                // the count to drain back to zero before another try.
                updateRun = true;
            }
            // Each tap's decrement runs two seconds after that tap, so the counter reaches zero
            // only after two seconds pass without a tap.
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
                clickCount--;
                if (clickCount == 0) {
                    updateRun = false;
                }
            }, 2000);
        });
    }

    public void getVersion(Context context) {
        try {
            FileLoader.with(context)
                    .load(NetworkURLs.URL_BLOB_VERSIONS_JSON, true)
                    .asString(new FileRequestListener<String>() {
                        @Override
                        public void onLoad(FileLoadRequest request, FileResponse<String> responseFile) {
                            // A body that isn't valid JSON is dropped with no message to the user.
                            if (JSONTools.isJSONValid(responseFile.getBody())) {
                                try {
                                    JSONObject jsonObject = new JSONObject(responseFile.getBody());
                                    String version = jsonObject.getString("android_version");
                                    String currentVersion = DeviceInfoHelper.getVersionName(context);
                                    // Takes the text after the first underscore, or the whole name
                                    // if there is none, and drops the dots; e.g. a name "x_1.2.3"
                                    // gives 123, and a remote "1.2.4" gives 124, which counts as
                                    // newer.
                                    int currentVersionNumber = Integer.parseInt(currentVersion.substring(currentVersion.indexOf("_") + 1).replace(".", ""));
                                    int newVersionNumber = Integer.parseInt(version.replace(".", ""));
                                    if (newVersionNumber > currentVersionNumber) {
                                        GetVersionCode getVersionCode = new GetVersionCode(AboutFromLoginActivity.this, false, false, true);
                                        getVersionCode.showGetNewVersion(version);
                                    } else {
                                        Toast.makeText(context, R.string.lasted_version, Toast.LENGTH_LONG).show();
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        @Override
                        public void onError(FileLoadRequest request, Throwable t) {
                            // Download failures only show a toast; updateRun stays as the tap
                            // handler left it.
                            Toast.makeText(context, "Error get version", Toast.LENGTH_SHORT).show();
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            this.onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

}
