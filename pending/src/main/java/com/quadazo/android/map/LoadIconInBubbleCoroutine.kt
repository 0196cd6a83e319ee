package com.quadazo.android.map

import android.content.Context
import android.graphics.Bitmap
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
        // Composition runs on the caller's dispatcher; only the descriptor step switches to Main.
        val output = MarkerIcons.composeIconBitmap(input, context, iconBgUrl)

        withContext(Dispatchers.Main) {
            // onSuccess always runs on the main thread.
            bitmapToDescriptorCoroutine(onSuccess, output)
        }
    } catch (e: Exception) {
        // Failures are logged and swallowed; onSuccess is not called.
        com.google.w2.g.a("loadIconInBubble error: ${e.message}")
        e.printStackTrace()
    }
}
