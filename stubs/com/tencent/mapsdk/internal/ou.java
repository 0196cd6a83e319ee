// Stand-in for the Tencent Map SDK internal class ou (obfuscated name, not served). Its work is the SDK's,
// so the calls answer with an exception.
package com.tencent.mapsdk.internal;

import java.util.List;

public class ou {
    public static void a(ou owner, ov value) {
        throw new UnsupportedOperationException("Tencent Map SDK internals are not part of this build");
    }

    public static void b(ou owner, List first, List second, Object value) {
        throw new UnsupportedOperationException("Tencent Map SDK internals are not part of this build");
    }

    public static Object c(ou owner, List first, List second) {
        throw new UnsupportedOperationException("Tencent Map SDK internals are not part of this build");
    }
}
