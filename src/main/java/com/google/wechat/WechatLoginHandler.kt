/*
 * Starts a WeChat login when dispatched. Once WeChat is known to be installed, it stores the
 * result handler as the base class's listener, so that onResp can report to it and dismiss it, and
 * then launches WechatLoginFlow with the payload.
 */
package com.google.wechat

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.google.share.TypedMessageListener
import com.google.mapmarker.IconLoadCallback
import com.google.bytesource.ByteSource
import kotlinx.coroutines.launch
import me.dradalin.cosmo.easysdk.impl.weixin.WechatLoginFlow

internal class WechatLoginHandler(
    activity: AppCompatActivity,
    appId: String,
    val state: String
): WechatHandler(activity, appId), TypedMessageListener{

    override fun dispatch(payload: ByteSource, resultHandler: IconLoadCallback) {
        // Without WeChat installed it answers a failure before setting the listener or starting the flow.
        if (!api.isWXAppInstalled) {
            resultHandler.showAdWithPlacement(activity, 2, "[isWXAppInstalled] false")
            return
        }
        // Set before the flow is launched so that a response arriving during the flow already
        // finds a listener.
        listener = resultHandler
        activity.lifecycleScope.launch { WechatLoginFlow(resultHandler, this@WechatLoginHandler, payload).run() }
    }

    companion object {
        const val REQUEST_FLAG = 0
    }
}
