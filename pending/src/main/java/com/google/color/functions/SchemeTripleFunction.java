/*
 * Stores three Functions and forwards them in constructor order, together with the DynamicScheme
 * input, to DynamicColor.j or DynamicColor.s.
 */
package com.google.color.functions;

import com.google.android.material.color.utilities.DynamicColor;
import com.google.android.material.color.utilities.DynamicScheme;

import java.util.function.Function;

// Runs one of several function bodies, picked by selector.
public final class SchemeTripleFunction implements Function {
    public final int selector;
    public final Function first;
    public final Function second;
    public final Function third;

    public SchemeTripleFunction(int selector, Function first, Function second, Function third) {
        this.selector = selector;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object apply(Object input) {
        int selector = this.selector;
        // The locals are read out of order, but the calls below pass them as first, second and
        // third, matching the constructor.
        Function second = this.second;
        Function first = this.first;
        Function third = this.third;
        // Selector 0 calls j; every other value calls s.
        switch (selector) {
            case 0:
                return DynamicColor.j(first, second, third, (DynamicScheme) input);
            default:
                return DynamicColor.s(first, second, third, (DynamicScheme) input);
        }
    }
}
