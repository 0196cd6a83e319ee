/*
 * Sends the activity's rendered poster through ShareApiClient on click: the client is built with
 * the app id string resource, and the bytes are wrapped in a ShareReq and sent.
 */
package com.quadazo.android.share

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.pellavia.hunter.R
import com.yiqun.midalor.open.data.ShareReq
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import shareapi.ShareApiClient

/** 分享按钮的点击监听器 */
class ShareAppClickListener(
    private val activity: InviteShareActivity
) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.lifecycleScope.launch(Dispatchers.Main) {
            // Null bytes end the coroutine before any client is built.
            val imageBytes = activity.renderPosterBytes() ?: return@launch
            val apiImpl = ShareApiClient(
                context = activity,
                appId = activity.getString(R.string.midalor_app_id),
                isDebug = true
            )
            val req = ShareReq(imageBytes)
            apiImpl.sendRequest(req)
        }
    }
}
