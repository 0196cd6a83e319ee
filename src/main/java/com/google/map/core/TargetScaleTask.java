/*
 * Returns the Double from nativeGetTargetScale for the source and target rectangles, or 1.0 with
 * no native call when rq.a(map) is 0. Both Rect objects are passed to the native call as given.
 */
package com.google.map.core;

import android.graphics.Rect;

import com.tencent.mapsdk.internal.rq;

import java.util.concurrent.Callable;

public final class TargetScaleTask implements Callable
{
    public final Rect targetRect;
    public final rq map;
    public final Rect sourceRect;
    
    public TargetScaleTask(final rq map, final Rect sourceRect, final Rect targetRect) {
        super();
        this.map = map;
        this.sourceRect = sourceRect;
        this.targetRect = targetRect;
    }
    
    @Override
    public final Object call() throws Exception {
        if (0L == rq.a(this.map)) {
            return 1.0;
        }
        return rq.b(this.map).nativeGetTargetScale(rq.a(this.map), this.sourceRect, this.targetRect);
    }
}
