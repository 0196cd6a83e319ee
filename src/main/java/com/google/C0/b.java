package com.google.C0;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class b {
    /**
     * Runs onClick with the clicked view on each click.
     */
    public static void F(View view, Function1 onClick) {
        view.setOnClickListener(onClick::invoke);
    }
}
