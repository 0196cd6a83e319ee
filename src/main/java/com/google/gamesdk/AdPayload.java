/*
 * Immutable pairing of a log id with a linked list of AdPlatform values, with equality and hashing
 * over both fields.
 */
package com.google.gamesdk;

import java.util.LinkedList;

import com.google.ad.CashierUtils;
import com.google.adplatform.AdPlatform;

public final class AdPayload {

    public final String logId;

    public final LinkedList<AdPlatform> platforms;

    public AdPayload(final String logId, final LinkedList<AdPlatform> platforms) {
        this.logId = logId;
        // The list is stored as given, so later changes made through the caller's reference show
        // up in this payload.
        this.platforms = platforms;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof AdPayload)) {
            return false;
        }

        final AdPayload o = (AdPayload) other;

        /* logId: */ if (!CashierUtils.equalsSafe(this.logId, o.logId)) {
            return false;
        }

        /* platforms: */ if (!CashierUtils.equalsSafe(platforms, o.platforms)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        int code = logId == null ? 0 : logId.hashCode();
        // Unlike logId, platforms gets no null check here, so hashCode needs a non-null list; a
        // list's hash depends on its elements and their order.
        code = 31 * code + platforms.hashCode();
        return code;
    }

    @Override
    public final String toString() {
        return "AdPayload(logId=" + logId + ", platforms=" + platforms + ')';
    }

}
