// Stand-in for the Tencent Map SDK internal class ca (obfuscated name, not served). A data layer that refreshes itself by type.
package com.tencent.mapsdk.internal;

public class ca {
    public static void a(ca layer, String type) {
        throw new UnsupportedOperationException("Tencent Map SDK internals are not part of this build");
    }
}
