/*
 * Applies a screen center offset through nativeSetScreenCenterOffset and reports a LatLng to the
 * optional callback. It projects map.n() before and after the offset, adds that shift once more to
 * the after value, and converts the sum back to a GeoPoint target. The non-animated path passes
 * false instead of keepCenter and also moves the center to target with nativeSetCenter; the
 * animated path only reports the target. It returns false and does nothing when rq.a(map) is 0,
 * and true otherwise.
 */
package com.google.map.core;

import com.tencent.gaya.framework.tools.Streams;
import com.tencent.map.lib.models.GeoPoint;
import com.tencent.mapsdk.internal.en;
import com.tencent.mapsdk.internal.fj;
import com.tencent.mapsdk.internal.rq;

import java.util.concurrent.Callable;

public final class ScreenOffsetTask implements Callable
{
    public final Streams.Callback callback;
    public final boolean animated;
    public final float offsetX;
    public final float offsetY;
    public final rq map;
    public final boolean keepCenter;
    
    public ScreenOffsetTask(final rq map, final boolean animated, final float offsetX, final float offsetY, final boolean keepCenter, final Streams.Callback callback) {
        super();
        this.map = map;
        this.animated = animated;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.keepCenter = keepCenter;
        this.callback = callback;
    }
    
    @Override
    public final Object call() throws Exception {
        if (rq.a(this.map) == 0L) {
            return false;
        }
        if (this.animated) {
            final en projection = rq.c(this.map).p;
            final fj before = projection.a(this.map.n());
            rq.b(this.map).nativeSetScreenCenterOffset(rq.a(this.map), this.offsetX, this.offsetY, this.keepCenter);
            final fj after = projection.a(this.map.n());
            // Example: before (100, 200) and after (130, 180) give a shift of (30, -20), so the
            // target is projected from (160, 160).
            final double dx = after.a - before.a;
            final double dy = after.b - before.b;
            final GeoPoint target = projection.a(new fj(after.a + dx, after.b + dy));
            // A null callback is allowed; the offset is still applied.
            if (this.callback != null) {
                this.callback.callback(target.toLatLng());
            }
        }
        else {
            final en projection = rq.c(this.map).p;
            final fj before = projection.a(this.map.n());
            rq.b(this.map).nativeSetScreenCenterOffset(rq.a(this.map), this.offsetX, this.offsetY, false);
            final fj after = projection.a(this.map.n());
            final double dx = after.a - before.a;
            final double dy = after.b - before.b;
            final GeoPoint target = projection.a(new fj(after.a + dx, after.b + dy));
            rq.b(this.map).nativeSetCenter(rq.a(this.map), target, false);
            if (this.callback != null) {
                this.callback.callback(target.toLatLng());
            }
        }
        return true;
    }
}
