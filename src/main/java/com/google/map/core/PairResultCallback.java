/*
 * Maps an android.util.Pair through one rp method chosen by kind: 0 uses h, 1 uses j, 2 uses k, 3
 * uses g and 4 uses i. Any other kind also uses k.
 */
package com.google.map.core;

import android.util.Pair;

import com.tencent.gaya.framework.tools.Streams;
import com.tencent.mapsdk.internal.rp;

public final class PairResultCallback implements Streams.ReturnCallback {
	public final int kind;

	public PairResultCallback(final int kind) {
		super();
		this.kind = kind;
	}

	@Override
	public final Object callback(final Object o) {
		switch (this.kind) {
		default: {
			return rp.k((Pair) o);
		}
		case 0: {
			return rp.h((Pair) o);
		}
		case 1: {
			return rp.j((Pair) o);
		}
		case 2: {
			return rp.k((Pair) o);
		}
		case 3: {
			return rp.g((Pair) o);
		}
		case 4: {
			return rp.i((Pair) o);
		}
		}
	}
}
