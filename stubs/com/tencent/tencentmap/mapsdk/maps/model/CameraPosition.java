// Stand-in for the Tencent Map SDK (com.tencent.tencentmap.mapsdk.maps): the camera's centre and
// zoom, with the reasons of the change that produced it ("CameraChanged" for every move the
// stand-in makes).
package com.tencent.tencentmap.mapsdk.maps.model;

public final class CameraPosition {
    public final LatLng target;
    public final float zoom;
    public String[] changedReasons;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
