/*
 * Holds a DynamicScheme and a selector so that a DynamicColor passed to apply can be sent,
 * together with that scheme, to one of three DynamicColor static methods.
 */
package com.google.color.functions;

import com.google.android.material.color.utilities.DynamicColor;
import com.google.android.material.color.utilities.DynamicScheme;

import java.util.function.Function;

// Runs one of several function bodies, picked by selector.
public final class DynamicColorSchemeFunction implements Function {
    public final int selector;
    public final DynamicScheme scheme;

    public DynamicColorSchemeFunction(int selector, DynamicScheme scheme) {
        this.selector = selector;
        this.scheme = scheme;
    }

    @Override
    public final Object apply(Object input) {
        int selector = this.selector;
        DynamicScheme scheme = this.scheme;
        // Selector 0 picks e and 1 picks h; every other value, 2 or -1 alike, falls through to m.
        switch (selector) {
            case 0:
                // An input that is not a DynamicColor fails the cast with ClassCastException
                // before any method runs.
                return DynamicColor.e((DynamicColor) input, scheme);
            case 1:
                return DynamicColor.h((DynamicColor) input, scheme);
            default:
                return DynamicColor.m((DynamicColor) input, scheme);
        }
    }
}
