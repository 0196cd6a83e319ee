/*
 * Marks the controller's map as loaded, tells the game layer through onMapLoaded, and rebuilds the
 * overlay with updateOverlay(true) if it is enabled. That call still only hides or skips the
 * overlay while the controller is not ready.
 */
package com.google.mapmarker;

import com.quadazo.android.GameCore;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;

public final class MapLoadedListener implements TencentMap.OnMapLoadedCallback {
    public final MapController controller;

    public MapLoadedListener(MapController mapController) {
        this.controller = mapController;
    }

    @Override
    public final void onMapLoaded() {
        MapController mapController = this.controller;

        mapController.mapLoaded = true;
        GameCore.INSTANCE.sendSucceed("onMapLoaded", Boolean.TRUE);
        if (mapController.overlayEnabled) {
            mapController.updateOverlay(true);
        }
    }
}
