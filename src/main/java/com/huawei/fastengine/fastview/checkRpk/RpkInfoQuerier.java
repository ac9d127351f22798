/*
 * Looks up the display name of a package by posting a single-package "rpk.upgrade" query and
 * reading the name from the JSON reply. getAppName gathers device, locale and engine fields into a
 * map. requestParams turns that map into a URL-encoded form body, CheckRpkUpdateRequest posts it
 * to RPKUPDATE_URL, and handleResponse pulls appName out of the reply. systemPropertiesGet reads a
 * system property through reflection, and getLanguage formats the current locale. A failure at any
 * step gives null.
 */
package com.huawei.fastengine.fastview.checkRpk;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.text.TextUtils;

import com.common.lib.utils.ServerAddress;
import com.huawei.fastengine.fastview.FastSDKEngine;
import com.huawei.fastengine.fastview.download.utils.log.FastViewLogUtils;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * rpk包信息查询类
 */
public class RpkInfoQuerier {
    private static final String TAG = "RpkInfoQuerier";

    String RPKUPDATE_URL = ServerAddress.of("https://store.hispace.hicloud.com/hwmarket/api/tlsApis");

    /**
     * 根据包名查询应用名称
     *
     * @param context context
     * @param packageName 包名
     * @return 应用名称
     */
    public String getAppName(Context context, String packageName) {
        try {
            Map<String, String> map = new HashMap<>();
            map.put("method", "rpk.upgrade");
            map.put("phoneType", Build.MODEL);
            map.put("androidVer", Build.VERSION.RELEASE);
            // systemPropertiesGet may return null, in which case requestParams sends this key with
            // an empty value.
            map.put("emuiApiLevel", systemPropertiesGet("ro.build.version.emui"));
            map.put("zone", "CN");
            map.put("locale", getLanguage(context));
            map.put("engineVer", "0");

            // The package goes out as a one-element JSON array with version code "0" and an empty
            // version name, serialized to a string before being form-encoded.
            JSONObject rpks = new JSONObject();
            rpks.put("pkgName", packageName);
            rpks.put("versionCode", "0");
            rpks.put("versionName", "");
            JSONArray jsonArray = new JSONArray();
            jsonArray.put(rpks);
            map.put("rpks", jsonArray.toString());
            map.put("supportRpkType", String.valueOf(FastSDKEngine.getSupportRpkType(context)));

            // requestParams returns null only for an empty map or an encoding failure, and the map
            // here is never empty.
            StringBuilder paramsBuilder = requestParams(map);
            if (paramsBuilder == null) {
                FastViewLogUtils.e(TAG, "paramsRequest null");
                return null;
            }
            String response = new CheckRpkUpdateRequest(context).requestServer(paramsBuilder, RPKUPDATE_URL);
            // An empty response, which requestServer returns on failure, falls through to null.
            if (!TextUtils.isEmpty(response)) {
                FastViewLogUtils.d(TAG, "dong CheckRpkUpdateTask response" + response);
                return handleResponse(response);
            }
        } catch (JSONException exception) {
            FastViewLogUtils.e(TAG, "JSONException");
        }

        return null;
    }

    /**
     * Returns appName only when rtnCode is 0 and the first rpkInfo entry has a non-empty appId and
     * appName. optInt yields 0 when rtnCode is absent, so a reply without it counts as success. A
     * missing rpkInfo, appId or appName makes the get calls throw JSONException, which is logged
     * and gives null.
     */
    private String handleResponse(String response) {
        try {
            JSONObject rpkUpdateCheckResp = new JSONObject(response);
            if (rpkUpdateCheckResp.optInt("rtnCode") == 0) {
                FastViewLogUtils.i(TAG, "rpk checkupload success!");
                JSONArray rpkInfo = rpkUpdateCheckResp.getJSONArray("rpkInfo");
                if (rpkInfo != null && rpkInfo.length() > 0 && rpkInfo.length() >= 1) {
                    // Only the first entry is read, and any further entries are ignored.
                    JSONObject rpk = rpkInfo.getJSONObject(0);
                    if (rpk != null) {
                        String newappId = rpk.getString("appId");
                        String appName = rpk.getString("appName");
                        if (!TextUtils.isEmpty(newappId) && !TextUtils.isEmpty(appName)) {
                            FastViewLogUtils.d(TAG, " CheckRpkUpdateTask appName" + appName);
                            return appName;
                        }
                    }
                }
            }
        } catch (JSONException exception) {
            FastViewLogUtils.e(TAG, "JSONException.");
        }

        return null;
    }

    /**
     * Looks up the static get(String) of android.os.SystemProperties by reflection. Any lookup or
     * call failure is logged and leaves the result null.
     */
    private static String systemPropertiesGet(String key) {
        String ret = null;
        Method get = null;
        Class spclz = null;
        try {
            spclz = Class.forName("android.os.SystemProperties");
            get = spclz.getDeclaredMethod("get", String.class);
        } catch (ClassNotFoundException e) {
            FastViewLogUtils.e(TAG, "class not found.");
        } catch (NoSuchMethodException e) {
            FastViewLogUtils.e(TAG, "method not found.");
        }
        try {
            if (get != null) {
                ret = (String) get.invoke(spclz, key);
            }
        } catch (IllegalAccessException e) {
            FastViewLogUtils.e(TAG, "illegal access");
        } catch (IllegalArgumentException e) {
            FastViewLogUtils.e(TAG, "illegal argument");
        } catch (InvocationTargetException e) {
            FastViewLogUtils.e(TAG, "illegal invocation.");
        }

        return ret;
    }

    /**
     * 获取语言
     *
     * @param context context
     * @return java.lang.String
     */
    public static String getLanguage(Context context) {
        Configuration config = context.getResources().getConfiguration();
        return config.locale.getLanguage() + "_" + config.locale.getCountry();
    }

    /**
     * 构造请求参数
     *
     * @param params params
     * @return java.lang.StringBuilder
     */
    public static StringBuilder requestParams(Map<String, String> params) {
        if (params == null || params.isEmpty()) {
            return null;
        }

        try {
            StringBuilder result = new StringBuilder();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                String key = entry.getKey();
                String value = "";
                // Null or empty values are sent as an empty string after '='.
                if (!TextUtils.isEmpty(entry.getValue())) {
                    // URLEncoder form-encodes, so a space becomes '+' and '{' in the JSON value
                    // becomes "%7B".
                    value = URLEncoder.encode(entry.getValue(), "UTF-8");
                }
                result.append(key).append("=").append(value).append("&");
            }
            // Drops the trailing '&' left by the loop; the map is non-empty here, so there is
            // always one to remove.
            result.deleteCharAt(result.length() - 1);
            return result;
        } catch (UnsupportedEncodingException exception) {
            return null;
        }
    }

}
