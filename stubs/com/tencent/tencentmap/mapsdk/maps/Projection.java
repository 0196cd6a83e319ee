// Stand-in for the Tencent Map SDK (com.tencent.tencentmap.mapsdk.maps): Web-Mercator conversion
// between positions and the map view's pixels at the current camera. The world is 256 dp wide
// at zoom 0 and doubles with each zoom level; the camera target is the view's centre.
package com.tencent.tencentmap.mapsdk.maps;

import android.graphics.Point;
import android.graphics.PointF;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

public final class Projection {
    static final double EARTH_RADIUS = 6378137.0;
    static final double MAX_LATITUDE = 85.05112878;

    private final TencentMap map;

    Projection(TencentMap map) {
        this.map = map;
    }

    public Point toScreenLocation(LatLng latLng) {
        double[] p = toScreen(latLng);
        return new Point((int) Math.round(p[0]), (int) Math.round(p[1]));
    }

    public LatLng fromScreenLocation(PointF point) {
        return fromScreen(point.x, point.y);
    }

    public double metersPerPixel(double latitude) {
        return Math.cos(Math.toRadians(latitude)) * 2 * Math.PI * EARTH_RADIUS / worldSize(map.camera.zoom);
    }

    double worldSize(double zoom) {
        return 256 * map.density() * Math.pow(2, zoom);
    }

    double[] toScreen(LatLng latLng) {
        double world = worldSize(map.camera.zoom);
        LatLng target = map.camera.target;
        return new double[] {
                (x(latLng.longitude) - x(target.longitude)) * world + map.width() / 2.0,
                (y(latLng.latitude) - y(target.latitude)) * world + map.height() / 2.0};
    }

    LatLng fromScreen(double screenX, double screenY) {
        double world = worldSize(map.camera.zoom);
        LatLng target = map.camera.target;
        double wx = x(target.longitude) + (screenX - map.width() / 2.0) / world;
        double wy = y(target.latitude) + (screenY - map.height() / 2.0) / world;
        return new LatLng(Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * wy)))), wx * 360 - 180);
    }

    /** Share of the world's width, 0 at 180 W and 1 at 180 E. */
    static double x(double longitude) {
        return (longitude + 180) / 360;
    }

    /** Share of the world's height, 0 at the top (85.05 N) and 1 at the bottom. */
    static double y(double latitude) {
        double sin = Math.sin(Math.toRadians(Math.max(-MAX_LATITUDE, Math.min(MAX_LATITUDE, latitude))));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }
}
