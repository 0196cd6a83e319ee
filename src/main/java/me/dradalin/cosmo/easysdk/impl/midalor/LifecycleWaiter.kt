package me.dradalin.cosmo.easysdk.impl.midalor

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStateAtLeast
import com.google.midalor.BaseSdkHandler
import com.google.midalor.LinkEventCollector
import kotlinx.coroutines.launch

class LifecycleWaiter(private val handler: BaseSdkHandler) {

  suspend fun run() {
    // The block cannot suspend, so collection is launched into lifecycleScope. It is cancelled on
    // destroy, and run returns once it is launched.
    handler.activity.lifecycle.withStateAtLeast(Lifecycle.State.STARTED) {
      handler.activity.lifecycleScope.launch {
        BaseSdkHandler.responseFlow.collect(LinkEventCollector(0, handler))
      }
    }
  }

}
