package me.dradalin.cosmo.easysdk.impl.weixin

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStateAtLeast
import com.google.wechat.WechatHandler
import com.tencent.mm.opensdk.modelbase.BaseResp
import kotlinx.coroutines.launch

/** Once the activity is STARTED, hands each WeChat answer from WechatHandler.responseFlow to the handler. */
class WechatLifecycleWaiter(private val handler: WechatHandler) {

  suspend fun run() {
    handler.activity.lifecycle.withStateAtLeast(Lifecycle.State.STARTED) {
      handler.activity.lifecycleScope.launch {
        WechatHandler.responseFlow.collect { if (it is BaseResp) handler.onResp(it) }
      }
    }
  }

}
