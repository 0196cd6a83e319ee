package com.quadazo.android.share;

import android.view.View;

import com.google.N4.p;

import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;

/**
 * Click callback in one-argument function form that closes InviteShareActivity.
 */
public final class FinishClickHandler extends com.google.a5.i implements Function1 {
    final InviteShareActivity this$0;

    @Override
    public Object invoke(Object o) {
        // The untyped overload casts to View, so any other argument throws ClassCastException. It
        // returns p.a.
        invoke((View) o);
        return p.a;
    }

    public final void invoke(@NotNull View it) {
        this.this$0.finish();
    }

    public FinishClickHandler(InviteShareActivity activity) {
        super(1);
        this.this$0 = activity;
    }
}
