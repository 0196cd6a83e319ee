// Stand-in for a Tencent Map SDK map-lib runnable (obfuscated name a_2, not served): tells the app's
// overlay listener (held by the OverlayLoadListener's info) whether the overlay loaded.
package com.tencent.map.lib.models;

import com.google.download.OverlayLoadListener;

public final class a_2 implements Runnable {
    private final OverlayLoadListener owner;
    private final boolean success;

    public a_2(OverlayLoadListener owner, boolean success) {
        this.owner = owner;
        this.success = success;
    }

    @Override
    public void run() {
        if (owner.overlayInfo != null && owner.overlayInfo.listener != null) {
            owner.overlayInfo.listener.onVectorOverlayLoaded(success);
        }
    }
}
