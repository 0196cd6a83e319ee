// Stand-in for the Tencent Map SDK internal class ga (obfuscated name, not served). Map SDK view helper.
package com.tencent.mapsdk.internal;

public final class ga {
    private ga() {
    }

    public static Object c(cm context, Y options, cm.a_2 callback) {
        throw new UnsupportedOperationException("Tencent Map SDK internals are not part of this build");
    }

    public static boolean a(Object view) {
        throw new UnsupportedOperationException("Tencent Map SDK internals are not part of this build");
    }
}
