/*
 * Lists database backup archives and lets the user create, restore, pick or send them. updateData
 * scans a public documents folder and, when toggled on, a per-user folder of runtime backups, and
 * fills two lists that match by index: the files and their display names. Both lists feed
 * FilesArrayAdapter, whose row clicks lead to restore, or to selectFileBackUp when onlySelect is
 * set. backUp and restore write the shared source and destination fields, and LoadDataTask or
 * UnzipDataTask then reads them, so those fields must be set before a task starts. onCreate
 * computes decData once, and restore compares the typed password against it.
 */
package renbevio.app.com.renbevio.main.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.InputType;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import dmax.dialog.SpotsDialog;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.databinding.ActivityResCopyBinding;
import renbevio.app.com.renbevio.databinding.ContentResCopyBinding;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Files;
import renbevio.app.com.renbevio.main.clean.presentation.abstractions.InitBindings;
import renbevio.app.com.renbevio.main.communication.apk_sync.CoroutinesWorker;
import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.dialogs.CustomDialog;
import renbevio.app.com.renbevio.main.dialogs.DialogsFactory;
import renbevio.app.com.renbevio.main.dialogs.MaterialDialog;
import renbevio.app.com.renbevio.main.guide.GuideModeDialog;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.services.ErrorHandler;
import renbevio.app.com.renbevio.main.utils.Archivator;
import renbevio.app.com.renbevio.main.utils.BackupRuntime;
import renbevio.app.com.renbevio.main.utils.C;
import renbevio.app.com.renbevio.main.utils.Convert;
import renbevio.app.com.renbevio.main.utils.FileUtils;
import renbevio.app.com.renbevio.main.utils.SharedStorage;

import java.io.File;
import java.io.IOException;
import java.security.Key;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Screen for managing backups; the two worker tasks below are inner classes that reach into its
 * fields.
 */
@SuppressLint("StaticFieldLeak")
public class ResCopyActivity extends RenbevioActivity implements InitBindings {

