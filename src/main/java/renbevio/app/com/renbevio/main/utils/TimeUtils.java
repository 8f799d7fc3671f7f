package renbevio.app.com.renbevio.main.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    /**
     * The current time in the default date-time pattern, e.g. 2001-08-18 17:05:48.
     */
    public static String getDefFormatCurTime() {
        return new SimpleDateFormat(C.dateTimeFormat, Locale.getDefault()).format(new Date(Convert.getLongTimeWithSettingsTrueTime()));
    }
}
