// Stand-in for a Tencent Map SDK gaya-internal class (obfuscated name dj, not served). The tree
// names it only in a case nothing reaches; its work is the SDK's, so the call answers with an
// exception.
package com.tencent.gaya.foundation.internal;

import com.google.apollo.HandlerKey;
import com.tencent.gaya.framework.tools.Streams;

public final class dj {
    public static void b(Streams.Callback callback, HandlerKey key) {
        throw new UnsupportedOperationException("gaya internals are not part of this build");
    }
}
