// Stand-in for the Tencent Map SDK (com.tencent.tencentmap.mapsdk.maps): the box spanned by two
// corners given in either order.
package com.tencent.tencentmap.mapsdk.maps.model;

public final class LatLngBounds {
    public final LatLng southwest;
    public final LatLng northeast;

    public LatLngBounds(LatLng corner1, LatLng corner2) {
        this.southwest = new LatLng(Math.min(corner1.latitude, corner2.latitude), Math.min(corner1.longitude, corner2.longitude));
        this.northeast = new LatLng(Math.max(corner1.latitude, corner2.latitude), Math.max(corner1.longitude, corner2.longitude));
    }
}
