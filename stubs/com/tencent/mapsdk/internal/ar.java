// Stand-in for the Tencent Map SDK internal class ar (obfuscated name, not served). Its work is the SDK's,
// so the calls answer with an exception.
package com.tencent.mapsdk.internal;

public class ar {
    public static int c(eo first, eo second) {
        throw new UnsupportedOperationException("Tencent Map SDK internals are not part of this build");
    }

    public static int d(eo first, eo second) {
        throw new UnsupportedOperationException("Tencent Map SDK internals are not part of this build");
    }
}
