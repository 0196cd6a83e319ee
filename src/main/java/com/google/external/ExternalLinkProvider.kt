/*
 * Sends the source's bytes to the MidaLor app in a ShareReq and keeps the callback in the
 * inherited listener slot, so dispatch must run before handleResult. Any response type is passed
 * on, and null data becomes an empty string.
 */
package com.google.external

import androidx.appcompat.app.AppCompatActivity
import com.google.bytesource.ByteSource
import com.google.mapmarker.IconLoadCallback
import com.google.midalor.BaseSdkHandler
import com.google.share.TypedMessageListener
import com.yiqun.midalor.open.data.BaseResp
import com.yiqun.midalor.open.data.ShareReq

/** MidaLor share: sends the image to the MidaLor app. */
class ExternalLinkProvider(activity: AppCompatActivity, appId: String) : BaseSdkHandler(activity, appId), TypedMessageListener {
    override fun dispatch(source: ByteSource, callback: IconLoadCallback) {
        listener = callback
        api.sendRequest(ShareReq(source.data.bytes))
    }

    override fun handleResult(response: BaseResp) {
        listener?.showAd(activity, response.data ?: "")
    }
}
