/*
 * Upgrades the SQLite schema step by step and, when any step reports text, blocks the user with a
 * dialog offering a backup or a reset. onUpgradeLogic walks every version after oldVersion up to
 * newVersion, migrations picks the script for each one, and their returned strings are joined
 * together. A non-empty total opens showErrorDialog on App's current activity. The dialog's reset
 * button stays disabled until the backup path has finished, and the reset clears the cache and the
 * database file and then restarts StartActivity.
 */
package renbevio.app.com.renbevio.main.dataLayer;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import dmax.dialog.SpotsDialog;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.activities.StartActivity;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Files;
import renbevio.app.com.renbevio.main.clean.App;
import renbevio.app.com.renbevio.main.dialogs.DialogsFactory;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.utils.Archivator;
import renbevio.app.com.renbevio.main.utils.Convert;
import renbevio.app.com.renbevio.main.utils.DocHelper;
import renbevio.app.com.renbevio.main.utils.SharedStorage;

import java.util.Calendar;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class MigrateLogic {

    public static final int DATABASE_VERSION = 945;
    /**
     * Matches the highest version that has a case in migrations.
     */
    public static final int DATABASE_LAST_VERSION = 910;

    /**
     * Maps one version number to its MigrateScripts step and returns that step's result text.
     * Numbers without a case, such as 781 or 784 to 791, return an empty string and change
     * nothing, so gaps in the sequence are harmless.
     */
    private static String migrations(SQLiteDatabase sdb, int i) {
        switch (i) {
            case 777:
                return MigrateScripts.upgradeVersion_2_40_0(sdb);
            case 778:
                return MigrateScripts.upgradeVersion_2_40_1(sdb);
            case 779:
                return MigrateScripts.upgradeVersion_2_40_2(sdb);
            case 780:
                return MigrateScripts.upgradeVersion_2_40_3(sdb);
            case 782:
                return MigrateScripts.upgradeVersion_2_40_4(sdb);
            case 783:
                return MigrateScripts.upgradeVersion_2_40_5(sdb);
            case 792:
                return MigrateScripts.upgradeVersion_2_41_0(sdb);
            case 794:
                return MigrateScripts.upgradeVersion_2_41_1(sdb);
            case 795:
                return MigrateScripts.upgradeVersion_2_41_2(sdb);
            case 801:
                return MigrateScripts.upgradeVersion_2_43_0(sdb);
            case 802:
                return MigrateScripts.upgradeVersion_2_45_0(sdb);
            case 803:
                return MigrateScripts.upgradeVersion_2_45_1(sdb);
            case 804:
                return MigrateScripts.upgradeVersion_2_46_0(sdb);
            case 805:
                return MigrateScripts.upgradeVersion_2_46_1(sdb);
            case 806:
                return MigrateScripts.upgradeVersion_2_47_0(sdb);
            case 807:
                return MigrateScripts.upgradeVersion_2_47_1(sdb);
            case 811:
                return MigrateScripts.upgradeVersion_2_48_0(sdb);
            case 818:
                return MigrateScripts.upgradeVersion_2_48_1(sdb);
            case 819:
                return MigrateScripts.upgradeVersion_2_49_0(sdb);
            case 820:
                return MigrateScripts.upgradeVersion_2_49_1(sdb);
            case 821:
                return MigrateScripts.upgradeVersion_2_50_0(sdb);
            case 822:
                return MigrateScripts.upgradeVersion_2_50_1(sdb);
            case 827:
                return MigrateScripts.upgradeVersion_2_51_0(sdb);
            case 883:
                return MigrateScripts.upgradeVersion_2_51_1(sdb);

            case 895:
                return MigrateScripts.upgradeVersion_2_54_0(sdb);
            case 896:
                return MigrateScripts.upgradeVersion_2_54_1(sdb);
            case 897:
                return MigrateScripts.upgradeVersion_2_55_0(sdb);
            case 899:
                return MigrateScripts.upgradeVersion_2_58_0(sdb);
            case 900:
                return MigrateScripts.upgradeVersion_900(sdb);
            case 901:
                return MigrateScripts.upgradeVersion_901(sdb);
            case 902:
                return MigrateScripts.upgradeVersion_902(sdb);
            case 904:
                return MigrateScripts.upgradeVersion_904(sdb);
            case 905:
                return MigrateScripts.upgradeVersion_905(sdb);
            case 906:
                return MigrateScripts.upgradeVersion_906(sdb);
            case 907:
                return MigrateScripts.upgradeVersion_907(sdb);
            case 910:
                return MigrateScripts.upgradeVersion_910(sdb);
            default:
                return "";
        }
    }

    /**
     * Versions run in ascending order, one at a time, so each script sees the schema left by the
     * one before. Upgrading from 905 to 907 calls migrations for 906 and then for 907. If
     * newVersion is not greater than oldVersion, nothing runs and no dialog appears.
     */
    public static void onUpgradeLogic(SQLiteDatabase sdb, int oldVersion, int newVersion) {
        StringBuilder mig_result = new StringBuilder();
        if (newVersion > oldVersion) {
            for (int i = oldVersion + 1; i <= newVersion; i++) {
                System.out.println("DbMigration: SQLite: - " + i);
                // A step that throws is caught and its text appended, so later versions still run.
                // That exception text makes the result non-empty and triggers the dialog.
                try {
                    mig_result.append(migrations(sdb, i));
                } catch (Exception e) {
                    e.printStackTrace();
                    mig_result.append(e.toString());
                }
                Log.d("onUpgrade", "DataBase up ALTER");
            }
        }
        // Any non-empty text returned by a step, not only exception text, is treated as an error
        // report.
        if (!TextUtils.isEmpty(mig_result))
            showErrorDialog(mig_result);
    }

    /**
     * Neither back press nor outside touch closes the dialog, and its buttons do not dismiss it,
     * so the user must end up choosing the reset. The negative button is disabled right after show
     * and is only enabled by the backup task.
     */
    public static void showErrorDialog(StringBuilder mig_result) {
        Activity ac = App.getCurrentActivity();
        new MaterialDialog.Builder(ac)
                .title(ac.getString(R.string.dialog_error_update_title))
                .content(mig_result)
                .positiveText(ac.getString(R.string.dialog_error_update_pos))
                .negativeText(ac.getString(R.string.dialog_error_update_neg))
                .cancelable(false)
                .autoDismiss(false)
                .onPositive((dialog, which) -> {

                    // The spinner blocks the screen while the backup runs off the main thread.
                    SpotsDialog spotsDialog = new SpotsDialog(ac, ac.getString(R.string.dialog_error_update_res_cop));
                    spotsDialog.setCancelable(false);
                    spotsDialog.show();

                    // Bound to the main looper so the completion code, which touches dialog views,
                    // runs on the UI thread.
                    Handler back = new Handler(Looper.getMainLooper());

                    ExecutorService executor = Executors.newSingleThreadExecutor();
                    executor.execute(() -> {
                        // The database file is zipped between setFilesMarkBackup and
                        // setFilesMarkBackupBack. The archive name starts with the current
                        // date-time, so repeated backups get separate files in the
                        // .filese/DataBase directory under Documents.
                        Files.setFilesMarkBackup();
                        String dbName = Db.getInstance().getWritableDatabase().getPath();
                        //GET DB FOR APP BACKUP
                        String newFile = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).getAbsolutePath() + "/" + ".filese" +
                                "/" + "DataBase" + "/" + Convert.getSqlDateTimeFromCalendarForBackup(Calendar.getInstance())
                                + "renbevio_backup_fromUpdate" + ".bak";
                        Archivator.zipFile(dbName, newFile, true);
                        Files.setFilesMarkBackupBack();
                        back.post(() -> {
                            if (spotsDialog.isShowing())
                                spotsDialog.dismiss();
                            dialog.getActionButton(DialogAction.NEGATIVE).setEnabled(true);
                        });
                    });
                    // shutdown lets the one queued backup task finish but stops the executor from
                    // taking more work, so its thread ends afterwards.
                    executor.shutdown();
                }).onNegative((dialog, which) -> {
            // identity_token is read before the cache and the database are deleted and is written
            // back before the restart. It reaches the new StartActivity along with the
            // fromDialogUpdate flag and the current user.
            try {
                String identity_token;
                identity_token = SharedStorage.getString(RenbevioContext.getInstance().getContext(), "identity_token", "");

                DocHelper.deleteDirectory(ac.getCacheDir());
                ac.deleteDatabase("renbevio" + ".db");
                // The intent is started before DialogsFactory.onAppExit is called for the current
                // activity.
                Intent mStartActivity = new Intent(ac, StartActivity.class);
                mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                mStartActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mStartActivity.putExtra("fromDialogUpdate", true);
                mStartActivity.putExtra("userRenbevio", RenbevioContext.getInstance().getUserRenbevio());
                SharedStorage.setString(ac, "identity_token", identity_token);
                App.getCurrentActivity().startActivity(mStartActivity);
                DialogsFactory.onAppExit(ac);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }).show().getActionButton(DialogAction.NEGATIVE).setEnabled(false);
    }

    private static void clearAppData(Activity activity) {
        try {
            // clearing app data
            if (Build.VERSION_CODES.KITKAT <= Build.VERSION.SDK_INT) {
                ((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE))
                        .clearApplicationUserData(); // note: it has a return value!
            } else {
                String packageName = activity.getPackageName();
                Runtime runtime = Runtime.getRuntime();
                runtime.exec("pm clear " + packageName);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
