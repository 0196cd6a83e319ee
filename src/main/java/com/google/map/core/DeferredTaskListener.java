/*
 * Implements ff by passing a new I, built from 2 and this listener, to gw.a each time a() is
 * called.
 */
package com.google.map.core;

import com.tencent.mapsdk.internal.I;
import com.tencent.mapsdk.internal.aq;
import com.tencent.mapsdk.internal.ff;
import com.tencent.mapsdk.internal.gw;

public final class DeferredTaskListener implements ff {
	public final aq owner;

	public DeferredTaskListener(final aq owner) {
		super();
		this.owner = owner;
	}

	@Override
	public final void a() {
		gw.a(new I(2, this));
	}
}
