package com.example.pwx.demo.activity;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 页面基类
 */
public class CommonSpeechActivity extends FragmentActivity {

    /**
     * 全面屏：状态栏用给定颜色，状态栏图标用深色
     */
    public void fullScreen(Activity activity, int color) {
        Window window = activity.getWindow();
        // The status bar colour takes effect only with translucent status cleared and system bar
        // backgrounds drawn.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        // Dark status icons stay visible on a light colour. This call replaces any other system UI
        // visibility flags.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public Activity getActivity() {
        return this;
    }
}
