package com.huawei.fastengine.fastview.startFastappEngine.bean;

import android.content.Intent;

/**
 * The rpk a caller asks to download, carried in intent extras under the keys it is forwarded with.
 */
public class RpkInfo {
    private String packageName;

    private String appid;

    private String downloadUrl;

    private int versionCode;

    private String digest;

    /**
     * A missing extra leaves its string null and versionCode 0. Parsing again overwrites every
     * field.
     */
    public void parse(Intent intent) {
        packageName = intent.getStringExtra("packageName");
        appid = intent.getStringExtra("appid");
        downloadUrl = intent.getStringExtra("downloadUrl");
        versionCode = intent.getIntExtra("versionCode", 0);
        digest = intent.getStringExtra("digest");
    }

    public String getPackageName() {
        return packageName;
    }

    public String getAppid() {
        return appid;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getDigest() {
        return digest;
    }
}
