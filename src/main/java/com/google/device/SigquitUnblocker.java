/*
 * Runnable that calls unBlockSigquit on the NativeCrashHandler instance. It passes true when type
 * is 0 and false for any other type.
 */
package com.google.device;

import com.tencent.bugly.crashreport.crash.jni.NativeCrashHandler;

public final class SigquitUnblocker implements Runnable {
	public final int type;

	public SigquitUnblocker(int type) {
		this.type = type;
	}

	@Override
	public void run() {
		switch (this.type) {
			case 0:
				NativeCrashHandler.getInstance().unBlockSigquit(true);
				return;
			default:
				NativeCrashHandler.getInstance().unBlockSigquit(false);
		}
	}
}
