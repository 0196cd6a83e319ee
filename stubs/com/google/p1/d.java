// Stand-in for the Pangle SDK's empty bridge function (obfuscated name p1.d, not served): the receiver
// used when none is given; it takes the call and answers nothing.
package com.google.p1;

import android.util.SparseArray;

import java.util.function.Function;

public final class d implements Function<SparseArray<Object>, Object> {
    public static final d d = new d();

    @Override
    public Object apply(SparseArray<Object> args) {
        return null;
    }
}
