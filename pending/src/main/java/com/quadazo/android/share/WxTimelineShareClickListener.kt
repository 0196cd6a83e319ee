package com.quadazo.android.share

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.google.bytedata.ByteArrayDataSource
import com.google.bytesource.ByteSource
import com.google.mapmarker.IconLoadCallback
import com.google.share.ShareHandler
import com.google.share.ShareTargets
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** 微信朋友圈按钮的点击监听器 */
class WxTimelineShareClickListener(
    private val activity: InviteShareActivity
) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.lifecycleScope.launch(Dispatchers.Main) {
            // Null poster bytes end the coroutine before any share target is looked up.
            val imageBytes = activity.renderPosterBytes() ?: return@launch
            val imageData = ByteArrayDataSource(imageBytes)
            val imageSource = ByteSource(imageData)
            val callback = IconLoadCallback(
                listener = ShareSuccessCallback(activity)
            )
            // Only share when a handler is registered for this target
            val registry = ShareTargets.registry
            // The key check runs before resolve, and the nullable cast means a null handler also
            // skips sharing without error.
            if (registry.targets.containsKey("wxtimeline")) {
                (registry.resolve(activity, "wxtimeline") as ShareHandler?)?.share(imageSource, callback)
            }
        }
    }
}
