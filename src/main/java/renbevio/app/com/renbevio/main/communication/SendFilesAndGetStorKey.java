/*
 * Uploads files to blob storage in two steps: a POST asks the tokens server for a SAS token, and
 * on a non-empty reply the first token is stored in RenbevioContext and handed to a new
 * SendFilesTask. The caller's optional listener hears the task's outcome, or an error when the
 * token request fails or returns no token. With showEvents true, sticky EventBus events report the
 * start and both token errors.
 */
package renbevio.app.com.renbevio.main.communication;

import android.content.Context;
import android.util.Log;

import com.octo.android.robospice.persistence.exception.SpiceException;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.activities.StartActivity;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.GenerateSasTokens;
import renbevio.app.com.renbevio.main.communication.httpErrors.SpiceResponse;
import renbevio.app.com.renbevio.main.communication.sync_logs.SyncLogs;
import renbevio.app.com.renbevio.main.model.LoadEventHandler;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.utils.Convert;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.springframework.http.HttpMethod;
import org.springframework.http.converter.json.MappingJacksonHttpMessageConverter;

public class SendFilesAndGetStorKey {

    /**
     * Returns once the request is queued. needGetData and showEvents are passed unchanged to
     * SendFilesTask, and callBackListener may be null. The spice manager comes from
     * RenbevioContext's context cast to StartActivity, so a context of another type makes the cast
     * throw to the caller, right after the start event.
     */
    public static void sendPhotos(final Context context, final boolean needGetData, final boolean showEvents, CallBackListener callBackListener){

        if (showEvents)
            EventBus.getDefault().postSticky(LoadEventHandler.builder()
                    .typeResult(LoadEventHandler.UPLOAD_STARTED)
                    .percentage(0)
                    .title(context.getString(R.string.getting_azure_keys))
                    .build());

        // The body is a one-element list naming the storage whose token is wanted; only the first
        // token of the reply is used.
        List<String> requestTokenForAzure = new ArrayList<>();
        requestTokenForAzure.add("azure-blob-photos");
        SuperRequest<GenerateSasTokens.GenerateSasTokensList> spiceRequest = new SuperRequest<GenerateSasTokens.GenerateSasTokensList>(null,
                HttpMethod.POST, GenerateSasTokens.GenerateSasTokensList.class,
                ServiceSearcherForURL.getTokensServer(),
                new MappingJacksonHttpMessageConverter(), requestTokenForAzure);

        ((StartActivity) RenbevioContext.getInstance().getContext()).getSpiceManager().execute(spiceRequest, String.valueOf(Convert.getLongTimeWithSettingsTrueTime()),
                -1L, new SpiceResponse<GenerateSasTokens.GenerateSasTokensList>() {
            @Override
            public void onRequestFailure(SpiceException spiceException) {
                super.onRequestFailure(spiceException);
                // Logging and event posting are wrapped so that an exception there is only printed
                // and the listener below is still told of the failure.
                try {
                    Log.e("Error Request", spiceException.toString());
                    SyncLogs.sendFilesErrorLog(spiceException);
                    if (showEvents) {
                        EventBus.getDefault().postSticky(LoadEventHandler.builder()
                                .typeResult(LoadEventHandler.LOAD_ERROR)
                                .title(context.getResources().getString(R.string.sync_error_sent))
                                .message(RenbevioContext.getInstance().getContext().getString(R.string.sync_error_receive_m))
                                .exception(spiceException)
                                .build());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (callBackListener != null) {
                    callBackListener.onUploadError(spiceException);
                }
            }

            @Override
            public void onRequestSuccess(final GenerateSasTokens.GenerateSasTokensList sasTokens) {
                // If anything in this block throws, for example while creating or starting
                // SendFilesTask, the error is logged and printed but callBackListener is not
                // called.
                try {
                    // A null or empty token list starts no upload and is reported through
                    // onUploadError.
                    if (sasTokens != null && !sasTokens.isEmpty()) {
                        // The token is stored in RenbevioContext first, then read back from there for
                        // the upload task.
                        RenbevioContext.getInstance().setTokenForAzureForBlob(sasTokens.get(0).getSasToken());
                        SendFilesTask sendFilesTask = new SendFilesTask(context, RenbevioContext.getInstance().getTokenForAzureForBlob(), needGetData, showEvents,
                                new SendFilesTask.CallBackListener() {
                                    // Both outcomes of the task are forwarded unchanged; a null
                                    // listener drops them.
                                    @Override
                                    public void onUploadFinished() {
                                        if (callBackListener != null) {
                                            callBackListener.onUploadFinished();
                                        }
                                    }

                                    @Override
                                    public void onUploadError(Exception exception) {
                                        if (callBackListener != null) {
                                            callBackListener.onUploadError(exception);
                                        }

                                    }
                                });
                        sendFilesTask.execute();
                    } else {
                        // Built here so that the event and the listener get an exception object,
                        // as they do when the request itself fails.
                        Exception noTokenException = new Exception("No SAS token returned");
                        if (showEvents) {
                            EventBus.getDefault().postSticky(LoadEventHandler.builder()
                                    .typeResult(LoadEventHandler.LOAD_ERROR)
                                    .title(context.getResources().getString(R.string.sync_error_sent))
                                    .message(context.getString(R.string.sync_error_receive_m))
                                    .exception(noTokenException)
                                    .build());
                        }
                        if (callBackListener != null) {
                            callBackListener.onUploadError(noTokenException);
                        }
                    }
                } catch (Exception e) {
                    SyncLogs.sendFilesErrorLog(e);
                    e.printStackTrace();
                }
            }

        });
    }

    /**
     * onUploadError receives the SpiceException of a failed token request, the exception built for
     * an empty token list, or whatever SendFilesTask reports.
     */
    public interface CallBackListener{
        void onUploadFinished();
        void onUploadError(Exception e);

    }

}
