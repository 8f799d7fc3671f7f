/*
 * Gathers device, OS and app facts as plain values or strings. Most methods read them through
 * App's application or current activity, a RenbevioContext singleton, or a passed context.
 * getDeviceInfo joins several of the others into one multi-line report: version name, APK
 * modification time, device name, Android release, battery level, network state, and device time
 * with zone. Most failures are caught and turned into an empty string, zero or an empty list
 * instead of being thrown.
 */
package renbevio.app.com.renbevio.main.services;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.BatteryManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;

import androidx.core.content.ContextCompat;

import renbevio.app.com.renbevio.main.clean.App;
import renbevio.app.com.renbevio.main.utils.Connectivity;
import renbevio.app.com.renbevio.main.utils.Convert;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

public class DeviceInfoHelper {

    final static String LOC_MO = "enable_mock_location_detect";

    /**
     * Returns null when there is no app or READ_PHONE_STATE is not granted. From Android Q the
     * identifier is not read, and the fixed text "READ_PRIVILEGED_PHONE_STATE" is returned in its
     * place. Android O through P uses getImei, and older releases use getDeviceId.
     */
    public static String getImeiDevice(){
        if ((App.getApp() != null) && (PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(App.getApp(), Manifest.permission.READ_PHONE_STATE))) {
            TelephonyManager telephonyManager = (TelephonyManager) App.getApp().getSystemService(Context.TELEPHONY_SERVICE);
            String imei = "";
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                imei = "READ_PRIVILEGED_PHONE_STATE";
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                imei = telephonyManager.getImei();
            } else {
                imei = telephonyManager.getDeviceId();
            }
            return imei;
        }
        return null;
    }

    /**
     * Returns the Android release version
     */
    public static  String getVersionOS(){
        return android.os. Build. VERSION. RELEASE;
    }

    /**
     * Lists activities that match ACTION_MAIN with CATEGORY_LAUNCHER. The list is empty when no
     * activity is in front or the query throws.
     */
    public static List<ResolveInfo> getInstalledAps(){
        List<ResolveInfo> apps = new ArrayList<ResolveInfo>();
        if(App.getCurrentActivity() == null){
            return apps;
        }
        try {
            Intent main = new Intent(Intent.ACTION_MAIN, null);
            main.addCategory(Intent.CATEGORY_LAUNCHER);
            apps = App.getCurrentActivity().getPackageManager().queryIntentActivities(main, 0);
        }catch (Exception e){
            e.printStackTrace();
        }
        return apps;
    }

    /**
     * Reads the version through the RenbevioContext singleton, while the overload below uses the
     * given context. Both report failures to ErrorHandler and return an empty string.
     */
    public static String getVersionName() {
        PackageManager manager = RenbevioContext.getInstance().getContext().getPackageManager();
        String version = "";
        try {
            PackageInfo info = manager.getPackageInfo(RenbevioContext.getInstance().getContext().getPackageName(), 0);
            version = info.versionName;
        } catch (Exception e) {
            ErrorHandler.catchError("Exception in Api::getVersionName", e);
        }
        return version;
    }

    public static String getVersionName(Context cnx) {
        PackageManager manager = cnx.getPackageManager();
        String version = "";
        try {
            PackageInfo info = manager.getPackageInfo(cnx.getPackageName(), 0);
            version = info.versionName;
        } catch (Exception e) {
            ErrorHandler.catchError("Exception in Api::getVersionName", e);
        }
        return version;
    }

    /**
     * Returns the secure LOCATION_MODE setting, where 0 means off. It also returns 0 when the
     * setting is not found.
     */
    public static int getLocationMode(Context context){
        int locationMode = 0;
        try {
                locationMode = Settings.Secure.getInt(context.getContentResolver(), Settings.Secure.LOCATION_MODE);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        return  locationMode;
    }

    /**
     * Returns information about app, os, device
     *
     * @return String
     */
    public static String getDeviceInfo(Context cnx) {
        PackageManager manager = cnx.getPackageManager();
        String info = "";
        try {
            PackageInfo packageInfo = manager.getPackageInfo(cnx.getPackageName(), 0);
            // The parts are joined with the system line separator. The string is assigned only
            // after the whole concatenation succeeds, so any failure yields an empty report.
            info = packageInfo.versionName + " app inst time - " +"(" + getAppTimeStamp(cnx) + ")"
                    + " " + getDeviceName() + System.getProperty("line.separator") +
                    " Android - " + getVersionAndroid() + System.getProperty("line.separator") +
                    " Battery - " + getBatteryLevel() + "%" + System.getProperty("line.separator") +
                    " Net - " + Connectivity.getNetworkInfo(cnx)
                    +  System.getProperty("line.separator") + " Internet fast? - " + Connectivity.isConnectedFast(cnx)
                    +  System.getProperty("line.separator") + " device time - " + getTimeAndZone();
        } catch (Exception e) {
            ErrorHandler.catchError("Exception in Api::getVersionName", e);
        }
        return info;
    }

    /**
     * Battery level as a value between 0 and 100
     * BatteryManager only supported for API >= 21
     */
    public static float getBatteryLevel() {
        // The capacity property is an integer percent returned as a float. It also returns 0 on
        // failure, so 0 cannot be told apart from an empty battery.
        int batteryLevel;
        try {
            BatteryManager mBatteryManager = (BatteryManager)
                    ( App.getApp()).getSystemService(Context.BATTERY_SERVICE);
            batteryLevel = mBatteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY);

        } catch (Exception e) {
            ErrorHandler.catchError(e);
            return 0;
        }
        return batteryLevel;
    }

    /**
     * Uses the installed APK file's last-modified time as the install time, formatted in the
     * device's default zone and locale. Returns an empty string on failure.
     */
    private static String getAppTimeStamp(Context context){
        String timetampStr = "";
        try {
            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(),0);

            String source = ai.sourceDir;
            File apkFile = new File(source);
            long lastModified = apkFile.lastModified();

            timetampStr = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss").format(lastModified);
        }catch (Exception e){
            e.printStackTrace();
        }
        return timetampStr;
    }

    /**
     * The date comes from Convert, but the zone name and ID appended after it are the device
     * default zone's. The report therefore shows both values side by side.
     */
    private static String getTimeAndZone() {
        String dwk = "";
        dwk += new SimpleDateFormat("dd-MM-yyyy HH:mm:ss").format(Convert.getJavaDateWithSettingsTrueTimeFromCalendar());
        TimeZone tz = TimeZone.getDefault();
        dwk += " TimeZone - " + "" + tz.getDisplayName(false, TimeZone.SHORT) +" Timezon id :: " +tz.getID() ;
        return dwk;
    }

    /**
     * Returns the consumer friendly device name
     */
    public static String getDeviceName() {
        // The startsWith test is case-sensitive. Manufacturer "acme" with model "X1" gives "Acme
        // X1", and model "acme X1" gives "Acme X1". Model "Acme X1" with manufacturer "acme" gives
        // "Acme Acme X1".
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model.startsWith(manufacturer)) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }

    /**
     * Returns the Android release version
     *
     * @return String
     */
    public static String getVersionAndroid() {
        String versionOS = "";
        try {
            versionOS += android.os.Build.VERSION.RELEASE;
        } catch (Exception e) {
            ErrorHandler.catchError("Exception in getVersionOS", e);
        }
        return versionOS;
    }

    /**
     * Only the first character is changed. A null or empty input gives an empty string.
     */
    private static String capitalize(String str) {
        if (str == null || str.length() == 0) {
            return "";
        }
        char first = str.charAt(0);
        if (Character.isUpperCase(first)) {
            return str;
        } else {
            return Character.toUpperCase(first) + str.substring(1);
        }
    }

    public static String getInstalledApps(Context mContext){ // getting non-system applications only
        StringBuilder installedAps = new StringBuilder();
        try{
        PackageManager pm =  mContext. getPackageManager();
        List<ApplicationInfo> packages = pm.getInstalledApplications(0);
        for(ApplicationInfo packageInfo: packages) {
            // Keeps apps that are neither system apps nor updated system apps. Each label is
            // followed by ";", so two apps give "A;B;", and the whole list is also written to the
            // debug log.
            if((packageInfo.flags & ApplicationInfo.FLAG_UPDATED_SYSTEM_APP) != ApplicationInfo.FLAG_UPDATED_SYSTEM_APP && (packageInfo.flags & ApplicationInfo.FLAG_SYSTEM) != ApplicationInfo.FLAG_SYSTEM)  {
                installedAps.append(pm.getApplicationLabel(packageInfo) + ";");
            }
        }
        Log.d("Installs apps", installedAps.toString());
        }catch (Exception e){
            e.printStackTrace();
        }
        return installedAps.toString();
    }

    /**
     * Reads the integer versionCode through the RenbevioContext singleton. Returns 0 after
     * reporting any failure.
     */
    public static int getVersionCode() {
        PackageManager manager = RenbevioContext.getInstance().getContext().getPackageManager();
        int version = 0;
        try {
            PackageInfo info = manager.getPackageInfo(RenbevioContext.getInstance().getContext().getPackageName(), 0);
            version = info.versionCode;
        } catch (Exception e) {
            ErrorHandler.catchError("Exception in Api::getVersionCode", e);
        }
        return version;
    }
}
