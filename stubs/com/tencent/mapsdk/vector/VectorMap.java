// Stand-in for the Tencent Map SDK's internal VectorMap (com.tencent.mapsdk.vector; not served).
// The tree names it only in location2.LocationCameraListener, which nothing builds; the map engine
// is the SDK's, so the calls answer with an exception.
package com.tencent.mapsdk.vector;

import android.location.Location;

import com.tencent.tencentmap.mapsdk.maps.CameraUpdate;

public class VectorMap {
    public void setMyLocationEnabled(boolean enabled) {
        throw new UnsupportedOperationException("Tencent Map SDK internals are not part of this build");
    }

    public Location getMyLocation() {
        throw new UnsupportedOperationException("Tencent Map SDK internals are not part of this build");
    }

    public void animateCamera(CameraUpdate update) {
        throw new UnsupportedOperationException("Tencent Map SDK internals are not part of this build");
    }
}
