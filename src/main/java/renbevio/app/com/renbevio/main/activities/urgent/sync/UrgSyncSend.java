/*
 * Uploads the urgent-activity photos that have not been sent yet to an Azure blob container, then
 * posts the stored urgent results to the server, with a non-cancelable progress dialog shown
 * throughout. The run has to begin with startSync: it shows the dialog and requests a SAS token,
 * and only that request's success handler stores the token and calls execute, so doInBackground
 * finds photoBlobKey already set. doInBackground uploads off the UI thread and updates the dialog
 * through runOnUiThread. onPostExecute then closes the dialog and sends the results through the
 * activity's RoboSpice manager. The context is cast to Activity, so it must be one.
 */
package renbevio.app.com.renbevio.main.activities.urgent.sync;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.microsoft.azure.storage.CloudStorageAccount;
import com.microsoft.azure.storage.StorageCredentialsSharedAccessSignature;
import com.microsoft.azure.storage.blob.CloudBlobClient;
import com.microsoft.azure.storage.blob.CloudBlobContainer;
import com.microsoft.azure.storage.blob.CloudBlockBlob;
import com.octo.android.robospice.persistence.exception.SpiceException;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.activities.StartActivity;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Files;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.GenerateSasTokens;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Message;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.UrgentActivityResults;
import renbevio.app.com.renbevio.main.clean.utils.NetworkUtilsKt;
import renbevio.app.com.renbevio.main.communication.NetworkURLs;
import renbevio.app.com.renbevio.main.communication.ServiceSearcherForURL;
import renbevio.app.com.renbevio.main.communication.SuperRequest;
import renbevio.app.com.renbevio.main.communication.httpErrors.SpiceResponse;
import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.utils.Convert;

import java.util.ArrayList;
import java.util.List;

import org.springframework.http.HttpMethod;
import org.springframework.http.converter.json.MappingJacksonHttpMessageConverter;

/**
 * The task keeps the Context it was built with for its whole run and uses it for dialogs, strings
 * and toasts.
 */
@SuppressLint("StaticFieldLeak")
public class UrgSyncSend extends AsyncTask<Integer, Integer, String> {

    private final Context context;
    /**
     * SAS token for the photo container. The token request's success handler writes it just before
     * execute, and sendPhotosToBlob reads it on the worker thread.
     */
    private String photoBlobKey;

    public UrgSyncSend(Context context) {
        this.context = context;
    }

    /**
     * Calling execute directly skips the token request, so photoBlobKey stays null.
     */
    public void startSync() {
        displayProgressDialog();
        getAzureKeysAndStartSync();
    }

    /**
     * диалог состояния отправки данных
     */
    private volatile MaterialDialog progressDialog;

