package com.example.pwx.demo.service;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import com.common.lib.utils.ToastUtils;
import com.example.pwx.demo.global.IntentParams;

/**
 * 语音发微信：交给无障碍服务 WechatAccessibilityService 在微信里完成
 */
public class AutoSendWechatMsgUtil {
    private static AutoSendWechatMsgUtil instance;

    public static AutoSendWechatMsgUtil getInstance() {
        if (instance == null) {
            instance = new AutoSendWechatMsgUtil();
        }
        return instance;
    }

    public boolean isServiceEnabled(Context context) {
        String enabled = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES);
        return enabled != null && enabled.contains(new ComponentName(context, WechatAccessibilityService.class).flattenToString());
    }

    /** 服务已开启就让它给 nickName 发 msg，否则引导用户去开启 */
    public void checkAndStartServiceSendMsg(Context context, String msg, String nickName) {
        if (!isServiceEnabled(context)) {
            ToastUtils.show("找到小宝语音发消息，然后开启服务即可");
            context.startActivity(new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            return;
        }
        context.startService(new Intent(context, WechatAccessibilityService.class)
                .putExtra(IntentParams.KEY_ACCESSIBILITY_CONTROL_TYPE, IntentParams.KEY_WX_AUTO_SEND_MSG)
                .putExtra(IntentParams.KEY_WX_MSG_CONTENT, msg)
                .putExtra(IntentParams.KEY_WX_NICK_NAME, nickName));
    }
}
