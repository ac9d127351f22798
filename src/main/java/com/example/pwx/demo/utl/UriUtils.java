package com.example.pwx.demo.utl;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.common.lib.utils.ToastUtils;

/**
 * 通过 URI（应用的 scheme 或网址）打开应用
 */
public class UriUtils {

    /** 打开 uri；没有应用能打开时，有应用名就去应用市场搜索它 */
    public static void openAPP(Context context, String uri, String appName) {
        try {
            // FLAG_ACTIVITY_NEW_TASK lets this start from a context that is not an activity, such
            // as a service.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException e) {
            // The toast shows when there is no app name or the market search returns false.
            if (TextUtils.isEmpty(appName) || !AppUtil.goToMarket(context, "", appName)) {
                ToastUtils.show("没有找到能打开的应用");
            }
        }
    }

    /** 在应用市场（marketPkg 为空时由系统选择）打开应用详情；给的是下载地址时直接打开该地址 */
    public static void launchAppDetail(Context context, String appPkg, String marketPkg) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(appPkg.contains("://") ? appPkg : "market://details?id=" + appPkg));
        if (!TextUtils.isEmpty(marketPkg)) {
            // Limits the intent to that market. If it is not installed, the catch below shows the
            // toast.
            intent.setPackage(marketPkg);
        }
        try {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException e) {
            ToastUtils.show("没有找到应用市场");
        }
    }
}
