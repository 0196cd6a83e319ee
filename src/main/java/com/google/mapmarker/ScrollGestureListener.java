/*
 * Turns a scroll gesture into a limited camera pan. The scroll distance is added to the camera
 * target's screen position and converted back to a map coordinate. The camera moves there only if
 * that point is within scrollLimit minus radius meters of the last location fix. Without a fix, no
 * scroll is handled.
 */
package com.google.mapmarker;

import android.graphics.Point;
import android.graphics.PointF;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.tencent.map.geolocation.TencentLocationUtils;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptor;
import com.tencent.tencentmap.mapsdk.maps.model.CameraPosition;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

public final class ScrollGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final MapController controller;

    public ScrollGestureListener(MapController mapController) {
        this.controller = mapController;
    }

    @Override
    public final boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent2, float f, float f2) {
        MapController mapController = this.controller;

        LatLng latLng = mapController.locator.lastLatLng;
        if (latLng == null) {
            return false;
        }

        CameraPosition cameraPosition = mapController.map.getCameraPosition();
        LatLng latLng2 = cameraPosition.target;
        Point targetPoint = mapController.map.getProjection().toScreenLocation(latLng2);
        // GestureDetector's distances are old minus new finger position, so adding them shifts the
        // center opposite to the finger, as a drag pan does.
        LatLng cameraCenterLatLng = mapController.map.getProjection().fromScreenLocation(new PointF(((float) targetPoint.x) + f, ((float) targetPoint.y) + f2));
        // For example, scrollLimit 3000 and radius 1000 let the center move up to 2000 m from the
        // fix.
        double distance = mapController.scrollLimit - mapController.radius;
        BitmapDescriptor blankIcon = BlankMarkerIcon.blankIcon;

        double centerDistance = TencentLocationUtils.distanceBetween(latLng.latitude, latLng.longitude, cameraCenterLatLng.latitude, cameraCenterLatLng.longitude);
        // Only follow the scroll while the new center stays within the allowed range
        if (Double.compare(centerDistance, distance) <= 0) {
            // moveCameraTo fits the radius box around the new center. Returning true consumes the
            // event, while a rejected scroll returns false and leaves the camera where it is.
            mapController.moveCameraTo(cameraCenterLatLng);
            return true;
        }
        return false;
    }
}
