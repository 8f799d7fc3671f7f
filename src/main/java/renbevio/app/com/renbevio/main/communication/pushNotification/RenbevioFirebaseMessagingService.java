/*
 * Handles Firebase Cloud Messaging: each incoming message may cause side effects, then a
 * notification can be posted, and new registration tokens are stored. The "NotificationType" data
 * field chooses the behaviour. A new-assignment reminder opens TasksActivity, online recognition
 * swaps in local title and body strings, and an urgent activity starts a database sync and opens
 * UrgentActivity. A notification is shown only when the message carries a notification payload,
 * built by sendNotification on one channel under one fixed id.
 */
package renbevio.app.com.renbevio.main.communication.pushNotification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.squareup.picasso.Picasso;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.activities.personal_assignments.TasksActivity;
import renbevio.app.com.renbevio.main.activities.urgent.UrgentActivity;
import renbevio.app.com.renbevio.main.activities.urgent.sync.UrgSyncGet;
import renbevio.app.com.renbevio.main.utils.SharedStorage;

import java.io.IOException;

public class RenbevioFirebaseMessagingService extends FirebaseMessagingService {
    /**
     * Every notification is posted under this id, so a new one replaces the one still shown.
     */
    public static final int NOTIFY_ID = 1000;

    /**
     * Called when message is received.
     *  @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     *
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Any exception while handling a message is printed and the message is dropped.
        try {
            Log.d( "RENBEVIO_FB_notify", "From: " + remoteMessage.getFrom());

            RemoteMessage.Notification notification = remoteMessage.getNotification();
            // Title and body default to the notification payload and stay null for data-only
            // messages.
            String title = notification != null ? notification.getTitle() : null;
            String textBody = notification != null ? notification.getBody() : null;
            PendingIntent targetIntent=null;
            if (remoteMessage.getData().size() > 0) {
                String notificationType = remoteMessage.getData().get("NotificationType");
                if(notificationType!=null) {
                    // Upper-cased, so the type matches in any letter case.
                    switch (String.valueOf(notificationType).toUpperCase()) {
                        case "REMIND_NEW_ASSIGNMENT": {
                            Intent intent = new Intent(this, TasksActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            // FLAG_ONE_SHOT lets the intent fire only once, and request code 0 is
                            // shared by every intent built here.
                            targetIntent= PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT);
                            break;
                        }
                        case "ONLINERECOGNITION": {
                            // The server's title and body are replaced by local strings, and no
                            // target activity is set.
                            title = getString(R.string.online_recognition_notif_title);
                            textBody = getString(R.string.online_recognition_notif_body);
                            break;
                        }
                        case "URGENTACTIVITY": {
                            // The sync starts as soon as the message arrives, before any
                            // notification is built.
                            UrgSyncGet.getObjectsUrgAndInsertInDb();
                            Intent intent = new Intent(this, UrgentActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            targetIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT);
                            break;
                        }
                        default:
                    }
                }
            }
            PendingIntent pendingIntent = null;
            // With no target (unknown type, no data or online recognition), a PendingIntent
            // wrapping an empty Intent is used instead.
            if(targetIntent == null) {
                Intent intent = new Intent();
                pendingIntent = PendingIntent.getActivity(this.getApplicationContext(), 0, intent, 0);
            }else{
                pendingIntent = targetIntent;
            }
            // For data-only messages the side effects above still run, but nothing is displayed.
            if (remoteMessage.getNotification() != null) {
                Log.d( "RENBEVIO_FB_notify", "Message Notification Body: " + remoteMessage.getNotification().getBody());
                sendNotification(title, textBody, remoteMessage.getNotification().getIcon(),
                        remoteMessage.getNotification().getImageUrl(), pendingIntent);
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Called when the registration token is updated.
     */
    @Override
    public void onNewToken(String token) {
        Log.d( "RENBEVIO_FB_notify", "Refreshed token: " + token);

        // Saves the token and clears the "is_token_register" flag, so it reads false for the new
        // token.
        SharedStorage.setString(this,"fore_base_token",token);// записываем во внутреннюю память
        SharedStorage.setBoolean(this,"is_token_register",false);// записываем во внутреннюю память
    }

    /**
     *
     * @param messageBody FCM message body received.
     */
    private void sendNotification(String title, String messageBody, String imgIco, Uri imgPath, PendingIntent pendingIntent) {

        // The same channel id is used by the builder and by the channel created below.
        String channelId = getString(R.string.firebase_notification_channel_id);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, channelId)
                        .setContentTitle(title)
                        .setContentText(messageBody)
                        .setAutoCancel(true)
                        .setSound(defaultSoundUri)
                        .setContentIntent(pendingIntent)
                        .setStyle(new NotificationCompat.BigTextStyle().bigText(messageBody));

        if(imgPath != null){
            try {
                // Picasso's get() loads the image synchronously on the calling thread. If loading
                // fails, the error is printed and the notification is still posted without a large
                // icon.
                notificationBuilder.setLargeIcon(Picasso.get().load(imgPath).get());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        notificationBuilder.setSmallIcon(R.drawable.ic_notifications);
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Android keeps an existing channel's importance when a channel with the same id is
            // created again, so repeating this for each message is harmless.
            NotificationChannel channel = new NotificationChannel(channelId,
                    "Renbevio message notifications",
                    NotificationManager.IMPORTANCE_DEFAULT);
            if(notificationManager!=null) {
                notificationManager.createNotificationChannel(channel);
            }
        }

        if(notificationManager!=null) {
            notificationManager.notify(NOTIFY_ID, notificationBuilder.build());
        }
    }
}
