/*
 * Drives the backup screen reached from the drawer through a full cycle. A backup is made and
 * appears as the last backup. A guessed restore password is refused with the dialog left open.
 * Restoring an emptied archive keeps the database and shows the file error, never the restart
 * prompt. With runtime backups listed, a second backup gets the next number and leaves their files
 * untouched. A plain file in place of the backup folder makes the next backup report the error.
 * Steps share one screen, one list and the backup folder, so their order matters.
 */
package renbevio.app.com.renbevio.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Constructor;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.activities.ResCopyActivity;
import renbevio.app.com.renbevio.main.communication.apk_sync.CoroutinesWorker;
import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.utils.BackupRuntime;

/** Backup from the drawer writes its archive, or says it could not; restoring it asks the hidden password and refuses any other. */
public class BackupRestoreJobTest extends JobTestBase {

    /**
     * Confirms the latest dialog, then drains the main looper so the work the click posts has run
     * before the next check.
     */
    private static void yes() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Gives null for dialogs with no standard message view, such as custom-layout ones, so callers
     * can compare without a null check on the view.
     */
    private static String message(Dialog dialog) {
        TextView message = dialog.findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }

    @Test
    public void backupWritesItsFileAndItsRestoreRefusesAGuessedPassword() throws Exception {
        ResCopyActivity copy = drawer(signedInStart(), R.id.nav_res_copy);
        copy.findViewById(R.id.btnBackUp).performClick();
        yes();
        TextView last = copy.findViewById(R.id.lastBackUp);
        // The first backup of this user is numbered 1, so its file name ends
        // "1_renbevio_backup.bak".
        waitFor(() -> last.getText().toString().endsWith("1_renbevio_backup.bak"));
        assertTrue(new File(ResCopyActivity.DEFAULT_BACKUP_FILE, "1_renbevio_backup.bak").length() > 0);

        ListView list = copy.findViewById(R.id.backup_list);
        // getView builds a detached row for position 0; clicking its label starts the restore of
        // that backup.
        list.getAdapter().getView(0, null, list).findViewById(R.id.label).performClick();
        yes();
        MaterialDialog password = (MaterialDialog) ShadowDialog.getLatestDialog();
        password.getInputEditText().setText("guess");
        password.getActionButton(DialogAction.POSITIVE).performClick();
        // A wrong password only toasts; the check after it proves the password dialog stays open
        // for another try.
        assertEquals(copy.getString(R.string.pass_incorect), ShadowToast.getTextOfLatestToast());
        assertTrue(password.isShowing());

        // restoring a backup that can't be unpacked (damaged: empty) keeps the working database
        new FileOutputStream(new File(ResCopyActivity.DEFAULT_BACKUP_FILE, "1_renbevio_backup.bak")).close();
        // The restore task is not public, so its constructor, taking the activity and a string, is
        // opened by reflection.
        Constructor<?> unzip = Class.forName(ResCopyActivity.class.getName() + "$UnzipDataTask").getDeclaredConstructor(ResCopyActivity.class, String.class);
        unzip.setAccessible(true);
        ((CoroutinesWorker<Void, ?, ?>) unzip.newInstance(copy, "UnzipDataTask")).doInBackground();
        assertTrue(new File(Db.getInstance().getWritableDatabase().getPath()).exists());
        // run as the app runs it (unpacking on its worker), the failed restore shows its error, not "Data restored"
        CoroutinesWorker<Void, ?, ?> failedRestore = (CoroutinesWorker<Void, ?, ?>) unzip.newInstance(copy, "UnzipDataTask");
        failedRestore.execute();
        waitFor(() -> failedRestore.getStatus() == CoroutinesWorker.Status.FINISHED);
        assertEquals("Error on file operation!!!", message(ShadowDialog.getLatestDialog()));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // No dialog still showing may carry the need-restart message, since that would tell the
        // user a failed restore worked.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            assertTrue(!shown.isShowing() || !copy.getString(R.string.message_box_need_restart).equals(message(shown)));
        }
        ShadowDialog.getLatestDialog().dismiss();

        // with the runtime backups shown, a backup still counts and overwrites only the regular backups
        File runtimeDir = new File(BackupRuntime.BACKUPS_FOLDER + RenbevioContext.getInstance().getUserRenbevio().getUserGuid());
        // Ten runtime backups, each in a folder named by a millisecond number (1700000000000 to
        // 1700000000009) holding "_.bak" with the text "runtime".
        for (int i = 0; i < 10; i++) {
            File runtime = new File(runtimeDir, (1700000000000L + i) + File.separator + "_.bak");
            runtime.getParentFile().mkdirs();
            Files.write(runtime.toPath(), "runtime".getBytes());
        }
        List<File> runtimeBackups = new ArrayList<>();
        List<String> runtimeContents = new ArrayList<>();
        // Paths and contents are captured in the same pass, so each pair stays matched whatever
        // order listFiles gives.
        for (File folder : runtimeDir.listFiles()) {
            runtimeBackups.add(new File(folder, "_.bak"));
            runtimeContents.add(new String(Files.readAllBytes(new File(folder, "_.bak").toPath())));
        }
        shadowOf(copy).clickMenuItem(R.id.action_show_runtime_backups);
        // One regular backup plus the ten runtime ones, so the list shows 11 rows.
        assertEquals(1 + runtimeBackups.size(), list.getAdapter().getCount());
        copy.findViewById(R.id.btnBackUp).performClick();
        // The confirm message names the file about to be written; with one regular backup present
        // that is number 2.
        assertTrue(message(ShadowDialog.getLatestDialog()).contains("[2_renbevio_backup.bak]"));
        yes();
        waitFor(() -> last.getText().toString().endsWith("2_renbevio_backup.bak"));
        assertTrue(new File(ResCopyActivity.DEFAULT_BACKUP_FILE, "2_renbevio_backup.bak").length() > 0);
        for (int i = 0; i < runtimeBackups.size(); i++) {
            assertEquals(runtimeContents.get(i), new String(Files.readAllBytes(runtimeBackups.get(i).toPath())));
        }

        // a backup that can't be written (a plain file stands where its folder should be) says so
        File folder = new File(ResCopyActivity.DEFAULT_BACKUP_FILE);
        // Empties and removes the backup folder, then writes an empty file under its name, so the
        // next backup can't create its folder.
        for (File f : folder.listFiles()) f.delete();
        folder.delete();
        Files.write(folder.toPath(), new byte[0]);
        copy.findViewById(R.id.btnBackUp).performClick();
        yes();
        waitFor(() -> "Error on file operation!!!".equals(message(ShadowDialog.getLatestDialog())));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
