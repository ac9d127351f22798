package com.example.pwx.demo.utl;

import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.text.TextUtils;

import com.example.pwx.demo.SpeechInteractionApplication;
import com.example.pwx.demo.network.NetworkResponseManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 应用相关：版本、前台判断、按名称查找并启动应用、应用市场、定位
 */
public class AppUtil {
    private static AppUtil instance;
    private Context context;

    public AppUtil(Context context) {
        this.context = context;
    }

    public static AppUtil getInstance() {
        if (instance == null) {
            instance = new AppUtil(SpeechInteractionApplication.getContext());
        }
        return instance;
    }

    /** type 为 "name" 时返回 versionName，否则返回 versionCode */
    public static String getVersion(Context context, String type) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return "name".equals(type) ? info.versionName : String.valueOf(info.versionCode);
        } catch (Exception e) {
            return "";
        }
    }

    public String getDateTime(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date(time));
    }

    /** 最近一次已知位置，无权限或无定位时为 null */
    public Location getBestLocation(Criteria criteria) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        try {
            String provider = manager.getBestProvider(criteria == null ? new Criteria() : criteria, true);
            Location best = provider == null ? null : manager.getLastKnownLocation(provider);
            for (String other : manager.getProviders(true)) {
                if (best == null) {
                    best = manager.getLastKnownLocation(other);
                }
            }
            return best;
        } catch (SecurityException e) {
            return null;
        }
    }

    public boolean isForeground(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        for (int i = 0; processes != null && i < processes.size(); i++) {
            if (processes.get(i).processName.equals(context.getPackageName())) {
                return processes.get(i).importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return false;
    }

    /**
     * 启动包名对应的应用；包名为空或无法启动时，有名称就去应用市场搜索该名称。
     * 什么都没启动时返回 false。
     */
    public boolean launchapp(Context context, String packageName, String label) {
        Intent intent = TextUtils.isEmpty(packageName) ? null : context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent != null) {
            NetworkResponseManager.response("正在打开" + label);
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            return true;
        }
        if (TextUtils.isEmpty(label)) {
            return false;
        }
        NetworkResponseManager.response("没有安装" + label + "，正在为您打开应用市场");
        return goToMarket(context, "", label);
    }

    /** 打开应用市场：有包名到详情页，否则按关键词搜索 */
    public static boolean goToMarket(Context context, String packageName, String keyword) {
        String uri = TextUtils.isEmpty(packageName) ? "market://search?q=" + Uri.encode(keyword) : "market://details?id=" + packageName;
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(uri)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    private static List<ResolveInfo> launchers(PackageManager pm) {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        return pm.queryIntentActivities(intent, 0);
    }

    /** 名称正是 label 的已安装应用的包名，没有则为 "" */
    public static String getAppPackageName(String label) {
        PackageManager pm = SpeechInteractionApplication.getContext().getPackageManager();
        for (ResolveInfo info : launchers(pm)) {
            if (info.loadLabel(pm).toString().equals(label)) {
                return info.activityInfo.packageName;
            }
        }
        return "";
    }

    /**
     * 名称与 label 相同、包含 label 或被 label 包含的应用：[包名, 应用名]，没有则为空表
     */
    public static List<String> getAppPackageNames(String label) {
        String exact = getAppPackageName(label);
        if (!exact.isEmpty()) {
            return Arrays.asList(exact, label);
        }
        PackageManager pm = SpeechInteractionApplication.getContext().getPackageManager();
        for (ResolveInfo info : launchers(pm)) {
            String name = info.loadLabel(pm).toString();
            if (!name.isEmpty() && (name.contains(label) || label.contains(name))) {
                return Arrays.asList(info.activityInfo.packageName, name);
            }
        }
        return new ArrayList<>();
    }
}
