// Stand-in for the Tencent Location SDK's own fix object (an internal class, not served): a
// TencentLocation made from an Android Location. NETWORK_ERROR is the fix answered when the SDK
// could not reach its location service; it has no position and no provider.
package com.google.deviceid;

import android.location.Location;

import com.tencent.map.geolocation.TencentLocation;

public final class LocationFix implements TencentLocation {
    public static final LocationFix NETWORK_ERROR = new LocationFix(null);

    /** The Android fix this one is made from; null for a fix without a position. */
    public final Location location;

    public LocationFix(Location location) {
        this.location = location;
    }

    @Override
    public double getLatitude() {
        return location == null ? 0.0d : location.getLatitude();
    }

    @Override
    public double getLongitude() {
        return location == null ? 0.0d : location.getLongitude();
    }

    /** No geocoding is done on the SDK's own fixes. */
    @Override
    public String getProvince() {
        return "";
    }

    @Override
    public String getCity() {
        return "";
    }

    @Override
    public String getDistrict() {
        return "";
    }

    @Override
    public String getProvider() {
        return location == null ? null : location.getProvider();
    }

    @Override
    public long getTime() {
        return location == null ? 0L : location.getTime();
    }
}
