/*
 * Carries another Function and a selector; apply passes that function unchanged, with the
 * DynamicScheme it receives, to DynamicColor.q or DynamicColor.a.
 */
package com.google.color.functions;

import com.google.android.material.color.utilities.DynamicColor;
import com.google.android.material.color.utilities.DynamicScheme;

import java.util.function.Function;

// Runs one of several function bodies, picked by selector.
public final class SchemeToneFunction implements Function {
    public final int selector;
    public final Function mapper;

    /**
     * The mapper is stored as given, without a null check, and is only handed on when apply runs.
     */
    public SchemeToneFunction(Function mapper, int selector) {
        this.selector = selector;
        this.mapper = mapper;
    }

    @Override
    public final Object apply(Object input) {
        int selector = this.selector;
        Function mapper = this.mapper;
        // Selector 0 calls q; any other value calls a.
        switch (selector) {
            case 0:
                return DynamicColor.q(mapper, (DynamicScheme) input);
            default:
                return DynamicColor.a(mapper, (DynamicScheme) input);
        }
    }
}
