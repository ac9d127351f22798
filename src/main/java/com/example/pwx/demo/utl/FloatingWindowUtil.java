package com.example.pwx.demo.utl;

import android.content.Context;
import android.content.Intent;

import com.common.lib.base.BaseApplication;
import com.example.pwx.demo.FloatingWindowService;
import com.example.pwx.demo.global.Contant;
import com.example.pwx.demo.global.IntentParams;

/**
 * The floating-bubble setting (kept under Contant.FLOATING_VIEW_SHOW) and the commands to
 * FloatingWindowService.
 */
public class FloatingWindowUtil {

    /** Turned on (the overlay is granted), the service makes its bubble view, hidden until a wake-up. */
    public static void setFloatingShowState(boolean show) {
        SharedPreferencesUtil.getInstance().put(Contant.FLOATING_VIEW_SHOW, show);
        // Turning the setting off only saves the flag; nothing is sent to the service.
        if (show) {
            hideFloatingWindow(BaseApplication.getInstance());
        }
    }

    public static boolean isFloatingWindowShow() {
        return SharedPreferencesUtil.getInstance().getBoolean(Contant.FLOATING_VIEW_SHOW);
    }

    /**
     * Starts the service if it is not running, so the bubble is ready hidden for the next wake-up.
     */
    public static void hideFloatingWindow(Context context) {
        // Each call delivers a new start command with show=false, whether or not the service is
        // already running.
        context.startService(new Intent(context, FloatingWindowService.class)
                .putExtra(IntentParams.KEY_IS_FLOATING_WINDOW_SHOW, false));
    }
}
