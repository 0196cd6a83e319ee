// Stand-in for the Tencent Map SDK (com.tencent.tencentmap.mapsdk.maps.model.transform): a point on
// the projected (Mercator) plane; two points are equal when both coordinates are.
package com.tencent.tencentmap.mapsdk.maps.model.transform;

public final class Point {
    public final double x;
    public final double y;

    public Point(double x, double y) {
        this.x = x;
        this.y = y;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Point && ((Point) other).x == x && ((Point) other).y == y;
    }

    @Override
    public int hashCode() {
        return Double.hashCode(x) * 31 + Double.hashCode(y);
    }
}
