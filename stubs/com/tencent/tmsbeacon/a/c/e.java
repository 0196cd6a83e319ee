// Stand-in for the Tencent Beacon (TMS build) SDK's device-info holder (obfuscated name a.c.e, not served).
// Beacon's device-info collection is not part of this build, so its value answers with an exception.
package com.tencent.tmsbeacon.a.c;

public final class e {
    private static final e instance = new e();

    public static e l() {
        return instance;
    }

    public String q() {
        throw new UnsupportedOperationException("Beacon device info is not part of this build");
    }
}
