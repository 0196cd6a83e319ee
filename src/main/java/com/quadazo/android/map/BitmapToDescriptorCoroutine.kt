/*
 * Turns the bitmap into a map BitmapDescriptor and hands it to onSuccess, then recycles the
 * bitmap, which must not be used after that.
 */
package com.quadazo.android.map

import android.graphics.Bitmap
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptor
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptorFactory

internal fun bitmapToDescriptorCoroutine(onSuccess: (BitmapDescriptor) -> Unit, output: Bitmap) {
    onSuccess(BitmapDescriptorFactory.fromBitmap(output))
    output.recycle()
}
