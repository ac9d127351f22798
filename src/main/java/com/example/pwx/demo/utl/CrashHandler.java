package com.example.pwx.demo.utl;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 未捕获异常处理：把崩溃信息写到 files/crash 目录，需要时定时重启页面，再交给系统原来的处理
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
    /**
     * One handler per process. context stays null until init runs.
     */
    private static final CrashHandler INSTANCE = new CrashHandler();
    private Thread.UncaughtExceptionHandler defaultHandler;
    private Context context;
    private boolean isDebug;
    private boolean isRestartApp;
    private long restartTime;
    private Class<?> restartActivity;

    private CrashHandler() {
    }

    public static CrashHandler getInstance() {
        return INSTANCE;
    }

    /**
     * @param isRestartApp    崩溃后是否重启
     * @param restartTime     重启延时（毫秒）
     * @param restartActivity 重启打开的页面
     */
    public void init(Context context, boolean isDebug, boolean isRestartApp, long restartTime, Class<?> restartActivity) {
        // Uses the application context so that a crashing Activity is not kept alive by the
        // handler.
        this.context = context.getApplicationContext();
        this.isDebug = isDebug;
        this.isRestartApp = isRestartApp;
        this.restartTime = restartTime;
        this.restartActivity = restartActivity;
        // Guards against a second init. Without it, defaultHandler would become this handler and
        // uncaughtException would call itself forever.
        if (Thread.getDefaultUncaughtExceptionHandler() != this) {
            defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        // The file is written first, while the process is still alive, because the default handler
        // normally ends the process.
        File file = saveCrashInfo(thread, throwable);
        if (isDebug) {
            LogUtil.e("CrashHandler", "crash saved to " + file);
        }
        if (isRestartApp && restartActivity != null) {
            Intent intent = new Intent(context, restartActivity).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            // Scheduled before handing off, so the alarm outlives the process. ELAPSED_REALTIME
            // does not wake a sleeping device, so the restart waits until the device is awake.
            alarmManager.set(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + restartTime, pendingIntent);
        }
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, throwable);
        }
    }

    /**
     * @return 写入的文件，写入失败时为 null
     */
    public File saveCrashInfo(Thread thread, Throwable throwable) {
        // Milliseconds in the name keep two crashes in the same second from sharing a file.
        // Locale.US keeps the digits ASCII.
        String time = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS", Locale.US).format(new Date());
        File dir = new File(context.getFilesDir(), "crash");
        File file = new File(dir, "crash-" + time + ".txt");
        // When the folder cannot be made, this returns null rather than throwing inside the crash
        // path.
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return null;
        }
        try (PrintWriter writer = new PrintWriter(new FileWriter(file))) {
            writer.println("time: " + time);
            writer.println("thread: " + thread.getName());
            writer.println("app version: " + AppUtil.getVersion(context, "name"));
            writer.println("device: " + Build.MANUFACTURER + " " + Build.MODEL + ", Android " + Build.VERSION.RELEASE);
            throwable.printStackTrace(writer);
            return file;
        } catch (Exception e) {
            return null;
        }
    }
}
