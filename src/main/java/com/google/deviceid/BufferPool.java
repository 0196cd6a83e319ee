/*
 * Allocates a fixed set of buffers when constructed. Math.min(Math.max(1, 5), 10) is always 5, so
 * five HashSegment objects are built, each from 0x10000 and one of the first five SEGMENT_SIZES.
 * It also allocates an 8192-byte chunk array and a pending set with initial capacity 150.
 */
package com.google.deviceid;

import java.util.LinkedHashSet;

public final class BufferPool {
  public static final int[] SEGMENT_SIZES =
      new int[] {
        31, 113, 239, 397, 439, 557, 619, 773, 853, 977
      };
  public final byte[] header = new byte[0];
  public final HashSegment[] segments;
  public final byte[] chunk;
  public final LinkedHashSet pending;

  public BufferPool() {
    int segments = Math.min(Math.max(1, 5), 10);
    this.segments = new HashSegment[segments];
    for (int i = 0; i < this.segments.length; i++) {
      this.segments[i] = new HashSegment(0x10000, SEGMENT_SIZES[i]);
    }
    this.chunk = new byte[0x2000];
    this.pending = new LinkedHashSet(150);
  }
}
