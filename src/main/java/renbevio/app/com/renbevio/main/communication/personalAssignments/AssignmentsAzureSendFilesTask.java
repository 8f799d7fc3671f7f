/*
 * Uploads each locally stored assignment photo not yet sent to the Azure blob container. It takes
 * files both from new assignments and from the reserve list, and marks each file as sent as soon
 * as its upload succeeds. The SAS token is fixed when the task is built. The result is true only
 * when the whole list was uploaded; onPostExecute then marks the reserve entries and reports to
 * the optional RequestCallBackListener.
 */
package renbevio.app.com.renbevio.main.communication.personalAssignments;

import android.os.AsyncTask;
import android.util.Log;

import com.microsoft.azure.storage.CloudStorageAccount;
import com.microsoft.azure.storage.StorageCredentialsSharedAccessSignature;
import com.microsoft.azure.storage.blob.CloudBlobClient;
import com.microsoft.azure.storage.blob.CloudBlobContainer;
import com.microsoft.azure.storage.blob.CloudBlockBlob;

import renbevio.app.com.renbevio.main.businessLayer.json_objects.FilesPAReserve;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.FilesPersAssignment;
import renbevio.app.com.renbevio.main.communication.NetworkURLs;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.services.ErrorHandler;

import java.util.ArrayList;

public class AssignmentsAzureSendFilesTask extends AsyncTask<String, Void, Boolean> {
    private final String sasToken;
    /**
     * Optional; without it the result is dropped and reserve entries are never marked as sent.
     */
    private RequestCallBackListener callBackListener;
    /**
     * Filled in doInBackground and read in onPostExecute, so the list the loop uploaded is the one
     * that gets marked.
     */
    private ArrayList<FilesPersAssignment> filesPersAssignment;

    public AssignmentsAzureSendFilesTask(String token) {
        sasToken = token;
    }


    public void setCallBackListener(RequestCallBackListener callBackListener) {
        this.callBackListener = callBackListener;
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Boolean doInBackground(String... strings) {
        try {
            // Uses the token given to the constructor, not the one stored in RenbevioContext that
            // the downloaders read.
            StorageCredentialsSharedAccessSignature credentials = new StorageCredentialsSharedAccessSignature(sasToken);
            CloudStorageAccount storageAccount = new CloudStorageAccount(credentials, true,
                    "core.windows.net", NetworkURLs.AZURE_Q);

            CloudBlobClient blobClient = storageAccount.createCloudBlobClient();
            blobClient.getDefaultRequestOptions().setTimeoutIntervalInMs(280000);
            CloudBlobContainer container = blobClient.getContainerReference("persassign-photos");

            /// get files not sended
            filesPersAssignment = FilesPersAssignment.getNotSendFilesForNewPA();

            ArrayList<FilesPersAssignment> filesPAReserve = FilesPAReserve.getNotSendFilesPAReserve();

            if (!filesPAReserve.isEmpty()) {
                // Reserve files are appended after the new-assignment files, so they upload last.
                filesPersAssignment.addAll(filesPAReserve);
            }

            FilesPersAssignment.sendPhotoLog("Synchronization FilesPersonalAssignment");

            for (int j = 0; j < filesPersAssignment.size(); j++) {
                try {
                    Log.d("PersonalAssign photo", "start sending");
                    // If the container does not exist, the run ends as failed, so no file is
                    // marked as sent.
                    if (!container.exists()) return false;

                    FilesPersAssignment fa = filesPersAssignment.get(j);

                    // Entries already flagged as sent are skipped, so a rerun after a partial
                    // failure carries on with the rest.
                    if (fa.getSentAzure() == 1) continue;

                    String fileName = fa.getFilePath().substring(fa.getFilePath().lastIndexOf("/") + 1);
                    CloudBlockBlob blob = container.getBlockBlobReference(RenbevioContext.getInstance().getUserRenbevio().getSchemaName() + "/" + fileName);
                    // Every file is labeled image/jpeg, whatever its actual type.
                    blob.getProperties().setContentType("image/jpeg");

                    String path = fa.getFilePath();

                    // Reads from the full local path, while the blob name keeps only the last
                    // segment under the user's schema.
                    blob.uploadFromFile(path);

                    // Marking happens right after each upload, so files uploaded before a later
                    // failure stay marked even though the run returns false.
                    fa.markFileSendToAzure(blob.getStorageUri().getPrimaryUri().toString());

                } catch (Exception ex) {
                    ErrorHandler.catchError(ex);
                    Log.e("Er", "Error in as send file-" + filesPersAssignment.get(j).getFilePath());
                    // One failing file stops the loop, and the files after it wait for the next
                    // run.
                    return false;
                }
            }
        } catch (Exception ex) {
            ErrorHandler.catchError(ex);
            ex.printStackTrace();
            return false;
        }
        return true;
    }

    @Override
    protected void onPostExecute(Boolean status) {
        super.onPostExecute(status);

        if (callBackListener != null) {
            if (status) {
                // Reserve entries of this run's files are marked sent only after a fully successful
                // run, and only when a listener is set.
                FilesPAReserve.markFilesPAReserveSend(filesPersAssignment);
                // Zero is passed on every success.
                callBackListener.onSendFinish(0);
            } else {
                callBackListener.onSendError(new Exception("Error send pa photos"));
            }
        }
    }
}
