// Stand-in for the Tencent Map SDK's map-lib GeoPoint (not served): a point in micro-degrees
// (latitude, longitude times 1e6).
package com.tencent.map.lib.models;

import android.os.Parcel;

import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

public class GeoPoint {
    private int latitudeE6;
    private int longitudeE6;

    public GeoPoint() {
    }

    public GeoPoint(int latitudeE6, int longitudeE6) {
        this.latitudeE6 = latitudeE6;
        this.longitudeE6 = longitudeE6;
    }

    /** Reads what a parcelled GeoPoint holds: latitude, then longitude. */
    public GeoPoint(Parcel parcel, Object unused) {
        this(parcel.readInt(), parcel.readInt());
    }

    public LatLng toLatLng() {
        return new LatLng(latitudeE6 / 1e6, longitudeE6 / 1e6);
    }
}
