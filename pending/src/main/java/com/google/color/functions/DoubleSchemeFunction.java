/*
 * Binds a fixed double to a Function that, on each apply, casts its argument to Double and hands
 * both numbers to one of two DynamicColor static methods.
 */
package com.google.color.functions;

import com.google.android.material.color.utilities.DynamicColor;

import java.util.function.Function;

// Runs one of several function bodies, picked by selector.
public final class DoubleSchemeFunction implements Function {
    public final int selector;
    public final double value;

    public DoubleSchemeFunction(double value, int selector) {
        this.selector = selector;
        this.value = value;
    }

    @Override
    public final Object apply(Object input) {
        int selector = this.selector;
        double value = this.value;
        // Selector 0 calls f; any other selector, such as 1 or -3, reaches the default branch and
        // calls p.
        switch (selector) {
            case 0:
                return DynamicColor.f(value, (Double) input);
            default:
                return DynamicColor.p(value, (Double) input);
        }
    }
}
