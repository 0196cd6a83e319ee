/*
 * Named event with a string payload and a mutable attempt counter that starts at 0. Equality,
 * hashing and toString all include the counter.
 */
package com.google.gamesdk;

import com.google.ad.CashierUtils;

public final class PendingEvent {

    public final String name;

    public final String payload;

    /**
     * Mutable, and part of equals and hashCode, so changing it while the event is a hash key or
     * set element moves its hash; events that differ only in attempts, such as 0 and 1, are
     * unequal.
     */
    public int attempts;

    public PendingEvent(final String name, final String payload) {
        this.name = name;
        this.payload = payload;
        attempts = 0;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof PendingEvent)) {
            return false;
        }

        final PendingEvent o = (PendingEvent) other;

        /* name: */ if (!CashierUtils.equalsSafe(this.name, o.name)) {
            return false;
        }

        /* payload: */ if (!CashierUtils.equalsSafe(payload, o.payload)) {
            return false;
        }

        /* attempts: */ if (attempts != o.attempts) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Calls hashCode on name and payload directly, so both must be non-null for hashing, even
        // though equals can compare nulls.
        int code = name.hashCode();
        code = 31 * code + payload.hashCode();
        code = 31 * code + Integer.hashCode(attempts);
        return code;
    }

    @Override
    public final String toString() {
        return "PendingEvent(name=" + name + ", payload=" + payload + ", attempts=" + attempts + ')';
    }

}
