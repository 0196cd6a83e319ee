// Stand-in for the Tencent Map SDK internal class jh (obfuscated name, not served). Source of map counters; their values come from the engine, which is not in this build.
package com.tencent.mapsdk.internal;

public class jh {
    public long e() {
        throw new UnsupportedOperationException("Tencent Map SDK internals are not part of this build");
    }

    public long k() {
        throw new UnsupportedOperationException("Tencent Map SDK internals are not part of this build");
    }

    public long l() {
        throw new UnsupportedOperationException("Tencent Map SDK internals are not part of this build");
    }

    public static Object e(jh source, String key, jj data) {
        throw new UnsupportedOperationException("Tencent Map SDK internals are not part of this build");
    }

    public static Object a(jh source, String key, Class type) {
        throw new UnsupportedOperationException("Tencent Map SDK internals are not part of this build");
    }

    public static Object d(jh source) {
        throw new UnsupportedOperationException("Tencent Map SDK internals are not part of this build");
    }
}
