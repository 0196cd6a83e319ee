package com.google.offline;

import com.tencent.map.sdk.comps.offlinemap.OfflineItem;
import com.tencent.map.sdk.comps.offlinemap.OfflineStatus;
import com.tencent.map.sdk.comps.offlinemap.OfflineStatusChangedListener;

/**
 * The download task of one offline map item and the listener told of its state.
 */
public final class OfflineItemTask {
    public OfflineItem item;
    public OfflineStatusChangedListener statusListener;

    /** Offline map data is served by the Tencent Map SDK, which is not in this build: the listener hears ERROR. */
    public void startDownload() {
        if (statusListener != null) {
            statusListener.onStatusChanged(item, OfflineStatus.ERROR);
        }
    }
}
