/*
 * Maps each integer 0 to 7 to another in that range. It swaps 1 with 2 and 3 with 4, and the rest
 * map to themselves.
 */
package com.google.device;

import java.util.HashMap;

public final class RotationMap extends HashMap<Integer, Integer> {
    public RotationMap() {
        put(3, 4);
        put(7, 7);
        put(2, 1);
        put(0, 0);
        put(1, 2);
        put(4, 3);
        put(5, 5);
        put(6, 6);
    }
}
