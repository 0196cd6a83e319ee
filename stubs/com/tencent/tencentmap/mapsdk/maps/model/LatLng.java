// Stand-in for the Tencent Map SDK (com.tencent.tencentmap.mapsdk.maps): a position in degrees.
package com.tencent.tencentmap.mapsdk.maps.model;

public final class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
