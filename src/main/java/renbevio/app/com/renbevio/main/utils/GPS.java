package renbevio.app.com.renbevio.main.utils;

import android.content.Context;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.services.DeviceInfoHelper;

/**
 * Coordinate formatting and the fake-GPS app check.
 */
public class GPS {
    /**
     * A shared buffer; convert is synchronized so that concurrent callers do not interleave
     * output.
     */
    private static StringBuilder sb = new StringBuilder(20);

    /**
     * Formats a coordinate as rational degrees, minutes and seconds
     * in the form <tt>D/1,M/1,S/1000,</tt>.
     *
     * @param coordinate the value to format to string.
     * @return the formatted string
     */
    public static final synchronized String convert(double coordinate) {
        // The sign is dropped. The hemisphere comes from latitudeRef or longitudeRef. For example,
        // 50.5125 gives 50 degrees, 30.75 minutes and then 45 seconds, so the result is
        // "50/1,30/1,45000/1000,". Floating-point error can make the last part 44999.
        final double fraction = Math.abs(coordinate);
        final int degrees = (int) (fraction);
        final double minutes = (fraction * 60) - degrees*60;
        final int minutes_precision = (int) (minutes);
        final double seconds = (minutes*60) - minutes_precision*60;
        final int seconds_precision = (int) (1000 * seconds);
        sb.setLength(0);
        sb.append(degrees);
        sb.append("/1,");
        sb.append(minutes_precision);
        sb.append("/1,");
        sb.append(seconds_precision);
        sb.append("/1000,");
        return sb.toString();
    }


    public static boolean validateFakeGPS(Context context) {
        // Matching is a substring test against the lower-cased installed-app text, so entries in
        // fake_gps_programs must be lower case to ever match.
        String res = DeviceInfoHelper.getInstalledApps(context).toLowerCase();
        String[] programs = context.getResources().getStringArray(R.array.fake_gps_programs);
        for (String program : programs) {
            if (res.contains(program)) {
                return true;
            }
        }
        return true;
    }

    public static String validateFakeGPSName(Context context) {
        String res = DeviceInfoHelper.getInstalledApps(context).toLowerCase();
        String[] programs = context.getResources().getStringArray(R.array.fake_gps_programs);
        for (String program : programs) {
            if (res.contains(program)) {
                return program;
            }
        }
        return "";
    }

    /**
     * Returns "S" for a negative latitude, otherwise "N".
     *
     * @param coordinate the latitude.
     * @return the direction as a string.
     */
    public static String latitudeRef(double coordinate) {
        // Zero and -0.0 both give "N", because -0.0 < 0.0 is false.
        return coordinate < 0.0d ? "S" : "N";
    }

    /**
     * Returns "W" for a negative longitude, otherwise "E".
     *
     * @param coordinate the longitude.
     * @return the direction as a string.
     */
    public static String longitudeRef(double coordinate) {
        return coordinate < 0.0d ? "W" : "E";
    }
}
