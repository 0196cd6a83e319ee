package com.quadazo.android.share;

import android.view.View;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

/**
 * Click callback in one-argument function form that closes InviteShareActivity.
 */
public final class FinishClickHandler extends kotlin.jvm.internal.Lambda implements Function1 {
    final InviteShareActivity this$0;

    @Override
    public Object invoke(Object o) {
        // The untyped overload casts to View, so any other argument throws ClassCastException. It
        // returns Unit.
        invoke((View) o);
        return kotlin.Unit.INSTANCE;
    }

    public final void invoke(@NotNull View it) {
        this.this$0.finish();
    }

    public FinishClickHandler(InviteShareActivity activity) {
        super(1);
        this.this$0 = activity;
    }
}
