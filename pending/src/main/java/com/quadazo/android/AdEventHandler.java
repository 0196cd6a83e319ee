/*
 * Adapts a one-argument function callback for ads: invoke casts its argument to com.google.k2.a_2
 * and forwards it to GameAd.INSTANCE.handleAdEvent, together with the log id fixed at
 * construction, then returns p.a.
 */
package com.quadazo.android;

import com.google.N4.p;
import com.google.a5.i;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

public final class AdEventHandler extends i implements Function1 {
    final String $resolvedLogId;

    public AdEventHandler(String resolvedLogId) {
        super(1);
        this.$resolvedLogId = resolvedLogId;
    }

    @Override
    public Object invoke(Object event) {
        // An argument of any other type fails here with ClassCastException.
        invoke((com.google.k2.a_2) event);
        return p.a;
    }

    public final void invoke(@NotNull com.google.k2.a_2 event) {
        GameAd.INSTANCE.handleAdEvent(event, this.$resolvedLogId);
    }
}
