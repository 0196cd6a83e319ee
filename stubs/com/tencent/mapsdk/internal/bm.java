// Stand-in for the Tencent Map SDK internal class bm (obfuscated name, not served). The tree names
// it only in a case nothing reaches; its work is the SDK's, so the call answers with an exception.
package com.tencent.mapsdk.internal;

public class bm {
    public static void f(bm owner, Object value) {
        throw new UnsupportedOperationException("Tencent Map SDK internals are not part of this build");
    }
}
