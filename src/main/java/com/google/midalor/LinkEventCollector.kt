package com.google.midalor

import com.yiqun.midalor.open.data.BaseResp
import kotlinx.coroutines.flow.FlowCollector

/** Hands each MidaLor answer taken from BaseSdkHandler.responseFlow to the handler. */
class LinkEventCollector(private val kind: Int, private val handler: BaseSdkHandler) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        if (value is BaseResp) handler.onResponse(value)
    }
}
