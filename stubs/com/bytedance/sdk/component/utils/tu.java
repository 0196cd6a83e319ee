// Stand-in for the Pangle SDK's log writer (class tu of component.utils; obfuscated name, not served):
// writes to the Android log, e at info, c at warn, z and y at error level.
package com.bytedance.sdk.component.utils;

import android.util.Log;

public final class tu {
    private tu() {
    }

    public static void e(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void e(String tag, String msg, Throwable tr) {
        Log.i(tag, msg, tr);
    }

    public static void c(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void c(String tag, String msg, Throwable tr) {
        Log.w(tag, msg, tr);
    }

    public static void z(String tag, String msg, Throwable tr) {
        Log.e(tag, msg, tr);
    }

    public static void y(String tag, String msg) {
        Log.e(tag, msg);
    }
}
