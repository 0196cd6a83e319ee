/*
 * Static table that maps binding variable ids 0 and 1 to their names.
 */
package com.google.binding;

import android.util.SparseArray;

public abstract class BindingIdNames {
    public static final SparseArray<String> idNames = new SparseArray<>(2);

    static {
        idNames.put(0, "_all");
        idNames.put(1, "item");
    }
}
