// Stand-in for the Tencent Map SDK internal class ke (obfuscated name, not served). Map SDK log helper: writes to the Android log under the tag name.
package com.tencent.mapsdk.internal;

import android.util.Log;

public final class ke {
    private ke() {
    }

    public static void b(String message) {
        Log.d("TencentMap", message);
    }

    public static void b(kd tag, String message) {
        Log.d(tag.name(), message);
    }

    public static void c(kd tag, String message) {
        Log.i(tag.name(), message);
    }
}
