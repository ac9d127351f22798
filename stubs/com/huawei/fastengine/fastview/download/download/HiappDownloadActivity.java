// Stand-in for the app market's download screen (the market is another program): takes the rpk extras or the "Management" bundle and closes.
package com.huawei.fastengine.fastview.download.download;

import android.app.Activity;
import android.os.Bundle;

import com.huawei.fastengine.fastview.download.utils.log.FastViewLogUtils;
import com.huawei.fastengine.fastview.startFastappEngine.bean.RpkInfo;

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
