// Stand-in for the Tencent Map SDK (com.tencent.tencentmap.mapsdk.maps.model.transform): spherical
// Mercator from points on a square world worldWidth wide (x eastwards from 180 W, y southwards from
// 85.05 N) back to positions.
package com.tencent.tencentmap.mapsdk.maps.model.transform;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

public final class SphericalMercatorProjection {
    private final double worldWidth;

    public SphericalMercatorProjection(double worldWidth) {
        this.worldWidth = worldWidth;
    }

    public LatLng toLatLng(Point point) {
        double y = point.y / worldWidth;
        return new LatLng(Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y)))), point.x / worldWidth * 360 - 180);
    }
}
