// Stand-in for the Tencent Map SDK's gaya-internal class L (obfuscated name, not served). The tree names
// it only in a case nothing reaches; its work is the SDK's, so the call answers with an exception.
package com.tencent.gaya.foundation.internal;

public class L {
    public static int a(dh.a_2 first, dh.a_2 second) {
        throw new UnsupportedOperationException("Tencent gaya internals are not part of this build");
    }
}
