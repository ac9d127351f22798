package com.huawei.fastengine.fastview;

import android.content.Context;

/**
 * Facade of the fast-app engine inside this app.
 */
public class FastSDKEngine {
    /**
     * Plain rpk packages; the only kind this engine runs.
     */
    private static final int RPK_TYPE_NORMAL = 1;

    /**
     * The rpk types this engine can run, sent to the store so it offers only packages that run.
     */
    public static int getSupportRpkType(Context context) {
        // The context is unused, so the answer is the same on every device.
        return RPK_TYPE_NORMAL;
    }
}
