package com.huawei.fastengine.fastview.download.utils;

import com.huawei.fastengine.fastview.download.utils.log.FastViewLogUtils;

import java.io.Closeable;
import java.io.IOException;

public class IoUtils {
    private static final String TAG = "IoUtils";

    /**
     * Closes the stream if there is one; a failure to close is only logged.
     */
    public static void closeStream(Closeable stream) {
        if (stream == null) {
            return;
        }
        try {
            // Runtime exceptions from close are not caught and reach the caller.
            stream.close();
        } catch (IOException e) {
            FastViewLogUtils.e(TAG, "close stream failed");
        }
    }
}
