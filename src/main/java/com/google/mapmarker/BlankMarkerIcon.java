/*
 * Builds one shared marker icon at class load, from a 1×1 ARGB_8888 bitmap, that any marker can
 * reuse in order to draw nothing.
 */
package com.google.mapmarker;

import android.graphics.Bitmap;

import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptor;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory;

public abstract class BlankMarkerIcon {
    // A single fully transparent pixel
    public static final BitmapDescriptor blankIcon = BitmapDescriptorFactory.fromBitmap(Bitmap.createBitmap(new int[]{0}, 1, 1,
            Bitmap.Config.ARGB_8888));
}
