// Stand-in for the Pangle SDK's bridge function provider (class z of openadsdk.z; obfuscated name, not
// served): the SDK side that hands out the function registered under a key.
package com.bytedance.sdk.openadsdk.z;

import android.util.SparseArray;

import java.util.function.Function;

public interface z {
    Function<SparseArray<Object>, Object> e(int key);
}
