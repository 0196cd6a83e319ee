/*
 * Pairs a fixed int with a selector; apply takes a DynamicScheme and passes the int and the scheme
 * to one of three DynamicColor static methods.
 */
package com.google.color.functions;

import com.google.android.material.color.utilities.DynamicColor;
import com.google.android.material.color.utilities.DynamicScheme;

import java.util.function.Function;

// Runs one of several function bodies, picked by selector.
public final class IntSchemeFunction implements Function {
    public final int selector;
    public final int value;

    /**
     * The argument order is value then selector, the reverse of the field order, so swapped
     * arguments still compile because both are ints.
     */
    public IntSchemeFunction(int value, int selector) {
        this.selector = selector;
        this.value = value;
    }

    @Override
    public final Object apply(Object input) {
        int selector = this.selector;
        int value = this.value;
        // 0 selects o, 1 selects n, and any other value selects l.
        switch (selector) {
            case 0:
                return DynamicColor.o(value, (DynamicScheme) input);
            case 1:
                return DynamicColor.n(value, (DynamicScheme) input);
            default:
                return DynamicColor.l(value, (DynamicScheme) input);
        }
    }
}
