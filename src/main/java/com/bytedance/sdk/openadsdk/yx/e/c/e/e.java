/*
 * Packs dislike-dialog events into a SparseArray and hands it to a Function. Each method builds a
 * fresh array, passes it to a_2.v with an event code, then calls apply. The codes are 244101 for
 * show, 244102 for selection and 244103 for cancel, which are the codes the receiver in the
 * sibling package switches on.
 */
package com.bytedance.sdk.openadsdk.yx.e.c.e;

import android.util.SparseArray;

import com.google.A1.a_2;
import com.google.p1.d;

import java.util.function.Function;

/**
 * Sends dislike dialog events (show, selected, cancel) to the wrapped function.
 */
public class e {
    private final Function<SparseArray<Object>, Object> e_4;

    public e(Function<SparseArray<Object>, Object> callback) {
        // A null callback is replaced with d.d rather than stored.
        this.e_4 = callback == null ? d.d : callback;
    }

    public void e() {
        SparseArray<Object> args = new SparseArray<>();
        a_2.v(244101, args, -99999987, -99999985, Void.class);
        e_4.apply(args);
    }

    public void e(int position, String value, boolean enforce) {
        SparseArray<Object> args = new SparseArray<>(5);
        // Slots 0, 1 and 2 hold position, value and enforce, the same keys the receiver reads back
        // for code 244102.
        args.put(0, position);
        args.put(1, value);
        args.put(2, enforce);
        a_2.v(244102, args, -99999987, -99999985, Void.class);
        e_4.apply(args);
    }

    public void c() {
        SparseArray<Object> args = new SparseArray<>();
        a_2.v(244103, args, -99999987, -99999985, Void.class);
        e_4.apply(args);
    }
}
