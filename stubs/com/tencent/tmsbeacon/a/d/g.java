// Stand-in for the Tencent Beacon (TMS build) SDK's memory-mapped properties file (obfuscated name a.d.g,
// not served): its lock, its values, the mapped size and buffer. Beacon's file encoding and remapping are
// not part of this build, so those answer with an exception.
package com.tencent.tmsbeacon.a.d;

import java.nio.MappedByteBuffer;
import java.util.HashMap;
import java.util.Map;

public final class g {
    final Object lock = new Object();
    final Map<String, Object> values = new HashMap<>();
    int mappedSize;
    MappedByteBuffer buffer;

    public static Object a(g store) {
        return store.lock;
    }

    public static Map<String, Object> b(g store) {
        return store.values;
    }

    public static int c(g store) {
        return store.mappedSize;
    }

    public static MappedByteBuffer d(g store) {
        return store.buffer;
    }

    public static byte[] a(byte[] data) {
        throw new UnsupportedOperationException("Beacon properties encoding is not part of this build");
    }

    public static void a(g store, int size) {
        throw new UnsupportedOperationException("Beacon properties file mapping is not part of this build");
    }

    public static void b(g store, int size) {
        store.mappedSize = size;
    }
}
