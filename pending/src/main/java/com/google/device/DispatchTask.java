/*
 * Packs the arguments of one of two deferred calls into a Runnable, and the constructor used
 * decides which call run makes. The first constructor stores a thread, level, tag, message, string
 * extra and a map, and sets kind 0. The second stores an l receiver, a LatLng and a string array,
 * and sets kind 1. The two forms share fields, so payload, target and extra hold different types
 * depending on kind.
 */
package com.google.device;

import com.tencent.bugly.proguard.al;
import com.tencent.bugly.proguard.au;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.io.Serializable;
import java.util.Map;

public final class DispatchTask implements Runnable {
	public final int kind;
	public final Object target;
	public final Object payload;
	public final String tag;
	public final String message;
	public final Serializable extra;
	public final int level;

	public DispatchTask(Thread thread, int level, String tag, String message, String extra, Map target) {

		this.kind = 0;
		payload = thread;
		this.level = level;
		this.tag = tag;
		this.message = message;
		this.extra = extra;
		this.target = target;
	}

	public DispatchTask(com.tencent.mapsdk.internal.l internal, String tag2, String message2, LatLng latLng, String[] extra, int level2) {
		this.kind = 1;
		target = internal;
		tag = tag2;
		message = message2;
		payload = latLng;
		this.extra = extra;
		level = level2;
	}

	@Override
	public void run() {
		// Every path through case 0 ends in break, so a kind 0 task never falls into the default
		// branch.
		switch (this.kind) {
			case 0:
				try {
					// When au.a() returns null, nothing is passed on and only a log line is
					// written.
					if (au.a() == null) {
						al.e("[ExtraCrashManager] Extra crash manager has not been initialized.");
						break;
					} else {
						au.a(au.a(), (Thread) payload, level, tag, message, (String) extra, ((Map) target));
						break;
					}
				} catch (Throwable th) {
					// The stack trace is printed only when al.b returns false for the throwable.
					// The tag, message and extra are logged in both cases.
					if (!al.b(th)) {

						th.printStackTrace();
					}
					al.e("[ExtraCrashManager] Crash error %s %s %s", tag, message, (String) extra);
					break;
				}
			// Kind 1 casts the fields back to the types that the second constructor stored.
			default:
				((com.tencent.mapsdk.internal.l) target).a(tag, message, (LatLng) payload, (String[]) extra, level);
				break;
		}
	}
}
