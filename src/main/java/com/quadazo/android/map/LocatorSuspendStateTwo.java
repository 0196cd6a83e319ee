/*
 * Resume state for a suspended download call: it stores the result handed back and re-enters the
 * suspending function with itself as continuation.
 */
package com.quadazo.android.map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

// Continuation state for MarkerIcons.downloadBitmap.
public final class LocatorSuspendStateTwo extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    @Nullable
    java.lang.Object result;

    int label;

    @Override
    @Nullable
    public final java.lang.Object invokeSuspend(@NotNull java.lang.Object result) {
        this.result = result;
        // The sign bit in label marks the call as a resumption, while the lower bits keep the
        // state number.
        this.label |= Integer.MIN_VALUE;
        return MarkerIcons.downloadBitmap(null, null, this);
    }

    public LocatorSuspendStateTwo(kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }
}
