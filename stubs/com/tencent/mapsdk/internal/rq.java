// Stand-in for the Tencent Map SDK internal class rq (obfuscated name, not served). The map engine wrapper: a(rq) is the native engine handle, which stays 0 because the native map engine is not part of this build; its engine calls answer with an exception.
package com.tencent.mapsdk.internal;

import android.graphics.Rect;

public class rq {
    private final long handle = 0L;
    private final Engine engine = new Engine();

    public static long a(rq map) {
        return map.handle;
    }

    public static Engine b(rq map) {
        return map.engine;
    }

    public static final class Engine {
        public int nativeClearCache(long handle) {
            throw new UnsupportedOperationException("Tencent Map SDK internals are not part of this build");
        }

        public boolean nativeGetAndResetDirty(long handle) {
            throw new UnsupportedOperationException("Tencent Map SDK internals are not part of this build");
        }

        public String nativeGetEngineLogInfo(long handle) {
            throw new UnsupportedOperationException("Tencent Map SDK internals are not part of this build");
        }

        public int nativeGetIndoorCurrentFloorId(long handle) {
            throw new UnsupportedOperationException("Tencent Map SDK internals are not part of this build");
        }

        public boolean nativeNeedRedraw(long handle) {
            throw new UnsupportedOperationException("Tencent Map SDK internals are not part of this build");
        }

        public void nativeToScreenLocation(long handle, Object camera, double x, double y, float[] out) {
            throw new UnsupportedOperationException("Tencent Map SDK internals are not part of this build");
        }

        public double nativeGetTargetScale(long handle, Rect source, Rect target) {
            throw new UnsupportedOperationException("Tencent Map SDK internals are not part of this build");
        }

        public boolean nativeIsTileOverlayEnabled(long handle) {
            throw new UnsupportedOperationException("Tencent Map SDK internals are not part of this build");
        }
    }
}
