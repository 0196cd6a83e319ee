package com.google.payment2

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.google.ad.CashierUtils
import com.google.game.GameResultHandler
import com.google.share.ObjectMessageListener
import com.google.paycontext.PayContext
import com.google.payment.PaymentLauncher
import com.google.payment.ProductType
import kotlinx.coroutines.launch
import me.dradalin.cosmo.easysdk.impl.alipay.AuthFlow

class AlipayAuthHandler(
    activity: AppCompatActivity,
    private val appId: String,
    private val targetId: String
) : ObjectMessageListener {
    val activity: FragmentActivity = activity

    override fun dispatch(payload: Any?, resultHandler: GameResultHandler) {
        // A String payload goes through AuthFlow. Any other payload, including null, takes the web
        // OAuth URL built from appId.
        if (payload is String) {
            activity.lifecycleScope.launch(block = AuthFlow(resultHandler, this, payload, null))
        } else {
            val urlParams = hashMapOf(
                "url" to "https://authweb.alipay.com/auth?auth_type=PURE_OAUTH_SDK&app_id=${appId}&scope=auth_user&state=init"
            )
            val launcher = PaymentLauncher(activity)
            val type = ProductType.AccountAuth
            val resultListener = AuthResultListener(resultHandler, this)
            // The request text is the map's toString(), and the tag is "oa-" followed by the
            // ProductType name.
            val payContext = PayContext(launcher.activity, urlParams.toString(), "oa-$type")
            // The listener is attached before prepare() is called. The cashier opens only when
            // prepare() returns true.
            launcher.callback = resultListener
            // the cashier is only started once the launcher accepted the request
            if (launcher.prepare(payContext, targetId, type, urlParams)) {
                CashierUtils.start(launcher.activity, payContext, "", payContext.id)
            }
        }
    }
}
