/*
 * Keeps per-user snapshots of the app database under a hidden folder in public Documents and
 * restores the newest one. createBackup and restoreBackup set the shared source, destination and
 * context fields, then start an AsyncTask that reads them, so a second call before the task runs
 * can change what it uses. Snapshots live at BACKUPS_FOLDER/<userGuid>/<millis>/_.bak. Restore
 * picks the largest millis, and deleteOldBackups removes folders more than three calendar days
 * from today. A finished restore ends in a dialog that restarts through StartActivity.
 */
package renbevio.app.com.renbevio.main.utils;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Environment;

import dmax.dialog.SpotsDialog;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.activities.StartActivity;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Files;
import renbevio.app.com.renbevio.main.clean.App;
import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.dialogs.CustomDialog;
import renbevio.app.com.renbevio.main.dialogs.DialogsFactory;
import renbevio.app.com.renbevio.main.dialogs.MaterialDialog;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.services.ErrorHandler;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;

public class BackupRuntime
{
    public static final String BACKUPS_FOLDER = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).getAbsolutePath() + "/.filese/RuntimeBackups/";
    /**
     * Read once at class load; getting the path opens the writable database the first time this
     * class is touched.
     */
    public static final String CURRENT_DB_FILE = Db.getInstance().getWritableDatabase().getPath();
    public static final String BACKUP_FILE_TYPE = ".bak";
    /**
     * Together with BACKUP_FILE_TYPE this names each snapshot file "_.bak" inside its timestamp
     * folder.
     */
    public static final String BACKUP_FILE_NAME = "_";


    private Context context;
    /**
     * The two entry points give these opposite roles: createBackup sets the database as source and
     * the .bak as destination, and restoreBackup sets the reverse.
     */
    private File source = null, destination = null;

    public void createBackup()
    {
        try
        {
            /*в режиме гида бэкап БД не создаётся*/
            boolean guidMode;
            // If the guide_mode flag can't be read, a backup is made anyway.
            try
            {
                guidMode = SharedStorage.getBoolean(RenbevioContext.getInstance().getContext(), "guide_mode", false);
            }
            catch (Exception e)
            {
                e.printStackTrace();
                guidMode = false;
            }

            if (!guidMode)
            {
                source = new File(CURRENT_DB_FILE);

                // The folder is named by currentTimeMillis so restoreBackup and deleteOldBackups
                // can parse its name as a long.
                String path = BACKUPS_FOLDER + RenbevioContext.getInstance().getUserRenbevio().getUserGuid() + File.separator
                        + System.currentTimeMillis() + File.separator;
                File backupDayFolder = new File(path);
                // The folder is made even when the database file is missing, which leaves an empty
                // timestamp folder.
                if (!backupDayFolder.exists())
                    backupDayFolder.mkdirs();

                if (source.exists())
                {
                    destination = new File(backupDayFolder.getAbsolutePath() + File.separator + BACKUP_FILE_NAME + BACKUP_FILE_TYPE);
                    // Zipping runs on the AsyncTask, so this returns before the backup exists.
                    new CreateBackup().execute();
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public boolean checkExistBackup()
    {
        File backupsFolder = new File(BACKUPS_FOLDER + RenbevioContext.getInstance().getUserRenbevio().getUserGuid());
        // Counts any entry, so an empty timestamp folder also makes this true.
        return backupsFolder.exists() && backupsFolder.listFiles().length > 0;
    }

    public void restoreBackup(Context ctx)
    {
        try
        {
            // Kept for RestoreBackup, which builds its progress and restart dialogs on it.
            context = ctx;
            destination = new File(CURRENT_DB_FILE);

            String path = BACKUPS_FOLDER + RenbevioContext.getInstance().getUserRenbevio().getUserGuid();
            File backupsFolder = new File(path);
            File todayFolder = null;
            // If the user folder is missing, listFiles returns null and the loop throws; the catch
            // below then ends the restore without starting a task.
            for (File backupDayFolder : backupsFolder.listFiles())
            {
                // Keeps the folder with the largest numeric name, the newest millis; a single
                // non-numeric name throws NumberFormatException and aborts the whole restore.
                if (todayFolder == null || Long.parseLong(backupDayFolder.getName()) > Long.parseLong(todayFolder.getName()))
                    todayFolder = backupDayFolder;
            }
            if (todayFolder != null)
            {
                // The .bak inside the newest folder isn't checked here; a missing file surfaces as
                // an IOException inside the task.
                source = new File(todayFolder.getAbsolutePath() + File.separator + BACKUP_FILE_NAME + BACKUP_FILE_TYPE);
                new RestoreBackup().execute();
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    private class CreateBackup extends AsyncTask<Void, Void, Void>
    {
        @Override
        protected void onPreExecute()
        {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... queries)
        {
            try
            {
                // The two Files calls bracket the zip, and the second runs after zipFile returns;
                // zipFile reports its own errors and returns false, which is ignored here.
                Files.setFilesMarkBackup();

                // сохраняется только база, без фото
                Archivator.zipFile(source.getAbsolutePath(), destination.getAbsolutePath(), false);

                Files.setFilesMarkBackupBack();
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result)
        {
            super.onPostExecute(result);
        }
    }

    private class RestoreBackup extends AsyncTask<Void, Void, Void>
    {
        private SpotsDialog progressDialog;

        @Override
        protected void onPreExecute()
        {
            if (progressDialog == null)
            {
                progressDialog = new SpotsDialog(context, "Распаковка данных...");
                // Non-cancelable so the dialog stays up until onPostExecute dismisses it.
                progressDialog.setCancelable(false);
                progressDialog.show();
            }
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... Void)
        {
            try
            {
                try
                {
                    // The current database is deleted first so unZipAll writes a fresh file; if
                    // deleting fails, the IOException skips extraction and reaches the handler
                    // below.
                    if (destination.exists())
                        if (!destination.delete())
                            throw new IOException("Destination file already exists! Couldn't delete destination file!");

                    // unZipAll writes the entry named renbevio.db to the database path and every
                    // other entry into the encf and PAFiles folders.
                    Archivator.unZipAll(source.getAbsolutePath(), destination.getAbsolutePath());
                }
                catch (IOException e)
                {
                    ErrorHandler.catchError("Error on file operation: ", e);
                    CustomDialog.show(App.getApp(), App.getApp().getString(R.string.dialog_base_attention), "Error on file operation!!!");
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void result)
        {
            try
            {
                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();
                // This dialog appears whether or not extraction succeeded, since doInBackground
                // catches every failure.
                final MaterialDialog dialog = new MaterialDialog(context);
                dialog.setTitle(context.getString(R.string.message_box_warning));
                dialog.setMessage(context.getString(R.string.message_box_need_restart));
                dialog.setPositiveButton(context.getResources().getString(R.string.dialog_base_ok), view -> {
                    try {
                        dialog.dismiss();
                        // StartActivity is started with CLEAR_TOP and NEW_TASK, carrying the user
                        // and isStepsNeed as extras; then the stored context is cast to
                        // StartActivity to stop its spice manager and exit, and a
                        // ClassCastException there is only printed.
                        Intent intent = new Intent(RenbevioContext.getInstance().getContext(), StartActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("userRenbevio", RenbevioContext.getInstance().getUserRenbevio());
                        intent.putExtra("isStepsNeed", true);
                        context.startActivity(intent);
                        ((StartActivity) RenbevioContext.getInstance().getContext()).getSpiceManager().shouldStop();
                        DialogsFactory.onAppExit((StartActivity) RenbevioContext.getInstance().getContext());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
                dialog.show();
                super.onPostExecute(result);
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }

    public static void deleteOldBackups()
    {
        try
        {
            File backupsFolder = new File(BACKUPS_FOLDER + RenbevioContext.getInstance().getUserRenbevio().getUserGuid() + File.separator);
            if (backupsFolder.exists() && backupsFolder.listFiles() != null)
            {
                // Today is cut to local midnight, and each folder date below likewise, so their
                // difference is in whole days.
                Calendar todayDate = Calendar.getInstance();
                todayDate.set(Calendar.HOUR_OF_DAY, 0);
                todayDate.set(Calendar.MINUTE, 0);
                todayDate.set(Calendar.SECOND,0);
                todayDate.set(Calendar.MILLISECOND, 0);

                ArrayList<File> filesToDelete = new ArrayList<>();
                for(File file : backupsFolder.listFiles())
                {
                    try
                    {
                        Calendar folderDate = Calendar.getInstance();
                        folderDate.setTimeInMillis(Long.parseLong(file.getName()));
                        folderDate.set(Calendar.HOUR_OF_DAY, 0);
                        folderDate.set(Calendar.MINUTE, 0);
                        folderDate.set(Calendar.SECOND,0);
                        folderDate.set(Calendar.MILLISECOND, 0);

                        long timeGap = Math.abs(folderDate.getTimeInMillis() - todayDate.getTimeInMillis()); // разница во времени
                        // A folder made five days ago gives 5 × 86,400,000 ms, so daysGap is 5,
                        // over 3, and it is deleted; a three-day-old folder gives 3 and stays.
                        // Math.abs makes future-dated folders count the same way.
                        long daysGap = timeGap / (24 * 60 * 60 * 1000); // перевожу миллисекунды в дни

                        if(daysGap != 0 && daysGap > 3)
                            filesToDelete.add(file);
                    }
                    catch (Exception e)
                    {
                        // A folder name that isn't a number ends up here and is left in place.
                        e.printStackTrace();
                    }
                }

                // Deletion runs after the scan, each folder in its own try, so one failure doesn't
                // stop the rest.
                for (File file : filesToDelete)
                {
                    try
                    {
                        FileUtils.deleteFileorDir(file.getAbsolutePath());
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

}
