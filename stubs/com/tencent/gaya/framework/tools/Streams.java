// Stand-in for the Tencent Map SDK's gaya framework Streams helpers (not served).
package com.tencent.gaya.framework.tools;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class Streams {
    private Streams() {
    }

    public interface Callback<T> {
        void callback(T value);
    }

    public interface ReturnCallback<T, R> {
        R callback(T value);
    }

    /** Test for one element; foreach stops at the first element for which it answers true. */
    public abstract static class FindFilter<T> {
        public abstract boolean find(T each);
    }

    /** Maps one element to another. */
    public abstract static class ListFilter<T, R> {
        public abstract R each(T item);
    }

    public static <T> void foreach(Iterable<T> items, FindFilter<T> filter) {
        if (items == null) return;
        for (T item : items) {
            if (filter.find(item)) return;
        }
    }

    public static <T> T singleWhere(Iterable<T> items, FindFilter<T> filter) {
        if (items == null) return null;
        for (T item : items) {
            if (filter.find(item)) return item;
        }
        return null;
    }

    public static byte[] mergeArray(byte[] first, byte[] second) {
        if (first == null) return second == null ? null : second.clone();
        if (second == null) return first.clone();
        byte[] merged = new byte[first.length + second.length];
        System.arraycopy(first, 0, merged, 0, first.length);
        System.arraycopy(second, 0, merged, first.length, second.length);
        return merged;
    }

    public static void safeClose(Closeable closeable) {
        if (closeable == null) return;
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }

    public static byte[] toBytesThrow(InputStream input) throws IOException {
        if (input == null) return null;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int read;
        while ((read = input.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
        return out.toByteArray();
    }

    public static void pipe(byte[] data, OutputStream out) throws IOException {
        if (data != null) {
            out.write(data);
            out.flush();
        }
    }
}
