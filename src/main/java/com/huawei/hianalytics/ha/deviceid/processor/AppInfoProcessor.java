package com.huawei.hianalytics.ha.deviceid.processor;

import android.content.Context;
import android.content.pm.PackageManager;

import com.huawei.hianalytics.ha.config.AppConfig;
import com.huawei.hianalytics.ha.config.ConfigRegistry;
import com.huawei.hianalytics.ha.core.log.Logger;

/**
 * Fills the app config with the context, package and version of the app.
 */
public class AppInfoProcessor {
    private static final AppInfoProcessor instance = new AppInfoProcessor();

    public static AppInfoProcessor getInstance() {
        return instance;
    }

    public void process(Context context) {
        AppConfig config = ConfigRegistry.getInstance().getAppConfig();
        // Context and package are set before the version lookup, so they are stored even when that
        // lookup fails.
        config.setContext(context);
        config.setPackageName(context.getPackageName());
        try {
            // Flags 0 asks for no extra package data. When no info is found, the version is left
            // as it was.
            config.setVersionName(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            Logger.warn("DeviceIdProcessor", "no package info");
        }
    }
}
