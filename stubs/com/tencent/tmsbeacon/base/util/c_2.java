// Stand-in for the Tencent Beacon (TMS build) SDK's log helper (obfuscated name c, not served): writes to
// the Android log.
package com.tencent.tmsbeacon.base.util;

import android.util.Log;

public final class c_2 {
    public static void a(String tag, String format, Object... args) {
        Log.d("beacon", tag + " " + String.format(format, args));
    }

    public static void a(Throwable throwable) {
        Log.w("beacon", throwable);
    }
}
