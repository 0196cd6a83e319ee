// Stand-in for the Tencent Map SDK internal class ca (obfuscated name, not served). A data layer that refreshes itself by type.
package com.tencent.mapsdk.internal;

import com.tencent.gaya.framework.tools.Streams;

public class ca {
    public static void a(ca layer, String type) {
        throw new UnsupportedOperationException("Tencent Map SDK internals are not part of this build");
    }

    public static void f(ca layer, String type, Streams.Callback callback) {
        throw new UnsupportedOperationException("Tencent Map SDK internals are not part of this build");
    }
}
