package com.google.external

import androidx.appcompat.app.AppCompatActivity
import com.google.game.GameResultHandler
import com.google.midalor.BaseSdkHandler
import com.google.share.ObjectMessageListener
import com.yiqun.midalor.open.data.AuthReq
import com.yiqun.midalor.open.data.AuthResp
import com.yiqun.midalor.open.data.BaseResp

/** MidaLor sign-in: sends an AuthReq to the MidaLor app; its auth code goes to the listener. */
class ExternalAppProvider(activity: AppCompatActivity, appId: String) : BaseSdkHandler(activity, appId), ObjectMessageListener {
    override fun onMessage(payload: Any?, resultHandler: GameResultHandler) {
        listener = resultHandler
        api.sendRequest(AuthReq("init", "auth_user"))
    }

    override fun handleResult(response: BaseResp) {
        if (response is AuthResp) listener?.showAd(activity, response.data)
    }
}
