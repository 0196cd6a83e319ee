// Stand-in for the Tencent Map SDK (com.tencent.tencentmap.mapsdk.maps): a camera move, which the
// map works out against its view size when it is applied.
package com.tencent.tencentmap.mapsdk.maps;

import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.LatLngBounds;

public final class CameraUpdate {
    private final LatLngBounds bounds;
    private final LatLng center;
    private final int padding;

    CameraUpdate(LatLngBounds bounds, LatLng center, int padding) {
        this.bounds = bounds;
        this.center = center;
        this.padding = padding;
    }

    /**
     * Centres on center at the largest zoom that keeps the whole of bounds inside the view less
     * padding pixels on each side. When the padding leaves no room, or there are no bounds, the zoom
     * stays as it is.
     */
    CameraPosition resolve(TencentMap map) {
        if (bounds == null) {
            return new CameraPosition(center, map.camera.zoom);
        }
        double cx = Projection.x(center.longitude);
        double cy = Projection.y(center.latitude);
        double halfWidth = Math.max(Math.abs(Projection.x(bounds.northeast.longitude) - cx), Math.abs(Projection.x(bounds.southwest.longitude) - cx));
        double halfHeight = Math.max(Math.abs(Projection.y(bounds.northeast.latitude) - cy), Math.abs(Projection.y(bounds.southwest.latitude) - cy));
        double world = Math.min((map.width() / 2.0 - padding) / halfWidth, (map.height() / 2.0 - padding) / halfHeight);
        if (!(world > 0)) {
            return new CameraPosition(center, map.camera.zoom);
        }
        return new CameraPosition(center, (float) (Math.log(world / map.projection.worldSize(0)) / Math.log(2)));
    }
}
