/*
 * Records byte and count totals for one moment, stamped with either the current wall-clock time or
 * a timestamp given by the caller; all counters start at zero.
 */
package com.google.apollo;

public final class TrackPoint {
    // 时间戳, 毫秒
    public final long timestamp;

    public double upBytes;
    public double downBytes;

    public int upCount;

    public TrackPoint() {
        this.timestamp = System.currentTimeMillis();
    }

    public TrackPoint(long timestamp) {
        this.timestamp = timestamp;
    }

    public int downCount;

}
