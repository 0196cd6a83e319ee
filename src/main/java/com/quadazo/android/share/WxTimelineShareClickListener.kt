/*
 * Sends the rendered poster to the "wxtimeline" target on click. The bytes become a
 * ByteArrayDataSource inside a ByteSource, and a ShareSuccessCallback is wrapped in an
 * IconLoadCallback. Both go to dispatch on the listener that the registry creates for that target.
 */
package com.quadazo.android.share

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.google.bytedata.ByteArrayDataSource
import com.google.bytesource.ByteSource
import com.google.mapmarker.IconLoadCallback
import com.google.share.TypedListenerRegistry
import com.google.share.TypedMessageListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** 微信朋友圈按钮的点击监听器 */
class WxTimelineShareClickListener(
    private val activity: InviteShareActivity
) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.lifecycleScope.launch(Dispatchers.Main) {
            // Null bytes end the coroutine with nothing shared.
            val imageBytes = activity.renderPosterBytes() ?: return@launch
            val imageData = ByteArrayDataSource(imageBytes)
            val imageSource = ByteSource(imageData)
            val callback = IconLoadCallback(
                ShareSuccessCallback(activity)
            )
            // Only share when a handler is registered for this target
            val registry = TypedListenerRegistry.listenerKey
            // If create returns null, the ?. call skips dispatch.
            if (registry.listeners.containsKey("wxtimeline")) {
                (registry.create(activity, "wxtimeline") as TypedMessageListener?)?.dispatch(imageSource, callback)
            }
        }
    }
}
