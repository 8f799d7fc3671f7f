package renbevio.app.com.renbevio.main.utils;

import android.os.Environment;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Shared formats and folders. The formats are single shared instances, as their callers expect.
 */
public class Constants {

    public static final SimpleDateFormat DATE_TIME_FORMAT = new SimpleDateFormat(C.dateTimeFormat, Locale.getDefault());

    public static final SimpleDateFormat TIME_FORMAT = new SimpleDateFormat("HH:mm:ss", Locale.getDefault());

    /**
     * Where downloaded update packages are kept; ends with a separator.
     */
    public static final String APK_FILES_DIRECTORY = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + "/.filese/apk/";
}
