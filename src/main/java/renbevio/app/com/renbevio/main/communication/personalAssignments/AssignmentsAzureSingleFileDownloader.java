/*
 * Downloads one assignment file from the Azure blob container into the app's pictures folder and
 * passes the resulting File, or null, to a callback on the main thread. The file record is either
 * passed in or looked up in the background from id and type. On any failure the stored SAS token
 * is cleared and a refresh is requested, so a later attempt can use a new token.
 */
package renbevio.app.com.renbevio.main.communication.personalAssignments;

import android.os.AsyncTask;
import android.os.Environment;

import com.microsoft.azure.storage.CloudStorageAccount;
import com.microsoft.azure.storage.StorageCredentialsSharedAccessSignature;
import com.microsoft.azure.storage.blob.CloudBlobClient;
import com.microsoft.azure.storage.blob.CloudBlobContainer;
import com.microsoft.azure.storage.blob.CloudBlockBlob;

import renbevio.app.com.renbevio.main.businessLayer.json_objects.FilesPersAssignment;
import renbevio.app.com.renbevio.main.clean.App;
import renbevio.app.com.renbevio.main.communication.NetworkURLs;
import renbevio.app.com.renbevio.main.services.RenbevioContext;

import java.io.File;
import java.io.FileOutputStream;

/**
 * AssignmentsAzureSingleFileDownloader
 * <p>
 * Example:
 * AsyncResponse asyncResponse = fileUri -> Log.e("FilesFromServer", fileUri.toString());
 * new AssignmentsAzureSingleFileDownloader(null, 2, "3", asyncResponse).execute();
 */
public class AssignmentsAzureSingleFileDownloader extends AsyncTask<String, Void, File> {

    public interface AsyncResponse {
        void processFinish(File file);
    }

    private final String id;
    private final AsyncResponse delegate;
    private final int type;

    /**
     * Set by the constructor, or, when null there, by the lookup in doInBackground.
     */
    private FilesPersAssignment getFilesUrlByIdPA;

    public AssignmentsAzureSingleFileDownloader(FilesPersAssignment filePA, int type, String id, AsyncResponse delegate) {
        this.id = id;
        this.delegate = delegate;
        this.type = type;
        this.getFilesUrlByIdPA = filePA;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected File doInBackground(String... strings) {
        File outputFile = null;
        try {
            if (getFilesUrlByIdPA == null) {
                // Takes the first match; with no match get(0) throws and the run ends in the catch
                // with a null result.
                getFilesUrlByIdPA = FilesPersAssignment.getFilesUrlByIdPA(id, type).get(0);
            }

            //Connect to server
            String sasToken = RenbevioContext.getInstance().getTokenForAzureAssignForBlob();
            StorageCredentialsSharedAccessSignature credentials = new StorageCredentialsSharedAccessSignature(sasToken);
            CloudStorageAccount storageAccount = new CloudStorageAccount(credentials, true,
                    "core.windows.net", NetworkURLs.AZURE_Q);
            CloudBlobClient blobClient = storageAccount.createCloudBlobClient();
            blobClient.getDefaultRequestOptions().setTimeoutIntervalInMs(280000);
            // Same container, HTTPS endpoint and 280-second timeout that the other Azure tasks
            // use.
            CloudBlobContainer container = blobClient.getContainerReference("persassign-photos");


            String fileName = getFilesUrlByIdPA.getFilePath().substring(getFilesUrlByIdPA.getFilePath().lastIndexOf("/") + 1);
            // The blob name is the user's schema, a slash and the last segment of the stored path.
            CloudBlockBlob blob = container.getBlockBlobReference(RenbevioContext.getInstance().getUserRenbevio().getSchemaName() + "/" + fileName);

            // A missing blob is not an error: outputFile stays null and the token is kept.
            if (blob.exists()) {
                String path = App.getApp().getExternalFilesDir(Environment.DIRECTORY_PICTURES) + "/.filese/PAFiles";
                path = path + "/" + fileName;
                outputFile = new File(path);
                try (FileOutputStream fileOutputStream = new FileOutputStream(outputFile)) {
                    blob.download(fileOutputStream);
                }
            }
            return outputFile;
        } catch (Exception e) {
            e.printStackTrace();
            // Clearing the token first means any code reading it sees null until the asynchronous
            // refresh stores a new one.
            RenbevioContext.getInstance().setTokenForAzureAssignForBlob(null);
            AssignmentsAzureKeysUtils.refreshAssignmentAzurePhotoKey();
            return null;
        }
    }

    @Override
    protected void onPostExecute(File fileUri) {
        super.onPostExecute(fileUri);
        // delegate must not be null; it receives null both when the blob is missing and when any
        // step failed.
        delegate.processFinish(fileUri);
    }
}
