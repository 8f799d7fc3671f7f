/*
 * Fetches the current time from the time server as text and, when a non-empty body arrives, stores
 * it with its quotes removed on the GPS log whose id was given at construction. doInBackground
 * performs the GET and returns the body, or an empty string on any failure. onPostExecute takes
 * that string, updates the log, and then starts sending all GPS logs whether or not the update
 * happened.
 */
package renbevio.app.com.renbevio.main.communication.time;

import android.util.Log;

import renbevio.app.com.renbevio.main.businessLayer.json_objects.GPSLog;
import renbevio.app.com.renbevio.main.communication.ServiceSearcherForURL;
import renbevio.app.com.renbevio.main.communication.apk_sync.CoroutinesWorker;
import renbevio.app.com.renbevio.main.communication.single_requests.SendGPSLogs;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class GetServerTime extends CoroutinesWorker<Void, String, String> {
    static final String TAG = "Get Server TIME";
    /**
     * Id of the GPS log row whose server time onPostExecute fills in.
     */
    private final String logId;

    public GetServerTime(String log_id) {
        super("GetServerTime");
        this.logId = log_id;
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    public String doInBackground(Void... voids) {
        HttpURLConnection connection = null;
        // Stays empty unless a 200 response is read through, which onPostExecute treats as no
        // server time.
        String result = "";
        try {
            connection = (HttpURLConnection) new URL(ServiceSearcherForURL.getTimeServer()).openConnection();
            // Connect and read each give up after 5 seconds; the exception is caught below and the
            // empty result is returned.
            connection.setConnectTimeout(5000);
            connection.setReadTimeout(5000);
            connection.setRequestProperty("Content-Type","application/json; charset=UTF-8");
            connection.setRequestMethod("GET");
            connection.setUseCaches(false);
            if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                StringBuilder sb = new StringBuilder();
                InputStream in = null;
                try {
                    try {
                        in = new BufferedInputStream(connection.getInputStream());
                        BufferedReader streamReader = new BufferedReader(new InputStreamReader(in));
                        String inputStr;
                        // readLine drops line breaks, so a multi-line body is joined into one
                        // line.
                        while ((inputStr = streamReader.readLine()) != null)
                            sb.append(inputStr);
                        result = sb.toString();
                    }catch (Exception exx){
                        Log.i(TAG, "Error reading InputStream");
                    }
                } finally {
                    try {
                        if (in != null) {
                            in.close();
                        }
                    } catch (IOException closeException) {
                        Log.i(TAG, "Error closing InputStream");
                    }
                }
                connection.disconnect();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        return result;
    }

    @Override
    public void onPostExecute(String result) {
        super.onPostExecute(result);
        try {
            if(result!=null && !result.isEmpty()){
                // Every double quote is removed, so a body sent as a JSON string, quotes included,
                // is stored without them.
                GPSLog.updateservTimeById(logId,result.replace("\"", ""));

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs even when no time was received or the update threw, so logs are sent with or
        // without server time.
        new SendGPSLogs().sendAllGPSLogs();

    }
}
