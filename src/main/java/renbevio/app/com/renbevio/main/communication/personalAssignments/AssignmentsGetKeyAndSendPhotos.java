/*
 * Obtains a blob upload token and then uploads assignment files with it, chaining two asynchronous
 * steps. The token request posts a list of names to the tokens server. On success the first
 * returned token is saved in RenbevioContext, and an AssignmentsAzureSendFilesTask built with the
 * saved token performs the upload. If the token request fails, the error goes straight to the
 * listener's onSendError and the upload never starts.
 */
package renbevio.app.com.renbevio.main.communication.personalAssignments;

import android.util.Log;

import com.octo.android.robospice.persistence.exception.SpiceException;

import renbevio.app.com.renbevio.main.activities.StartActivity;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.GenerateSasTokens;
import renbevio.app.com.renbevio.main.communication.ServiceSearcherForURL;
import renbevio.app.com.renbevio.main.communication.SuperRequest;
import renbevio.app.com.renbevio.main.communication.httpErrors.SpiceResponse;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.utils.Convert;

import java.util.ArrayList;
import java.util.List;

import org.springframework.http.HttpMethod;
import org.springframework.http.converter.json.MappingJacksonHttpMessageConverter;

/**
 * получение токенов для бликов
 */
public class AssignmentsGetKeyAndSendPhotos {

    /**
     * Asks for a SAS token for the "persassign-photo" blob uploads, stores it in RenbevioContext,
     * then starts the upload task. The listener receives the upload result, not the token result.
     */
    public static void sendFilesAssignments(final RequestCallBackListener callBackListener) {
        // Errors while building or queuing the request are only printed. The listener is not
        // called in that case, so a waiting caller gets no answer.
        try {
            List<String> listTokensFor = new ArrayList<>();
            listTokensFor.add("persassign-photo");

            // The body is the one-element name list. The response is read as a list of
            // GenerateSasTokens entries, and only the first is used.
            SuperRequest<GenerateSasTokens.GenerateSasTokensList> request = new SuperRequest<GenerateSasTokens.GenerateSasTokensList>(null, HttpMethod.POST, GenerateSasTokens.GenerateSasTokensList.class,ServiceSearcherForURL.getTokensServer() , new MappingJacksonHttpMessageConverter(), listTokensFor);
            ((StartActivity) RenbevioContext.getInstance().getContext()).getSpiceManager().execute(request, String.valueOf(Convert.getLongTimeWithSettingsTrueTime()), -1L, new SpiceResponse<GenerateSasTokens.GenerateSasTokensList>() {
                @Override
                public void onRequestFailure(SpiceException spiceException) {
                    super.onRequestFailure(spiceException);
                    Log.e("Error Request", spiceException.toString());
                    if (callBackListener != null) {
                        callBackListener.onSendError(spiceException);
                    }
                }
                @Override
                public void onRequestSuccess(final GenerateSasTokens.GenerateSasTokensList listTokens) {

                    // If the token list is empty, the exception is only printed. The upload then
                    // runs with whatever token RenbevioContext already held.
                    try {
                        RenbevioContext.getInstance().setTokenForAzureAssignForBlob(listTokens.get(0).getSasToken());
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                    // The token is read back from the context rather than from the response, which
                    // is what lets the empty-list fallback use the earlier token.
                    AssignmentsAzureSendFilesTask assignmentsAzureSendFilesTask = new AssignmentsAzureSendFilesTask(RenbevioContext.getInstance().getTokenForAzureAssignForBlob());
                    // This wrapper allows a null listener: results from the task are then dropped
                    // instead of failing.
                    assignmentsAzureSendFilesTask.setCallBackListener(new RequestCallBackListener() {
                        @Override public void onSendFinish(int countSend) {
                            if(callBackListener!=null){callBackListener.onSendFinish(countSend);}
                        }
                        @Override public void onSendError(Exception exception) {
                            if(callBackListener!=null){callBackListener.onSendError(exception);}
                        }
                    });
                    // The caller's final answer comes from this task, after the upload, not from
                    // the token request.
                    assignmentsAzureSendFilesTask.execute();
                }
            });


        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


}
