package com.cocos.lib;

import com.google.d2.t;

/**
 * Posts each video event to the game thread as a t built from resId, event, 1 and this listener,
 * instead of handling it inline.
 */
public final class d implements CocosVideoView.OnVideoEventListener {
    @Override
    public final void onVideoEvent(final int resId, final int event) {
        Runnable receiver = new t(resId, event, 1, this);
        CocosHelper.runOnGameThreadAtForeground(receiver);
    }
}
