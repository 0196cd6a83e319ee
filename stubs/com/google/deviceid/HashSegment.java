// Stand-in for the Tencent Location SDK's hash segment (an internal class, not served): one segment
// of BufferPool, with its bit capacity and its prime seed.
package com.google.deviceid;

public final class HashSegment {
    public final int capacity;
    public final int seed;

    public HashSegment(int capacity, int seed) {
        this.capacity = capacity;
        this.seed = seed;
    }
}
