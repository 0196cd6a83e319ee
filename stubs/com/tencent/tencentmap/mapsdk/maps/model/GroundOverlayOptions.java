// Stand-in for the Tencent Map SDK (com.tencent.tencentmap.mapsdk.maps): the settings of a ground
// overlay to add.
package com.tencent.tencentmap.mapsdk.maps.model;

public final class GroundOverlayOptions {
    LatLngBounds bounds;
    BitmapDescriptor bitmap;
    float alpha = 1f;
    boolean visible = true;
    int zIndex;
    int level;

    public GroundOverlayOptions latLngBounds(LatLngBounds bounds) {
        this.bounds = bounds;
        return this;
    }

    public GroundOverlayOptions bitmap(BitmapDescriptor bitmap) {
        this.bitmap = bitmap;
        return this;
    }

    public GroundOverlayOptions alpha(float alpha) {
        this.alpha = alpha;
        return this;
    }

    public GroundOverlayOptions visible(boolean visible) {
        this.visible = visible;
        return this;
    }

    public GroundOverlayOptions zIndex(int zIndex) {
        this.zIndex = zIndex;
        return this;
    }

    public GroundOverlayOptions level(int level) {
        this.level = level;
        return this;
    }
}
