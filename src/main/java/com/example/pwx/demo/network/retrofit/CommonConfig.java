package com.example.pwx.demo.network.retrofit;

import android.content.Context;

import com.example.pwx.demo.global.Contant;
import com.example.pwx.demo.utl.SharedPreferencesUtil;
import com.example.pwx.demo.wakeupresident.DaemonEnv;
import com.example.pwx.demo.wakeupresident.TraceServiceImpl;

/**
 * 正式/开发版本开关与唤醒开关，两者都保存在 SharedPreferencesUtil 中。
 */
public class CommonConfig {
    private static final String KEY_IS_RELEASE = "is_release";

    /** 是否正式版本 */
    public static boolean IS_RELEASE = false;

    public static boolean getIsRelease() {
        return IS_RELEASE;
    }

    /** 读取保存的版本并设置主机 */
    public static void initIsRelease() {
        IS_RELEASE = SharedPreferencesUtil.getInstance().getBoolean(KEY_IS_RELEASE);
        ApiHttpUrl.HOST = IS_RELEASE ? ApiHttpUrl.releaseHost() : ApiHttpUrl.devHost();
    }

    /** 切换正式/开发版本，保存并切换 MainImplAPI 使用的主机 */
    public static void resetHost(boolean isRelease, Context context) {
        SharedPreferencesUtil.getInstance().put(KEY_IS_RELEASE, isRelease);
        initIsRelease();
    }

    /** 唤醒是否打开，与启动时读取的 Contant.OPEN_WAKEUP 是同一个值 */
    public static boolean getIsWakeUp() {
        return SharedPreferencesUtil.getInstance().getBoolean(Contant.OPEN_WAKEUP);
    }

    /** 保存唤醒开关；打开时启动后台唤醒服务，关闭时让它停止监听并结束 */
    public static void setWakeUp(boolean isWakeUp) {
        SharedPreferencesUtil.getInstance().put(Contant.OPEN_WAKEUP, isWakeUp);
        Contant.sShouldStopService = !isWakeUp;
        DaemonEnv.startServiceMayBind(TraceServiceImpl.class);
    }
}
