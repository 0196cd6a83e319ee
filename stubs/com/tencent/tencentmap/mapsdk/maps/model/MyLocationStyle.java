// Stand-in for the Tencent Map SDK (com.tencent.tencentmap.mapsdk.maps): how the my-location point
// is drawn. MapView draws locationIcon at the fix, and a circle of the fix's accuracy when
// locatorCircle is on.
package com.tencent.tencentmap.mapsdk.maps.model;

public final class MyLocationStyle {
    public int locationType;
    public BitmapDescriptor locationIcon;
    public boolean animation = true;
    public boolean locatorCircle = true;

    public MyLocationStyle myLocationType(int type) {
        this.locationType = type;
        return this;
    }

    public MyLocationStyle icon(BitmapDescriptor icon) {
        this.locationIcon = icon;
        return this;
    }

    public MyLocationStyle setAnimation(boolean animation) {
        this.animation = animation;
        return this;
    }

    public MyLocationStyle setEnableLocatorCircle(boolean enable) {
        this.locatorCircle = enable;
        return this;
    }
}
