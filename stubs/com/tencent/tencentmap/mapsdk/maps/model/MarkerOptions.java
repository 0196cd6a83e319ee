// Stand-in for the Tencent Map SDK (com.tencent.tencentmap.mapsdk.maps): the settings of a marker
// to add.
package com.tencent.tencentmap.mapsdk.maps.model;

public final class MarkerOptions {
    final LatLng position;
    Object tag;
    boolean viewInfoWindow;
    boolean infoWindowEnable = true;
    float infoWindowAnchorU = 0.5f;
    float infoWindowAnchorV = 1f;
    int infoWindowOffsetX;
    int infoWindowOffsetY;
    int level;
    float zIndex;

    public MarkerOptions(LatLng position) {
        this.position = position;
    }

    public MarkerOptions tag(Object tag) {
        this.tag = tag;
        return this;
    }

    /** The stand-in always shows info windows as views. */
    public MarkerOptions viewInfoWindow(boolean viewInfoWindow) {
        this.viewInfoWindow = viewInfoWindow;
        return this;
    }

    public MarkerOptions infoWindowEnable(boolean enable) {
        this.infoWindowEnable = enable;
        return this;
    }

    public MarkerOptions infoWindowAnchor(float u, float v) {
        this.infoWindowAnchorU = u;
        this.infoWindowAnchorV = v;
        return this;
    }

    public MarkerOptions infoWindowOffset(int offsetX, int offsetY) {
        this.infoWindowOffsetX = offsetX;
        this.infoWindowOffsetY = offsetY;
        return this;
    }

    public MarkerOptions level(int level) {
        this.level = level;
        return this;
    }

    public MarkerOptions zIndex(float zIndex) {
        this.zIndex = zIndex;
        return this;
    }
}
