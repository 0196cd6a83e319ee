/*
 * Rebuilds LatLngSpan objects from a Parcel and allocates LatLngSpan arrays during Android
 * Parcelable unmarshalling; the raw Creator type makes both methods return Object.
 */
package com.google.maps.animation;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.tencentmap.mapsdk.maps.model.LatLngSpan;

public final class LatLngSpanCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new LatLngSpan(parcel);
    }

    @Override
    public final Object[] newArray(int size) {
        return new LatLngSpan[size];
    }
}
