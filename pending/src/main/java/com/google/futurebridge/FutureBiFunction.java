/*
 * Adapts two completion helpers to one BiFunction. The kind chosen at construction picks which
 * FutureKt helper receives the stored target, the result, and the error cast to Throwable.
 */
package com.google.futurebridge;

import java.util.function.BiFunction;

import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.future.FutureKt;

public final class FutureBiFunction implements BiFunction {
    public final int kind;
    public final Object target;

    public FutureBiFunction(int i, Object target) {
        this.kind = i;
        this.target = target;
    }

    @Override
    public final Object apply(Object result, Object error) {
        int idx = this.kind;
        Object tgt = this.target;
        switch (idx) {
            // Kind 0 treats the target as a two-argument function; any other kind treats it as a
            // Job.
            case 0: return FutureKt.a((Function2) tgt, result, (Throwable) error);
            default: return FutureKt.b((Job) tgt, result, (Throwable) error);
        }
    }
}
