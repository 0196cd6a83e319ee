/*
 * Converts x and y through nativeToScreenLocation into a PointF, passing null as the second
 * argument. When rq.a(map) is 0 it returns PointF(0, 0) with no native call.
 */
package com.google.map.core;

import android.graphics.PointF;

import com.tencent.mapsdk.internal.rq;

import java.util.concurrent.Callable;

public final class ScreenLocationTask implements Callable
{
    public final rq map;
    public final double x;
    public final double y;
    
    public ScreenLocationTask(final rq map, final double x, final double y) {
        super();
        this.map = map;
        this.x = x;
        this.y = y;
    }
    
    @Override
    public final Object call() throws Exception {
        if (rq.a(this.map) == 0L) {
            return new PointF();
        }
        // Two floats receive the result and are read back as the point's x and then y.
        final float[] array = new float[2];
        rq.b(this.map).nativeToScreenLocation(rq.a(this.map), null, this.x, this.y, array);
        return new PointF(array[0], array[1]);
    }
}
