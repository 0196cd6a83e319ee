// Stand-in for the Tencent Map SDK internal class pu (obfuscated name, not served). The tree names
// it only in a case nothing reaches; its work is the SDK's, so the call answers with an exception.
package com.tencent.mapsdk.internal;

public class pu {
    public static void a(pu owner, Integer value) {
        throw new UnsupportedOperationException("Tencent Map SDK internals are not part of this build");
    }
}
