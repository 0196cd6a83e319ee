// Stand-in for the Tencent Map SDK internal class rq (obfuscated name, not served). The map engine wrapper: a(rq) is the native engine handle, which stays 0 because the native map engine is not part of this build; its engine calls answer with an exception.
package com.tencent.mapsdk.internal;

import android.graphics.Rect;

import com.tencent.map.lib.models.GeoPoint;

public class rq {
    private final long handle = 0L;
    private final Engine engine = new Engine();
    public final en p = new en();

    public static long a(rq map) {
        return map.handle;
    }

    public static Engine b(rq map) {
        return map.engine;
    }

    /** The map's view state; this stand-in keeps it on the map itself (its projection in p). */
    public static rq c(rq map) {
        return map;
    }

    /** The screen centre as the engine sees it. */
    public GeoPoint n() {
        throw new UnsupportedOperationException("Tencent Map SDK internals are not part of this build");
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

        public void nativeGetCenterMapPoint(long handle, GeoPoint out) {
            throw new UnsupportedOperationException("Tencent Map SDK internals are not part of this build");
        }

        public byte[] nativeGetCityName(long handle, GeoPoint point) {
            throw new UnsupportedOperationException("Tencent Map SDK internals are not part of this build");
        }

        public void nativeFromMapSight(long handle, double[] out) {
            throw new UnsupportedOperationException("Tencent Map SDK internals are not part of this build");
        }

        public void nativeSetScreenCenterOffset(long handle, float x, float y, boolean keepCenter) {
            throw new UnsupportedOperationException("Tencent Map SDK internals are not part of this build");
        }

        public void nativeSetCenter(long handle, GeoPoint center, boolean animated) {
            throw new UnsupportedOperationException("Tencent Map SDK internals are not part of this build");
        }
    }
}
