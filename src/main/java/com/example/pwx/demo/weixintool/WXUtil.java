package com.example.pwx.demo.weixintool;

import android.content.Context;
import android.content.pm.PackageManager;

import com.example.pwx.demo.utl.LogUtil;

/**
 * 微信：应用启动时登记微信是否可用（本应用通过无障碍服务给微信发消息）
 */
public class WXUtil {
    public static final String WX_PACKAGE_NAME = "com.tencent.mm";

    public static void regToWx(Context context) {
        boolean wxAvailable;
        try {
            // Throws NameNotFoundException when WeChat is not installed. Flag 0 asks for no extra
            // package details.
            context.getPackageManager().getPackageInfo(WX_PACKAGE_NAME, 0);
            wxAvailable = true;
        } catch (PackageManager.NameNotFoundException e) {
            wxAvailable = false;
        }
        LogUtil.i("WXUtil", "wechat available: " + wxAvailable);
    }
}
