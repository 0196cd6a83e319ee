/*
 * Returns the Boolean from nativeIsTileOverlayEnabled, or false with no native call when rq.a(map)
 * is 0.
 */
package com.google.map.core;

import com.tencent.mapsdk.internal.rq;

import java.util.concurrent.Callable;

public final class TileOverlayEnabledTask implements Callable
{
    public final rq map;
    
    public TileOverlayEnabledTask(final rq map) {
        super();
        this.map = map;
    }
    
    @Override
    public final Object call() throws Exception {
        if (rq.a(this.map) == 0L) {
            return false;
        }
        return rq.b(this.map).nativeIsTileOverlayEnabled(rq.a(this.map));
    }
}
