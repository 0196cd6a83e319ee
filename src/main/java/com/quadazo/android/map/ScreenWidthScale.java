/*
 * Returns the controller's layout height divided by the screen width as a zero-argument Kotlin
 * function, for example 1000 / 1080, about 0.926.
 */
package com.quadazo.android.map;

import android.view.WindowManager;

import com.google.mapmarker.MapController;
import com.google.window.WindowUtils;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

public final class ScreenWidthScale extends kotlin.jvm.internal.Lambda implements Function0 {
    final MapController controller;

    @Override
    @NotNull
    public final Float invoke() {
        return this.controller.layoutHeight / WindowUtils.getScreenWidth(this.controller.mapView.getContext().getSystemService(WindowManager.class));
    }

    /**
     * super(0) declares the lambda's arity as zero arguments.
     */
    public ScreenWidthScale(MapController controller) {
        super(0);
        this.controller = controller;
    }
}
