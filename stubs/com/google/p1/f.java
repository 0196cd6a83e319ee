// Stand-in for the Pangle SDK's bridge-argument reader (obfuscated name p1.f, not served): typed reads
// of a SparseArray of call arguments, with the default when a key is absent or of another type.
package com.google.p1;

import android.util.SparseArray;

public final class f {
    private final SparseArray<Object> values;

    public f(SparseArray<Object> values) {
        this.values = values;
    }

    public int intValue(int key, int defaultValue) {
        Object value = values == null ? null : values.get(key);
        return value instanceof Integer ? (Integer) value : defaultValue;
    }

    public String stringValue(int key, String defaultValue) {
        Object value = values == null ? null : values.get(key);
        return value instanceof String ? (String) value : defaultValue;
    }

    public boolean booleanValue(int key, boolean defaultValue) {
        Object value = values == null ? null : values.get(key);
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }
}
