/*
 * Returns the text from nativeGetEngineLogInfo, or an empty string when rq.a(map) is 0, in which
 * case no native call is made.
 */
package com.google.map.core;

import com.tencent.mapsdk.internal.rq;

import java.util.concurrent.Callable;

public final class EngineLogTask implements Callable {
	public final rq map;

	public EngineLogTask(final rq map) {
		super();
		this.map = map;
	}

	@Override
	public final Object call() throws Exception {
		if (rq.a(this.map) == 0L) {
			return "";
		}
		return rq.b(this.map).nativeGetEngineLogInfo(rq.a(this.map));
	}
}
