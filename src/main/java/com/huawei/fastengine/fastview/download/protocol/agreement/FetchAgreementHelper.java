package com.huawei.fastengine.fastview.download.protocol.agreement;

import android.text.TextUtils;

import com.huawei.fastengine.fastview.download.utils.log.FastViewLogUtils;

import java.lang.reflect.Method;
import java.util.Locale;

public class FetchAgreementHelper {
    private static final String TAG = "FetchAgreementHelper";

    /**
     * The home country the ROM was made for (ro.product.locale.region); the locale's country when
     * the ROM names none. Never null.
     */
    public static String getHomeCountryFromRom() {
        String country = null;
        try {
            // SystemProperties is not in the public SDK, so it is reached by reflection. Any
            // failure falls back to the locale.
            Class<?> properties = Class.forName("android.os.SystemProperties");
            Method get = properties.getDeclaredMethod("get", String.class);
            // get is static, so the receiver passed to invoke is ignored.
            country = (String) get.invoke(properties, "ro.product.locale.region");
        } catch (Exception e) {
            FastViewLogUtils.e(TAG, "read ro.product.locale.region failed");
        }
        // An unset property reads as empty and falls back the same way.
        return TextUtils.isEmpty(country) ? Locale.getDefault().getCountry() : country;
    }
}
