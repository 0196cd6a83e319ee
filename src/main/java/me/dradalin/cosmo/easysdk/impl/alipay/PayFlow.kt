package me.dradalin.cosmo.easysdk.impl.alipay

import com.alipay.sdk.app.PayTask
import com.google.payment2.AlipayLoginHandler
import com.google.payment2.AlipayResult
import com.google.ui.dialog.AdDisplayController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class PayFlow(
  private val callback: AdDisplayController,
  private val handler: AlipayLoginHandler,
  private val data: String
) {

  suspend fun run() {
    // Runs before payment starts, on the caller's thread.
    callback.preloadAd(handler.activity)

    // payV2 blocks, so it is moved off the caller's thread.
    val payResult = withContext(Dispatchers.Default) {
      val payResult = PayTask(handler.activity).payV2(data, true)
      AlipayResult(payResult)
    }

    val msg = "[${payResult.resultStatus}]${payResult.result}"

    // Placement codes: 1 cancelled, 3 network error, 2 any other failure.
    when {
      payResult.isSuccess -> {
        callback.showAd(handler.activity, "");
      }
      payResult.isCancelled -> {
        callback.showAdWithPlacement(handler.activity, 1, msg)
      }
      payResult.isNetworkError -> {
        callback.showAdWithPlacement(handler.activity, 3, msg)
      }
      else -> {
        callback.showAdWithPlacement(handler.activity, 2, msg)
      }
    }

    // Reached after every outcome of the when, unless payV2 throws.
    callback.dismissAd(handler.activity)
  }

}
