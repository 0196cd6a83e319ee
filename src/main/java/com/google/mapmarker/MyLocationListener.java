/*
 * Re-centers the camera whenever the map's my-location layer reports a change, but only while the
 * controller is ready, not in gesture mode and not pinned to a fixed center. The target comes from
 * locator.lastLatLng, not from the callback's Location.
 */
package com.google.mapmarker;

import android.location.Location;

import com.tencent.tencentmap.mapsdk.maps.TencentMap;

public final class MyLocationListener implements TencentMap.OnMyLocationChangeListener {
    public final MapController controller;

    public MyLocationListener(MapController mapController) {
        this.controller = mapController;
    }

    @Override
    public final void onMyLocationChange(Location it) {
        MapController mapController = this.controller;

        if (mapController.ready && !mapController.userGesture && !mapController.followFixed) {
            mapController.moveCameraTo(mapController.locator.lastLatLng);
        }
    }
}
