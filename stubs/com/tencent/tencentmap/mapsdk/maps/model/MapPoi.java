// Stand-in for the Tencent Map SDK's MapPoi (not in the served SDK): a named point of interest.
package com.tencent.tencentmap.mapsdk.maps.model;

public class MapPoi {
    public String name;
    public LatLng position;

    public void setPosition(LatLng position) {
        this.position = position;
    }
}
