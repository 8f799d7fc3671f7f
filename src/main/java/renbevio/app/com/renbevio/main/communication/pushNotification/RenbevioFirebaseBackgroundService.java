/*
 * Receives broadcasts and routes them by the "NotificationType" extra, compared without regard to
 * case. "ONLINERECOGNITION" passes the "OnlineRecognitionResult" extra to the recognition handler.
 * "REMIND_NEW_ASSIGNMENT" refreshes personal assignments at all points. "URGENTACTIVITY" fetches
 * urgent objects into the database. Intents without extras, without a type or with any other type
 * are ignored.
 */
package renbevio.app.com.renbevio.main.communication.pushNotification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import renbevio.app.com.renbevio.main.activities.StartActivity;
import renbevio.app.com.renbevio.main.activities.urgent.sync.UrgSyncGet;
import renbevio.app.com.renbevio.main.camera.preview.ResultOnlineRecognitionHandler;
import renbevio.app.com.renbevio.main.communication.personalAssignments.AssignmentsRefreshOnVisitStart;
import renbevio.app.com.renbevio.main.services.RenbevioContext;

public class RenbevioFirebaseBackgroundService extends BroadcastReceiver {

    /**
     * Same value as RenbevioFirebaseMessagingService.NOTIFY_ID.
     */
    public static final int NOTIFY_ID = 1000;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getExtras() != null) {
            String notificationType = intent.getExtras().getString("NotificationType");
            Log.d("RENBEVIO_FB_notify", "RenbevioFirebaseBackgroundService " + "type= " + notificationType + " data= " + intent.getExtras().getString("OnlineRecognitionResult"));
            // Upper-casing first means that "onlineRecognition" or "OnlineRecognition" also
            // matches.
            if (notificationType != null && ("ONLINERECOGNITION".equals(String.valueOf(notificationType).toUpperCase()))) {
                // The raw result string is passed on together with the receiving context, the
                // intent and a true flag.
                ResultOnlineRecognitionHandler.handleResultOnlineRecognition(intent.getExtras().getString("OnlineRecognitionResult"), context, intent, true);
            }else if (notificationType != null && ("REMIND_NEW_ASSIGNMENT".equals(String.valueOf(notificationType).toUpperCase()))) {
                // The context held by RenbevioContext must be a StartActivity here, otherwise the
                // cast throws.
                AssignmentsRefreshOnVisitStart.runSendAndGetPAInAllPoints((StartActivity) RenbevioContext.getInstance().getContext());
            }else if (notificationType != null && ("URGENTACTIVITY".equals(String.valueOf(notificationType).toUpperCase()))) {
                UrgSyncGet.getObjectsUrgAndInsertInDb();
            }
        }
    }
}
