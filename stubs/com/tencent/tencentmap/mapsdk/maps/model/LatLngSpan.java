// Stand-in for the Tencent Map SDK (com.tencent.tencentmap.mapsdk.maps): the size of an area in
// degrees, latitude then longitude, as read back from a Parcel.
package com.tencent.tencentmap.mapsdk.maps.model;

import android.os.Parcel;

public final class LatLngSpan {
    public final double latitudeSpan;
    public final double longitudeSpan;

    public LatLngSpan(Parcel in) {
        this.latitudeSpan = in.readDouble();
        this.longitudeSpan = in.readDouble();
    }
}
