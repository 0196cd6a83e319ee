/*
 * Immutable value holding three strings, with equals, hashCode and toString all built from the
 * same three fields in the same order.
 */
package com.google.gamesdk;

import com.google.ad.CashierUtils;

public final class AdArguments {

    public final String logId;

    public final String itemsJson;

    public final String userId;

    public AdArguments(final String logId, final String itemsJson, final String userId) {
        this.logId = logId;
        this.itemsJson = itemsJson;
        this.userId = userId;
    }

    @Override
    public final boolean equals(final Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof AdArguments)) {
            return false;
        }

        // Fields are compared in turn, and the first mismatch returns false.
        final AdArguments o = (AdArguments) other;

        /* logId: */ if (!CashierUtils.equalsSafe(this.logId, o.logId)) {
            return false;
        }

        /* itemsJson: */ if (!CashierUtils.equalsSafe(itemsJson, o.itemsJson)) {
            return false;
        }

        /* userId: */ if (!CashierUtils.equalsSafe(userId, o.userId)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // A null field contributes 0, and each later field is folded in as 31 * code + hash; for
        // example, logId "a" (hash 97) with the other two fields null gives 97 * 31 * 31 = 93217.
        int code = logId == null ? 0 : logId.hashCode();
        code = 31 * code + (itemsJson == null ? 0 : itemsJson.hashCode());
        code = 31 * code + (userId == null ? 0 : userId.hashCode());
        return code;
    }

    @Override
    public final String toString() {
        return "AdArguments(logId=" + logId + ", itemsJson=" + itemsJson + ", userId=" + userId + ')';
    }

}
