// Stand-in for the Tencent Beacon (TMS build) SDK strategy holder (obfuscated name d.b, not served); the Beacon strategy is not part of this
// build, so its value answers with an exception.
package com.tencent.tmsbeacon.d;

public final class b {
    private static final b instance = new b();

    public static b b() {
        return instance;
    }

    public int e() {
        throw new UnsupportedOperationException("Beacon strategy is not part of this build");
    }
}
