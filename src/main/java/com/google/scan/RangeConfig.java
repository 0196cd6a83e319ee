package com.google.scan;

/**
 * An inclusive range of values, min to max.
 */
public final class RangeConfig {
    public final int min;
    public final int max;

    public RangeConfig(RangeConfig other) {
        this.min = other.min;
        this.max = other.max;
    }
}
