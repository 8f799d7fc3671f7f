/*
 * Picks the app's language code from a chain of fallbacks and applies it to both the JVM default
 * locale and the given context's resources.
 */
package renbevio.app.com.renbevio.main.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.preference.PreferenceManager;

import java.util.Locale;

/**
 * The app's language: the one picked in the settings ("lang"), else the user's country that
 * sign-in stored ("user_lang"), else the device's.
 */
@SuppressWarnings("deprecation")
public class LangSetter {

    public static String getLocaleApp(Context context) {
        String lang = PreferenceManager.getDefaultSharedPreferences(context).getString("lang", null);
        // An empty saved value counts as unset, so the next source is tried.
        if (lang == null || lang.isEmpty()) {
            lang = SharedStorage.getString(context, "user_lang", "");
        }
        if (lang == null || lang.isEmpty()) {
            lang = Locale.getDefault().getLanguage();
        }
        return lang;
    }

    public static void setLocale(Context context) {
        Locale locale = new Locale(getLocaleApp(context));
        // The default locale also changes how later date and number formats made with
        // Locale.getDefault() render.
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration config = new Configuration(resources.getConfiguration());
        config.setLocale(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }
}
