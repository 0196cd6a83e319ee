/*
 * Maps each Collision in a list to an Integer. A polyline collision yields its enum ordinal, and
 * any other collision type, or null, yields 0.
 */
package com.google.map.core;

import com.tencent.gaya.foundation.api.interfaces.Collision;
import com.tencent.gaya.framework.tools.Streams;
import com.tencent.tencentmap.mapsdk.maps.model.PolylineOptions;

public final class CollisionOrdinalFilter extends Streams.ListFilter<Collision, Integer> {

    @Override
    public Integer each(Collision item) {
        if (item instanceof PolylineOptions.PolylineCollision) {
            return ((PolylineOptions.PolylineCollision) item).ordinal();
        }
        return 0;
    }

}
