/*
 * Base class for MidaLor SDK handlers: construction builds the API client with this object as its
 * event handler and starts a LifecycleWaiter in the activity's lifecycle scope. onResponse sends
 * success to the subclass's handleResult and reports other outcomes to any listener a subclass has
 * set, then dismisses that listener.
 */
package com.google.midalor

import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.google.ui.dialog.AdDisplayController
import com.yiqun.midalor.open.MidaLorEventHandler
import com.yiqun.midalor.open.data.BaseReq
import com.yiqun.midalor.open.data.BaseResp
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import me.dradalin.cosmo.easysdk.impl.midalor.LifecycleWaiter
import midalor.impl.MidaLorApiImpl

abstract class BaseSdkHandler(activity:AppCompatActivity, appId:String): MidaLorEventHandler {
    val activity: FragmentActivity
    protected val api: MidaLorApiImpl
    protected var listener: AdDisplayController? = null

    init {
        this.activity = activity
        this.api = MidaLorApiImpl(activity.applicationContext, appId, true, 1, this)
        activity.lifecycleScope.launch { LifecycleWaiter(this@BaseSdkHandler).run() }
    }

    fun onRequest(request: BaseReq?) {
        Log.e("OoO.easysdk","type = ${request?.type}")
    }

    fun onResponse(response: BaseResp) {
        Log.e("OoO.easysdk", "type = ${response.type}, errCode = ${response.errCode}, errStr = null")
        val activity = this.activity
        // An errCode of -2 reports placement 3, 0 goes to handleResult, and any other code reports
        // placement 2; while listener is null the listener calls are skipped.
        when (response.errCode) {
            -2 -> {
                listener?.showAdWithPlacement(activity, 3, "[${response.errCode}]")
            }
            0 -> {
                handleResult(response)
            }
            else -> {
                listener?.showAdWithPlacement(activity, 2, "[${response.errCode}]")
            }
        }
        // Runs after every branch, success included.
        listener?.dismissAd(activity)
    }

    abstract fun handleResult(response: BaseResp)

    companion object {
        // No replay and one buffered value; when the buffer is full the oldest value is dropped,
        // so emitting never suspends.
        val responseFlow = MutableSharedFlow<Any>(0, 1, BufferOverflow.DROP_OLDEST)
    }
}
