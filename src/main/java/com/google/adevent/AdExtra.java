/*
 * Value record of ad context: a platform number, a back flag that the only constructor sets to 0,
 * extra and scene strings, and a mutable transaction id that starts null. All five fields take
 * part in equality and hashing.
 */
package com.google.adevent;

import com.google.ad.CashierUtils;

public final class AdExtra {
    public final int adPlat;
    public final String extra;
    public final int isBack;
    public final String scene;
    /**
     * This is the only non-final field, and equals and hashCode both read it. Set it before the
     * object is used as a hash key, or its hash will no longer match.
     */
    public String transId;

    public AdExtra(int i, String str, String str2) {
        this.adPlat = i;
        this.isBack = 0;
        this.extra = str;
        this.scene = str2;
        this.transId = null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AdExtra)) {
            return false;
        }
        AdExtra adExtra = (AdExtra) obj;
        return this.adPlat == adExtra.adPlat && this.isBack == adExtra.isBack && CashierUtils.equalsSafe(this.extra, adExtra.extra) && CashierUtils.equalsSafe(this.scene, adExtra.scene) && CashierUtils.equalsSafe(this.transId, adExtra.transId);
    }

    @Override
    public final int hashCode() {
        // Uses a 31-multiplier chain over the fields in declaration order, and each null string
        // adds 0.
        int hashCode = ((Integer.hashCode(this.adPlat) * 31) + Integer.hashCode(this.isBack)) * 31;
        String str = this.extra;
        int hashCode2 = (hashCode + (str != null ? str.hashCode() : 0)) * 31;
        String str2 = this.scene;
        int hashCode3 = (hashCode2 + (str2 != null ? str2.hashCode() : 0)) * 31;
        String str3 = this.transId;
        return hashCode3 + (str3 != null ? str3.hashCode() : 0);
    }

    public final String toString() {
        return new StringBuilder("AdExtra(adPlat=").append(this.adPlat).append(", isBack=").append(this.isBack).append(", extra=").append(this.extra).append(", scene=").append(this.scene).append(", transId=").append(this.transId).append(')').toString();
    }
}
