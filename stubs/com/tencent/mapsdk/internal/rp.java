// Stand-in for the Tencent Map SDK internal class rp (obfuscated name, not served). Converts key/value pairs read from map data; the conversions are the SDK's and not in this build.
package com.tencent.mapsdk.internal;

import android.util.Pair;

public final class rp {
    private rp() {
    }

    public static Object g(Pair pair) {
        throw new UnsupportedOperationException("Tencent Map SDK internals are not part of this build");
    }

    public static Object h(Pair pair) {
        throw new UnsupportedOperationException("Tencent Map SDK internals are not part of this build");
    }

    public static Object i(Pair pair) {
        throw new UnsupportedOperationException("Tencent Map SDK internals are not part of this build");
    }

    public static Object j(Pair pair) {
        throw new UnsupportedOperationException("Tencent Map SDK internals are not part of this build");
    }

    public static Object k(Pair pair) {
        throw new UnsupportedOperationException("Tencent Map SDK internals are not part of this build");
    }

    public static Object l(Class type, Pair pair) {
        throw new UnsupportedOperationException("Tencent Map SDK internals are not part of this build");
    }

    public static Object m(Pair pair) {
        throw new UnsupportedOperationException("Tencent Map SDK internals are not part of this build");
    }

    public static Object n(Class type, Pair pair) {
        throw new UnsupportedOperationException("Tencent Map SDK internals are not part of this build");
    }
}
