// Stand-in for the Tencent Location SDK (com.tencent.map.geolocation): location helpers.
package com.tencent.map.geolocation;

import android.location.Location;

public final class TencentLocationUtils {
    private TencentLocationUtils() {}

    /** Metres between two points on the WGS84 ellipsoid. */
    public static double distanceBetween(double latitude1, double longitude1, double latitude2, double longitude2) {
        float[] results = new float[1];
        Location.distanceBetween(latitude1, longitude1, latitude2, longitude2, results);
        return results[0];
    }
}
