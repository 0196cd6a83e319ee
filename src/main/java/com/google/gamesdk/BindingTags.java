/*
 * Static table that maps the ids 0 and 1 to the binding names "_all" and "item".
 */
package com.google.gamesdk;

import android.util.SparseArray;

public abstract class BindingTags {

    public static final SparseArray<Object> tags;

    static {
        tags = new SparseArray<>(2);
        tags.put(0, "_all");
        tags.put(1, "item");
    }

}
