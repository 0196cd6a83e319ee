/*
 * A Runnable that the b dialog posts to its handler q, doing one of two things picked by
 * constructor. Mode 0 reports progress below 100 by sending a message with what 1 to q, then
 * removes itself from q. Mode 1 calls b.i(dialog, url) unless dialog.l is set.
 */
package com.google.auth;

import android.os.Message;

public final class ProgressRunnable implements Runnable {
	public int mode;
	public String url;
	public final com.baidu.oauth.sdkbqt.auth.b authDialog;

	public ProgressRunnable(com.baidu.oauth.sdkbqt.auth.b authDialog) {
		this.mode = 0;
		this.authDialog = authDialog;
	}

	/**
	 * The int argument is ignored, so this builds the same mode-0 instance as the one-argument
	 * constructor.
	 */
	public ProgressRunnable(com.baidu.oauth.sdkbqt.auth.b authDialog, int unused) {
		this(authDialog);
	}
	
	public ProgressRunnable(com.baidu.oauth.sdkbqt.auth.b authDialog, String url) {
		this.mode = 1;
		this.authDialog = authDialog;
		this.url = url;
	}

	@Override
	public final void run() {
		Message msg;
		int mode = this.mode;
		com.baidu.oauth.sdkbqt.auth.b dialog = this.authDialog;
		switch (mode) {
			case 0:
				if (dialog.getProgress() < 100) {
					msg = new Message();
					msg.what = 1;
					// Neither mode-0 constructor assigns url, so obj is null unless a caller set
					// the public field.
					msg.obj = url;
					dialog.q.sendMessage(msg);
					// Removing this runnable from q drops any copies of it still queued there.
					dialog.q.removeCallbacks(this);
				}
				return;
			default:
				if (!dialog.l) {
					com.baidu.oauth.sdkbqt.auth.b.i(dialog, this.url);
				}

		}
	}
}
