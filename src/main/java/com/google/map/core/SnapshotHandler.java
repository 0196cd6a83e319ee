/*
 * On message 0, casts message.obj to Bitmap and hands it to the callback in host.c if one is set.
 * It then clears host.c, so a later message 0 finds nothing to call unless host.c is set again.
 * Other messages are ignored.
 */
package com.google.map.core;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.tencent.mapsdk.internal.k;
import com.tencent.tencentmap.mapsdk.maps.TencentMap;

public final class SnapshotHandler extends Handler {
	public final k host;

	public SnapshotHandler(final k host, final Looper looper) {
		super(looper);
		this.host = host;
	}

	@Override
	public final void handleMessage(final Message message) {
		if (message != null && message.what == 0) {
			final k host = this.host;
			final TencentMap.SnapshotReadyCallback callback = host.c;
			if (callback != null) {
				callback.onSnapshotReady((Bitmap) message.obj);
			}
			host.c = null;
		}
	}
}
