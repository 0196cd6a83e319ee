// Stand-in for the Tencent Map SDK internal class cz (obfuscated name, not served). Source of one map value, read through a(cz).
package com.tencent.mapsdk.internal;

public class cz {
    public static Object a(cz source) {
        throw new UnsupportedOperationException("Tencent Map SDK internals are not part of this build");
    }
}
