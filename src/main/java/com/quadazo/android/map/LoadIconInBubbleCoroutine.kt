/*
 * Composes an icon bitmap from the input and the background URL on the caller's dispatcher. It
 * then switches to the main thread to convert the result and deliver it. Any exception is logged
 * and swallowed, so onSuccess is not called on failure.
 */
package com.quadazo.android.map

import android.content.Context
import android.graphics.Bitmap
import com.google.logging.Logger2
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun loadIconInBubbleCoroutine(
    input: Bitmap,
    context: Context,
    iconBgUrl: String,
    onSuccess: (BitmapDescriptor) -> Unit
) {
    try {
        val output = composeIconBitmap(input, context, iconBgUrl)

        // The conversion and the callback run on Dispatchers.Main, so onSuccess can touch views.
        withContext(Dispatchers.Main) {
            bitmapToDescriptorCoroutine(onSuccess, output)
        }
    } catch (e: Exception) {
        Logger2.log("loadIconInBubble error: ${e.message}")
        e.printStackTrace()
    }
}
