/*
 * Downloads one StorageFile into the app's MediaFiles folder while a cancellable progress dialog
 * shows the percentage. The constructor shows the dialog and starts a CoroutinesWorker at once.
 * The worker streams the response to disk and sends progress to the dialog, then either reports an
 * error and deletes the partial file, or refreshes the documents list and closes the dialog.
 * Cancelling the dialog cancels the worker and deletes the target file.
 */
package renbevio.app.com.renbevio.main.communication.single_requests;

import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.adapters.DocumentsAdapter;
import renbevio.app.com.renbevio.main.adapters.DocumentsAdapterForTT;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.StorageFile;
import renbevio.app.com.renbevio.main.clean.App;
import renbevio.app.com.renbevio.main.communication.NetworkURLs;
import renbevio.app.com.renbevio.main.communication.apk_sync.CoroutinesWorker;
import renbevio.app.com.renbevio.main.utils.DocHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;

public class FilesSingleDownloader {

    private final Context context;
    /**
     * Created once and then reused. Later calls to displayProgressDialog only show it again and
     * reset its text.
     */
    private MaterialDialog mProgressDialog;
    private final StorageFile fileToDown;
    /**
     * May be null; then finishDownload refreshes no list.
     */
    private final ListView lvFiles;//там требуется эта вьюха, обновить данные

    /**
     * fileToDownload must not be null. The download starts inside the constructor, so building the
     * object is all that is needed to begin.
     */
    public FilesSingleDownloader(StorageFile fileToDownload, Context context, ListView lvFiles) {//не у всех есть лист вьюха, поэтому это поле не main
        if (fileToDownload == null) {
            throw new IllegalArgumentException("DownloadFilesFromServer::constructor - urlList cant be null");
        }
        this.context = context;
        this.fileToDown = fileToDownload;
        this.lvFiles = lvFiles;

        displayProgressDialog();

        startDownloadFiles();
    }

