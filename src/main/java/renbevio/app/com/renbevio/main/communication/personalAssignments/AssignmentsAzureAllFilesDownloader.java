/*
 * Downloads every listed assignment file from the Azure blob container into the app's pictures
 * folder while a horizontal progress dialog is shown. It then deletes local files the database no
 * longer lists and reports success or failure in a dialog. Creating the object does all the work:
 * the constructor shows the dialog and starts an AzureFileDownloader with it, or, for an empty
 * list, goes straight to finishDownload. The task updates the shared dialog with progress and,
 * when it ends, passes the dialog and its failed flag to finishDownload. finishDownload prunes
 * files through deleteUnusableFiles and getListFiles, then refreshes the TasksActivity fragments.
 */
package renbevio.app.com.renbevio.main.communication.personalAssignments;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Environment;

import com.afollestad.materialdialogs.MaterialDialog;
import com.microsoft.azure.storage.CloudStorageAccount;
import com.microsoft.azure.storage.StorageCredentialsSharedAccessSignature;
import com.microsoft.azure.storage.blob.CloudBlobClient;
import com.microsoft.azure.storage.blob.CloudBlobContainer;
import com.microsoft.azure.storage.blob.CloudBlockBlob;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.activities.personal_assignments.TasksActivity;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.FilesPersAssignment;
import renbevio.app.com.renbevio.main.clean.App;
import renbevio.app.com.renbevio.main.communication.NetworkURLs;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.utils.DocHelper;
import renbevio.app.com.renbevio.main.utils.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AssignmentsAzureAllFilesDownloader {
    /**
     * Files to fetch; only each entry's file path is used, cut to its last segment to name both
     * the blob and the local file.
     */
    private final ArrayList<FilesPersAssignment> filesList;
    private final Context context;
    /**
     * Created and shown by initDialog before the task starts, then handed to the task, which sets
     * its progress and dismisses it through finishDownload.
     */
    private ProgressDialog mProgressDialog;


    /**
     * Starts work at once, so context must be able to host a dialog and supply strings. A null
     * list throws IllegalArgumentException before any dialog appears.
     */
    public AssignmentsAzureAllFilesDownloader(ArrayList<FilesPersAssignment> files, Context context) {
        if (files == null) {
            throw new IllegalArgumentException("DownloadFilesFromServer::constructor - urlList cant be null");
        }
        this.context = context;
        this.filesList = files;

        // The dialog must exist before startDownloadFiles, because both the task and
        // finishDownload receive this reference.
        initDialog();
        startDownloadFiles();
    }


    private void startDownloadFiles() {
        if (filesList.size() > 0) {
            new AzureFileDownloader(filesList, mProgressDialog).execute();
        } else {
            // With no files there is nothing to download, so the run ends as a success right away
            // on the caller's thread, still pruning files and showing the done message.
            finishDownload(mProgressDialog, true);
        }
    }

    private void initDialog() {

        mProgressDialog = new ProgressDialog(context);
        mProgressDialog.setMessage(context.getString(R.string.cync_files));
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        // Back press and outside touches do not close it; only the negative button below does.
        mProgressDialog.setCancelable(false);
        mProgressDialog.setIndeterminate(false);
        // Progress is in percent, matching the 0 to 100 values the task publishes.
        mProgressDialog.setMax(100);

        // On cancel dialog
        mProgressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, context.getString(R.string.cancel),
                (dialog, which) -> mProgressDialog.dismiss());

        mProgressDialog.show();
    }


    /**
     * Runs the downloads off the main thread, keeps the dialog only for progress and completion,
     * and records in failed whether any step threw.
     */
    static class AzureFileDownloader extends AsyncTask<String, Integer, File> {
        private final ArrayList<FilesPersAssignment> filesList;
        private final ProgressDialog mProgressDialog;
        /**
         * Set only in doInBackground and read in onPostExecute to choose between the done and
         * error messages.
         */
        private boolean failed;

        private AzureFileDownloader(ArrayList<FilesPersAssignment> files, ProgressDialog progressDialog) {
            filesList = files;
            this.mProgressDialog = progressDialog;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected File doInBackground(String... strings) {
            File outputFile = null;
            try {
                // The SAS token is read from RenbevioContext, where AssignmentsAzureKeysUtils stores
                // it.
                String sasToken = RenbevioContext.getInstance().getTokenForAzureAssignForBlob();
                StorageCredentialsSharedAccessSignature credentials = new StorageCredentialsSharedAccessSignature(sasToken);
                // Connects over HTTPS with the core.windows.net endpoint suffix and
                // NetworkURLs.AZURE_Q as the account name; access rests on the SAS token alone.
                CloudStorageAccount storageAccount = new CloudStorageAccount(credentials, true,
                        "core.windows.net", NetworkURLs.AZURE_Q);

                CloudBlobClient blobClient = storageAccount.createCloudBlobClient();
                // Each request may take up to 280000 ms, that is 280 seconds.
                blobClient.getDefaultRequestOptions().setTimeoutIntervalInMs(280000);
                CloudBlobContainer container = blobClient.getContainerReference("persassign-photos");


                for (int j = 0; j < filesList.size(); j++) {

                    // Takes the text after the last slash, so a/b/x.jpg yields x.jpg, and a path
                    // with no slash is used whole.
                    String fileName = filesList.get(j).getFilePath().substring(filesList.get(j).getFilePath().lastIndexOf("/") + 1);
                    // Blobs are grouped by user schema: with schema s1 the name becomes s1/x.jpg.
                    CloudBlockBlob blob = container.getBlockBlobReference(RenbevioContext.getInstance().getUserRenbevio().getSchemaName() + "/" + fileName);


                    // A missing blob is skipped without publishing progress and does not count as
                    // a failure.
                    if (blob.exists()) {
                        // A local file with the same name is overwritten, since FileOutputStream
                        // truncates it.
                        String path = App.getApp().getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/.filese/PAFiles";
                        path = path + "/" + fileName;
                        outputFile = new File(path);
                        try (FileOutputStream fileOutputStream = new FileOutputStream(outputFile)) {
                            // The stream is closed even when the download throws; the exception
                            // then reaches the outer catch.
                            blob.download(fileOutputStream);
                        }
                        // Uses the index before it is incremented, so with 4 files the dialog
                        // shows 0, 25, 50 and 75.
                        publishProgress((int) ((j * 100.0f) / filesList.size()));
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                failed = true;
                return null;
            }

            // Returns the last file written, or null if nothing was written or any step threw. Any
            // exception stops the rest of the list, and the run then ends with the download error.
            // onPostExecute ignores the value.
            return outputFile;
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            // The cancel button only dismisses the dialog while the task keeps running, so
            // progress is set only while the dialog is still showing.
            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                mProgressDialog.setProgress(values[0]);
            }
        }

        @Override
        protected void onPostExecute(File file) {
            super.onPostExecute(file);
            // Runs on the main thread after the background work ends, so finishDownload can
            // dismiss the dialog here.
            finishDownload(mProgressDialog, !failed);
        }
    }


    /// on finish work
    private static void finishDownload(final ProgressDialog mProgressDialog, boolean ok) {
        // Stale files are deleted before the dialog is dismissed and the done or error message is
        // shown.
        try {

            deleteUnusableFiles();

            if (mProgressDialog != null) {
                if (mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
            }
            // The message appears on whichever activity is current; with none, no message is shown
            // and no fragments are refreshed.
            final Activity activity = App.getCurrentActivity();
            if (activity != null) {
                activity.runOnUiThread(() -> {
                    // Fragments are refreshed once when the message appears and again when the
                    // user confirms it.
                    TasksActivity.refreshFragments("");
                    new MaterialDialog.Builder(activity)
                            .content(activity.getString(ok ? R.string.sync_done : R.string.error_download))
                            .positiveText(activity.getString(R.string.dialog_base_ok))
                            .cancelable(false)
                            .onPositive((dialog, which) -> {
                                TasksActivity.refreshFragments("");
                            })
                            .show();
                });
            }
        } catch (Exception ex) {
            // Any failure here, pruning included, is only printed, so no caller ever sees it.
            ex.printStackTrace();
        }
    }


    /**
     * Recursively collects every regular file under parentDir, descending into each subfolder; the
     * folders themselves are not added.
     */
    private static List<File> getListFiles(File parentDir) {
        ArrayList<File> inFiles = new ArrayList<>();
        File[] files = parentDir.listFiles();
        for (File file : files) {
            if (file.isDirectory()) {
                inFiles.addAll(getListFiles(file));
            } else {
                inFiles.add(file);
            }
        }
        return inFiles;
    }

    private static void deleteUnusableFiles() {
        /// clear files
        try {
            // Gathers every file under the assignment documents folder, at any depth.
            List<File> serverDocs = getListFiles(new File(DocHelper.DOCUMENTS_ASS_FILES));

            Map<String, File> docMap = new HashMap<>();
            if (serverDocs != null){
                for (File file : serverDocs) {
                    // Keys are bare file names, cut the same way as the database paths below, so a
                    // file survives when any database entry ends in the same name, whatever its
                    // folder.
                    docMap.put(file.getPath().substring(file.getPath().lastIndexOf("/") + 1), file);
                }
            }

            ArrayList<FilesPersAssignment> DBfiles = FilesPersAssignment.getFiles();

            for (int i = 0; i < DBfiles.size(); i++) {
                String filePath = DBfiles.get(i).getFilePath();
                filePath = filePath.substring(filePath.lastIndexOf("/") + 1);


                // Whatever is still in the map after this loop has no database entry and is
                // deleted next.
                if (docMap.containsKey(filePath)) {
                    docMap.remove(filePath);
                }
            }
            for (Map.Entry<String, File> entry : docMap.entrySet()) {
                FileUtils.deleteFile(entry.getValue());
            }

            File dir = new File(DocHelper.DOCUMENTS_ASS_FILES);
            String[] children = dir.list();
            // Only direct subfolders are checked, and only those empty after the deletions are
            // removed; deeper empty folders remain.
            for (String aChildren : children) {
                File file = new File(dir, aChildren);
                if (file.isDirectory()) {
                    String[] fList = file.list();
                    if (fList.length == 0) {
                        //empty dir
                        file.delete();
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
