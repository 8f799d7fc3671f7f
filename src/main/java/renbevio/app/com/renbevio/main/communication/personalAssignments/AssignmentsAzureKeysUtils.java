/*
 * Fetches a fresh shared access signature for the assignment photo blobs from the token server and
 * stores it in RenbevioContext, where the blob download code reads it. The request runs through
 * the SpiceManager of the current StartActivity, and its outcome arrives later through the
 * SpiceResponse callbacks.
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

public class AssignmentsAzureKeysUtils {

    /**
     * Requests a new SAS token for the assignment photo container and stores the first one
     * returned in RenbevioContext. The request is asynchronous, so the token is not yet set when this
     * returns.
     */
    public static void refreshAssignmentAzurePhotoKey() {

        // One entry per token requested; with a single name here, the reply is read for one token
        // only.
        List<String> randomUID = new ArrayList<String>();


        randomUID.add("persassign-photo");

        // Posts the name list to the tokens server and maps the JSON reply into
        // GenerateSasTokensList with Jackson. RenbevioContext's context must be a StartActivity
        // when this runs, or the cast below throws ClassCastException.
        SuperRequest<GenerateSasTokens.GenerateSasTokensList> request = new SuperRequest<>(null, HttpMethod.POST, GenerateSasTokens.GenerateSasTokensList.class, ServiceSearcherForURL.getTokensServer(), new MappingJacksonHttpMessageConverter(), randomUID);

        ((StartActivity) RenbevioContext.getInstance().getContext()).getSpiceManager().execute(request, String.valueOf(Convert.getLongTimeWithSettingsTrueTime()), -1L,
                new SpiceResponse<GenerateSasTokens.GenerateSasTokensList>() {

                    @Override
                    public void onRequestFailure(SpiceException spiceException) {
                        super.onRequestFailure(spiceException);
                        // On failure the stored token stays as it was, so a token cleared earlier
                        // remains null until a later refresh succeeds.
                        Log.e("Error Request", spiceException.toString());
                    }

                    @Override
                    public void onRequestSuccess(final GenerateSasTokens.GenerateSasTokensList listTokensResponse) {
                        try {
                            // An empty reply makes get(0) throw; the catch then leaves the old
                            // token in place.
                            RenbevioContext.getInstance().setTokenForAzureAssignForBlob(listTokensResponse.get(0).getSasToken());
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                });
    }
}
