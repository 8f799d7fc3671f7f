/*
 * Downloads a versions JSON file and tells its listener whether the online Android version is the
 * same as or newer than a given one. The download is asynchronous, and the answer arrives in
 * FileLoader's listener. Invalid JSON, a missing field or a load error all report false.
 */
package renbevio.app.com.renbevio.main.communication.updateVersion;

import android.content.Context;

import com.krishna.fileloader.FileLoader;
import com.krishna.fileloader.listener.FileRequestListener;
import com.krishna.fileloader.pojo.FileResponse;
import com.krishna.fileloader.request.FileLoadRequest;

import renbevio.app.com.renbevio.main.businessLayer.json_objects.JSONTools;
import renbevio.app.com.renbevio.main.communication.NetworkURLs;

import org.json.JSONException;
import org.json.JSONObject;

public class VersionFromBlobFileChecker {
    public static final String NAME_VERSION_FIELD = "android_version";
    private final RequestCheckerCallBackListener callBackCheckListener;

    public VersionFromBlobFileChecker(RequestCheckerCallBackListener callBackCheck){
        this.callBackCheckListener = callBackCheck;
    }

    /**
     * version_in_db is expected as dot-separated digits, the same shape as the online
     * "android_version" value.
     */
    public void getResults(final String version_in_db, Context context){
        try {
            FileLoader.with(context).load(NetworkURLs.URL_BLOB_VERSIONS_JSON, true).asString(new FileRequestListener<String>() {
                @Override
                public void onLoad(FileLoadRequest request, FileResponse<String> response) {
                    if (JSONTools.isJSONValid(response.getBody())){
                        try {
                            JSONObject jsonObject = new JSONObject(response.getBody());
                            String onlineVersion = jsonObject.getString(NAME_VERSION_FIELD);

                            // Dots are stripped and the rest is read as one integer. For example,
                            // "1.2.3" becomes 123 and "1.3.0" becomes 130, so an online 1.3.0
                            // against a stored 1.2.3 reports true.
                            int dbVersionNumber = Integer.parseInt(version_in_db.replace(".", ""));
                            int onlineVersionNumber = Integer.parseInt(onlineVersion.replace(".", ""));

                            // Equal numbers yield true as well, so the flag is true whenever the
                            // online number is at least the stored one.
                            boolean onlineIsBetter = (dbVersionNumber == onlineVersionNumber);
                            if (!onlineIsBetter){
                                onlineIsBetter = (onlineVersionNumber > dbVersionNumber);
                            }
                            callBackCheckListener.onVersionCheck(onlineIsBetter);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            callBackCheckListener.onVersionCheck(false);
                        }
                    }else{
                        callBackCheckListener.onVersionCheck(false);
                    }
                }

                @Override
                public void onError(FileLoadRequest request, Throwable t) {
                    callBackCheckListener.onVersionCheck(false);
                }
            });
        }catch (Exception e){
            // Only a failure while setting up the load ends here, and the listener is then never
            // called.
            e.printStackTrace();
        }
    }

    public interface RequestCheckerCallBackListener {
        /**
         * Called with true when the online version number is equal or higher, and with false on
         * the load and parse failures handled above.
         */
        public void onVersionCheck(boolean onlineVersionBetter);
    }
}
