package com.huawei.hianalytics.ha.deviceinfo;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.DisplayMetrics;

import com.huawei.hianalytics.ha.core.log.Logger;
import com.huawei.hianalytics.ha.deviceid.processor.SystemPropertyUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfo {
    /**
     * Maps a mobile subtype code to a generation label. Codes not listed here fall through to the
     * subtype name check below.
     */
    private static String getNetworkGeneration(int paramInt, String paramString) {
        switch (paramInt) {
            case 1:
            case 2:
            case 4:
            case 7:
            case 11:
                return "2G";

            case 3:
            case 5:
            case 6:
            case 8:
            case 9:
            case 10:
            case 12:
            case 14:
            case 15:
                return "3G";

            case 13:
                return "4G";

            default:
        }

        // This is reached only for unlisted codes, and only here is paramString read. The match
        // ignores case, so "wcdma" also yields "3G".
        if ((paramString.equalsIgnoreCase("TD-SCDMA")) ||
                (paramString.equalsIgnoreCase("WCDMA")) || (paramString.equalsIgnoreCase("CDMA2000"))) {
            return "3G";
        }

        // Unknown subtype: report the raw subtype name
        return paramString;
    }

    /**
     * If a put throws, the keys already added stay in place and the partial object is still
     * returned.
     */
    public static JSONObject getDeviceInfo2(Context paramContext) {
        String str1 = getSystemLanguage(paramContext);
        // The manufacturer becomes "UNKNOWN" when absent. The customization version below becomes
        // "" when the property is unset.
        String str2 = Build.MANUFACTURER == null ? "UNKNOWN" : Build.MANUFACTURER;
        String str3 = Build.VERSION.RELEASE;
        DisplayMetrics localDisplayMetrics = paramContext.getResources().getDisplayMetrics();
        int i = localDisplayMetrics.heightPixels;
        int j = localDisplayMetrics.widthPixels;
        String str4 = SystemPropertyUtil.get("ro.product.CustCVersion", "");
        JSONObject localJSONObject = new JSONObject();
        try {
            localJSONObject.put("$HA_SYS_LANGUAGE", str1);
            localJSONObject.put("$HA_CUST_VERSION", str4);
            localJSONObject.put("$HA_MANUFACTURER", str2);
            localJSONObject.put("$HA_OS", "android");
            localJSONObject.put("$HA_OS_VER", str3);
            localJSONObject.put("$HA_SCREEN_HEIGHT", i);
            localJSONObject.put("$HA_SCREEN_WIDTH", j);
        } catch (JSONException e) {
            Logger.warn("HiAnalytics/event", "getDeviceInfo() json Exc,A parameter error!");
        }
        return localJSONObject;
    }

    public static JSONObject getStartInfo(Context paramContext, String paramString) {
        JSONObject localJSONObject = getDeviceInfo2(paramContext);
        try {
            // A null start type becomes "", so the key is always present.
            if (paramString == null) {
                paramString = "";
            }
            localJSONObject.put("$HA_START_TYPE", paramString);
        } catch (JSONException e) {
            Logger.warn("HiAnalytics/event", "startType or startCMD error");
        }
        return localJSONObject;
    }

    /**
     * The current version comes first and the old version second, the reverse of the key order
     * below. Returns null only when a put throws.
     */
    public static JSONObject getAppVersionInfo(String paramString1, String paramString2) {
        JSONObject localJSONObject = new JSONObject();
        try {
            localJSONObject.put("$HA_OLD_APP_VERSION", paramString2);
            localJSONObject.put("$HA_CURRENT_APP_VERSION", paramString1);
        } catch (JSONException e) {
            Logger.warn("HiAnalytics/event", "Json Exc : app ver error");
            return null;
        }
        return localJSONObject;
    }

    public static String getSystemLanguage(Context paramContext) {
        Configuration localConfiguration = paramContext.getResources().getConfiguration();
        // Returns "" when the configuration or locale is missing. Otherwise returns the locale's
        // string form, e.g. "en_US".
        if ((localConfiguration != null) && (localConfiguration.locale != null)) {
            return localConfiguration.locale.toString();
        }
        return "";
    }

    /**
     * Returns "" for a null context, a missing permission, no connectivity service, no connected
     * network, or a type other than 0, 1 or 16.
     */
    public static String getNetworkType(Context paramContext) {
        String str1 = "";
        if (paramContext == null) {
            Logger.warn("HiAnalytics/event", "not have network state phone permission!");
            return str1;
        }
        PackageManager localPackageManager = paramContext.getPackageManager();
        // 0 is the granted result; any other value is treated as a missing permission.
        if (localPackageManager.checkPermission("android.permission.ACCESS_NETWORK_STATE", paramContext.getPackageName()) != 0) {
            Logger.warn("HiAnalytics/event", "not have network state phone permission!");
            return str1;
        }

        ConnectivityManager localConnectivityManager = (ConnectivityManager) paramContext.getSystemService("connectivity");
        if (localConnectivityManager != null) {
            NetworkInfo localNetworkInfo = localConnectivityManager.getActiveNetworkInfo();
            if ((localNetworkInfo != null) && (localNetworkInfo.isConnected())) {
                if (localNetworkInfo.getType() == 1) {
                    str1 = "WIFI";
                } else if (localNetworkInfo.getType() == 0) {
                    String str2 = localNetworkInfo.getSubtypeName();
                    Logger.debug("HiAnalytics/event", "Network getSubtypeName : " + str2);
                    int i = localNetworkInfo.getSubtype();
                    str1 = getNetworkGeneration(i, str2);
                }
                // This is a separate check rather than an else-if. Type 16 matches neither branch
                // above, so no earlier value is overwritten.
                if (localNetworkInfo.getType() == 16) {
                    str1 = "COMPANION_PROXY";
                    Logger.warn("HiAnalytics/event", "type name = " + str1);
                }
            }
        }
        return str1;
    }
}
