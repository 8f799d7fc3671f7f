/*
 * Broadcast handler that, when an online-recognition wait deadline is still stored, clears it and
 * replays the stored recognition result JSON through ResultOnlineRecognitionHandler. Replay
 * happens only when the list of unprocessed photos parses, the result scheduler flag is on and
 * result requests are still outstanding.
 */
package renbevio.app.com.renbevio.main.camera.preview;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import renbevio.app.com.renbevio.main.model.CameraResult;
import renbevio.app.com.renbevio.main.utils.Constants;
import renbevio.app.com.renbevio.main.utils.SharedStorage;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

public class LimitOnlineRecognitionReceiver extends BroadcastReceiver {

    public static final String TAG_LOG = "RENBEVIO_limitOnlineRec";

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d(TAG_LOG, "LimitOnlineRecognitionReceiver onReceive " + Constants.DATE_TIME_FORMAT.format(new Date(System.currentTimeMillis())));

        // A non-zero stored deadline marks an active wait; zero means nothing is pending, so the
        // broadcast does nothing.
        if (SharedStorage.getLong(context, "time_finish_wait_online_recognition", 0) != 0) {

            // Cleared before replaying, so the handler's error path sees no active wait and a
            // repeated broadcast replays nothing.
            SharedStorage.setLong(context, "time_finish_wait_online_recognition", 0);

            try {
                List<JSONObject> jsonObjectList             = new ArrayList<>();
                String info                                 = SharedStorage.getString(context, "online_recognition_result_json_list", "");
                if (!TextUtils.isEmpty(info)) {
                    // A TypeToken carries the generic List element type to Gson; a parse failure
                    // keeps the empty list, so nothing is replayed.
                    Type type = new TypeToken<List<JSONObject>>(){}.getType();
                    try { jsonObjectList = new Gson().fromJson(info, type);
                    } catch (Exception e) { e.printStackTrace(); }
                }
                // Only checked for null below; its contents are not used.
                List<CameraResult> imageListNotProcessed    = CameraResult.fromJsonToList(SharedStorage.getString(context, "online_recognition_not_processed_photos", ""));

                if (imageListNotProcessed != null && jsonObjectList != null && SharedStorage.getBoolean(context, "online_recognition_get_result_state_scheduler",false) && SharedStorage.getInteger(context, "online_recognition_get_result_requests_count", 0) > 0) {
                    // Each stored object goes through as JSON text with no intent and
                    // isResultFromNotification false, so no notifications are removed.
                    for (JSONObject jsonObject : jsonObjectList)
                        ResultOnlineRecognitionHandler.handleResultOnlineRecognition(jsonObject.toString(),context, null, false);
                }
            }catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