    private void publishProg(final int procent) {
        try {
            if (mProgressDialog != null) {
                View view = mProgressDialog.getCustomView();
                if (view != null) {
                    ProgressBar pb = view.findViewById(R.id.pb);
                    // Updates only while the bar is visible, and any error here is printed and
                    // ignored.
                    if (pb != null && pb.isShown()) {
                        pb.setProgress(procent);
                        TextView textViewPB = view.findViewById(R.id.textPB);
                        textViewPB.setText(String.format("%s%%", String.valueOf(procent)));
                    }
                }
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    private void startDownloadFiles() {
        try {
            DownloadTask downloadTask = new DownloadTask(context);
            // Runs before the cancel listener is attached, so the listener is in place only once
            // the task has started.
            downloadTask.execute(fileToDown);

            mProgressDialog.setOnCancelListener(dialog -> {
                    downloadTask.cancel(true); //cancel the task
                    try {
                        // Deletes the target path even if little or nothing has been written yet.
                        // A path that fails the check in mediaFile throws here and is only
                        // printed.
                        mediaFile(fileToDown).delete();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
            });

        } catch (Exception e){
            e.printStackTrace();
            // A failed start only dismisses the dialog.
            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
        }
    }

    private void displayProgressDialog(){
        try {
            // The builder's show() already opens the dialog, so the show() below is a repeat on
            // the first call and a re-open on later ones.
            if (mProgressDialog == null) {
                mProgressDialog = new MaterialDialog.Builder(context)
                        .cancelable(true)
                        .canceledOnTouchOutside(false)
                        .customView(R.layout.layout_dialog_sync_file_single, false)
                        .negativeText(R.string.cancelist)
                        .onNegative((dialog, which) -> {
                            dialog.cancel();
                        })
                        .show();
            }
            mProgressDialog.show();

            if (mProgressDialog != null) {
                View view = mProgressDialog.getCustomView();
                if (view != null) {
                    ProgressBar pb = view.findViewById(R.id.pb);
                    if (pb != null && pb.isShown()) {
                        TextView textViewPB = view.findViewById(R.id.textPB);
                        // Resets the label to "0%" each time the dialog is shown, including the
                        // second time from onPreExecute.
                        textViewPB.setText(String.format("%s%%", String.valueOf(0)));
                        try {
                            TextView fileName = view.findViewById(R.id.fileName);
                            // The stored name is URL-decoded for display. For example,
                            // "my%20file.pdf" is shown as "my file.pdf".
                            fileName.setText(URLDecoder.decode(fileToDown.getName(), "UTF-8"));
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }

                    }
                }
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Требуется обновить контент в спискеФайлов
     */
    private void finishDownload() {
        try{
            String documentPath = DocHelper.CURRENT_DOCUMENTS_DIRECTORY;
            // Removes one trailing slash only. For example, "/docs/" becomes "/docs", but
            // "/docs//" becomes "/docs/".
            if (documentPath.endsWith("/")) {
                documentPath = documentPath.substring(0, documentPath.lastIndexOf("/"));
            }

            // Both adapter types are checked, and only the one actually attached to the list is
            // refreshed.
            if (lvFiles != null && lvFiles.getAdapter() instanceof DocumentsAdapter) {
                ((DocumentsAdapter) lvFiles.getAdapter()).refreshDocumentsList(documentPath);
            }
            if(lvFiles != null && lvFiles.getAdapter() instanceof DocumentsAdapterForTT){
                ((DocumentsAdapterForTT)lvFiles.getAdapter()).refreshDocumentsList(documentPath);
            }
            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }

            Toast.makeText(context, context.getString(R.string.file_download_ok), Toast.LENGTH_LONG).show();

        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Builds basePath/folderName/name. The canonical check rejects any folder or name that
     * resolves outside MediaFiles, e.g. "../x". The trailing separator stops a sibling such as
     * "MediaFilesX" from passing the prefix test. The folder is not created here: if it is
     * missing, opening the output fails and the download reports an error. A name given as a
     * full https URL is reduced to its last path segment.
     */
    private File mediaFile(StorageFile file) throws IOException {
        String basePath = App.getApp().getExternalFilesDir(null).getAbsolutePath() + "/.filese" + "/" + "MediaFiles";
        String name = file.getName();
        if (name.contains("https://")) {
            name = name.substring(name.lastIndexOf('/') + 1);
        }
        // The local path uses getFolderName, while the download URL uses getFolderID.
        File target = new File(basePath + "/" + file.getFolderName() + File.separator + name);
        String baseCanonical = new File(basePath).getCanonicalPath() + File.separator;
        if (!target.getCanonicalPath().startsWith(baseCanonical)) {
            throw new IOException("Invalid file path: " + file.getName());
        }
        return target;
    }

    /**
     * Its result is null on success or cancellation and otherwise holds an error text, which
     * onPostExecute uses to choose between the error and success paths.
     */
    private class DownloadTask extends CoroutinesWorker<StorageFile, Integer, String> {

        private final Context context;

        DownloadTask(Context context) {
            super("DownloadTaskFile");
            this.context = context;
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            // Shows the same dialog again, since it was already created in the constructor.
            displayProgressDialog();
        }

        @Override
        public void onProgressUpdate(Integer... progress) {
            super.onProgressUpdate(progress);
            // Only the first value is used, as a percentage from 0 to 100.
            publishProg(progress[0]);
        }

        @Override
        public void onPostExecute(String result) {
            // The dialog is dismissed before the result is checked, so finishDownload later finds
            // it already closed.
            mProgressDialog.dismiss();

            try{
                if (result != null) {
                    Toast.makeText(context, "Download error: " + result, Toast.LENGTH_LONG).show();
                    try {
                        // Removes the partly written file so a failed download leaves no file
                        // behind.
                        mediaFile(fileToDown).delete();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // On success the user sees this short toast followed by the longer
                    // file_download_ok toast from finishDownload.
                    Toast.makeText(context, "File downloaded", Toast.LENGTH_SHORT).show();
                    finishDownload();
                }
            } catch (Exception e){
                e.printStackTrace();
            }
        }

        @Override
        public String doInBackground(StorageFile... sUrl) {
            OutputStream output = null;
            InputStream input = null;
            HttpURLConnection connection = null;
            try {
                // Only spaces are percent-encoded; any other character in the name stays as it is.
                String fullURL = sUrl[0].getName().replace(" ", "%20");
                if (!fullURL.contains("https://")) {
                    // A plain name is resolved against the download server and the folder id,
                    // while a full https URL is used as given.
                    fullURL = NetworkURLs.FILES_DOWNLOAD_SERVER + sUrl[0].getFolderID() + "/" + fullURL;
                }
                URL url = new URL(fullURL);
                connection = (HttpURLConnection) url.openConnection();
                connection.connect();

                // expect HTTP 200 OK, so we don't mistakenly save error report
                // instead of the file
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    return "Server returned HTTP " + connection.getResponseCode()
                            + " " + connection.getResponseMessage();
                }

                // this will be useful to display download percentage
                // might be -1: server did not report the length
                int fileLength = connection.getContentLength();

                // download the file
                input = connection.getInputStream();
                // mediaFile rejects names that resolve outside MediaFiles. Its IOException, like
                // any other failure here, becomes the error text returned below.
                output = new FileOutputStream(mediaFile(sUrl[0]));

                byte[] data = new byte[4096];
                long total = 0;
                int count;
                while ((count = input.read(data)) != -1) {
                    // allow canceling with back button
                    if (isCancelled()) {
                        input.close();
                        return null;
                    }
                    // total is a long, so total * 100 cannot overflow. For example, 8192 of 16384
                    // bytes gives 819200 / 16384 = 50%.
                    total += count;
                    // publishing the progress....
                    if (fileLength > 0) // only if total length is known
                        publishProgress((int) (total * 100 / fileLength));
                    output.write(data, 0, count);
                }
            } catch (Exception e) {
                // The exception text becomes the result, so it appears in the error toast.
                return e.toString();
            } finally {
                try {
                    if (output != null)
                        output.close();
                    if (input != null)
                        input.close();
                } catch (IOException ignored) {
                }

                if (connection != null)
                    connection.disconnect();
            }
            return null;
        }
    }
}
