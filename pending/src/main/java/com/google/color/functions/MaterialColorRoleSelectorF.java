/*
 * Sends a DynamicScheme to one of four MaterialDynamicColors static methods, picked by the
 * selector given at construction.
 */
package com.google.color.functions;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

// Runs one of several function bodies, picked by selector.
public final class MaterialColorRoleSelectorF implements Function {
    public final int selector;

    public MaterialColorRoleSelectorF(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object apply(Object input) {
        // 0 picks q1, 1 picks k0 and 2 picks F0; 3 and every other value, negatives included, pick
        // K1.
        switch (selector) {
            case 0:
                return MaterialDynamicColors.q1((DynamicScheme) input);
            case 1:
                return MaterialDynamicColors.k0((DynamicScheme) input);
            case 2:
                return MaterialDynamicColors.F0((DynamicScheme) input);
            default:
                return MaterialDynamicColors.K1((DynamicScheme) input);
        }
    }
}
