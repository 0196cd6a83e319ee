// Stand-in for the Tencent Beacon (TMS build) SDK's app-info holder (obfuscated name a.c.g, not served).
// Beacon's app-info collection is not part of this build, so its values answer with an exception.
package com.tencent.tmsbeacon.a.c;

public final class g {
    private static final g instance = new g();

    public static g e() {
        return instance;
    }

    public String j() {
        throw new UnsupportedOperationException("Beacon app info is not part of this build");
    }

    public String k() {
        throw new UnsupportedOperationException("Beacon app info is not part of this build");
    }
}
