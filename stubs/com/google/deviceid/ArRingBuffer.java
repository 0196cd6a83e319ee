// Stand-in for the Tencent Location SDK's label ring buffer (an internal class, not served): the
// caller writes labels[position] and advances position and count itself; get(i) reads the i-th
// oldest entry kept.
package com.google.deviceid;

public final class ArRingBuffer {
    public final int capacity;
    public final int[] labels;
    public int position;
    public int count;

    public ArRingBuffer(int capacity) {
        this.capacity = capacity;
        this.labels = new int[capacity];
    }

    public int get(int i) {
        int oldest = count < capacity ? 0 : position;
        return labels[(oldest + i) % capacity];
    }
}
