/*
 * Gathers device and network facts for analytics events into JSON objects keyed by "$HA_..."
 * names. The device object holds language, manufacturer, OS version, a system property and screen
 * size, and start events reuse it with a start type added. Version changes get their own small
 * object. The network type comes back as a readable label, or "" when it can't be read. All
 * methods are static and keep no state between calls.
 */
package com.huawei.hianalytics.ha.deviceinfo;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import com.huawei.hianalytics.ha.core.log.Logger;
import com.huawei.hianalytics.ha.deviceid.processor.SystemPropertyUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfo {
    /**
     * Only called for mobile networks, and maps a TelephonyManager subtype code to "2G", "3G" or
     * "4G"; for example, NETWORK_TYPE_HSPA gives "3G" without reading the name.
     */
    private static String getNetworkGeneration(int subtype, String subtypeName) {
        switch (subtype) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return "2G";

            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                return "3G";

            case TelephonyManager.NETWORK_TYPE_LTE:
                return "4G";

            default:
        }

        // This is reached only for unlisted codes, and only here is subtypeName read. The match
        // ignores case, so "wcdma" also yields "3G".
        if ((subtypeName.equalsIgnoreCase("TD-SCDMA")) ||
                (subtypeName.equalsIgnoreCase("WCDMA")) || (subtypeName.equalsIgnoreCase("CDMA2000"))) {
            return "3G";
        }

        // Unknown subtype: report the raw subtype name
        return subtypeName;
    }

    public static JSONObject getDeviceInfo(Context context) {
        String language = getSystemLanguage(context);
        // A null Build.MANUFACTURER becomes "UNKNOWN", so that key always holds a string; the OS
        // version has no such fallback.
        String manufacturer = Build.MANUFACTURER == null ? "UNKNOWN" : Build.MANUFACTURER;
        String osVersion = Build.VERSION.RELEASE;
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        int height = displayMetrics.heightPixels;
        int width = displayMetrics.widthPixels;
        // Read through SystemPropertyUtil with "" as the default, so a device without this
        // property reports an empty string.
        String custVersion = SystemPropertyUtil.get("ro.product.CustCVersion", "");
        JSONObject deviceInfo = new JSONObject();
        // If a put throws, the keys already written stay and the partial object is still returned,
        // unlike getAppVersionInfo, which returns null.
        try {
            deviceInfo.put("$HA_SYS_LANGUAGE", language);
            deviceInfo.put("$HA_CUST_VERSION", custVersion);
            deviceInfo.put("$HA_MANUFACTURER", manufacturer);
            deviceInfo.put("$HA_OS", "android");
            deviceInfo.put("$HA_OS_VER", osVersion);
            deviceInfo.put("$HA_SCREEN_HEIGHT", height);
            deviceInfo.put("$HA_SCREEN_WIDTH", width);
        } catch (JSONException e) {
            Logger.warn("HiAnalytics/event", "getDeviceInfo() json Exc,A parameter error!");
        }
        return deviceInfo;
    }

    public static JSONObject getStartInfo(Context context, String startType) {
        // Starts from a full getDeviceInfo object, so start events carry every device key plus
        // $HA_START_TYPE.
        JSONObject startInfo = getDeviceInfo(context);
        try {
            // A null start type is stored as "" so that the key is always present.
            if (startType == null) {
                startType = "";
            }
            startInfo.put("$HA_START_TYPE", startType);
        } catch (JSONException e) {
            Logger.warn("HiAnalytics/event", "startType or startCMD error");
        }
        return startInfo;
    }

    public static JSONObject getAppVersionInfo(String currentVersion, String oldVersion) {
        JSONObject versionInfo = new JSONObject();
        try {
            // org.json's put removes the key when given null, so a null oldVersion leaves
            // $HA_OLD_APP_VERSION out; callers must also handle the null returned on
            // JSONException.
            versionInfo.put("$HA_OLD_APP_VERSION", oldVersion);
            versionInfo.put("$HA_CURRENT_APP_VERSION", currentVersion);
        } catch (JSONException e) {
            Logger.warn("HiAnalytics/event", "Json Exc : app ver error");
            return null;
        }
        return versionInfo;
    }

    public static String getSystemLanguage(Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        if ((configuration != null) && (configuration.locale != null)) {
            // Locale.toString joins language and country with an underscore, for example "en_US";
            // the method returns "" when the configuration or locale is missing.
            return configuration.locale.toString();
        }
        return "";
    }

    public static String getNetworkType(Context context) {
        // Stays "" on every early return and whenever no branch below matches, for example when
        // offline or on a network that is neither wifi nor mobile.
        String networkType = "";
        if (context == null) {
            Logger.warn("HiAnalytics/event", "not have network state phone permission!");
            return networkType;
        }
        PackageManager packageManager = context.getPackageManager();
        // Checks the permission held by this app's own package; without ACCESS_NETWORK_STATE the
        // connectivity calls below are skipped.
        if (packageManager.checkPermission("android.permission.ACCESS_NETWORK_STATE", context.getPackageName()) != PackageManager.PERMISSION_GRANTED) {
            Logger.warn("HiAnalytics/event", "not have network state phone permission!");
            return networkType;
        }

        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if ((networkInfo != null) && (networkInfo.isConnected())) {
                if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                    networkType = "WIFI";
                } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                    String subtypeName = networkInfo.getSubtypeName();
                    Logger.debug("HiAnalytics/event", "Network getSubtypeName : " + subtypeName);
                    networkType = getNetworkGeneration(networkInfo.getSubtype(), subtypeName);
                }
                // Checked apart from the wifi/mobile chain: a network type of 16 sets
                // "COMPANION_PROXY" and logs it.
                if (networkInfo.getType() == 16) {
                    networkType = "COMPANION_PROXY";
                    Logger.warn("HiAnalytics/event", "type name = " + networkType);
                }
            }
        }
        return networkType;
    }
}