    /**
     * Builds the dialog once and then shows it again with the "get keys" title each time it is
     * called.
     */
    private void displayProgressDialog() {
        try {

            // When this runs on the UI thread, runOnUiThread runs the builder at once, so
            // progressDialog is set before getCustomView below. The negative button only dismisses
            // the dialog; it does not stop the task or the pending request.
            if (progressDialog == null) {
                ((Activity) context).runOnUiThread(() -> progressDialog = new MaterialDialog.Builder(context)
                        .cancelable(false)
                        .customView(R.layout.layout_dialog_sync_blob, false)
                        .negativeText(R.string.cancelist)
                        .onNegative((dialog, which) -> {
                            try {
                                dialog.dismiss();

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        })
                        .show());
            }
            View dialogView = progressDialog.getCustomView();
            if (dialogView != null) {
                ((TextView) dialogView.findViewById(R.id.textTitle)).setText(context.getString(R.string.get_keys));
            }
            // Any exception here is only printed, and startSync still goes on to request the
            // token.
            progressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * метод публикации прогресса отправки в прогресс диалоге
     *
     * @param progressValue значение, которое необходимо отобразить в процессе отправки
     */
    private void publishProgr(final int progressValue, Context cnx, final String titleName) {
        ((Activity) cnx).runOnUiThread(() -> {
            // If the dialog has been dismissed or was never created, the update is dropped.
            if (progressDialog != null) {
                View dialogView = progressDialog.getCustomView();
                if (dialogView != null) {

                    ProgressBar pb = dialogView.findViewById(R.id.pb);
                    pb.setVisibility(View.VISIBLE);
                    // The bar is made visible first. isShown also requires every ancestor to be
                    // visible, so no progress is written while the dialog's window is hidden.
                    if (pb.isShown()) {
                        pb.setProgress(progressValue);
                        ((TextView) dialogView.findViewById(R.id.textTitle)).setText(titleName);
                        ((TextView) dialogView.findViewById(R.id.textPB)).setText(String.format("%s%%", String.valueOf(progressValue)));
                        dialogView.findViewById(R.id.textPB).setVisibility(View.VISIBLE);
                    }

                }
            }
        });
    }


    /**
     * Left empty because the dialog is already shown by startSync before execute runs.
     */
    @Override
    protected void onPreExecute() {

    }

    private void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    protected String doInBackground(Integer... params) {
        ArrayList<Files> urgPhotosList = Files.getAllNotSendFilesForUrg(context);
        sendPhotosToBlob(urgPhotosList);
        // The result is the fixed "200" whatever happened, because sendPhotosToBlob catches its
        // own exceptions.
        return "200";
    }

    @Override
    protected void onPostExecute(final String res) {

        super.onPostExecute(res);

        // The results are posted even when some photo uploads failed.
        dismissProgressDialog();

        try {
            // The highest QuestAnswers rowid is read before the results list is taken, and this
            // bound is what markResultsSent receives on success. 0 is the fallback passed to
            // getDataLongValue.
            final long maxRowId = Db.getInstance().getDataLongValue("select max(rowid) from QuestAnswers", 0);
            UrgentActivityResults.UrgentActivityResultsList urgSosList = UrgentActivityResults.getAllUrgentResults();
            if (urgSosList.size() > 0) {
                // Reaches the spice manager through the app-wide current context, not this task's
                // context; that context must be a StartActivity.
                StartActivity activity = (StartActivity) RenbevioContext.getInstance().getContext();
                // With no network nothing is posted and no message is shown.
                if (NetworkUtilsKt.isNetworkAvailable(activity)) {

                    SuperRequest<Message> request = new SuperRequest<>(null, HttpMethod.POST, Message.class, ServiceSearcherForURL.getPOST_URGENT_RESULT(), new MappingJacksonHttpMessageConverter(), urgSosList);

                    // The cache key is the current time as a string, so each sync uses its own
                    // key.
                    activity.getSpiceManager().execute(request, String.valueOf(Convert.getLongTimeWithSettingsTrueTime()), -1L, new SpiceResponse<Message>() {

                        @Override
                        public void onRequestFailure(SpiceException spiceException) {
                            super.onRequestFailure(spiceException);

                            try {
                                Toast.makeText(context, "Sync ERROR " + res, Toast.LENGTH_LONG).show();

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onRequestSuccess(final Message response) {
                            try {
                                // On failure the results are left unmarked.
                                UrgentActivityResults.markResultsSent(maxRowId);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }
            } else {
                // Reached only when there are no urgent results; res here is always "200".
                Toast.makeText(context, "Данные отправлены" + res, Toast.LENGTH_LONG).show();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Отправка фото в блоб хранилище
     *
     * @param photoFileList список фото для отправки
     */
    private void sendPhotosToBlob(ArrayList<Files> photoFileList) {

        try {

            // An empty list skips the container setup and the uploads, and no progress is shown.
            if (!photoFileList.isEmpty()) {

                //учётные данные для доступа к серверу Azure по токену
                StorageCredentialsSharedAccessSignature storageCredentialsSharedAccessSignature = new StorageCredentialsSharedAccessSignature(photoBlobKey);
                // Uses SAS credentials over HTTPS with the core.windows.net endpoint suffix, and
                // the account name comes from NetworkURLs.AZURE_BLOB_PHOTOS.
                CloudStorageAccount cloudStorageAccount = new CloudStorageAccount(storageCredentialsSharedAccessSignature, true, "core.windows.net", NetworkURLs.AZURE_BLOB_PHOTOS);

                CloudBlobClient cloudBlobClient = cloudStorageAccount.createCloudBlobClient();

                // 280000 ms, i.e. 280 seconds, for each request made through this client.
                cloudBlobClient.getDefaultRequestOptions().setTimeoutIntervalInMs(280000);

                CloudBlobContainer container = cloudBlobClient.getContainerReference("photos");//указание доступа к контейнеру
                // maxPhotos counts the photos still to handle, and currentPhotos stays the total.
                // Progress is 100 - remaining/total*100: with 4 photos and 1 done, 3/4*100 = 75,
                // giving 25%.
                int maxPhotos = photoFileList.size();
                int currentPhotos = photoFileList.size();
                // Always true here because the list is non-empty; it shows 0%, since remaining
                // equals total.
                if (maxPhotos > 0) {
                    //отображение уведомления в прогресс диалоге
                    publishProgr(100 - (int) ((float) maxPhotos / currentPhotos * 100), context, context.getString(R.string.urg_send_res));
                }
                //цикл отправки фото в хранилище
                for (int j = 0; j < photoFileList.size(); j++) {

                    // Checked on every pass. When the container does not exist, the photo is
                    // neither uploaded nor counted, so maxPhotos stays above zero and
                    // markFilesUrgSend is not reached.
                    if (container.exists()) {

                        Files files = photoFileList.get(j);

                        // Photos that were already uploaded still count as handled, so a later run
                        // can bring maxPhotos to zero. No progress is published for them.
                        if (files.getSentAzure() == 1) {
                            maxPhotos--;
                            continue;
                        }

                        // The blob name is the last path segment, so "/x/y/p1.enc" becomes
                        // "p1.jpg"; replace swaps every ".enc" in the name.
                        String photoName = files.getFilePath().substring(files.getFilePath().lastIndexOf("/") + 1); //получение имени файла фото
                        if (photoName.endsWith(".enc")) {
                            photoName = photoName.replace(".enc", ".jpg");
                        }

                        CloudBlockBlob uploadFile = container.getBlockBlobReference(photoName);//указание доступа к блобу
                        // The jpeg content type is set for every blob, including files renamed
                        // from .enc.
                        uploadFile.getProperties().setContentType("image/jpeg");//указание типа аплоадимого файла
                        uploadFile.uploadFromFile(files.getFilePath());//аплоад файла
                        // Each file is marked right after its own upload, so photos finished
                        // before an exception keep their mark.
                        files.markFileSendToAzure();
                        maxPhotos--;

                        publishProgr(100 - (int) ((float) maxPhotos / currentPhotos * 100), context, context.getString(R.string.urg_send_res_photo));
                    }

                }

                // Reached only when no upload threw; any exception jumps to the catch below and
                // skips this. Files are marked only when every photo was handled.
                if (maxPhotos == 0) {
                    Files.markFilesUrgSend();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Получение токена для доступа к хранилищу фоток
     */
    private void getAzureKeysAndStartSync() {

        // Asks for a single token, for the photo container; only the first token returned is used.
        List<String> containersList = new ArrayList<>();
        //контейнер для фоток
        containersList.add("azure-blob-photos");

        SuperRequest<GenerateSasTokens.GenerateSasTokensList> request = new SuperRequest<>(null, HttpMethod.POST, GenerateSasTokens.GenerateSasTokensList.class, ServiceSearcherForURL.getTokensServer(), new MappingJacksonHttpMessageConverter(), containersList);
        StartActivity activity = (StartActivity) RenbevioContext.getInstance().getContext();

        activity.getSpiceManager().execute(request, String.valueOf(Convert.getLongTimeWithSettingsTrueTime()), -1L, new SpiceResponse<GenerateSasTokens.GenerateSasTokensList>() {

            @Override
            public void onRequestFailure(SpiceException spiceException) {
                super.onRequestFailure(spiceException);
                Log.e("Error Request", spiceException.toString());
                // A failed token request ends the sync: the dialog closes, and no upload or result
                // post happens.
                dismissProgressDialog();
                Toast.makeText(context, "Sync ERROR", Toast.LENGTH_LONG).show();
            }

            @SuppressWarnings("ConstantConditions")
            @Override
            public void onRequestSuccess(final GenerateSasTokens.GenerateSasTokensList responsePhoto) {
                try {
                    if (responsePhoto != null && !responsePhoto.isEmpty()) {
                        photoBlobKey = responsePhoto.get(0).getSasToken();
                        // An AsyncTask runs only once, so a second startSync on the same instance
                        // makes execute throw IllegalStateException, which is caught and printed
                        // below.
                        UrgSyncSend.this.execute();
                    } else {
                        // A null or empty token list also ends the sync without uploading.
                        dismissProgressDialog();
                        Toast.makeText(context, "Sync ERROR", Toast.LENGTH_LONG).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

}
