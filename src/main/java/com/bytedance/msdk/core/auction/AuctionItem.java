/*
 * Wraps a loaded ad with a timestamp and the slot it targets, for ordering and filtering auction
 * candidates. Ordering passes through compareTo to the ad's own eCPM comparison, and the readiness
 * and slot checks return false instead of failing when the ad or slot is absent. The notified flag
 * is only stored here, for callers to set and read.
 */
package com.bytedance.msdk.core.auction;

import com.bytedance.msdk.ad.LoadedAd;
import com.bytedance.msdk.api.slot.AdSlotInfo;

public class AuctionItem implements Comparable {
    private boolean notified = false;

    public LoadedAd adData;

    private long timestamp;

    private AdSlotInfo slot;

    public String getAdId() {
        if (adData == null) {
            return null;
        }
        return adData.getAdId();
    }

    /**
     * This item's adData must be non-null, since it is dereferenced without a check.
     */
    public int compareEcpm(AuctionItem o) {
        return adData.compareEcpm(o.adData);
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setAdState(boolean state) {
        if (adData == null) return;
        adData.setAdState(state);
    }

    public void setNotified(boolean notified) {
        this.notified = notified;
    }

    public AuctionItem(LoadedAd adData, long timestamp, AdSlotInfo slot) {
        this.adData = adData;
        this.timestamp = timestamp;
        this.slot = slot;
    }

    // Ordering is delegated to the wrapped ad's comparison.
    @Override
    public int compareTo(Object o) {
        // Comparing against anything other than an AuctionItem throws ClassCastException.
        return compareEcpm((AuctionItem) o);
    }

    public boolean isAdReady() {
        if (adData == null) {
            return false;
        }
        return adData.isReady();
    }

    public boolean canShowInSlot() {
        if (adData == null) {
            return false;
        }
        if (slot == null) {
            return false;
        }
        // An ad already marked used is rejected before the slot-support check is asked.
        if (adData.isUsed()) {
            return false;
        }
        return adData.supportsSlot(slot.getSlotId());
    }

    public String getSlotId() {
        if (slot == null) {
            return null;
        }
        return slot.getSlotId();
    }

    public AdSlotInfo getSlot() {
        return slot;
    }

    public boolean isNotified() {
        return notified;
    }
}
