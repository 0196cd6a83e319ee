/*
 * Fills eight doubles through nativeFromMapSight and builds four GeoPoints from them. When
 * rq.a(map) is 0 it returns the given defaults array unchanged.
 */
package com.google.map.core;

import com.tencent.map.lib.models.GeoPoint;
import com.tencent.mapsdk.internal.rq;

import java.util.concurrent.Callable;

public final class MapSightCornersTask implements Callable
{
    public final GeoPoint[] defaults;
    public final rq map;
    
    public MapSightCornersTask(final rq map, final GeoPoint[] defaults) {
        super();
        this.map = map;
        this.defaults = defaults;
    }
    
    @Override
    public final Object call() throws Exception {
        if (rq.a(this.map) == 0L) {
            return this.defaults;
        }
        final double[] array = new double[8];
        rq.b(this.map).nativeFromMapSight(rq.a(this.map), array);
        // Each pair is swapped, scaled by 1,000,000 and truncated by the int cast: array[0]=2.25
        // and array[1]=0.5 give GeoPoint(500000, 2250000).
        return new GeoPoint[] { new GeoPoint((int)(array[1] * 1000000.0), (int)(array[0] * 1000000.0)), new GeoPoint((int)(array[3] * 1000000.0), (int)(array[2] * 1000000.0)), new GeoPoint((int)(array[5] * 1000000.0), (int)(array[4] * 1000000.0)), new GeoPoint((int)(array[7] * 1000000.0), (int)(array[6] * 1000000.0)) };
    }
}
