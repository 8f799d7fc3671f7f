// Stand-in for Firebase Cloud Messaging (a push host that cannot be reached): one push message, read from an Intent's extras.
package com.google.firebase.messaging;

import android.net.Uri;
import android.os.Bundle;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * A message as FirebaseMessagingService hands it on. The extras carry "from", the notification
 * part under "gcm.notification.title", ".body", ".icon" and ".image", and every other extra that
 * does not start with "gcm." or "google." as a data pair.
 */
public class RemoteMessage {

    static final String KEY_FROM = "from";
    static final String KEY_NOTIFICATION_PREFIX = "gcm.notification.";

    private final Bundle extras;
    private Map<String, String> data;

    public RemoteMessage(Bundle extras) {
        this.extras = extras != null ? extras : new Bundle();
    }

    public String getFrom() {
        return extras.getString(KEY_FROM);
    }

    public synchronized Map<String, String> getData() {
        if (data == null) {
            Map<String, String> map = new HashMap<>();
            for (String key : extras.keySet()) {
                Object value = extras.get(key);
                if (value instanceof String && !key.equals(KEY_FROM) && !key.startsWith("gcm.") && !key.startsWith("google.")) {
                    map.put(key, (String) value);
                }
            }
            data = Collections.unmodifiableMap(map);
        }
        return data;
    }

    /** Null when the message carries no notification part. */
    public Notification getNotification() {
        for (String key : extras.keySet()) {
            if (key.startsWith(KEY_NOTIFICATION_PREFIX)) {
                return new Notification(extras);
            }
        }
        return null;
    }

    public static class Notification {

        private final String title;
        private final String body;
        private final String icon;
        private final String image;

        Notification(Bundle extras) {
            title = extras.getString(KEY_NOTIFICATION_PREFIX + "title");
            body = extras.getString(KEY_NOTIFICATION_PREFIX + "body");
            icon = extras.getString(KEY_NOTIFICATION_PREFIX + "icon");
            image = extras.getString(KEY_NOTIFICATION_PREFIX + "image");
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }

        public String getIcon() {
            return icon;
        }

        public Uri getImageUrl() {
            return image != null ? Uri.parse(image) : null;
        }
    }
}
