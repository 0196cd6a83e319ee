/*
 * Base class for WeChat SDK handlers: construction creates the IWXAPI for appId, registers the app
 * and starts a WechatLifecycleWaiter in the activity's lifecycle scope. onResp sends ERR_OK to
 * handleResp, which subclasses may override and which is empty here. Any other code is reported to
 * the listener a subclass sets, and that listener is then dismissed.
 */
package com.google.wechat

import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.google.ui.dialog.AdDisplayController
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import me.dradalin.cosmo.easysdk.impl.weixin.WechatLifecycleWaiter

abstract class WechatHandler(activity: AppCompatActivity, appId:String): IWXAPIEventHandler{
    val activity: FragmentActivity
    val api: IWXAPI
    protected var listener: AdDisplayController? = null

    init {
        this.activity = activity
        this.api = WXAPIFactory.createWXAPI(activity.applicationContext, appId, true)
        this.api.registerApp(appId)
        activity.lifecycleScope.launch { WechatLifecycleWaiter(this@WechatHandler).run() }
    }


    override fun onReq(req: BaseReq) {
        Log.e("OoO.easysdk", "transaction = ${req.transaction}, type = ${req.type}, openId = ${req.openId}")
    }

    override fun onResp(response: BaseResp) {
        Log.e("OoO.easysdk", "transaction = ${response.transaction}, type = ${response.type}, errCode = ${response.errCode}")
        val activity = this.activity
        // User cancel reports placement 3 and other errors placement 2, each with the code plus
        // errStr, where a null errStr becomes empty; for example, code 5 with a null errStr takes
        // the else branch and sends "[5]".
        when (response.errCode) {
            BaseResp.ErrCode.ERR_USER_CANCEL -> {
                listener?.showAdWithPlacement(activity, 3, "[${response.errCode}]${response.errStr ?: ""}")
            }
            BaseResp.ErrCode.ERR_OK -> {
                handleResp(response)
            }
            else -> {
                listener?.showAdWithPlacement(activity, 2, "[${response.errCode}]${response.errStr ?: ""}")
            }
        }
        // Dismisses after every response, success included, and is skipped while listener is null.
        listener?.dismissAd(activity)
    }

    open fun handleResp(response: BaseResp) {}

    companion object {
        /**
         * A separate flow from the MidaLor one with the same settings: no replay, one buffered
         * value, and the oldest value dropped when full.
         */
        val responseFlow = MutableSharedFlow<Any>(0, 1, BufferOverflow.DROP_OLDEST)
    }
}
