/*
 * Streams callback whose action picks the operation. Action 0 stops and action 1 starts the
 * delivered FileWatcher; any other action passes the value as a String to cn.g.
 */
package com.google.apollo;

import com.tencent.gaya.framework.tools.Streams;
import com.tencent.mapsdk.internal.cn;

public final class WatcherCallback implements Streams.Callback {
	public final int action;

	public WatcherCallback(int action) {
		this.action = action;
	}

	@Override
	public final void callback(Object o) {
		switch (action) {
			case 0:
				((FileWatcher) o).stopWatching();
				break;
			case 1:
				((FileWatcher) o).startWatching();
				break;
			default:
				cn.g((String) o);
				break;
		}
	}
}