    /**
     * Intent extra key; when it is true, a tapped row hands its path back to the caller instead of
     * being restored, and the send controls are hidden.
     */
    public final static String RES_COPY_ONLY_SELECT = "res_copy_only_select";
    /**
     * Directory path that ends with a separator; backUp appends file names to it directly, with no
     * extra separator.
     */
    public static final String DEFAULT_BACKUP_FILE = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).getAbsolutePath() + "/.filese/DataBase/";

    /**
     * Taken when the activity is instantiated, so the database instance is opened at that moment;
     * this is the live file that backups copy and restores replace.
     */
    private final String DEFAULT_WORK_FILE = Db.getInstance().getWritableDatabase().getPath();
    /**
     * Base64 text that onCreate decrypts into decData.
     */
    private final String PASS_TO_EX = "CwWuwIVaZ1dwpu8MoFHyDpRHP6NpVWu7rBe9swZybhk=\n";
    /**
     * Remains null if anything in onCreate throws before its last step; String.equals(null) is
     * false, so in that case restore rejects every password.
     */
    private String decData;

    private TextView lastBackUp;
    private ListView filesList;
    private Button btnBackup;
    private EditText backupListCap;
    /**
     * Matches nameList by index: regular backups come first, newest first, then runtime backups
     * when they are shown.
     */
    private List<File> sortedBackupList = null;
    private final String BACKUP_FILE_TYPE = ".bak";
    /**
     * Multiplying the lastModified comparison by -1 reverses it, so the newest file sorts to index
     * 0.
     */
    private final int SORT_ORDER = -1;
    private String backupDir, workingFile;
    /**
     * source and destination are set by backUp or restore and read later by the background tasks.
     */
    private File source = null;
    private File destination = null;
    private boolean onlySelect = false;
    /**
     * Set when deleting an existing target fails; later backups then go to a timestamped name, and
     * nothing resets the flag while the activity lives.
     */
    private boolean cantdeleteFile = false;
    private Toolbar toolbar;

    // Guide Mode
    private TextView tvGuideModeIndicator;
    /**
     * Toggled from the options menu; when true, updateData appends the per-user runtime backups.
     */
    private boolean showRuntimeBackups = false;
    private ActivityResCopyBinding binding;
    private ContentResCopyBinding bindingInclude;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        try {
            binding = ActivityResCopyBinding.inflate(getLayoutInflater());
            bindingInclude = binding.include;
            setUrgentContentView(binding.getRoot());
            // Must run before setSupportActionBar and updateData, because both use the view fields
            // it assigns.
            initBindings();
            setSupportActionBar(toolbar);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            setTitle(getResources().getString(R.string.backup_dialog_title));
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                // Without extras, onlySelect keeps its false default and rows restore.
                onlySelect = extras.getBoolean(RES_COPY_ONLY_SELECT);
            }
            if (onlySelect) {
                backupListCap.setText(getString(R.string.backup_selected_hint));
            }
            if (btnBackup != null) {
                btnBackup.setOnClickListener(v -> backUp());
            }
            updateData();
            // Runs last, so any failure here leaves the list filled but decData null; the catch
            // below takes errors from every step above.
            decData = decrypt(Base64.decode(PASS_TO_EX.getBytes("UTF-16LE"), Base64.DEFAULT));
        } catch (Exception e) {
            // The exception is reported and the activity stays open in whatever state it reached.
            ErrorHandler.catchError(e);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each resume, not only at creation.
        initGuideModeIndicator(binding.getRoot(), tvGuideModeIndicator);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_backups, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // The first four items pass a day offset (0 for today through 3) and a message made of a
        // label plus back_part2 with its first character dropped.
        switch (item.getItemId()) {
            case R.id.action_restore_today:
                sendPackBackups(0, getString(R.string.backup_menu_restore_today) + getString(R.string.back_part2).substring(1));
                return true;
            case R.id.action_restore_yesterday:
                sendPackBackups(1, getString(R.string.backup_menu_restore_yesterday) + getString(R.string.back_part2).substring(1));
                return true;
            case R.id.action_restore_day_before_yesterday:
                sendPackBackups(2, getString(R.string.backup_menu_restore_day_before_yesterday) + getString(R.string.back_part2).substring(1));
                return true;
            case R.id.action_restore_2_day_before_yesterday:
                sendPackBackups(3, getString(R.string.backup_menu_restore_2_day_before_yesterday) + getString(R.string.back_part2).substring(1));
                return true;
            case R.id.action_show_runtime_backups:
                // Flips the runtime backup view and rebuilds the list at once.
                showRuntimeBackups = !showRuntimeBackups;
                updateData();
                return true;
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Sends every runtime backup made a given number of calendar days from today to
     * FeedbackActivity. Each folder name is read as epoch milliseconds, and both that time and now
     * are cut to local midnight before they are subtracted. The difference is then divided by
     * 86,400,000 ms, which is one day. Example: a folder from yesterday at 23:50, checked today at
     * 09:00, gives two midnights one day apart, so dific is 1. Math.abs means dates in the future
     * match too.
     */
    private void sendPackBackups(long calDific, String text) {
        MaterialDialog dialog = new MaterialDialog(this);
        dialog.setTitle(R.string.sendings);
        dialog.setMessage(text);
        dialog.setPositiveButton(getResources().getString(R.string.dialog_base_ok), v -> {
            dialog.dismiss();
            Intent intent = new Intent(this, FeedbackActivity.class);
            List<String> files = new ArrayList<>();
            File dir = new File(BackupRuntime.BACKUPS_FOLDER + RenbevioContext.getInstance().getUserRenbevio().getUserGuid() + File.separator);
            if (dir.exists()) {
                if (dir.listFiles() != null) {
                    Calendar calNow = Calendar.getInstance();
                    calNow.set(Calendar.HOUR_OF_DAY, 0);
                    calNow.set(Calendar.MINUTE, 0);
                    calNow.set(Calendar.SECOND, 0);
                    calNow.set(Calendar.MILLISECOND, 0);
                    for (File file : dir.listFiles()) {
                        try {
                            Calendar calendar = Calendar.getInstance();
                            // A folder name that is not a number throws here; the catch skips that
                            // one entry and the loop goes on.
                            calendar.setTimeInMillis(Long.parseLong(file.getName()));
                            calendar.set(Calendar.HOUR_OF_DAY, 0);
                            calendar.set(Calendar.MINUTE, 0);
                            calendar.set(Calendar.SECOND, 0);
                            calendar.set(Calendar.MILLISECOND, 0);
                            long dific = Math.abs(calendar.getTimeInMillis() - calNow.getTimeInMillis()) / 86400000;
                            if (dific == calDific) {
                                // Each runtime backup folder is taken to hold its archive as
                                // "_.bak"; the file's existence is not checked.
                                files.add(file.getAbsolutePath() + File.separator + "_" + ".bak");
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }
            }
            // The list is sent even when empty, and this screen finishes after the feedback screen
            // starts.
            intent.putExtra("feedback_backup_files_list", (ArrayList<String>) files);
            startActivity(intent);
            finish();
        });
        dialog.setNegativeButton(getResources().getString(R.string.cancel), v -> dialog.dismiss());
        dialog.show();
    }

    /**
     * The key is the MD5 digest of the literal's UTF-16LE bytes, 16 bytes, so AES runs with a
     * 128-bit key. The input is decrypted in ECB mode with PKCS7 padding, and the plain bytes are
     * read back as UTF-16LE. The method throws if the cipher cannot be made or the padding check
     * fails.
     */
    public static String decrypt(byte[] value2decrpt) throws Exception {
        byte[] SECRET_KEY = MessageDigest
                .getInstance("md5")
                .digest(
                        "KEY_PLACEHOLDER".getBytes("UTF-16LE")
                );

        Key key;
        String strData;

        key = new SecretKeySpec(SECRET_KEY, "AES");
        Cipher c;

        c = Cipher.getInstance("AES/ECB/PKCS7Padding");
        c.init(Cipher.DECRYPT_MODE, key);

        byte[] decVal = c.doFinal(value2decrpt);
        strData = new String(decVal, "UTF-16LE");
        return strData;
    }


    /**
     * Resets backupDir and workingFile to the defaults on every call, then rebuilds both lists and
     * a new adapter, dropping the earlier ones.
     */
    private void updateData() {
        backupDir = DEFAULT_BACKUP_FILE;
        workingFile = DEFAULT_WORK_FILE;
        sortedBackupList = new ArrayList<>();
        File[] backupFiles = new File(backupDir).listFiles();
        List<String> nameList = new ArrayList<>();
        if (backupFiles != null) {
            // Newest first; in the documents folder, only names ending in .bak are kept.
            Arrays.sort(backupFiles, (f1, f2) -> Long.compare(f1.lastModified(), f2.lastModified()) * SORT_ORDER);
            for (File f : backupFiles) {
                String fileName = f.getName();
                if (fileName.endsWith(BACKUP_FILE_TYPE)) {
                    sortedBackupList.add(f);
                    nameList.add(fileName);
                }
            }
        }
        if (showRuntimeBackups) {
            // Every entry here must be named by epoch milliseconds; a name that is not a number
            // makes parseLong below throw out of this method.
            File dir = new File(BackupRuntime.BACKUPS_FOLDER + RenbevioContext.getInstance().getUserRenbevio().getUserGuid() + File.separator);
            if (dir.exists()) {
                if (dir.listFiles() != null) {
                    File[] runtimeBackupFiles = dir.listFiles();
                    if (runtimeBackupFiles != null) {
                        Arrays.sort(runtimeBackupFiles, (f1, f2) -> Long.compare(f1.lastModified(), f2.lastModified()) * SORT_ORDER);
                    }
                    SimpleDateFormat formatter = new SimpleDateFormat(C.dateTimeFormat);
                    for (File f : runtimeBackupFiles) {
                        // The display name is made up ("AutoBackup_" plus the formatted time plus
                        // ".bak"), so the check below always passes for these entries.
                        String fileName = "AutoBackup_" + formatter.format(Long.parseLong(f.getName())) + ".bak";
                        if (fileName.endsWith(BACKUP_FILE_TYPE)) {
                            // The list holds the "_.bak" file inside the folder, while nameList
                            // holds the made-up label.
                            sortedBackupList.add(new File(f.getAbsolutePath() + File.separator + "_" + ".bak"));
                            nameList.add(fileName);
                        }
                    }
                }
            }
        }
        // Shows index 0, the newest regular backup; if there are none, the newest runtime entry,
        // whose file name is "_.bak".
        if (sortedBackupList.isEmpty()) {
            lastBackUp.setText(String.format("%s %s", getString(R.string.backup_last_backup), getString(R.string.backup_if_never_backup)));
        } else {
            lastBackUp.setText(String.format("%s %s", getString(R.string.backup_last_backup), sortedBackupList.get(0).getName()));
        }
        filesList.setAdapter(new FilesArrayAdapter(this, sortedBackupList, nameList));
    }

    //Backup на сд - мои файлы
    private void backUp() {
        source = new File(workingFile);
        File backupFolder = new File(backupDir);
        if (!backupFolder.exists()) {
            backupFolder.mkdirs();
        }
        if (source.exists()) {
            StringBuilder builder = new StringBuilder(getString(R.string.backup_ask_for_general));
            builder.append("\n");
            // Only the regular backups (listed first) are counted; shown runtime backups are never a target.
            int numBackFiles = 0;
            for (File f : sortedBackupList) if (backupFolder.equals(f.getParentFile())) numBackFiles++;
            // Below ten, the next number is used: with 3 regular backups the target is
            // "4_renbevio_backup.bak". From ten up, index 9 is taken, which is the tenth-newest
            // regular backup (the oldest when exactly ten exist), and it is overwritten.
            if (numBackFiles < 10) {
                destination = new File(backupDir + (numBackFiles + 1) + "_renbevio_backup" + ".bak");
                builder.append(getString(R.string.backup_ask_for_file)).append(" [").append(destination.getName()).append("] ").append(getString(R.string.backup_ask_for_creation_file));
            } else {
                destination = sortedBackupList.get(9);
                builder.append(getString(R.string.backup_ask_for_file)).append(" [").append(destination.getName()).append("] ").append(getString(R.string.backup_ask_for_overwritten_file));
            }
            // ownerOnly set to false asks for write permission for all users; the boolean result
            // is ignored.
            destination.setWritable(true, false);
            if (cantdeleteFile) {
                // After an earlier delete failure, a new timestamped name is used, so no existing
                // file has to be deleted.
                destination = new File(backupDir + Convert.getSqlDateTimeFromCalendarForBackup(Calendar.getInstance()) + BACKUP_FILE_TYPE);
            }
            CustomDialog.CustomDialogButton[] buttons
                    = {new CustomDialog.CustomDialogButton(DialogInterface.BUTTON_POSITIVE,
                    getString(R.string.dialog_base_yes),
                    (di, i) -> {
                        try {
                            // An existing target is removed before zipping; if deletion fails, the
                            // flag is set and the catch below shows the error.
                            if (destination.exists()) {
                                if (!destination.delete()) {
                                    cantdeleteFile = true;
                                    throw new IOException("Destination file already exists! Couldn't delete destination file!");
                                }
                            }

                            // In guide mode the backup does not run; a blocking guide dialog
                            // appears instead.
                            if (SharedStorage.getBoolean(RenbevioContext.getInstance().getContext(), "guide_mode", false)) {
                                GuideModeDialog.showBlockingGuideDialog(this);
                            } else {
                                new LoadDataTask(LoadDataTask.class.getName()).execute();
                            }
                        } catch (IOException ioex) {
                            cantdeleteFile = true;
                            ErrorHandler.catchError("Error on file operation: ", ioex);
                            CustomDialog.show(this,
                                    getString(R.string.dialog_base_attention),
                                    "Error on file operation!!!");
                        }
                    })
            };
            CustomDialog.show(this, getString(R.string.backup_dialog_title), builder.toString(), buttons);
        }
    }

    //Восстановление из бэкапа
    private void restore(final File pathFile) {
        source = pathFile;
        // destination is the live database path, which UnzipDataTask will replace.
        destination = new File(workingFile);
        String mess = "";
        mess = getString(R.string.backup_ask_for_restore_general) + "\n"
                + getString(R.string.backup_ask_for_file) + " [" + source.getName() + "] "
                + getString(R.string.backup_ask_for_restore_from_to) + " ["
                + destination.getAbsolutePath() + "]\n";

        CustomDialog.CustomDialogButton[] buttons
                = {new CustomDialog.CustomDialogButton(DialogInterface.BUTTON_POSITIVE,
                getString(R.string.dialog_base_yes),
                (di, i) -> {
                    // The input callback does nothing; the check happens in onPositive.
                    // autoDismiss(false) keeps the dialog open after a wrong password so the user
                    // can try again, and cancelable(false) stops it being dismissed from outside.
                    new com.afollestad.materialdialogs.MaterialDialog.Builder(this)
                            .title(getString(R.string.attention))
                            .content(getString(R.string.enter_password_backup))
                            .inputType(InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD)
                            .input(null, null, (dialog, input) -> {

                            }).negativeText(getString(R.string.enter_password_backupcansel))
                            .onNegative((dialog, which) -> dialog.dismiss())
                            .cancelable(false)
                            .onPositive((dialog, which) -> {
                                if (dialog.getInputEditText() != null) {
                                    if (dialog.getInputEditText().getText().toString().equals(decData)) {
                                        dialog.dismiss();
                                        // UnzipDataTask reads the source and destination set
                                        // above.
                                        new UnzipDataTask(UnzipDataTask.class.getSimpleName()).execute();
                                    } else {
                                        Toast.makeText(this, getString(R.string.pass_incorect), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            })
                            .autoDismiss(false)
                            .show();
                })
        };
        CustomDialog.show(this, getString(R.string.backup_dialog_title), mess, buttons);

    }

    /**
     * Returns the chosen archive path to the caller under "backupPa" with RESULT_OK, then closes
     * this screen.
     */
    private void selectFileBackUp(final File fileSelected) {
        MaterialDialog dialog = new MaterialDialog(this);
        dialog.setTitle(R.string.backup_dialog_title);
        String message = getString(R.string.backup_ask_for_selected) + " [" + fileSelected.getName() + "] ?";
        dialog.setMessage(message);
        dialog.setPositiveButton(getString(R.string.dialog_base_yes), v -> {
            dialog.dismiss();
            Intent intent = new Intent();
            intent.putExtra("backupPa", fileSelected.getAbsolutePath());
            setResult(Activity.RESULT_OK, intent);
            finish();
        });
        dialog.setNegativeButton(getString(R.string.cancel), v -> dialog.dismiss());
        dialog.show();
    }

    @Override
    public void initBindings() {
        toolbar = binding.toolbar;
        lastBackUp = bindingInclude.lastBackUp;
        backupListCap = bindingInclude.backupListCap;
        filesList = bindingInclude.backupList;
        btnBackup = bindingInclude.btnBackUp;
        tvGuideModeIndicator = binding.tvGuideModeIndicator;
    }

    @SuppressLint("StaticFieldLeak")
    class UnzipDataTask extends CoroutinesWorker<Void, Void, Void> {
        private SpotsDialog progressDialog = null;
        /**
         * Set on any exception; onPostExecute then skips the restart dialog.
         */
        private boolean failed = false;

        public UnzipDataTask(String taskName) {
            super(taskName);
        }

        @Override
        public void onPreExecute() {
            if (progressDialog == null) {
                progressDialog = new SpotsDialog(ResCopyActivity.this, "Распаковка данных...");
                progressDialog.setCancelable(false);
                progressDialog.show();
            }
            super.onPreExecute();
        }

        @Override
        public Void doInBackground(Void... Void) {
            try {
                // Unpacked beside the working database first: it is replaced only once the unzip gave a file.
                File restored = new File(destination.getAbsolutePath() + ".restore");
                Archivator.unZipAll(source.getAbsolutePath(), restored.getAbsolutePath());
                // The old database is deleted only when the unzip produced a file. If it did not,
                // renameTo below fails and throws, and the database is left as it was.
                if (restored.exists() && destination.exists()) {
                    if (destination.delete()) {
                    } else {
                        throw new IOException("Destination file already exists! Couldn't delete destination file!");
                    }
                }
                if (!restored.renameTo(destination)) throw new IOException("No restored file to put in place!");
            } catch (Exception exception) {
                failed = true;
                runOnUiThread(() -> CustomDialog.show(ResCopyActivity.this, getString(R.string.dialog_base_attention), "Error on file operation!!!"));
                exception.printStackTrace();
                ErrorHandler.catchError("Error on file operation: ", exception);
            }
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            try {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                MaterialDialog dialog = new MaterialDialog(ResCopyActivity.this);
                dialog.setTitle(getString(R.string.message_box_warning));
                dialog.setMessage(getString(R.string.message_box_need_restart));
                dialog.setPositiveButton(getResources().getString(R.string.dialog_base_ok), v -> {
                    try {
                        dialog.dismiss();
                        Intent intent = new Intent(RenbevioContext.getInstance().getContext(), StartActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("userRenbevio", RenbevioContext.getInstance().getUserRenbevio());
                        intent.putExtra("isStepsNeed", true);
                        startActivity(intent);
                        ((StartActivity) RenbevioContext.getInstance().getContext()).getSpiceManager().shouldStop();
                        DialogsFactory.onAppExit((StartActivity) RenbevioContext.getInstance().getContext());
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                });
                if (!failed) dialog.show();
                super.onPostExecute(result);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    @SuppressLint("StaticFieldLeak")
    class LoadDataTask extends CoroutinesWorker<Void, Void, Void> {
        private SpotsDialog progressDialog = null;
        private boolean zipped = false;

        public LoadDataTask(String taskName) {
            super(taskName);
        }

        @Override
        public void onPreExecute() {
            if (progressDialog == null) {
                progressDialog = new SpotsDialog(ResCopyActivity.this, getResources().getString(R.string.copy_data));
                progressDialog.setCancelable(false);
                progressDialog.show();
            }
            super.onPreExecute();
        }

        @Override
        public Void doInBackground(Void... Void) {
            try {
                // The marks are set before zipping and put back after it; an exception from
                // zipFile skips the put-back call.
                Files.setFilesMarkBackup();
                zipped = Archivator.zipFile(source.getAbsolutePath(), destination.getAbsolutePath(), true);
                Files.setFilesMarkBackupBack();
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            try {
                // Rebuilds the list before anything else, so a new archive appears even when an
                // error dialog follows.
                updateData();
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                // zipped stays false both when zipFile returns false and when it throws.
                if (!zipped) CustomDialog.show(ResCopyActivity.this, getString(R.string.dialog_base_attention), "Error on file operation!!!");
                super.onPostExecute(result);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

    }

    /**
     * Keeps a row's view lookups in its tag, so recycled rows skip findViewById.
     */
    static class ViewHolder {
        private TextView labelText;
        private TextView sizeText;
        private TextView dateText;
        private ImageButton buttonSendBackup;
        private LinearLayout inf_lay;
        private LinearLayout linearLayoutSendTo;
    }

    /**
     * ArrayAdapter's count comes from labels, and files is looked up by the same position, so the
     * two lists must have equal length and order.
     */
    private class FilesArrayAdapter extends ArrayAdapter<String> {

        private final Activity context;
        private final List<String> labels;
        private final List<File> files;

        FilesArrayAdapter(Activity context, List<File> files, List<String> labels) {
            super(context, R.layout.backup_list_item, R.id.label, labels);
            this.context = context;
            this.files = files;
            this.labels = labels;
        }

        @Override
        public View getView(final int position, View view, ViewGroup parent) {
            ViewHolder viewHolder;
            // A null view means a new row; otherwise the holder stored in its tag is reused.
            if (view == null) {
                LayoutInflater inflater = context.getLayoutInflater();
                view = inflater.inflate(R.layout.backup_list_item, null, true);
                viewHolder = new ViewHolder();
                viewHolder.labelText = view.findViewById(R.id.label);
                viewHolder.sizeText = view.findViewById(R.id.size_label);
                viewHolder.dateText = view.findViewById(R.id.date_label);
                viewHolder.buttonSendBackup = view.findViewById(R.id.buttonSendBackup);
                viewHolder.inf_lay = view.findViewById(R.id.inf_lay);
                viewHolder.linearLayoutSendTo = view.findViewById(R.id.linearLayoutSendTo);

                view.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) view.getTag();
            }
            final String fileName = labels.get(position);
            final File file = files.get(position);
            viewHolder.labelText.setText(fileName);
            viewHolder.sizeText.setText(FileUtils.getFileSize(file));
            viewHolder.dateText.setText(FileUtils.getFileDate(file));
            // The label and the info area trigger the same action, chosen by onlySelect.
            viewHolder.labelText.setOnClickListener(v -> {
                if (onlySelect) {
                    ResCopyActivity.this.selectFileBackUp(file);
                } else {
                    ResCopyActivity.this.restore(file);
                }
            });
            viewHolder.inf_lay.setOnClickListener(v -> {
                if (onlySelect) {
                    ResCopyActivity.this.selectFileBackUp(file);
                } else {
                    ResCopyActivity.this.restore(file);
                }
            });
            // In select mode the send area is hidden; otherwise the button offers to pass this
            // archive to FeedbackActivity under "backupPa".
            if (onlySelect) {
                viewHolder.linearLayoutSendTo.setVisibility(View.GONE);
            } else {
                viewHolder.buttonSendBackup.setOnClickListener(v -> {
                    MaterialDialog dialog = new MaterialDialog(context);
                    dialog.setTitle(R.string.sendings);
                    // This message uses the whole back_part2 string, unlike the menu path, which
                    // drops its first character.
                    String text = getString(R.string.par_back1) + fileName + getString(R.string.back_part2);
                    dialog.setMessage(text);
                    dialog.setPositiveButton(context.getResources().getString(R.string.dialog_base_ok), okButton -> {
                        dialog.dismiss();
                        Intent intent = new Intent(ResCopyActivity.this, FeedbackActivity.class);
                        intent.putExtra("backupPa", file.getAbsolutePath());
                        startActivity(intent);
                        finish();
                    });
                    dialog.setNegativeButton(context.getResources().getString(R.string.cancel), cancelButton -> dialog.dismiss());
                    dialog.show();

                });
            }
            return view;
        }

    }
}
