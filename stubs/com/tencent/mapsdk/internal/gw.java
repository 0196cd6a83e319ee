// Stand-in for the Tencent Map SDK internal class gw (obfuscated name, not served). Map SDK task runner; the SDK's threads are not in this build.
package com.tencent.mapsdk.internal;

import java.util.List;
import java.util.Map;

public final class gw {
    private gw() {
    }

    public static void a(Runnable task) {
        throw new UnsupportedOperationException("Tencent Map SDK internals are not part of this build");
    }

    public static final class a_2 {
        private a_2() {
        }

        public static void c(a_2 owner, String value) {
            throw new UnsupportedOperationException("Tencent Map SDK internals are not part of this build");
        }

        public static void b(List results, Map.Entry entry) {
            throw new UnsupportedOperationException("Tencent Map SDK internals are not part of this build");
        }
    }
}
