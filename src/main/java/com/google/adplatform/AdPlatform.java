/*
 * Value pair of an ad id string and a platform number, equal only when both match.
 */
package com.google.adplatform;

import com.google.ad.CashierUtils;

public final class AdPlatform {
    public final int adPlat;
    public final String adId;

    public AdPlatform(String str, int i) {
        adId = str;
        adPlat = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AdPlatform)) {
            return false;
        }
        AdPlatform adPlatform = (AdPlatform) obj;
        return CashierUtils.equalsSafe(this.adId, adPlatform.adId) && this.adPlat == adPlatform.adPlat;
    }

    @Override
    public final int hashCode() {
        // adId is dereferenced directly, so hashing needs a non-null id. The id hash is scaled by
        // 31 before the platform number is added.
        return (adId.hashCode() * 31) + Integer.hashCode(adPlat);
    }

    public final String toString() {
        return new StringBuilder("AdPlatform(adId=").append(adId).append(", adPlat=").append(adPlat).append(')').toString();
    }
}
