/*
 * Forwards map camera movement to the game layer. While the camera moves, it reports the screen
 * position of the last known location as onCenterChanged. Once movement finishes, it stores a
 * changed zoom in MapController.zoom and reports it as onZoomChanged. Both callbacks then refresh
 * the ground overlay in place when the overlay is enabled and the controller is ready. Any
 * exception, including a checked JSON one, is rethrown unwrapped through sneakyThrow.
 */
package com.google.mapmarker;

import android.graphics.Point;

import com.quadazo.android.GameCore;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptor;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import org.json.JSONObject;

public final class CameraChangeListener implements TencentMap.OnCameraChangeListener {
    public final MapController controller;

    public CameraChangeListener(MapController mapController) {
        this.controller = mapController;
    }

    @Override
    public final void onCameraChange(CameraPosition cameraPosition) {
        try {
            String[] strArr = cameraPosition.changedReasons;
            MapController mapController = this.controller;
            // The center report needs a non-null changedReasons that contains "CameraChanged", and a
            // stored fix.
            if (strArr != null && kotlin.collections.ArraysKt.contains(strArr, "CameraChanged")) {
                LatLng currentLatLng = mapController.locator.lastLatLng;
                if (currentLatLng != null) {
                    GameCore core = GameCore.INSTANCE;
                    // toScreenPoint rescales the projected pixel and flips y against the
                    // controller's screenHeight value, so x and y are not raw map-view pixels.
                    Point point = mapController.toScreenPoint(currentLatLng);
                    BitmapDescriptor blankIcon = BlankMarkerIcon.blankIcon;
                    core.sendSucceed("onCenterChanged", new JSONObject().put("x", point.x).put("y", point.y));
                }
            }

            if (mapController.overlayEnabled && mapController.ready) {
                mapController.updateOverlay(false);
            }
        } catch (Throwable th) {
            // sneakyThrow's RuntimeException return type only lets this throw statement compile;
            // the call itself throws the original throwable.
            throw sneakyThrow(th);
        }
    }

    @Override
    public final void onCameraChangeFinished(CameraPosition cameraPosition) {
        try {
            MapController mapController = this.controller;
            // The float comparison is exact, so a finish at the stored zoom sends nothing and
            // repeated finishes at one zoom are reported once.
            if (!(mapController.zoom == cameraPosition.zoom)) {
                mapController.zoom = cameraPosition.zoom;
                GameCore.INSTANCE.sendSucceed("onZoomChanged", new JSONObject().put("zoom", Float.valueOf(mapController.zoom)));
            }
            if (mapController.overlayEnabled && mapController.ready) {
                // updateOverlay(false) keeps an existing overlay, only resetting its bounds and
                // showing it; it builds a new one only when none exists yet.
                mapController.updateOverlay(false);
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows checked exceptions (e.g. JSONException) without wrapping them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
