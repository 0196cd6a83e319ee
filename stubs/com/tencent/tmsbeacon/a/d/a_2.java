// Stand-in for the Tencent Beacon (TMS build) SDK's preferences holder (obfuscated name a.d.a, not served).
// The SDK opens its preferences with the context it keeps from its own start-up, which is not part of
// this build, so the call answers with an exception.
package com.tencent.tmsbeacon.a.d;

import android.content.SharedPreferences;

public final class a_2 {
    private a_2() {
    }

    public static SharedPreferences a() {
        throw new UnsupportedOperationException("Beacon preferences are not part of this build");
    }
}
