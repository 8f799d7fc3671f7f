/*
 * Holds date and date-time pattern strings shared across the app, from two-digit-year dates to
 * timestamps with a literal T.
 */
package renbevio.app.com.renbevio.main.utils;

public class C {

    public static String dateFormat = "dd.MM.yy";
    public static String dateFormatFullYear = "dd.MM.yyyy";
    public static String dateTimeFormat = "yyyy-MM-dd HH:mm:ss";
    public static String dateTimeFormatWithT = "yyyy-MM-dd'T'HH:mm:ss"; // 2001-08-18T17:05:48
    public static String paymentDateFormat = "dd.MM.yyyy";
}
