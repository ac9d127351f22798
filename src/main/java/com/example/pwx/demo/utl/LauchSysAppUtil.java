package com.example.pwx.demo.utl;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.KeyguardManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.admin.DevicePolicyManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.hardware.camera2.CameraManager;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.PowerManager;
import android.provider.AlarmClock;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.WindowManager;

import com.example.pwx.demo.SpeechInteractionApplication;
import com.example.pwx.demo.network.NetworkResponseManager;
import com.example.pwx.demo.receive.AlarmReceiver;

import java.io.File;
import java.util.Calendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 系统功能：权限引导、铃声模式、音量、亮度、闹钟与倒计时、电话短信等
 */
public class LauchSysAppUtil {
    /** AlarmReceiver 响铃的广播 */
    public static final String ALARM_ACTION = "android.alarm.wisebrain.action";
    /**
     * Created lazily on the first getInstance call.
     */
    private static LauchSysAppUtil instance;

    public interface PermissionSetting {
        void toSetting();
    }

    public static LauchSysAppUtil getInstance() {
        if (instance == null) {
            instance = new LauchSysAppUtil();
        }
        return instance;
    }

    private static Context app() {
        return SpeechInteractionApplication.getContext();
    }

    /** 非 Activity 的 context 启动页面要加 NEW_TASK */
    private static void start(Context context, Intent intent) {
        // Starting an activity from an application or service context without NEW_TASK makes
        // startActivity throw.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** 权限被拒后提示去设置里打开，去设置时回调 toSetting */
    public void guideGettingPermmition(Activity activity, String label, PermissionSetting setting) {
        new AlertDialog.Builder(activity)
                .setMessage("小宝需要" + label + "权限才能正常使用，请在设置中打开")
                .setNegativeButton("取消", null)
                .setPositiveButton("去设置", (dialog, which) -> {
                    start(activity, new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + activity.getPackageName())));
                    // Runs only on the positive button, after the settings page is started. Cancel
                    // calls nothing.
                    setting.toSetting();
                })
                .show();
    }

    public PowerManager getPowerManager() {
        return (PowerManager) app().getSystemService(Context.POWER_SERVICE);
    }

    /** 点亮屏幕并解除锁屏 */
    public void wakeUpAndUnlock(Context context) {
        PowerManager.WakeLock lock = getPowerManager().newWakeLock(PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.SCREEN_BRIGHT_WAKE_LOCK, "xiaobao:wakeup");
        // The wake lock releases itself after 10 seconds, so no release call is needed.
        lock.acquire(10000);
        ((KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE)).newKeyguardLock("xiaobao").disableKeyguard();
    }

    /** 1 调大，2 调小，其他值：媒体音量至少为该值 */
    public void volumeControl(int type) {
        AudioManager audio = (AudioManager) app().getSystemService(Context.AUDIO_SERVICE);
        if (type == 1 || type == 2) {
            audio.adjustStreamVolume(AudioManager.STREAM_MUSIC, type == 1 ? AudioManager.ADJUST_RAISE : AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
        } else {
            // Never lowers the volume: with type 5 and a current volume of 8, it stays 8. Flag 0
            // shows no volume UI.
            audio.setStreamVolume(AudioManager.STREAM_MUSIC, Math.max(type, audio.getStreamVolume(AudioManager.STREAM_MUSIC)), 0);
        }
    }

    /** 改铃声模式；系统要求勿扰权限时先打开授权页 */
    private void setRinger(Context context, int mode) {
        NotificationManager notification = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // From Android N, changing the ringer mode needs Do Not Disturb access. Without it, only
        // the access page opens and the mode is left unchanged, so the command must be given again
        // after granting.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && !notification.isNotificationPolicyAccessGranted()) {
            start(context, new Intent(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS));
            return;
        }
        ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).setRingerMode(mode);
    }

    /** 铃声加振动 */
    public void setSystemRingMode(Context context) {
        setRinger(context, AudioManager.RINGER_MODE_NORMAL);
        Settings.System.putInt(context.getContentResolver(), "vibrate_when_ringing", 1);
    }

    public void setSystemRingSilentMode(Context context) {
        setRinger(context, AudioManager.RINGER_MODE_SILENT);
    }

    public void setSystemVibrateMode(Context context) {
        setRinger(context, AudioManager.RINGER_MODE_VIBRATE);
    }

    public String getSystemModel() {
        return Build.MODEL;
    }

    public void sendMediaButton(Context context, int keyCode) {
        AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // A down event followed by an up event makes one full button press.
        audio.dispatchMediaKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        audio.dispatchMediaKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
    }

    public void showAllAlarm(Context context) {
        start(context, new Intent(AlarmClock.ACTION_SHOW_ALARMS));
    }

    /** 名字或号码 → 号码；通讯录里没有时为 null */
    private static String number(Context context, String who) {
        // Only digits, '+', '-' and spaces count as a number. Dashes and spaces are removed; '+'
        // is kept.
        if (who.matches("[\\d+\\- ]+")) {
            return who.replaceAll("[\\- ]", "");
        }
        try (Cursor cursor = context.getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER}, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + "=?", new String[]{who}, null)) {
            return cursor != null && cursor.moveToFirst() ? cursor.getString(0) : null;
        } catch (Exception e) {
            return null;
        }
    }

    /** text 为整句指令，如 "打电话给张三" */
    public void callPhone(Context context, String text) {
        String who = CommonUtil.matchCallPhone(text);
        String number = number(context, who);
        if (number == null) {
            NetworkResponseManager.response("没有找到联系人" + who);
            return;
        }
        NetworkResponseManager.response("正在呼叫" + who);
        // Without CALL_PHONE, the dialer only opens with the number filled in, and the user must
        // press call.
        boolean canCall = context.checkCallingOrSelfPermission(Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED;
        start(context, new Intent(canCall ? Intent.ACTION_CALL : Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
    }

    /** text 为整句指令，如 "发短信给张三说晚上回家吃饭"：打开写好内容的短信 */
    public void sendSMS(Context context, String text) {
        // Uses the same patterns as CommonUtil.matchSendMessage, so both read the same recipient.
        // If no pattern matches, nothing is opened and nothing is said.
        for (Pattern pattern : CommonUtil.SEND_MESSAGE) {
            Matcher matcher = pattern.matcher(text.trim());
            if (matcher.find()) {
                String who = matcher.group("who").trim();
                String number = number(context, who);
                if (number == null) {
                    NetworkResponseManager.response("没有找到联系人" + who);
                    return;
                }
                NetworkResponseManager.response("正在给" + who + "发短信");
                Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + number));
                // With no "说" or "内容是" part, body is null and becomes an empty message.
                start(context, intent.putExtra("sms_body", matcher.group("body") == null ? "" : matcher.group("body")));
                return;
            }
        }
    }

    public void controlFlashLightApp(Context context, boolean open) {
        CameraManager camera = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        try {
            // Uses the first camera id. An empty id list or a camera error lands in the catch.
            camera.setTorchMode(camera.getCameraIdList()[0], open);
        } catch (Exception e) {
            NetworkResponseManager.response("手电筒打开失败");
        }
    }

    /** 需要设备管理权限，没有时提示 */
    public void lockScreenNow(Context context) {
        try {
            ((DevicePolicyManager) context.getSystemService(Context.DEVICE_POLICY_SERVICE)).lockNow();
        } catch (SecurityException e) {
            NetworkResponseManager.response("没有锁屏权限");
        }
    }

    /** 系统不允许应用直接开关热点，打开热点设置页 */
    public void setHotBizEnable(Context context) {
        start(context, new Intent().setClassName("com.android.settings", "com.android.settings.TetherSettings"));
    }

    public void closeHotBizEnable(Context context) {
        setHotBizEnable(context);
    }

    /** 1 调亮，2 调暗（本应用窗口亮度） */
    public void changeAppBrightness(Activity activity, int type) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        // A negative value means the window follows the system brightness; in that case 0.5 is
        // used as the starting point.
        float now = params.screenBrightness < 0 ? 0.5f : params.screenBrightness;
        // Steps of 0.2 are kept within 0.05 to 1: 0.5 → 0.7, and dimming from 0.1 gives 0.05. Any
        // type other than 1 dims.
        params.screenBrightness = Math.max(0.05f, Math.min(1f, now + (type == 1 ? 0.2f : -0.2f)));
        activity.getWindow().setAttributes(params);
    }

    /** 1 打开自动旋转，0 关闭；没有修改系统设置的权限时打开授权页 */
    public void automaticRotation(Context context, int value) {
        // From Android M, writing system settings needs the user's grant. Without it, only the
        // grant page opens.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.System.canWrite(context)) {
            start(context, new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS, Uri.parse("package:" + context.getPackageName())));
            return;
        }
        Settings.System.putInt(context.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, value);
    }

    /** 前置摄像头拍照，path 不为空时照片存到该文件 */
    public void takePicture(Context context, String path) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra("android.intent.extras.CAMERA_FACING", 1);
        // path must not be null. With "", the camera app decides where the photo goes.
        if (!path.isEmpty()) {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(path)));
        }
        start(context, intent);
    }

    public void openSysSettingDataUsageSummary(Context context) {
        start(context, new Intent().setClassName("com.android.settings", "com.android.settings.Settings$DataUsageSummaryActivity"));
    }

    /** 在 time 时刻发出 ALARM_ACTION，由 AlarmReceiver 响铃 */
    private static void schedule(Context context, long time, int requestCode, Intent extras, long repeat) {
        Intent intent = new Intent(context, AlarmReceiver.class).setAction(ALARM_ACTION).putExtras(extras);
        // The request code identifies the PendingIntent. With FLAG_UPDATE_CURRENT, scheduling
        // again with the same code replaces the earlier alarm and its extras.
        PendingIntent operation = PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarm = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (repeat > 0) {
            // Repeating alarms are inexact on newer Android versions, so the repeats may drift.
            alarm.setRepeating(AlarmManager.RTC_WAKEUP, time, repeat, operation);
        } else {
            alarm.setExact(AlarmManager.RTC_WAKEUP, time, operation);
        }
    }

    /** seconds 秒后响铃，repeat 为 true 时之后每隔 seconds 秒再响 */
    public static void countDown(Context context, String label, int seconds, boolean repeat) {
        // The request code is the length in seconds, so two countdowns of the same length replace
        // each other. The 1000L keeps the millisecond product in long arithmetic.
        schedule(context, System.currentTimeMillis() + seconds * 1000L, seconds, new Intent().putExtra(AlarmClock.EXTRA_MESSAGE, label), repeat ? seconds * 1000L : 0);
    }

    /** 下一个 hour:minute 响铃，flag 为 "1" 时之后每天再响；flag 随广播带给接收者 */
    public static void createAlarm(Context context, String label, int hour, int minute, String flag) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        // A time not later than now, including the current minute, moves to tomorrow.
        if (calendar.getTimeInMillis() <= System.currentTimeMillis()) {
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        Intent extras = new Intent().putExtra(AlarmClock.EXTRA_MESSAGE, label).putExtra("flag", flag);
        // The code is 100000 plus the minute of the day, e.g. 07:30 → 100450, giving a range of
        // 100000 to 101439. This allows one alarm per clock time.
        schedule(context, calendar.getTimeInMillis(), 100000 + hour * 60 + minute, extras, "1".equals(flag) ? AlarmManager.INTERVAL_DAY : 0);
    }
}
