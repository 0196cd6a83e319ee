// Stand-in for the Tencent Map SDK (com.tencent.tencentmap.mapsdk.maps): makes BitmapDescriptors.
package com.tencent.tencentmap.mapsdk.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptorFactory {
    private BitmapDescriptorFactory() {}

    /** Keeps a copy, so the caller may recycle its bitmap at once. */
    public static BitmapDescriptor fromBitmap(Bitmap bitmap) {
        return new BitmapDescriptor(bitmap.copy(Bitmap.Config.ARGB_8888, false));
    }
}
