/*
 * Pairs an arbitrary key with a Handler built on the given Looper, for use as a hash key. A null
 * looper leaves handler null. equals and hashCode both combine handler and key, so two instances
 * without a handler compare by key alone.
 */
package com.google.apollo;

import android.os.Handler;
import android.os.Looper;

import java.util.Objects;

public final class HandlerKey {

    public final Object key;
    public Handler handler;

    public HandlerKey(Object key, Looper looper) {
        this.key = key;
        if (looper != null) {
            handler = new Handler(looper);
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        HandlerKey that = (HandlerKey) o;
        return Objects.equals(handler, that.handler) &&
                Objects.equals(key, that.key);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(handler, key);
    }
}
