/*
 * Posts the unsent background GPS logs as one JSON body to the URL of the GPSBackgroundLogs sync
 * service, then marks them sent. doInBackground first records the table's highest rowid, then
 * posts over HttpURLConnection. It returns an empty string for success and an error text
 * otherwise. onPostExecute marks rows only when that text is empty, using the maxRowId field the
 * two steps share, so doInBackground must run before onPostExecute on the same instance.
 */
package renbevio.app.com.renbevio.main.communication.single_requests;

import android.text.TextUtils;
import android.util.Log;

import renbevio.app.com.renbevio.main.businessLayer.Q;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.GPSBackgroundLog;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.SyncServices;
import renbevio.app.com.renbevio.main.communication.apk_sync.CoroutinesWorker;
import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.services.ErrorHandler;
import renbevio.app.com.renbevio.main.utils.SharedStorage;

import java.io.BufferedWriter;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;

import org.codehaus.jackson.map.ObjectMapper;

public class SendGpsBackgroundLog extends CoroutinesWorker<Void, Void, String> {

    /**
     * The last row's rowid, read before the unsent rows; only rows up to it are marked sent.
     */
    private long maxRowId;

    public SendGpsBackgroundLog(String taskName) {
        super(taskName);
    }

    @Override
    public void onPostExecute(String error) {
        // The base handling runs before marking; a non-empty error leaves every row unsent for a
        // later run.
        super.onPostExecute(error);

        if (TextUtils.isEmpty(error))
            markEntitiesSent();
    }

    @Override
    public String doInBackground(Void... params) {

        try {
            maxRowId = Db.getInstance().getDataLongValue("select max(rowid) from GPSBackgroundLogs", 0);
            SyncServices syncService = Q.getSyncServiceByName("GPSBackgroundLogs", 32);
            // A missing service or blank URL skips the post but still returns an empty string, so
            // onPostExecute goes on to mark rows.
            if (syncService != null && !TextUtils.isEmpty(syncService.getUrl())) {

                GPSBackgroundLog.GPSBackgroundLogsList list = GPSBackgroundLog.getNotSendGPSLogs();
                if (list.gpsLoggerLists != null && list.gpsLoggerLists.size() > 0) {

                    HttpURLConnection conn;
                    URL url = new URL(syncService.getUrl());
                    conn = (HttpURLConnection) url.openConnection();
                    // 500000 ms is a connect and read timeout of 500 seconds.
                    conn.setConnectTimeout(500000);
                    conn.setReadTimeout(500000);
                    conn.setRequestProperty("Content-Type", "application/json");
                    conn.setRequestMethod("POST");
                    conn.setUseCaches(false);
                    conn.setDoInput(true);
                    conn.setDoOutput(true);
                    // This setRequestProperty call replaces the Content-Type set above, so the
                    // form with the charset is what is sent.
                    conn.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
                    // The token is read from shared storage under identity_token, and an empty
                    // string is sent when none is stored.
                    conn.setRequestProperty("AuthToken", SharedStorage.getString(RenbevioContext.getInstance().getContext(), "identity_token", ""));

                    // Jackson serializes the list object as a whole into the JSON body.
                    String data = new ObjectMapper().writeValueAsString(list);

                    try {
                        OutputStream os = conn.getOutputStream();
                        BufferedWriter writer = new BufferedWriter(
                                new OutputStreamWriter(os, "UTF-8"));
                        try {
                            writer.write(data);
                            writer.flush();
                        } finally {
                            // Closing the writer flushes and closes the request stream before the
                            // response code is read.
                            writer.close();
                        }

                        // Reading the response code completes the request; a network failure here
                        // is caught by the outer catch and returned as error text.
                        int responseCode = conn.getResponseCode();
                        //when all ok
                        if (responseCode == HttpURLConnection.HTTP_OK) return "";

                        Log.e("RENBEVIO_log", syncService.getUrl() + " return error " + responseCode);
                        return "Error connection code: " + responseCode;
                    } finally {
                        // The finally runs on both returns above, so the connection is always
                        // released.
                        conn.disconnect();
                    }
                }
            }

            return "";

        } catch (Exception ex) {
            // The exception message, or the exception itself when it has none, becomes the error text.
            return TextUtils.isEmpty(ex.getMessage()) ? ex.toString() : ex.getMessage();
        }
    }

    private void markEntitiesSent() {

        try {
            // An empty name from sqlite_master means the table does not exist, so there is nothing
            // to update.
            if (Db.getInstance().getDataStringValue("SELECT name FROM sqlite_master WHERE name='GPSBackgroundLogs'", "").isEmpty())
                return;

            // Only rows up to maxRowId were read for the post; rows written since stay unsent.
            String sql = String.format("update %1s set Sent = 1 where Sent = 0 and rowid <= ?", "GPSBackgroundLogs");
            Db.getInstance().execSQL(sql, new Object[]{maxRowId});
        } catch (Exception ex) {
            // Failures go to ErrorHandler rather than being thrown.
            ErrorHandler.catchError("Exception in SendGpsBackgroundLog::markEntitiesSent", ex);
        }
    }
}
