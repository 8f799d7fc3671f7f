/*
 * Sends a "guide_route" Firebase Analytics event with the screen name, the user GUID and the local
 * time, but only while guide mode is on.
 */
package renbevio.app.com.renbevio.main.guide;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.utils.SharedStorage;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class GuideModeLogger {

    public static void sendAction(String componentName) {
        // All three checks must pass; a missing context instance or user skips the event silently,
        // and an unset flag counts as false.
        if(RenbevioContext.getInstance() != null && RenbevioContext.getInstance().getUserRenbevio()!=null && SharedStorage.getBoolean(RenbevioContext.getInstance().getContext(),"guide_mode",false)){
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(RenbevioContext.getInstance().getContext());
            Bundle params = new Bundle();
            params.putString("user", RenbevioContext.getInstance().getUserRenbevio().getUserGuid());
            params.putString("screen", componentName);
            // Formatted with the device's default locale and time zone; the string carries no zone
            // marker.
            params.putString("datetime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(new Date()));
            mFirebaseAnalytics.logEvent("guide_route", params);
        }
    }
}
