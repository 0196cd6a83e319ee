package com.google.device;

/**
 * One numbered slot of a SlotList and the count held in it.
 */
public final class Slot {
    public final int number;
    public final int count;

    public Slot(int number, int count) {
        this.number = number;
        this.count = count;
    }
}
