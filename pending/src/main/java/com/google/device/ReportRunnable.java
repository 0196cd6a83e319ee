/*
 * Runnable that, when run, passes its stored target to the static ay.a.
 */
package com.google.device;

import com.tencent.bugly.proguard.ay;

public final class ReportRunnable implements Runnable {
	public final ay target;
	public final int kind;

	public ReportRunnable(ay target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public void run() {
		switch (this.kind) {
			case 0:
				ay.a(target);
				break;
			default:
				ay.a(target);
				break;
		}
	}
}
