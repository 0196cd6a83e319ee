/*
 * Holds a shared static table whose only entry maps key 0 to "_all".
 */
package com.google.config;

import android.util.SparseArray;

public abstract class QueryTypes {
    public static final SparseArray types = new SparseArray(1);

    static {
        types.put(0, "_all");
    }
}
