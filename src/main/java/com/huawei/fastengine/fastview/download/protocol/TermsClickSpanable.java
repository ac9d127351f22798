/*
 * A ClickableSpan for the link phrases in the protocol text. Tapping it opens
 * PolicyWebviewActivity, with the action set by the flag passed to the constructor.
 */
package com.huawei.fastengine.fastview.download.protocol;

import android.app.Activity;
import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * 用户协议和隐私声明条款的点击响应和span
 *
 */
public class TermsClickSpanable extends ClickableSpan {

    /**
     * 用户协议标识
     */
    public static final int AGREEMENT_FLAG = 1;

    /**
     * 隐私声明标识
     */
    public static final int PRIVACY_FLAG = 2;

    /**
     * Either AGREEMENT_FLAG or PRIVACY_FLAG. Any other value makes a tap do nothing.
     */
    private int spanFlag;

    private Activity activity = null;

    public TermsClickSpanable(Activity activity, int flag) {
        this.spanFlag = flag;
        this.activity = activity;
    }

    @Override
    public void onClick(View widget) {
        if (widget == null) {
            return;
        }
        // Both branches open the same activity, and only the intent action differs.
        if (spanFlag == AGREEMENT_FLAG) {
            Intent intent = new Intent(activity, PolicyWebviewActivity.class);
            intent.setAction(PolicyWebviewActivity.ACTION_USER_AGREEMENT);
            activity.startActivity(intent);
        } else if (spanFlag == PRIVACY_FLAG) {
            Intent intent = new Intent(activity, PolicyWebviewActivity.class);
            intent.setAction(PolicyWebviewActivity.ACTION_PRIVACY_POLICY);
            activity.startActivity(intent);
        }

    }

    @Override
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        // Turns off the default link underline, so the link is marked by color alone.
        ds.setUnderlineText(false);
    }

}
