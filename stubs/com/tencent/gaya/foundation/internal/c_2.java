// Stand-in for the Tencent Map SDK's gaya-internal Apollo log helper (obfuscated name c, not
// served): writes to the Android log.
package com.tencent.gaya.foundation.internal;

import android.util.Log;

public final class c_2 {
    private c_2() {
    }

    public static void a(String tag, String message) {
        Log.d(tag, message);
    }

    public static void c(String tag, String message) {
        Log.i(tag, message);
    }
}
