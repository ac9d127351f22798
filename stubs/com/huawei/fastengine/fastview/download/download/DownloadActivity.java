// Stand-in for the fast-app engine's download screen (the engine is another program): takes the optional page to load and closes.
package com.huawei.fastengine.fastview.download.download;

import android.app.Activity;
import android.os.Bundle;

import com.huawei.fastengine.fastview.download.protocol.ShowProtocolActivity;
import com.huawei.fastengine.fastview.download.utils.log.FastViewLogUtils;
import com.huawei.fastengine.fastview.startFastappEngine.bean.RpkPageInfo;

import java.io.Serializable;

public class DownloadActivity extends Activity {
    private static final String TAG = "DownloadActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Serializable page = getIntent().getSerializableExtra(ShowProtocolActivity.INTENT_BUNDLE_KEY_RPK_LOADER_PAGE);
        if (page instanceof RpkPageInfo) {
            FastViewLogUtils.i(TAG, "download " + ((RpkPageInfo) page).getPackageName());
        }
        finish();
    }
}
