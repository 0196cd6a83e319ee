package com.google.wechat

import androidx.appcompat.app.AppCompatActivity
import com.google.game.GameResultHandler
import com.google.share.ObjectMessageListener
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth

/** WeChat sign-in: SendAuth.Req; the answer's code goes to the listener. */
class WechatAppProvider(activity: AppCompatActivity, appId: String) : WechatHandler(activity, appId), ObjectMessageListener {

    override fun onMessage(payload: Any?, resultHandler: GameResultHandler) {
        listener = resultHandler
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = "init"
        // Without WeChat installed the SDK sends nothing and no answer will come.
        if (!api.sendReq(req)) {
            resultHandler.showAdWithPlacement(activity, 2, "[sendReq] false")
        }
    }

    override fun handleResp(response: BaseResp) {
        if (response is SendAuth.Resp) listener?.showAd(activity, response.code)
    }
}
