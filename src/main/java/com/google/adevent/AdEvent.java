/*
 * Immutable value record of an ad event: a method name, an optional extra and an optional integer
 * code, with field-by-field equality, hashing and a readable string form.
 */
package com.google.adevent;

import com.google.ad.CashierUtils;

public final class AdEvent {
    public final Integer code;
    public final AdExtra extra;
    public final String methodName;

    public AdEvent(String methodName2, AdExtra extra2, Integer code2) {
        this.methodName = methodName2;
        this.extra = extra2;
        this.code = code2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AdEvent)) {
            return false;
        }
        AdEvent adEvent = (AdEvent) obj;
        // Two events are equal only when all three fields match under CashierUtils.equalsSafe.
        return CashierUtils.equalsSafe(this.methodName, adEvent.methodName) && CashierUtils.equalsSafe(this.extra, adEvent.extra) && CashierUtils.equalsSafe(this.code, adEvent.code);
    }

    @Override
    public final int hashCode() {
        // methodName is hashed without a null check, so hashing needs a non-null name. A null
        // extra or code adds 0.
        int hashCode = this.methodName.hashCode() * 31;
        AdExtra adExtra = this.extra;
        int hashCode2 = (hashCode + (adExtra != null ? adExtra.hashCode() : 0)) * 31;
        Integer num = this.code;
        return hashCode2 + (num != null ? num.hashCode() : 0);
    }

    public final String toString() {
        return "AdEvent(methodName=" + this.methodName + ", extra=" + this.extra + ", code=" + this.code + ')';
    }

    /**
     * The mask i picks defaults: bit 2 drops the extra and bit 4 drops the code. For example, new
     * AdEvent(name, x, 5, 6) gives a null extra and a null code. Bit 1 has no effect.
     */
    public AdEvent(String str, AdExtra adExtra, Integer num, int i) {
        this(str, (i & 2) != 0 ? null : adExtra, (i & 4) != 0 ? null : num);
    }
}
