/*
 * Starts a new PayFlow for each string message, with the result handler and this handler, in the
 * activity's lifecycle scope, so the flow is cancelled when the activity is destroyed.
 */
package com.google.payment2

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.google.game.GameResultHandler
import com.google.share.StringMessageListener
import kotlinx.coroutines.launch
import me.dradalin.cosmo.easysdk.impl.alipay.PayFlow

internal class AlipayLoginHandler(
    activity: AppCompatActivity
) : StringMessageListener {
    val activity: FragmentActivity = activity

    override fun onMessage(payload: String, resultHandler: GameResultHandler) {
        activity.lifecycleScope.launch { PayFlow(resultHandler, this@AlipayLoginHandler, payload).run() }
    }
}
