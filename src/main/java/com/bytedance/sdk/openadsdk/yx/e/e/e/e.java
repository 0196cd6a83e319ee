/*
 * Turns SparseArray event bundles into calls on a TTAdDislike.DislikeInteractionCallback. apply
 * casts its argument and delegates to e(SparseArray), which reads the event code at key -99999987
 * from the values returned by a_2.i and calls onShow, onSelected or onCancel. For a selection, the
 * position, value and enforce flag come from keys 0, 1 and 2, with defaults 0, null and false. The
 * method returns null in every case.
 */
package com.bytedance.sdk.openadsdk.yx.e.e.e;

import android.util.SparseArray;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.google.A1.a_2;
import com.google.p1.f;

import java.util.function.Function;

/**
 * Reads dislike dialog events from a {@code SparseArray} and forwards them to the
 * dislike interaction callback.
 */
public class e implements Function {
    private final TTAdDislike.DislikeInteractionCallback e;

    public e(TTAdDislike.DislikeInteractionCallback callback) {
        this.e = callback;
    }

    @Override
    public Object apply(Object object) {
        // A non-SparseArray argument fails here with ClassCastException.
        return e((SparseArray<Object>) object);
    }

    /**
     * Dispatch events inside a `SparseArray`.
     */
    public Object e(SparseArray<Object> arguments) {
        // With no callback there is nothing to notify, so the bundle is not read.
        if (e == null) {
            return null;
        }
        f values = a_2.i(arguments);
        // A missing code defaults to 0, which matches no case, so the bundle is ignored; unknown
        // codes are ignored the same way.
        switch (values.intValue(-99999987, 0)) {
            case 244103:
                e.onCancel();
                break;
            case 244101:
                e.onShow();
                break;
            case 244102:
                int position = values.intValue(0, 0);
                String value = values.stringValue(1, null);
                boolean enforce = values.booleanValue(2, false);
                e.onSelected(position, value, enforce);
                break;
        }
        return null;
    }
}
