/*
 * Returns a new GeoPoint filled by nativeGetCenterMapPoint, or null with no native call when
 * rq.a(map) is 0.
 */
package com.google.map.core;

import com.tencent.map.lib.models.GeoPoint;
import com.tencent.mapsdk.internal.rq;

import java.util.concurrent.Callable;

public final class CenterPointTask implements Callable
{
    public final rq map;
    
    public CenterPointTask(final rq map) {
        super();
        this.map = map;
    }
    
    @Override
    public final Object call() throws Exception {
        if (0L == rq.a(this.map)) {
            return null;
        }
        // A fresh point per call keeps results from separate calls apart.
        final GeoPoint geoPoint = new GeoPoint();
        rq.b(this.map).nativeGetCenterMapPoint(rq.a(this.map), geoPoint);
        return geoPoint;
    }
}
