// Stand-in for a Tencent Map SDK gaya-internal class (obfuscated name aq, not served). The tree
// names it only in a case nothing reaches; its work is the SDK's, so the call answers with an
// exception.
package com.tencent.gaya.foundation.internal;

import com.tencent.gaya.framework.tools.Streams;

public class aq {
    public static void c(aq owner, Streams.Callback callback, boolean success, String value, String extraValue) {
        throw new UnsupportedOperationException("gaya internals are not part of this build");
    }
}
