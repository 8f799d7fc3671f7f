// Stand-in for Firebase Cloud Messaging (a push host that cannot be reached): the device's push token.
package com.google.firebase.messaging;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.List;
import java.util.UUID;

/**
 * Hands out this installation's token: made once at random and kept in the app's preferences.
 * When it is made, the app's messaging service is told through onNewToken.
 */
public final class FirebaseMessaging {

    private static final String PREFS = "firebase_messaging_stand_in";
    private static final String KEY_TOKEN = "token";
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    /** Kept only when no Application can be found to store the token in. */
    private String unsavedToken;

    private FirebaseMessaging() {
    }

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public synchronized Task<String> getToken() {
        Context context = currentApplication();
        if (context == null) {
            if (unsavedToken == null) {
                unsavedToken = newToken();
            }
            return Tasks.forResult(unsavedToken);
        }
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String token = prefs.getString(KEY_TOKEN, null);
        if (token == null) {
            token = newToken();
            prefs.edit().putString(KEY_TOKEN, token).apply();
            notifyNewToken(context, token);
        }
        return Tasks.forResult(token);
    }

    private static String newToken() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    private static void notifyNewToken(Context context, String token) {
        Intent intent = new Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT).setPackage(context.getPackageName());
        List<ResolveInfo> services = context.getPackageManager().queryIntentServices(intent, 0);
        for (ResolveInfo info : services) {
            try {
                context.startService(new Intent(intent)
                        .setClassName(info.serviceInfo.packageName, info.serviceInfo.name)
                        .putExtra(FirebaseMessagingService.EXTRA_TOKEN, token));
            } catch (IllegalStateException | SecurityException ignored) {
                // the service may not be started from the background; the token still stands
            }
        }
    }

    /** The running Application, found the way platform code finds it. */
    private static Context currentApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }
}
