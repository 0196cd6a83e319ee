package com.google.download;

import android.os.Handler;
import android.os.Looper;

import com.tencent.map.lib.models.OverlayListenerInfo;
import com.tencent.tencentmap.mapsdk.maps.model.VectorOverlay;

public final class OverlayLoadListener implements VectorOverlay.OnVectorOverlayLoadListener {
    public final OverlayListenerInfo overlayInfo;

    public OverlayLoadListener(OverlayListenerInfo info) {
        this.overlayInfo = info;
    }

    @Override
    public final void onVectorOverlayLoaded(boolean success) {
        // The callback posts a task to a Handler on the main looper, passing this listener
        // (through which overlayInfo is reachable) and the success flag.
        new Handler(Looper.getMainLooper()).post(new com.tencent.map.lib.models.a_2(this, success));
    }
}
