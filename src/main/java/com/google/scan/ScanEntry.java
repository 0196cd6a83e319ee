package com.google.scan;

/**
 * One slot of a range table: its left and right values.
 */
public final class ScanEntry {
    public int left;
    public int right;
}
