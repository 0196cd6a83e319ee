/*
 * Shares the byte source as an image through the handler's IWXAPI. The target scene is picked from
 * the handler's state string. A refused send is reported through the callback's placement call
 * with code 2 and a short message.
 */
package me.dradalin.cosmo.easysdk.impl.weixin

import com.google.bytesource.ByteSource
import com.google.ui.dialog.AdDisplayController
import com.google.wechat.WechatLoginHandler
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage

/** Sends the image to WeChat: scene from the handler's state (wxsession, wxtimeline, wxfavorite). */
internal class WechatLoginFlow(
  private val callback: AdDisplayController,
  private val handler: WechatLoginHandler,
  private val source: ByteSource
) {

  suspend fun run() {
    val req = SendMessageToWX.Req()
    // The millisecond time suffix gives each request its own transaction string.
    req.transaction = "img" + System.currentTimeMillis()
    req.message = WXMediaMessage(WXImageObject(source.data.bytes))
    // Any other state, including null, sends to a chat session.
    req.scene = when (handler.state) {
      "wxtimeline" -> SendMessageToWX.Req.WXSceneTimeline
      "wxfavorite" -> SendMessageToWX.Req.WXSceneFavorite
      else -> SendMessageToWX.Req.WXSceneSession
    }
    if (!handler.api.sendReq(req)) {
      callback.showAdWithPlacement(handler.activity, 2, "[sendReq] false")
    }
  }

}
