package com.google.wechat

import androidx.appcompat.app.AppCompatActivity
import com.google.game.GameResultHandler
import com.google.share.StringMessageListener
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.json.JSONObject

/**
 * WeChat pay: the credential JSON (appid, partnerid, prepayid, noncestr, timestamp, sign) becomes
 * a PayReq. WeChat answers through com.pellavia.hunter.wxapi.WXPayEntryActivity.
 */
class WechatProvider(private val activity: AppCompatActivity) : StringMessageListener {

    override fun onMessage(payload: String, resultHandler: GameResultHandler) {
        val json = JSONObject(payload)
        val req = PayReq()
        req.appId = json.getString("appid")
        req.partnerId = json.getString("partnerid")
        req.prepayId = json.getString("prepayid")
        req.nonceStr = json.getString("noncestr")
        req.timeStamp = json.getString("timestamp")
        req.packageValue = "Sign=WXPay"
        req.sign = json.getString("sign")
        val api = WXAPIFactory.createWXAPI(activity, req.appId)
        api.registerApp(req.appId)
        // Without WeChat installed the SDK sends nothing and no answer will come.
        if (!api.sendReq(req)) {
            resultHandler.showAdWithPlacement(activity, 2, "[sendReq] false")
        }
    }
}
