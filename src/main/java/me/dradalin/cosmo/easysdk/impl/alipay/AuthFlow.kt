package me.dradalin.cosmo.easysdk.impl.alipay

import com.alipay.sdk.app.AuthTask
import com.google.payment2.AlipayAuthHandler
import com.google.payment2.AlipayResult
import com.google.ui.dialog.AdDisplayController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AuthFlow(
  private val callback: AdDisplayController,
  private val handler: AlipayAuthHandler,
  private val data: Any
) {

  suspend fun run() {
    // authV2 blocks, so it runs on the IO dispatcher rather than the caller's thread.
    val payResult = withContext(Dispatchers.IO) {
      // Throws ClassCastException if data is not a String.
      AlipayResult(AuthTask(handler.activity).authV2(data as String, true))
    }

    if (payResult.isSuccess) {
      // A success without a map or an auth_code reports nothing.
      payResult.resultMap?.let {
        val authCode = it["auth_code"] as String?
        if (authCode != null) {
          callback.showAd(handler.activity, authCode)
        }
      }
    } else {
      callback.showAdWithPlacement(handler.activity, 2, "[${payResult.resultStatus}] ${payResult.memo}")
    }
  }

}
