// Stand-in for the Tencent Map SDK's PolylineOptions (not in the served SDK): only the collision
// kinds a polyline can take part in.
package com.tencent.tencentmap.mapsdk.maps.model;

import com.tencent.gaya.foundation.api.interfaces.Collision;

public class PolylineOptions {
    public enum PolylineCollision implements Collision { NONE, POI, MARKER }
}
