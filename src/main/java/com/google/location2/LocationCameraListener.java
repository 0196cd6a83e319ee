/*
 * Once triggered, turns on the map's my-location display and moves the camera to the device's
 * current position with an animation.
 */
package com.google.location2;

import android.location.Location;

import com.tencent.mapsdk.internal.au;
import com.tencent.mapsdk.vector.VectorMap;
import com.tencent.tencentmap.mapsdk.maps.CameraUpdateFactory;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

public final class LocationCameraListener implements au.a_2 {
    public final VectorMap map;

    public LocationCameraListener(VectorMap map) {
        this.map = map;
    }

    @Override
    public final void a() {
        this.map.setMyLocationEnabled(true);
        Location myLocation = this.map.getMyLocation();
        // getMyLocation gives null when no position is known yet; in that case the camera stays
        // where it is.
        if (myLocation != null) {
            this.map.animateCamera(CameraUpdateFactory.newLatLng(new LatLng(myLocation.getLatitude(), myLocation.getLongitude())));
        }

    }
}
