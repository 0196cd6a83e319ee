// Stand-in for the Tencent Beacon (TMS build) SDK's strategy query (obfuscated name d.h, not served). The
// Beacon strategy is not part of this build, so running it answers with an exception.
package com.tencent.tmsbeacon.d;

public final class h {
    public void c() {
        throw new UnsupportedOperationException("Beacon strategy is not part of this build");
    }
}
