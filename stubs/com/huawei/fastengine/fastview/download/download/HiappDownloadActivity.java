package com.huawei.fastengine.fastview.download.download;

import android.app.Activity;
import android.os.Bundle;

import com.huawei.fastengine.fastview.download.utils.log.FastViewLogUtils;
import com.huawei.fastengine.fastview.startFastappEngine.bean.RpkInfo;

/**
 * Entry of the download of a fast app through the app market after the agreement (stand-in: the
 * market is not part of this app). Takes the rpk extras or the "Management" bundle and closes.
 */
public class HiappDownloadActivity extends Activity {
    private static final String TAG = "HiappDownloadActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RpkInfo rpkInfo = new RpkInfo();
        rpkInfo.parse(getIntent());
        Bundle management = getIntent().getBundleExtra("Management");
        FastViewLogUtils.i(TAG, "download " + rpkInfo.getPackageName() + (management != null ? " (management)" : ""));
        finish();
    }
}
