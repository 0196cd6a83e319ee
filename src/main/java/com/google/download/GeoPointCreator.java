/*
 * Parcelable factory that rebuilds a GeoPoint from a Parcel and allocates GeoPoint arrays of the
 * requested size.
 */
package com.google.download;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.map.lib.models.GeoPoint;

public final class GeoPointCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new GeoPoint(parcel, null);
    }

    @Override
    public final Object[] newArray(int i) {
        return new GeoPoint[i];
    }
}
