/*
 * Handles an Alipay auth message in one of two ways. A String payload starts AuthFlow in the
 * activity's lifecycle scope. Any other payload, null included, runs OpenAuthTask for account auth
 * with a URL built from appId and answers through AuthResultListener.
 */
package com.google.payment2

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.alipay.sdk.app.OpenAuthTask
import com.google.game.GameResultHandler
import com.google.share.ObjectMessageListener
import kotlinx.coroutines.launch
import me.dradalin.cosmo.easysdk.impl.alipay.AuthFlow

class AlipayAuthHandler(
    activity: AppCompatActivity,
    private val appId: String,
    private val targetId: String
) : ObjectMessageListener {
    val activity: FragmentActivity = activity

    override fun onMessage(payload: Any?, resultHandler: GameResultHandler) {
        if (payload is String) {
            activity.lifecycleScope.launch { AuthFlow(resultHandler, this@AlipayAuthHandler, payload).run() }
        } else {
            // appId is inserted into the query string unencoded, so it must already be URL-safe.
            val urlParams = hashMapOf(
                "url" to "https://authweb.alipay.com/auth?auth_type=PURE_OAUTH_SDK&app_id=${appId}&scope=auth_user&state=init"
            )
            val resultListener = AuthResultListener(resultHandler, this)
            OpenAuthTask(activity).execute(targetId, OpenAuthTask.BizType.AccountAuth, urlParams, resultListener, false)
        }
    }
}
