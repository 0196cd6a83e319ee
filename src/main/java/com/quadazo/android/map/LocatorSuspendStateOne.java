/*
 * Keeps a suspended coroutine call's resume point and saved values so the suspending function can
 * continue where it stopped.
 */
package com.quadazo.android.map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

// Continuation state for MarkerIcons.composeIconBitmap.
public final class LocatorSuspendStateOne extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    @Nullable
    java.lang.Object result;

    /**
     * label holds the suspension point to resume at; the savedValue fields keep locals across the
     * suspension.
     */
    int label;
    @Nullable
    Object savedValue0;
    @Nullable
    Object savedValue1;
    @Nullable
    Object savedValue2;

    @Override
    @Nullable
    public final java.lang.Object invokeSuspend(@NotNull java.lang.Object result) {
        this.result = result;
        // Setting the sign bit flags a resumption rather than a fresh call; the function is
        // re-entered with this continuation carrying the state.
        this.label |= Integer.MIN_VALUE;
        return MarkerIcons.composeIconBitmap(null, null, null, this);
    }

    public LocatorSuspendStateOne(kotlin.coroutines.Continuation continuation) {
        super(continuation);
    }
}
