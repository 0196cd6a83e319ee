// Stand-in for the Tencent Map SDK (com.tencent.tencentmap.mapsdk.maps): makes CameraUpdates.
package com.tencent.tencentmap.mapsdk.maps;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {}

    public static CameraUpdate newLatLngBoundsWithMapCenter(LatLngBounds bounds, LatLng center, int padding) {
        return new CameraUpdate(bounds, center, padding);
    }

    /** Centres on latLng; the zoom stays as it is. */
    public static CameraUpdate newLatLng(LatLng latLng) {
        return new CameraUpdate(null, latLng, 0);
    }
}
