package com.example.pwx.demo.utl;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;

import com.example.pwx.demo.R;
import com.example.pwx.demo.bean.AppUpdateInfo;
import com.example.pwx.demo.network.api.MainImplAPI;

/**
 * 检查APP新版本：服务端版本高于已安装版本时提示更新，用系统 DownloadManager 下载后安装
 */
public class CheckUpdateVersionUtil {
    private static final String TAG = "CheckUpdateVersionUtil";
    private static final String APK_TYPE = "application/vnd.android.package-archive";
    private static CheckUpdateVersionUtil instance;
    private Context context;
    private long downloadId = -1;
    private ProgressDialog progressDialog;

    //下载完成后安装
    private final BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) != downloadId) {
                return;
            }
            onDownLoadPause();
            dismissProgress();
            Uri apk = getDownloadManager().getUriForDownloadedFile(downloadId);
            downloadId = -1;
            if (apk != null) {
                Intent install = new Intent(Intent.ACTION_VIEW);
                install.setDataAndType(apk, APK_TYPE);
                install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                context.startActivity(install);
            }
        }
    };

    //下载进度
    private final ContentObserver progressObserver = new ContentObserver(new Handler()) {
        @Override
        public void onChange(boolean selfChange) {
            Cursor cursor = getDownloadManager().query(new DownloadManager.Query().setFilterById(downloadId));
            if (cursor != null && cursor.moveToFirst() && progressDialog != null) {
                long total = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
                long done = cursor.getLong(cursor.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
                if (total > 0) {
                    progressDialog.setProgress((int) (done * 100 / total));
                }
            }
            if (cursor != null) {
                cursor.close();
            }
        }
    };

    public static CheckUpdateVersionUtil getInstance(Context context) {
        if (instance == null) {
            instance = new CheckUpdateVersionUtil();
        }
        instance.context = context;
        return instance;
    }

    public void registerReceiver() {
        context.registerReceiver(downloadReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    public void unRegisterReceiver() {
        try {
            context.unregisterReceiver(downloadReceiver);
        } catch (IllegalArgumentException e) {
            LogUtil.e(TAG, "" + e.getMessage());
        }
    }

    /**
     * 获取服务端最新版本，比已安装的新则提示更新
     */
    public void getServerAPPVerisonInfor() {
        MainImplAPI.getAppVersionInfor(context).subscribe(appUpdateInfo -> {
            if (isNewVersion(appUpdateInfo.getVersion(), AppUtil.getVersion(context, "name"))) {
                showUpdateDialog(appUpdateInfo);
            }
        }, throwable -> LogUtil.e(TAG, "" + throwable.getMessage()));
    }

    /**
     * 按点分的数字逐段比较；版本号格式不对时视为没有新版本
     */
    static boolean isNewVersion(String serverVersion, String localVersion) {
        if (serverVersion == null || localVersion == null || !(serverVersion + "." + localVersion).matches("\\d+(\\.\\d+)*")) {
            LogUtil.e(TAG, "version: " + serverVersion + " / " + localVersion);
            return false;
        }
        String[] server = serverVersion.split("\\.");
        String[] local = localVersion.split("\\.");
        for (int i = 0; i < Math.max(server.length, local.length); i++) {
            int s = i < server.length ? Integer.parseInt(server[i]) : 0;
            int l = i < local.length ? Integer.parseInt(local[i]) : 0;
            if (s != l) {
                return s > l;
            }
        }
        return false;
    }

    private void showUpdateDialog(final AppUpdateInfo appUpdateInfo) {
        new AlertDialog.Builder(context)
                .setTitle(context.getString(R.string.update_title, appUpdateInfo.getVersion()))
                .setMessage(appUpdateInfo.getDescription())
                .setPositiveButton(R.string.update_confirm, (dialog, which) -> downloadApk(appUpdateInfo.getUrl()))
                .setNegativeButton(R.string.update_cancel, null)
                .show();
    }

    private void downloadApk(String url) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setTitle(context.getString(R.string.app_name));
        request.setMimeType(APK_TYPE);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, "update.apk");
        downloadId = getDownloadManager().enqueue(request);
        progressDialog = new ProgressDialog(context);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setMessage(context.getString(R.string.update_downloading));
        progressDialog.setMax(100);
        progressDialog.show();
        onDownLoadResume();
    }

    private void dismissProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /**
     * 界面可见时跟踪下载进度
     */
    public void onDownLoadResume() {
        if (downloadId != -1) {
            context.getContentResolver().registerContentObserver(Uri.parse("content://downloads/my_downloads"), true, progressObserver);
        }
    }

    public void onDownLoadPause() {
        context.getContentResolver().unregisterContentObserver(progressObserver);
    }

    private DownloadManager getDownloadManager() {
        return (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
    }
}
