/*
 * Posts the unsent GPS logs returned by GPSLog to the GPS log server through the start activity's
 * spice manager, and deletes the sent logs once the server answers successfully. When the network
 * is unavailable or there are no logs, nothing is sent. Any exception thrown while preparing the
 * request is printed and swallowed.
 */
package renbevio.app.com.renbevio.main.communication.single_requests;

import android.util.Log;

import com.octo.android.robospice.persistence.exception.SpiceException;

import renbevio.app.com.renbevio.main.activities.StartActivity;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.GPSLog;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Message;
import renbevio.app.com.renbevio.main.clean.utils.NetworkUtilsKt;
import renbevio.app.com.renbevio.main.communication.ServiceSearcherForURL;
import renbevio.app.com.renbevio.main.communication.SuperRequest;
import renbevio.app.com.renbevio.main.communication.httpErrors.SpiceResponse;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.utils.Convert;

import org.springframework.http.HttpMethod;
import org.springframework.http.converter.json.MappingJacksonHttpMessageConverter;

public class SendGPSLogs {

    public void sendAllGPSLogs(){
        try {
            // The shared context must be a StartActivity; any other type throws
            // ClassCastException, which the outer catch prints, so nothing is sent.
            StartActivity context = (StartActivity) RenbevioContext.getInstance().getContext();
            if(NetworkUtilsKt.isNetworkAvailable(context)) {
                GPSLog.GPSLoggersJson gpsLoggersJson = GPSLog.getNotSendGPSLogs();
                // An empty list skips the request entirely, so no empty POST is made.
                if (!gpsLoggersJson.gpsLoggerLists.isEmpty()) {
                    SuperRequest superRequest = new SuperRequest(null, HttpMethod.POST, Message.class, ServiceSearcherForURL.getGPS_LOGServer(), new MappingJacksonHttpMessageConverter(), gpsLoggersJson);

                    // The cache key is built from the long time value, and the listener below runs
                    // the delete only in onRequestSuccess.
                    context.getSpiceManager().execute(superRequest, String.valueOf(Convert.getLongTimeWithSettingsTrueTime()), -1L, new SpiceResponse<Message>() {

                        @Override
                        public void onRequestFailure(SpiceException spiceException) {
                            // The base handler runs before the log line; on failure the rows stay
                            // in place for the next call.
                            super.onRequestFailure(spiceException);
                            Log.e("Error", spiceException.toString());
                        }

                        @Override
                        public void onRequestSuccess(final Message message) {
                            GPSLog.deleteSentLog();
                        }

                    });

                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
