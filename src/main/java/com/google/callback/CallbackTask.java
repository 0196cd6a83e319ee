package com.google.callback;

import com.google.apollo.MarkerInterface;

/**
 * A config-sync notification as AdTask (kind 5) hands it to the syncer: the kind of notice and the
 * listener to tell.
 */
public final class CallbackTask implements MarkerInterface {
    public final int kind;
    public final MarkerInterface listener;

    public CallbackTask(int kind, MarkerInterface listener) {
        this.kind = kind;
        this.listener = listener;
    }
}
