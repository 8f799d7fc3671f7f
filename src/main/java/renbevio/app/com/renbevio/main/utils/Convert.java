/*
 * Static helpers that turn objects, strings and numbers into typed values, format money and
 * percentages, parse and format dates, time visits, and render drawables into bitmaps. Most date
 * output first reads "now" through one rule: when LocalSettings.isNeedTime() is on and TrueTime is
 * initialized, TrueTime replaces the device clock. The output zone follows a second rule: with the
 * setting on, a LocalSettings.getTimeZone() of "0" means UTC and any other value is used as a zone
 * ID, and with the setting off the device zone is used. Visit timers combine that clock with the
 * current visit's begin date from RenbevioContext, or with the first visit log time from Visits.
 * The only shared state is the public FORMAT_ANSWER_DATE pattern; every other method works from
 * its arguments and the settings it reads.
 */
package renbevio.app.com.renbevio.main.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;
import android.location.Location;
import android.os.Build;
import android.text.TextUtils;
import android.text.format.Time;
import android.util.DisplayMetrics;
import android.util.Log;

import androidx.core.content.ContextCompat;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.instacart.library.truetime.TrueTime;

import renbevio.app.com.renbevio.main.businessLayer.json_objects.Visits;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.services.ErrorHandler;
import renbevio.app.com.renbevio.main.services.LocalSettings;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class Convert {

  /**
   * Pattern used by timeToStringLastAnswer; it is public and not final, so any caller can change
   * it for all later calls.
   */
  public static String FORMAT_ANSWER_DATE = "dd.MM.yyyy";

  /**
   * A null string throws NullPointerException here, which is caught, so null counts as not an
   * integer, just as "12a", "1.5" and values beyond the int range do.
   */
  public static boolean isInteger(String s) {
    try {
      Integer.parseInt(s);
    } catch (NumberFormatException | NullPointerException e) {
      return false;
    }
    // only got here if we didn't return false
    return true;
  }

  /**
   * Any exception from toString, including the NullPointerException for a null obj, yields def.
   */
  public static String toString(Object obj, String def) {
    try {
      return obj.toString();
    } catch (Exception ex) {}
    return def;
  }

  /**
   * A null obj becomes "" and returns def without parsing; text with spaces or a decimal point,
   * such as " 12" or "1.0", fails parseInt and also returns def.
   */
  public static int toInt(Object obj, int def) {
    try {
      String str = toString(obj, "");
      if (str.length() > 0) return Integer.parseInt(str);
    } catch (Exception ex) {}
    return def;
  }

  public static long toLong(Object obj, long def) {
    try {
      String str = toString(obj, "");
      if (str.length() > 0) return Long.parseLong(str);
    } catch (Exception ex) {}
    return def;
  }

  /**
   * Returns epoch milliseconds, and every visit timer below reads the clock through this method.
   */
  public static long getLongTimeWithSettingsTrueTime() {
    long currentTime = System.currentTimeMillis();
    currentTime =
        (LocalSettings.isNeedTime() && TrueTime.isInitialized())
            ? TrueTime.now().getTime()
            : currentTime;
    return currentTime;
  }

  /**
   * Double.parseDouble expects a dot as the decimal separator, so "1,5" fails, is logged and
   * returns def, while "1.5" gives 1.5.
   */
  public static Double toDouble(Object obj, Double def) {
    try {
      String str = toString(obj, "");
      if (str.length() > 0) return Double.parseDouble(str);
    } catch (Exception ex) {
      Log.e("CONVERT.class", "NumberFormatException = " + ex);
    }
    return def;
  }

  /**
   * Overrun of the current visit: elapsed time since its begin date minus the planned duration. A
   * visit begun at 10:00, checked at 10:30 with a plan of 1,200,000 ms (20 min), gives 1,800,000 -
   * 1,200,000 = 600,000. Any failure (no visit, unparseable date) returns 0.
   */
  public static long getDiffInMils(long planTime) {
    long diff = 0;
    try {
      String currentVisistStartTime = RenbevioContext.getInstance().getCurrentVisit().getBegDate();
      long startTimeMil = Convert.getLongTimeWithSettingsTrueTime();
      diff = startTimeMil - Convert.getDateFromString(currentVisistStartTime).getTimeInMillis();
      diff -= planTime;
    } catch (Exception e) {
      e.printStackTrace();
    }

    return diff;
  }

  /**
   * planTime here is an epoch instant, not a duration, so the result is how far now is past it,
   * negative if it lies ahead.
   */
  public static long getDiffInMilsByNow(long planTime) {
    long diff = 0;
    try {
      long startTimeMil = Convert.getLongTimeWithSettingsTrueTime();
      diff = startTimeMil - planTime;
    } catch (Exception e) {
      e.printStackTrace();
    }

    return diff;
  }

  /**
   * Remaining time of the current visit: plan minus elapsed, the negation of getDiffInMils. With
   * the 10:00 start, 10:30 check and 20-minute plan it gives -600,000; a failure returns 0.
   */
  public static long getCalculLimit(long planTime) {
    long diff = 0;
    try {
      String currentVisistStartTime = RenbevioContext.getInstance().getCurrentVisit().getBegDate();
      long startTimeMil = Convert.getLongTimeWithSettingsTrueTime();
      diff = startTimeMil - Convert.getDateFromString(currentVisistStartTime).getTimeInMillis();
      diff = planTime - diff;
    } catch (Exception e) {
      e.printStackTrace();
    }

    return diff;
  }

  /**
   * Subtracts the time elapsed since startTime from the endDate instant: an end of 12:00 and a
   * start 15 minutes ago give the epoch value of 11:45. Both strings go through getDateFromString;
   * if either fails, the result is 0.
   */
  public static long getCalculLimit(String startTime, String endDate) {
    long diff = 0;
    try {
      long currentVisistStartTime = Convert.getLongTimeWithSettingsTrueTime();
      long startTimeMil = Convert.getDateFromString(endDate).getTimeInMillis();
      diff = Convert.getDateFromString(startTime).getTimeInMillis();
      diff = startTimeMil - (currentVisistStartTime - diff);
    } catch (Exception e) {
      e.printStackTrace();
    }

    return diff;
  }

  /**
   * Same overrun rule as getDiffInMils, but measured from the first visit log time, which is taken
   * as epoch milliseconds. If that value does not parse as a long, the exception is caught and 0
   * is returned.
   */
  public static long getDiffInMilsDay(long planTime) {
    long diff = 0;
    try {
      String currentVisistStartTime = String.valueOf(Visits.getFirstVisitLogTime());
      long startTimeMil = Convert.getLongTimeWithSettingsTrueTime();
      diff = startTimeMil - Long.parseLong(currentVisistStartTime);
      diff -= planTime;
    } catch (Exception e) {
      e.printStackTrace();
    }

    return diff;
  }

  /**
   * Remaining time for the day: plan minus the time elapsed since the first visit log, so a
   * positive value means time is left.
   */
  public static long getCalculiLimitMilsDay(long planTime) {
    long diff = 0;
    try {
      String currentVisistStartTime = String.valueOf(Visits.getFirstVisitLogTime());
      long startTimeMil = Convert.getLongTimeWithSettingsTrueTime();

      diff = startTimeMil - Long.parseLong(currentVisistStartTime);
      diff = planTime - diff;
    } catch (Exception e) {
      e.printStackTrace();
    }

    return diff;
  }

  private static boolean isNull(String string) {
    if (string == null) {
      return true;
    }

    return false;
  }

  /**
   * trim drops leading and trailing characters up to the space code, so tabs and newlines alone
   * also count as blank.
   */
  public static boolean isNullOrBlank(String string) {
    if (isNull(string)) {
      return true;
    }

    if (string.trim().length() == 0) {
      return true;
    }

    return false;
  }

  /**
   * The double goes through its decimal string so BigDecimal sees the printed value: 2.675 becomes
   * "2.675" and rounds HALF_UP to 2.68, while the exact binary value of 2.675 lies just below it.
   * NaN or infinity fails the BigDecimal constructor, is reported to ErrorHandler and rethrown.
   */
  public static double roundUpMoney(double m) {

    try {
      return new BigDecimal("" + m).setScale(2, RoundingMode.HALF_UP).doubleValue();
    } catch (Exception ex) {
      ErrorHandler.catchError(String.format("Exception in roundUpMoney, value=%f", m), ex);
      throw new RuntimeException(ex);
    }
  }

  public static String moneyToString(double m) {
    // Any zero or negative amount returns the fixed text "0,00"; positive amounts use the default
    // locale's decimal separator.
    if (m > 0) return new DecimalFormat("#.00").format(m);
    return "0,00";
  }

  public static String moneyToStringMinus(double m) {
    // Values below 1, negatives included, use String.format, which keeps the leading zero that
    // "#.00" would drop (0.5 gives "0.50", not ".50").
    if (m < 1) return String.format("%.2f", m);
    if (m > 0) return new DecimalFormat("#.00").format(m);

    return "0,00";
  }

  public static String moneyToStringDebit(double m) {

    if (m < 1) return String.format("%.2f", m);
    if (m > 0) return new DecimalFormat("#.00").format(m);

    return "0,00";
  }

  /**
   * Both branches turn a comma separator into a dot and append "%", so 0.5 gives "0.50%" and 12.5
   * gives "12.50%" in any locale that prints a comma.
   */
  public static String doubleToTwoDigits(double m) {
    if (m < 1) return String.format("%.2f", m).replace(",", ".") + "%";

    return (m > 0 ? new DecimalFormat("#.00").format(m) : "0.00").replace(",", ".") + "%";
  }

  /**
   * Below 1 the amount is formatted as in moneyToStringMinus; from 1 to 999 the DecimalFormat text
   * is returned as is, and above 999 a dot becomes a comma and spacer groups the thousands.
   */
  public static String moneyToStringDebitWithS(double m) {
    if (m < 1) return String.format("%.2f", m);
    if (m > 0)
      try {
        String money = new DecimalFormat("#.00").format(m);
        if (m > 999) return spacer(money.replaceAll("\\.", ","));
        else return money;
      } catch (Exception e) {
        e.printStackTrace();
      }

    return "0,00";
  }

  /**
   * Splits at the first comma and inserts a space before every third digit counted from the right
   * of the integer part. Tracing "12345,67": the loop runs i=5..1, at i=3 the counter reaches 3
   * and a space goes in at index 2, giving "12 345,67"; "1234567,00" gives "1 234 567,00".
   * Inserting from the right end leftward leaves the indices still to be visited unchanged.
   * Without a comma the first substring throws before anything is appended, so the result is "".
   */
  private static String spacer(String numb) {
    StringBuilder sb = new StringBuilder();

    if (!numb.isEmpty()) {
      try {
        String money = numb.substring(0, numb.indexOf(","));
        String gr = numb.substring(numb.indexOf(","), numb.length());

        sb.append(money);

        int counter = 0;
        int max = 3;

        for (int i = money.length(); i > 0; i--) {
          counter++;
          if (counter == max && i > 1) {
            sb.insert(i - 1, " ");
            counter = 0;
          }
        }

        money = sb.toString().concat(gr);

        return money;

      } catch (Exception e) {
        e.printStackTrace();
      }
    }

    return sb.toString();
  }

  /**
   * Five decimal places, with the default locale's separator.
   */
  public static String msuToString(double m) {
    return String.format("%.5f", m);
  }

  public static char getRecordStateFromString(String strRecordState) {
    // A null or empty state falls back to 'U'; otherwise only the first character is used.
    return (strRecordState != null && strRecordState.length() > 0) ? strRecordState.charAt(0) : 'U';
  }

  /**
   * Tries each pattern in order and keeps the first that parses; an earlier pattern wins whenever
   * it matches, since parse reads from the start of the text and need not consume all of it. Only
   * failure of the last pattern is rethrown, as RuntimeException, and a null string ends up there
   * too.
   */
  public static Calendar getDateFromString(String strDate) {
    Calendar cDate = Calendar.getInstance();

    String[] dateFormats = {
      "yyyy-MM-dd HH:mm:ss",
      "yyyy-MM-dd HH:mm:ss.SSS",
      "HH:mm:ss.SSS",
      "yyyy-MM-dd'T'HH:mm:ss",
      "yyyy-MM-dd",
      "dd.MM.yyyy",
      "yyyy-MM-dd'T'HH:mm:ss.SSS"
    };

    for (int i = 0; i < dateFormats.length; i++) {
      try {
        DateFormat format = new SimpleDateFormat(dateFormats[i], Locale.US);
        cDate.setTime(format.parse(strDate));
        break;
      } catch (Exception e) {
        if (i == dateFormats.length - 1) throw new RuntimeException(e);
      }
    }

    return cDate;
  }

  /**
   * Values from 1 upward get three decimals, the separator is forced to a comma, and values above
   * 999 are grouped by spacer.
   */
  public static String doubleUnitToStringWithS(double m) {
    String money = null;
    if (m < 1) money = String.format("%.3f", m);
    else if (m > 0) money = new DecimalFormat("#.000").format(m);
    else money = "0,000";
    money = money.replaceAll("\\.", ",");

    if (m > 999) return spacer(money);

    // keep two digits after the comma, drop trailing zeros beyond them
    int comma = money.indexOf(",");
    // Trailing zeros past the first decimal are stripped: "1,500" keeps "1,5" and drops "00" to
    // give "1,5", while "1,230" gives "1,2" plus "3", that is "1,23".
    if ((comma != -1) && (comma < money.length() - 2))
      return money.substring(0, comma + 2)
          + money.substring(comma + 2).replaceAll("(?m)0*$", "");
    else return money;
  }

  /**
   * Only one pattern is tried; a parse failure is printed and the calendar keeps the current time
   * instead of failing.
   */
  public static Calendar getDateFromStringUrg(String strDate) {
    Calendar cDate = Calendar.getInstance();

    String[] dateFormats = {"yyyy-MM-dd'T'HH:mm:ss"};

    Date date;

    for (int i = 0; i < dateFormats.length; i++) {
      try {
        DateFormat format = new SimpleDateFormat(dateFormats[i], Locale.US);
        date = format.parse(strDate);
        if (date != null) cDate.setTime(date);
        break;
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    return cDate;
  }

  /**
   * Reads the text as UTC and returns null when it does not parse, which getDateLong turns into 0.
   */
  public static Date getDateFromS(String strDate) {
    Date date = null;

    try {
      DateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
      format.setTimeZone(TimeZone.getTimeZone("UTC"));

      date = format.parse(strDate);
    } catch (Exception e) {
      e.printStackTrace();
    }

    return date;
  }

  /**
   * Parses and formats in the device zone, so only the day part survives; any failure returns "".
   */
  public static String getFormattedForLastOrder(String strDate) {
    String text = "";

    Date date;
    try {

      DateFormat formatParse = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
      date = formatParse.parse(strDate);

      DateFormat format = new SimpleDateFormat("dd.MM.yyyy", Locale.US);
      text = format.format(date.getTime());
    } catch (Exception e) {
      e.printStackTrace();
    }

    return text;
  }

  /**
   * Empty or null input returns "" without parsing; a RuntimeException from getDateFromString is
   * caught and also gives "".
   */
  public static String getFormattedDateForPersonal(String strDate) {
    String text = "";

    Date date;

    try {
      if (!TextUtils.isEmpty(strDate)) {

        date = getDateFromString(strDate).getTime();
        text = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date);
        return text;

      } else return "";

    } catch (Exception e) {
      e.printStackTrace();
    }

    return text;
  }

  /**
   * Joda parses strDate as an ISO instant in the zone chosen by the settings and prints it in that
   * zone. A zone ID that java.util.TimeZone does not recognize resolves to GMT, and with the
   * setting off a value of "0" takes that path.
   */
  public static String getDateFromStringForPA(String strDate) {
    String timeZone = LocalSettings.getTimeZone();

    DateTime dateTime;
    if (timeZone.equals("0") && LocalSettings.isNeedTime())
      dateTime = new DateTime(strDate, DateTimeZone.UTC);
    else
      dateTime = new DateTime(strDate, DateTimeZone.forTimeZone(TimeZone.getTimeZone(timeZone)));

    try {
      return dateTime.toString("yyyy-MM-dd HH:mm:ss");
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  /**
   * Words on the yes list are checked first; anything found on neither list, null included
   * (equalsIgnoreCase(null) is false), counts as positive.
   */
  public static boolean isAimPositive(String value) {
    boolean result = true;
    String[] arrYes = {"\u0434\u0430", "\u0422\u0430\u043a", "1", "yes", "true", "da", "+", "B\u0259li"};
    String[] arrNo = {"\u043d\u0435\u0442", "0", "\u041d\u0456", "no", "false", "ne", "net", "-", "Xeyr"};

    for (String word : arrYes) {
      if (word.equalsIgnoreCase(value)) {
        return true;
      }
    }

    for (String word : arrNo) {
      if (word.equalsIgnoreCase(value)) {
        return false;
      }
    }

    return result;
  }

  /**
   * defined[0] marks a recognized value and defined[1] a yes-word. The first element of the result
   * is true for any recognized value; the second is true when answer is the opposite word: a
   * no-value with answer YES, or a yes-value with answer NO. Unrecognized values give {false,
   * false}. A null answer with a recognized value throws.
   */
  public static boolean[] convertRecommendValueToYesNo(String value, String answer) {
    String[] arrYes = {"\u0434\u0430", "\u0422\u0430\u043a", "1", "yes", "true", "da", "+", "B\u0259li"};
    String[] arrNo = {"\u043d\u0435\u0442", "0", "\u041d\u0456", "no", "false", "ne", "net", "-", "Xeyr"};
    int[] defined = {0, 0};

    for (String word : arrNo) {
      if (word.equalsIgnoreCase(value)) {
        defined[0] = 1;
      }
    }

    for (String word : arrYes) {
      if (word.equalsIgnoreCase(value)) {
        defined[0] = 1;
        defined[1] = 1;
        break;
      }
    }

    if (defined[0] == 1) {
      boolean recValueY = false;
      boolean recValueN = false;

      if (defined[1] == 0) {
        recValueY = true;
        if (answer.equalsIgnoreCase(RenbevioContext.YES)) recValueN = true;
      } else {
        recValueY = true;
        if (answer.equalsIgnoreCase(RenbevioContext.NO)) {
          recValueN = true;
        }
      }

      return new boolean[] {recValueY, recValueN};

    } else return new boolean[] {false, false};
  }

  public static String getSqlDateTimeFromCalendar() {
    return getSqlDateTimeFromCalendar(Calendar.getInstance());
  }

  /**
   * Today's date as "dd.MM.yy" through dateToString, so the same clock shift and zone rule apply.
   */
  public static String getSqlDateFromCalendar() {
    return dateToString(Calendar.getInstance());
  }

  /**
   * Returns TrueTime's instant as is, not shifted, when the setting is on and TrueTime is
   * initialized; otherwise the device's current time.
   */
  public static java.util.Date getJavaDateWithSettingsTrueTimeFromCalendar() {
    java.util.Date date = Calendar.getInstance().getTime();
    if (LocalSettings.isNeedTime() && TrueTime.isInitialized()) {
      date = TrueTime.now();
    }
    return date;
  }

  /**
   * Formats the calendar's own instant in the device zone, with neither the TrueTime shift nor the
   * zone setting applied.
   */
  public static String dateToString_WITHOUT_TrueTime(Calendar date) {
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat(C.dateFormat);

    return simpleDateFormat.format(date.getTime());
  }

  public static String dateToStringSqlFormat_WITHOUT_TrueTime(Calendar date) {
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat(C.dateTimeFormat);

    return simpleDateFormat.format(date.getTime());
  }

  /**
   * When the setting is on and TrueTime is initialized, the calendar is shifted by the difference
   * between TrueTime and the device clock. A calendar holding the device's "now" then gives the
   * current TrueTime instant, and any other date keeps its own value.
   */
  private static java.util.Date getJavaTimeWithSettingsTrueTimeFromCalendar(Calendar calendar) {
    Date date = calendar.getTime();
    if (LocalSettings.isNeedTime() && TrueTime.isInitialized()) {
      date =
          new Date(
              calendar.getTimeInMillis() + TrueTime.now().getTime() - System.currentTimeMillis());
    }
    return date;
  }

  /**
   * The two zone checks are mutually exclusive: with the setting on, "0" selects UTC and any other
   * value is used as a zone ID; with it off, neither runs and the device zone stays in effect.
   */
  public static String getSqlDateTimeFromCalendar(Calendar calendar) {
    Date parseDate = getJavaTimeWithSettingsTrueTimeFromCalendar(calendar);

    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    String timeZone = LocalSettings.getTimeZone();
    if (timeZone.equals("0") && LocalSettings.isNeedTime()) {
      simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    if (LocalSettings.isNeedTime() && !timeZone.equals("0")) {
      simpleDateFormat.setTimeZone(TimeZone.getTimeZone(timeZone));
    }

    return simpleDateFormat.format(parseDate);
  }

  public static String getSqlDateTimeFromCalendarWithT(Calendar calendar) {
    Date parseDate = getJavaTimeWithSettingsTrueTimeFromCalendar(calendar);

    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");

    String timeZone = LocalSettings.getTimeZone();
    if (timeZone.equals("0") && LocalSettings.isNeedTime()) {
      simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    if (LocalSettings.isNeedTime() && !timeZone.equals("0")) {
      simpleDateFormat.setTimeZone(TimeZone.getTimeZone(timeZone));
    }

    return simpleDateFormat.format(parseDate);
  }

  /**
   * The shifted instant is always printed in the device zone, regardless of the zone setting.
   */
  public static String getSqlDateTimeFromCalendarUrg(Calendar calendar) {
    Date parseDate = getJavaTimeWithSettingsTrueTimeFromCalendar(calendar);

    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
    simpleDateFormat.setTimeZone(TimeZone.getDefault());

    return simpleDateFormat.format(parseDate);
  }

  /**
   * Underscores replace spaces and colons, e.g. "2024-01-31_09_05_07" for such a time, and the
   * device zone is always used.
   */
  public static String getSqlDateTimeFromCalendarForBackup(Calendar calendar) {
    java.util.Date parseDate = getJavaTimeWithSettingsTrueTimeFromCalendar(calendar);
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd_HH_mm_ss");
    simpleDateFormat.setTimeZone(TimeZone.getDefault());
    return simpleDateFormat.format(parseDate);
  }

  public static String getSqlDateTimeFromCalendarWithTZ(Calendar calendar) {
    Date parseDate = getJavaTimeWithSettingsTrueTimeFromCalendar(calendar);

    // 'Z' is a quoted literal, so the suffix is printed as is and does not reflect the zone chosen
    // below.
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");

    String timeZone = LocalSettings.getTimeZone();
    if (timeZone.equals("0") && LocalSettings.isNeedTime()) {
      simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    if (LocalSettings.isNeedTime() && !timeZone.equals("0")) {
      simpleDateFormat.setTimeZone(TimeZone.getTimeZone(timeZone));
    }

    return simpleDateFormat.format(parseDate);
  }

  /**
   * Same pattern as getSqlDateTimeFromCalendarWithTZ, but always printed in UTC.
   */
  public static String getSqlDateTimeFromCalendarWithUtc(Calendar calendar) {
    Date parseDate;

    parseDate = getJavaTimeWithSettingsTrueTimeFromCalendar(calendar);
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
    simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    return simpleDateFormat.format(parseDate);
  }

  public static String getSqlDateTimeFromLocationWithTZ(Location location) {
    // Uses the location fix's own timestamp, so no TrueTime shift is applied here; only the zone
    // rule is.
    Date parseDate = new Date(location.getTime());

    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");

    String timeZone = LocalSettings.getTimeZone();
    if (timeZone.equals("0") && LocalSettings.isNeedTime()) {
      simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    if (LocalSettings.isNeedTime() && !timeZone.equals("0")) {
      simpleDateFormat.setTimeZone(TimeZone.getTimeZone(timeZone));
    }

    return simpleDateFormat.format(parseDate);
  }

  /**
   * Parses with getDateFromString, which throws on unparseable text, then prints "dd.MM.yy"; the
   * TrueTime shift in dateToString also moves this parsed date.
   */
  public static String getDateFromStringWithTime(String date) {
    Calendar calendar = getDateFromString(date);
    return dateToString(calendar);
  }

  public static String getSqlDateFromCalendarStToday() {
    java.util.Date parseDate = getJavaTimeWithSettingsTrueTimeFromCalendar(Calendar.getInstance());
    // Only 'T' is quoted, but digits and colons are not pattern letters, so "00:00:00" prints
    // literally and the result is the start of today in the chosen zone.
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'00:00:00");
    String timeZone = LocalSettings.getTimeZone();
    if (timeZone.equals("0") && LocalSettings.isNeedTime()) {
      simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    if (LocalSettings.isNeedTime() && !timeZone.equals("0")) {
      simpleDateFormat.setTimeZone(TimeZone.getTimeZone(timeZone));
    }

    return simpleDateFormat.format(parseDate);
  }

  public static String getSqlDateFromCaleEndToday() {
    java.util.Date parseDate = getJavaTimeWithSettingsTrueTimeFromCalendar(Calendar.getInstance());
    // Same as getSqlDateFromCalendarStToday, with the time fixed to 23:59:59.
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'23:59:59");

    String timeZone = LocalSettings.getTimeZone();

    if (timeZone.equals("0") && LocalSettings.isNeedTime()) {
      simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    if (LocalSettings.isNeedTime() && !timeZone.equals("0")) {
      simpleDateFormat.setTimeZone(TimeZone.getTimeZone(timeZone));
    }

    return simpleDateFormat.format(parseDate);
  }

  //Convert date to text
  public static String dateToString(Calendar date) {
    Date parseDate;

    parseDate = getJavaTimeWithSettingsTrueTimeFromCalendar(date);

    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd.MM.yy");

    String timeZone = LocalSettings.getTimeZone();
    if (timeZone.equals("0") && LocalSettings.isNeedTime()) {
      simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    if (LocalSettings.isNeedTime() && !timeZone.equals("0")) {
      simpleDateFormat.setTimeZone(TimeZone.getTimeZone(timeZone));
    }

    return simpleDateFormat.format(parseDate);
  }

  //Convert string with date to java.util.date
  public static java.util.Date stringToDate(String date) {
      // Only ParseException is caught, and unparseable text yields the current date rather than an
      // error.
      SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd.MM.yyyy");
      try {
          return simpleDateFormat.parse(date);
      } catch (ParseException e) {
          e.printStackTrace();
          return new java.util.Date();
      }
  }

  public static String dateToPhoto(Calendar date) {
    Date parseDate;

    parseDate = getJavaTimeWithSettingsTrueTimeFromCalendar(date);

    // Compact "yyyyMMdd" date, using the shifted instant and the zone rule.
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
    String timeZone = LocalSettings.getTimeZone();
    if (timeZone.equals("0") && LocalSettings.isNeedTime()) {
      simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    if (LocalSettings.isNeedTime() && !timeZone.equals("0")) {
      simpleDateFormat.setTimeZone(TimeZone.getTimeZone(timeZone));
    }
    return simpleDateFormat.format(parseDate);
  }

  public static String dateTimeToStringForP(Calendar date) {
    Date parseDate;

    parseDate = getJavaTimeWithSettingsTrueTimeFromCalendar(date);

    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd.MM.yyyy");

    String timeZone = LocalSettings.getTimeZone();
    if (timeZone.equals("0") && LocalSettings.isNeedTime()) {
      simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    if (LocalSettings.isNeedTime() && !timeZone.equals("0")) {
      simpleDateFormat.setTimeZone(TimeZone.getTimeZone(timeZone));
    }
    return simpleDateFormat.format(parseDate);
  }

  /**
   * Only hour and minute are set; the other Time fields keep their defaults.
   */
  public static Time getTimeFromPart(int hour, int minute) {
    Time time = new Time();
    time.hour = hour;
    time.minute = minute;

    return time;
  }

  /**
   * The time is applied to today's calendar and printed in the device zone; a null time throws
   * inside the try and returns null.
   */
  public static String timeToString(Time time) {
    try {
      Calendar calendar = Calendar.getInstance();
      calendar.set(Calendar.HOUR_OF_DAY, time.hour);
      calendar.set(Calendar.MINUTE, time.minute);

      SimpleDateFormat dateFormat =
          new SimpleDateFormat("HH:mm");
      return dateFormat.format(calendar.getTime());
    } catch (Exception e) {
      return null;
    }
  }

  /**
   * time is epoch milliseconds, printed in the device zone; any failure returns "".
   */
  public static String timeToStringLastAnswer(long time) {
    try {

      DateFormat dateFormat = new SimpleDateFormat(FORMAT_ANSWER_DATE, Locale.US);
      return dateFormat.format(time);
    } catch (Exception e) {
      return "";
    }
  }

  /**
   * Works on a clone, so the caller's calendar keeps its time of day.
   */
  private static Calendar setTimeToZero(Calendar date) {
    Calendar result = (Calendar) date.clone();

    result.set(Calendar.HOUR_OF_DAY, 0);
    result.set(Calendar.MINUTE, 0);
    result.set(Calendar.SECOND, 0);
    result.set(Calendar.MILLISECOND, 0);

    return result;
  }

  /**
   * date1 minus date2, truncated toward zero by integer division: 90,000 ms gives 1 and -90,000 ms
   * gives -1.
   */
  public static long getDateDiffInMinutes(Calendar date1, Calendar date2) {
    long diff = date1.getTimeInMillis() - date2.getTimeInMillis();
    return getMinutesFromMilliseconds(diff);
  }

  public static long getDateLong(String date) {
    Date dateFin = getDateFromS(date);
    long l = 0;
    if (dateFin != null) {
      l = dateFin.getTime();
    }

    return l;
  }

  private static long getMinutesFromMilliseconds(long milliseconds) {
    return milliseconds / (1000 * 60);
  }

  /**
   * Adding 0.5 before the cast rounds positive values half up: 10 dp at density 2.625 gives 26.25
   * + 0.5 = 26.75, cast to 26.
   */
  public static int dipToPixels(double dipValue) {
    DisplayMetrics metrics =
        RenbevioContext.getInstance().getContext().getResources().getDisplayMetrics();
    return (int) (dipValue * metrics.density + 0.5f);
  }

  /**
   * Draws at the requested size rather than the drawable's intrinsic one; a resource id that does
   * not resolve to a drawable makes setBounds throw.
   */
  public static Bitmap bitmapFromVector(Context context, int drawableId, int width, int height) {
    Drawable drawable = ContextCompat.getDrawable(context, drawableId);
    drawable.setBounds(0, 0, width, height);
    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bitmap);
    drawable.draw(canvas);

    return bitmap;
  }

  /**
   * Bitmap drawables return their own bitmap; vector drawables are rendered at intrinsic size.
   * From Lollipop onward any other type is rejected with IllegalArgumentException, while older
   * versions draw any drawable generically.
   */
  public static Bitmap getBitmap(Context context, int drawableId) {
    Drawable drawable = ContextCompat.getDrawable(context, drawableId);
    if (drawable instanceof BitmapDrawable) {
      return ((BitmapDrawable) drawable).getBitmap();
    } else if (drawable instanceof VectorDrawableCompat) {
      return getBitmap((VectorDrawableCompat) drawable);
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      if (drawable instanceof VectorDrawable) {
        return getBitmap((VectorDrawable) drawable);
      } else {
        throw new IllegalArgumentException("Unsupported drawable type");
      }
    } else {
      Bitmap bitmap =
          Bitmap.createBitmap(
              drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
      Canvas canvas = new Canvas(bitmap);
      // The filter clears ANTI_ALIAS_FLAG on every paint used while drawing onto this canvas.
      canvas.setDrawFilter(new PaintFlagsDrawFilter(Paint.ANTI_ALIAS_FLAG, 0));
      drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
      drawable.draw(canvas);
      return bitmap;
    }
  }

  /**
   * Sizing the bitmap and the bounds from the intrinsic size renders the vector one-to-one; a
   * drawable without intrinsic size reports -1, and createBitmap rejects that.
   */
  private static Bitmap getBitmap(VectorDrawable drawable) {
    Bitmap bitmap =
        Bitmap.createBitmap(
            drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bitmap);
    drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
    drawable.draw(canvas);
    return bitmap;
  }

  private static Bitmap getBitmap(VectorDrawableCompat drawable) {
    Bitmap bitmap =
        Bitmap.createBitmap(
            drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bitmap);
    drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
    drawable.draw(canvas);
    return bitmap;
  }

  /**
   * Double.toString always uses a dot and switches to exponent form for large or tiny values, e.g.
   * 12345678.0 gives "1.2345678E7".
   */
  public static String validFloatStr(double f) {
    return (f + "").replace(",", ".");
  }

  /**
   * Expects "HH:mm;HH:mm" and compares both bounds with now in UTC, excluding the boundaries. For
   * "22:00;06:00", 23:00 is inside and 12:00 is not. Equal bounds fall into the second branch,
   * which can never be true. Malformed text is caught and returns false.
   */
  public static boolean isNowTimeInRangeFromStr(String hooursStr) {
    try {
      String[] timeAfterBeforRange = hooursStr.split(";");

      String[] timeAfter = timeAfterBeforRange[0].split(":");
      String[] timeBefor = timeAfterBeforRange[1].split(":");

      DateTime timeAfterDateTime =
          new DateTime(DateTimeZone.UTC)
              .withTime(
                  Integer.parseInt(timeAfter[0]), Integer.parseInt(timeAfter[1]), 0, 0);
      DateTime timeBeforDateTime =
          new DateTime(DateTimeZone.UTC)
              .withTime(
                  Integer.parseInt(timeBefor[0]), Integer.parseInt(timeBefor[1]), 0, 0);

      DateTime timeNowDateTime = new DateTime(DateTimeZone.UTC);

      // a range whose start is later than its end wraps over midnight
      if (timeAfterDateTime.isAfter(timeBeforDateTime)) {
        return timeNowDateTime.isAfter(timeAfterDateTime)
            || timeNowDateTime.isBefore(timeBeforDateTime);

      } else {
        return timeNowDateTime.isAfter(timeAfterDateTime)
            && timeNowDateTime.isBefore(timeBeforDateTime);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }

    return false;
  }
}
