// Stand-in for the Tencent Beacon (TMS build) SDK network controller (obfuscated name c, not served); the Beacon network stack is not part of
// this build, so its call answers with an exception.
package com.tencent.tmsbeacon.base.net;

public final class c_2 {
    private static final c_2 instance = new c_2();

    public static c_2 d() {
        return instance;
    }

    public void a(int value) {
        throw new UnsupportedOperationException("Beacon network stack is not part of this build");
    }
}
