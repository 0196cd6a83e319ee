// Stand-in for the Tencent Map SDK internal class ka (obfuscated name, not served). Map SDK file helper.
package com.tencent.mapsdk.internal;

import java.io.File;

public final class ka {
    private ka() {
    }

    public static void a(File from, File to) {
        throw new UnsupportedOperationException("Tencent Map SDK internals are not part of this build");
    }
}
