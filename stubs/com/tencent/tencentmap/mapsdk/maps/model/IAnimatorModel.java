// Stand-in for the Tencent Map SDK (com.tencent.tencentmap.mapsdk.maps): what a map animator moves
// and turns, frame by frame.
package com.tencent.tencentmap.mapsdk.maps.model;

public interface IAnimatorModel {
    void setPosition(LatLng position);

    void setRotation(float rotation);
}
