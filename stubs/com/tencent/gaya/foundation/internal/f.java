// Stand-in for the Tencent Map SDK's gaya-internal class f (obfuscated name, not served). The tree names
// it only in cases nothing reaches; its work is the SDK's, so the call answers with an exception.
package com.tencent.gaya.foundation.internal;

public class f {
    public static int b(p.b first, p.b second) {
        throw new UnsupportedOperationException("Tencent gaya internals are not part of this build");
    }
}
