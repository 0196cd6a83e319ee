// Stand-in for the Tencent Location SDK's score window (an internal class, not served): the last
// capacity values added; get(i) reads the i-th oldest.
package com.google.deviceid;

public final class ArScoreWindow {
    public final int capacity;
    public final double[] values;
    public int position;
    public int count;

    public ArScoreWindow(int capacity) {
        this.capacity = capacity;
        this.values = new double[capacity];
    }

    public void add(double value) {
        values[position] = value;
        position = (position + 1) % capacity;
        if (count < capacity) {
            count++;
        }
    }

    public double get(int i) {
        int oldest = count < capacity ? 0 : position;
        return values[(oldest + i) % capacity];
    }
}
