// Stand-in for the Tencent Beacon (TMS build) SDK's preferences check (obfuscated name base.util.b, not
// served): whether there is an editor to write to.
package com.tencent.tmsbeacon.base.util;

import android.content.SharedPreferences;

public final class b {
    private b() {
    }

    public static boolean a(SharedPreferences.Editor editor) {
        return editor != null;
    }
}
