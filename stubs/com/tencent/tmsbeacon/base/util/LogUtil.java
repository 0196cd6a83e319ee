// Stand-in for the Tencent Beacon (TMS build) SDK log helper (not served): writes to the Android log.
package com.tencent.tmsbeacon.base.util;

import android.util.Log;

public final class LogUtil {
    private LogUtil() {
    }

    public static void logThrowable(Throwable throwable) {
        Log.w("beacon", throwable);
    }
}
