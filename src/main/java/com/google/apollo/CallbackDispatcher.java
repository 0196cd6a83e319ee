/*
 * Streams callback that routes each delivered value by kind. Kind 0 passes the value as a String
 * to DuidProvider.finishRequest, with the three fields cast to AtomicReference, CountDownLatch and
 * Streams.Callback. Any other kind hands the fields and the value to ou.b. The Object fields are
 * typed only by these casts, so a kind that does not match them throws ClassCastException.
 */
package com.google.apollo;

import com.tencent.gaya.foundation.internal.DuidProvider;
import com.tencent.gaya.framework.tools.Streams;
import com.tencent.mapsdk.internal.ou;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

public final class CallbackDispatcher implements Streams.Callback {
	public final int kind;

	public final Object target;
	public final Object list;
	public final Object callbackHolder;

	public CallbackDispatcher(int kind, Object target, Object list, Object callbackHolder) {
		this.kind = kind;
		this.target = target;
		this.list = list;
		this.callbackHolder = callbackHolder;
	}

	@Override
	public final void callback(Object value) {
		switch (kind) {
			case 0:
				DuidProvider.finishRequest((AtomicReference) target, (CountDownLatch) list, (Streams.Callback) callbackHolder, (String) value);
				break;
			default:
				ou.b((ou) target, (List) list, (List) callbackHolder, value);
				break;
		}
	}
}
