package com.example.pwx.demo.utl;

import android.accessibilityservice.AccessibilityService;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import com.common.lib.utils.ToastUtils;
import com.example.pwx.demo.network.NetworkResponseManager;
import com.example.pwx.demo.service.WechatAccessibilityService;

/**
 * 按 Activity 名或 action 打开页面、截屏
 */
public class LaucherAppUtil {
    /**
     * Created lazily on the first getInstance call.
     */
    private static LaucherAppUtil instance;

    public static LaucherAppUtil getInstance() {
        if (instance == null) {
            instance = new LaucherAppUtil();
        }
        return instance;
    }

    private void start(Context context, Intent intent) {
        try {
            // NEW_TASK is always added because callers may pass a non-Activity context. A missing
            // page, or one the app may not open, is reported by voice instead of crashing.
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException | SecurityException e) {
            NetworkResponseManager.response("抱歉，手机上没有找到这个页面");
        }
    }

    public void openAppActivityByActivityName(Context context, String packageName, String activityName) {
        start(context, new Intent().setClassName(packageName, activityName));
    }

    public void openActivityByAction(Context context, String action) {
        start(context, new Intent(action));
    }

    /** 截屏要借助无障碍服务，服务没开时打开无障碍设置 */
    public void screenShot(Context context) {
        AccessibilityService service = WechatAccessibilityService.getRunning();
        // If no service is running or the screenshot action is refused, the user is sent to
        // accessibility settings to turn the service on.
        if (service == null || !service.performGlobalAction(AccessibilityService.GLOBAL_ACTION_TAKE_SCREENSHOT)) {
            ToastUtils.show("找到小宝语音发消息，然后开启服务即可");
            openActivityByAction(context, Settings.ACTION_ACCESSIBILITY_SETTINGS);
        }
    }
}
