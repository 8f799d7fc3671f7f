package renbevio.app.com.renbevio.main.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/**
 * What the network is, and whether it is fast enough for a background sync.
 */
@SuppressWarnings("deprecation")
public class Connectivity {

    public static NetworkInfo getNetworkInfo(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    /**
     * The network type and subtype as text for the sync log, e.g. "WIFI" or "MOBILE LTE";
     * "none" without a connection.
     */
    public static String getNetworkInfTologer(Context context) {
        NetworkInfo info = getNetworkInfo(context);
        if (info == null || !info.isConnected()) return "none";
        String subtype = info.getSubtypeName();
        return info.getTypeName() + (subtype == null || subtype.isEmpty() ? "" : " " + subtype);
    }

    /**
     * Connected over Wi-Fi, Ethernet, or a mobile network of 3G speed or better.
     */
    public static boolean isConnectedFast(Context context) {
        NetworkInfo info = getNetworkInfo(context);
        return info != null && info.isConnected() && isConnectionFast(info.getType(), info.getSubtype());
    }

    private static boolean isConnectionFast(int type, int subType) {
        if (type != ConnectivityManager.TYPE_MOBILE) return true;
        switch (subType) {
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_IDEN:
            case TelephonyManager.NETWORK_TYPE_UNKNOWN:
                return false;
            default:
                return true;
        }
    }
}
