package com.example.pwx.demo.service;

import android.accessibilityservice.AccessibilityService;
import android.content.Intent;
import android.os.Bundle;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import com.example.pwx.demo.global.IntentParams;
import com.example.pwx.demo.network.NetworkResponseManager;

import java.util.List;

/**
 * 无障碍服务"小宝语音发消息"：打开微信，搜索联系人，输入并发送消息；也为截屏提供全局操作
 */
public class WechatAccessibilityService extends AccessibilityService {
    private static final String WECHAT = "com.tencent.mm";
    private static WechatAccessibilityService running;
    /** 0 空闲，1 点搜索，2 输入联系人，3 选联系人，4 输入消息，5 发送 */
    private int step;
    private String nickName;
    private String message;

    public static WechatAccessibilityService getRunning() {
        return running;
    }

    @Override
    protected void onServiceConnected() {
        running = this;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        running = null;
        return super.onUnbind(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && IntentParams.KEY_WX_AUTO_SEND_MSG.equals(intent.getStringExtra(IntentParams.KEY_ACCESSIBILITY_CONTROL_TYPE))) {
            message = intent.getStringExtra(IntentParams.KEY_WX_MSG_CONTENT);
            nickName = intent.getStringExtra(IntentParams.KEY_WX_NICK_NAME);
            step = 1;
            Intent wechat = getPackageManager().getLaunchIntentForPackage(WECHAT);
            if (wechat != null) {
                startActivity(wechat.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
            }
        }
        return START_NOT_STICKY;
    }

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
        AccessibilityNodeInfo root = getRootInActiveWindow();
        if (step == 0 || root == null || !WECHAT.equals(String.valueOf(root.getPackageName()))) {
            return;
        }
        boolean done;
        switch (step) {
            case 1:
                done = click(root, "搜索");
                break;
            case 2:
            case 4:
                AccessibilityNodeInfo input = root.findFocus(AccessibilityNodeInfo.FOCUS_INPUT);
                Bundle text = new Bundle();
                text.putCharSequence(AccessibilityNodeInfo.ACTION_ARGUMENT_SET_TEXT_CHARSEQUENCE, step == 2 ? nickName : message);
                done = input != null && input.performAction(AccessibilityNodeInfo.ACTION_SET_TEXT, text);
                break;
            case 3:
                done = click(root, nickName);
                break;
            default:
                done = click(root, "发送");
                if (done) {
                    NetworkResponseManager.response("消息已发送给" + nickName);
                }
        }
        if (done) {
            step = step == 5 ? 0 : step + 1;
        }
    }

    /** 点击文字正是 text 的节点（自身不可点时点它可点的上层） */
    private boolean click(AccessibilityNodeInfo root, String text) {
        List<AccessibilityNodeInfo> nodes = root.findAccessibilityNodeInfosByText(text);
        for (AccessibilityNodeInfo node : nodes) {
            boolean same = text.equals(String.valueOf(node.getText())) || text.equals(String.valueOf(node.getContentDescription()));
            while (same && node != null && !node.isClickable()) {
                node = node.getParent();
            }
            if (same && node != null && node.getClassName() != null && !node.getClassName().toString().endsWith("EditText")) {
                return node.performAction(AccessibilityNodeInfo.ACTION_CLICK);
            }
        }
        return false;
    }

    @Override
    public void onInterrupt() {
    }
}
