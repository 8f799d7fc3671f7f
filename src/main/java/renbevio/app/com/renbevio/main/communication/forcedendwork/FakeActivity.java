/*
 * Activity that runs a single shutdown or install step for callers outside the UI. With OPERATION
 * set to 1, it passes the FILE_UPDATE path to UpdateApkTask.installApk and finishes 2000 ms later.
 * With no extras or any other operation, it stops ForegroundService, ends the open database
 * transaction, calls DbHelper.onAppExit and finishes every activity in its affinity.
 * BroadcastEndWork launches it without extras, so the end of the working day takes the default
 * path.
 */
package renbevio.app.com.renbevio.main.communication.forcedendwork;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.core.app.ActivityCompat;

import renbevio.app.com.renbevio.main.activities.SuperRenbevioActivity;
import renbevio.app.com.renbevio.main.communication.updateVersion.UpdateApkTask;
import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.dataLayer.DbHelper;
import renbevio.app.com.renbevio.main.services.ForegroundService;

public class FakeActivity extends SuperRenbevioActivity {

    public static final String OPERATION = "fake_activity_operation";
    public static final int OPERATION_INSTALL_APK = 1;
    public static final String FILE_UPDATE = "file_update";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        Intent intent = getIntent();
        Bundle extras = null;
        // Stays 0 when there is no intent or no extras, which selects the default branch.
        int operation = 0;
        String fileUpdate = null;

        if (intent != null) {
            extras = getIntent().getExtras();
            if (extras != null) {
                operation = extras.getInt(OPERATION, 0);
                fileUpdate = extras.getString(FILE_UPDATE);
            }
        }


        switch (operation) {
            case OPERATION_INSTALL_APK:
                try {
                    UpdateApkTask.installApk(this, fileUpdate);

                    Handler handler = new Handler();
                    // Finishing is posted on the main thread 2000 ms later instead of happening at
                    // once.
                    handler.postDelayed(this::finish, 2000);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                try {
                    stopService(new Intent(this, ForegroundService.class));
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    // The transaction end and the exit call run only when the Db singleton exists;
                    // the activities are finished either way.
                    if (Db.getInstance() != null) {
                        Db.getInstance().endTransaction();
                        DbHelper.onAppExit();
                    }

                    // finishAffinity closes this activity and those below it in the same task with
                    // its affinity; an exception at any step is only printed.
                    ActivityCompat.finishAffinity(this);

                    finish();

                } catch (Exception e) {
                    e.printStackTrace();
                }

        }


    }

}
