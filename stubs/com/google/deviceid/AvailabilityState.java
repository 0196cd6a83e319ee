// Stand-in for the Tencent Location SDK's activity-recognition availability checker state (an
// internal class, not served): the last sample, whether recognition counts as available, the time
// of the latest unavailable mark (-1 for none) and the windows of the last 30 labels, their
// probabilities and sample values. reset makes it available again with empty windows.
package com.google.deviceid;

public final class AvailabilityState {
    public long sampleTime;
    public double sampleValue;
    public boolean available = true;
    public long unavailableSince = -1L;
    public final ArRingBuffer labelHistory = new ArRingBuffer(30);
    public final ArScoreWindow probabilityWindow = new ArScoreWindow(30);
    public final ArScoreWindow valueWindow = new ArScoreWindow(30);

    public void reset() {
        available = true;
        unavailableSince = -1L;
        labelHistory.position = 0;
        labelHistory.count = 0;
        probabilityWindow.position = 0;
        probabilityWindow.count = 0;
        valueWindow.position = 0;
        valueWindow.count = 0;
    }
}
