package renbevio.app.com.renbevio.main.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's own key-value store (login, token and flags), kept in one preferences file.
 */
public class SharedStorage {

    private static final String FILE_NAME = "renbevio_storage";

    /** The store is the application's: a caller whose context is not set yet gets it too. */
    private static Context appContext;

    private static SharedPreferences prefs(Context context) {
        if (context != null) {
            appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
        return appContext.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return prefs(context).getBoolean(key, defValue);
    }

    public static void setBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static String getString(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }

    public static void setString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static int getInteger(Context context, String key, int defValue) {
        return prefs(context).getInt(key, defValue);
    }

    public static void setInteger(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public static long getLong(Context context, String key, long defValue) {
        return prefs(context).getLong(key, defValue);
    }

    public static void setLong(Context context, String key, long value) {
        prefs(context).edit().putLong(key, value).apply();
    }

    public static void deleteAllSharedPrefs(Context context) {
        prefs(context).edit().clear().apply();
    }
}
