package renbevio.app.com.renbevio.main.exif2;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Reads the EXIF tags of a JPEG file, lets tags be set (including the GPS position) and writes
 * them back, through androidx.exifinterface. Tags are collected with readExif / setTag and go to
 * the file on writeExif.
 */
public class ExifInterface {

    public static final String TAG_ORIENTATION = androidx.exifinterface.media.ExifInterface.TAG_ORIENTATION;
    public static final String TAG_GPS_LATITUDE = androidx.exifinterface.media.ExifInterface.TAG_GPS_LATITUDE;
    public static final String TAG_GPS_LATITUDE_REF = androidx.exifinterface.media.ExifInterface.TAG_GPS_LATITUDE_REF;
    public static final String TAG_GPS_LONGITUDE = androidx.exifinterface.media.ExifInterface.TAG_GPS_LONGITUDE;
    public static final String TAG_GPS_LONGITUDE_REF = androidx.exifinterface.media.ExifInterface.TAG_GPS_LONGITUDE_REF;
    public static final String TAG_DATE_TIME = androidx.exifinterface.media.ExifInterface.TAG_DATETIME;
    public static final String TAG_DATE_TIME_ORIGINAL = androidx.exifinterface.media.ExifInterface.TAG_DATETIME_ORIGINAL;
    public static final String TAG_ARTIST = androidx.exifinterface.media.ExifInterface.TAG_ARTIST;
    public static final String TAG_MODEL = androidx.exifinterface.media.ExifInterface.TAG_MODEL;
    public static final String TAG_SOFTWARE = androidx.exifinterface.media.ExifInterface.TAG_SOFTWARE;
    public static final String TAG_MAKE = androidx.exifinterface.media.ExifInterface.TAG_MAKE;
    public static final String TAG_COPYRIGHT = androidx.exifinterface.media.ExifInterface.TAG_COPYRIGHT;
    public static final String TAG_IMAGE_DESCRIPTION = androidx.exifinterface.media.ExifInterface.TAG_IMAGE_DESCRIPTION;
    public static final String TAG_LENS_MAKE = androidx.exifinterface.media.ExifInterface.TAG_LENS_MAKE;
    public static final String TAG_LENS_MODEL = androidx.exifinterface.media.ExifInterface.TAG_LENS_MODEL;

    private static final String[] KNOWN_TAGS = {TAG_ORIENTATION, TAG_GPS_LATITUDE, TAG_GPS_LATITUDE_REF,
            TAG_GPS_LONGITUDE, TAG_GPS_LONGITUDE_REF, TAG_DATE_TIME, TAG_DATE_TIME_ORIGINAL, TAG_ARTIST,
            TAG_MODEL, TAG_SOFTWARE, TAG_MAKE, TAG_COPYRIGHT, TAG_IMAGE_DESCRIPTION, TAG_LENS_MAKE, TAG_LENS_MODEL};

    private final Map<String, String> tags = new LinkedHashMap<>();

    /**
     * Loads the tags this class names from the file, replacing those held.
     *
     * @param options which parts of the EXIF data to read; every part is read
     */
    public void readExif(String path, int options) throws IOException {
        androidx.exifinterface.media.ExifInterface exif = new androidx.exifinterface.media.ExifInterface(path);
        tags.clear();
        for (String tag : KNOWN_TAGS) {
            String value = exif.getAttribute(tag);
            if (value != null) tags.put(tag, value);
        }
    }

    /**
     * Makes a tag from a value. Numbers given for the GPS latitude or longitude become degrees,
     * minutes and seconds, and numbers given for their reference tags become the hemisphere
     * letter (N/S, E/W). Returns null for a null value.
     */
    public ExifTag buildTag(String tag, Object value) {
        if (tag == null || value == null) return null;
        if (value instanceof Number) {
            double number = ((Number) value).doubleValue();
            if (TAG_GPS_LATITUDE.equals(tag) || TAG_GPS_LONGITUDE.equals(tag))
                return new ExifTag(tag, toDegreesMinutesSeconds(number));
            if (TAG_GPS_LATITUDE_REF.equals(tag))
                return new ExifTag(tag, number >= 0 ? "N" : "S");
            if (TAG_GPS_LONGITUDE_REF.equals(tag))
                return new ExifTag(tag, number >= 0 ? "E" : "W");
        }
        return new ExifTag(tag, String.valueOf(value));
    }

    /**
     * Holds the tag for the next writeExif; a null tag is ignored.
     */
    public void setTag(ExifTag tag) {
        if (tag != null) tags.put(tag.getName(), tag.getValue());
    }

    public void addGpsTags(double latitude, double longitude) {
        setTag(buildTag(TAG_GPS_LATITUDE, latitude));
        setTag(buildTag(TAG_GPS_LATITUDE_REF, latitude));
        setTag(buildTag(TAG_GPS_LONGITUDE, longitude));
        setTag(buildTag(TAG_GPS_LONGITUDE_REF, longitude));
    }

    /**
     * Writes every held tag into the file; the file's other EXIF data stays.
     */
    public void writeExif(String path) throws IOException {
        androidx.exifinterface.media.ExifInterface exif = new androidx.exifinterface.media.ExifInterface(path);
        for (Map.Entry<String, String> tag : tags.entrySet())
            exif.setAttribute(tag.getKey(), tag.getValue());
        exif.saveAttributes();
    }

    private static String toDegreesMinutesSeconds(double coordinate) {
        double abs = Math.abs(coordinate);
        int degrees = (int) abs;
        double minutesFull = (abs - degrees) * 60;
        int minutes = (int) minutesFull;
        long secondsMilli = Math.round((minutesFull - minutes) * 60 * 1000);
        return degrees + "/1," + minutes + "/1," + secondsMilli + "/1000";
    }
}
