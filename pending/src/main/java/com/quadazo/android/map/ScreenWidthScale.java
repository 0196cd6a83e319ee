package com.quadazo.android.map;

import android.view.WindowManager;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public final class ScreenWidthScale extends com.google.a5.i implements Function0 {
    final com.google.s2.h controller;

    @Override
    @NotNull
    public final Float invoke() {
        // The result is a float quotient; a zero divisor gives an infinite or NaN Float rather
        // than an exception.
        return this.controller.s / com.google.H5.a_2.a(this.controller.a.getContext().getSystemService(WindowManager.class));
    }

    public ScreenWidthScale(com.google.s2.h controller) {
        super(0);
        this.controller = controller;
    }
}
