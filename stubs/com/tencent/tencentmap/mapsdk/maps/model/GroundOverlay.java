// Stand-in for the Tencent Map SDK (com.tencent.tencentmap.mapsdk.maps): an image stretched over a
// LatLngBounds of a TencentMap. The public fields are the stand-in's state, which MapView draws.
package com.tencent.tencentmap.mapsdk.maps.model;

import java.util.List;

public final class GroundOverlay {
    private final List<GroundOverlay> owner;
    private final Runnable changed;
    public LatLngBounds bounds;
    public final BitmapDescriptor bitmap;
    public final float alpha;
    public boolean visible;
    public final int zIndex;
    public final int level;

    /** Made by TencentMap.addGroundOverlay, which owns the list; changed redraws the map. */
    public GroundOverlay(GroundOverlayOptions options, List<GroundOverlay> owner, Runnable changed) {
        this.owner = owner;
        this.changed = changed;
        this.bounds = options.bounds;
        this.bitmap = options.bitmap;
        this.alpha = options.alpha;
        this.visible = options.visible;
        this.zIndex = options.zIndex;
        this.level = options.level;
    }

    public void setVisibility(boolean visible) {
        this.visible = visible;
        changed.run();
    }

    public void setLatLongBounds(LatLngBounds bounds) {
        this.bounds = bounds;
        changed.run();
    }

    public void remove() {
        owner.remove(this);
        changed.run();
    }
}
