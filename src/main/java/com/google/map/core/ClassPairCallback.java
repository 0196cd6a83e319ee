/*
 * Turns an android.util.Pair into a result through rp, passing the stored Class: kind 0 uses rp.n
 * and every other kind uses rp.l. Input that is not a Pair throws ClassCastException.
 */
package com.google.map.core;

import android.util.Pair;

import com.tencent.gaya.framework.tools.Streams;
import com.tencent.mapsdk.internal.rp;

public final class ClassPairCallback implements Streams.ReturnCallback {
	public final int kind;
	public final Class type;

	public ClassPairCallback(final Class type, final int kind) {
		super();
		this.kind = kind;
		this.type = type;
	}

	@Override
	public final Object callback(final Object o) {
		switch (this.kind) {
		default: {
			return rp.l(this.type, (Pair) o);
		}
		case 0: {
			return rp.n(this.type, (Pair) o);
		}
		}
	}
}
