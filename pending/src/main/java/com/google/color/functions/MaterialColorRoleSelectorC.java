/*
 * Wraps a selector chosen at construction into a Function that receives a DynamicScheme and
 * forwards it to a single MaterialDynamicColors static method determined by that selector. Thirty
 * branches exist, cases 0 to 28 and a default, and no two of them call the same method. Nothing is
 * cached, so each apply repeats the call on the scheme it is given.
 */
package com.google.color.functions;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

// Runs one of several function bodies, picked by selector.
public final class MaterialColorRoleSelectorC implements Function {
    public final int selector;

    /**
     * Negative or large selectors are stored as given; they are not rejected here.
     */
    public MaterialColorRoleSelectorC(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object apply(Object input) {
        // A null input passes every cast and reaches the chosen method as null; a non-null input
        // of another type throws ClassCastException.
        switch (selector) {
            case 0:
                // Example: selector 0 returns N0(scheme), and selector 28 returns a(scheme).
                return MaterialDynamicColors.N0((DynamicScheme) input);
            case 1:
                return MaterialDynamicColors.J((DynamicScheme) input);
            case 2:
                return MaterialDynamicColors.h((DynamicScheme) input);
            case 3:
                return MaterialDynamicColors.Y((DynamicScheme) input);
            case 4:
                return MaterialDynamicColors.O1((DynamicScheme) input);
            case 5:
                return MaterialDynamicColors.V1((DynamicScheme) input);
            case 6:
                return MaterialDynamicColors.H1((DynamicScheme) input);
            case 7:
                return MaterialDynamicColors.S1((DynamicScheme) input);
            case 8:
                return MaterialDynamicColors.v0((DynamicScheme) input);
            case 9:
                return MaterialDynamicColors.P0((DynamicScheme) input);
            case 10:
                return MaterialDynamicColors.l((DynamicScheme) input);
            case 11:
                return MaterialDynamicColors.V((DynamicScheme) input);
            case 12:
                return MaterialDynamicColors.T1((DynamicScheme) input);
            case 13:
                return MaterialDynamicColors.b((DynamicScheme) input);
            case 14:
                return MaterialDynamicColors.a1((DynamicScheme) input);
            case 15:
                return MaterialDynamicColors.c((DynamicScheme) input);
            case 16:
                return MaterialDynamicColors.F1((DynamicScheme) input);
            case 17:
                return MaterialDynamicColors.h1((DynamicScheme) input);
            case 18:
                return MaterialDynamicColors.E1((DynamicScheme) input);
            case 19:
                return MaterialDynamicColors.d0((DynamicScheme) input);
            case 20:
                return MaterialDynamicColors.w0((DynamicScheme) input);
            case 21:
                return MaterialDynamicColors.L1((DynamicScheme) input);
            case 22:
                return MaterialDynamicColors.J0((DynamicScheme) input);
            case 23:
                return MaterialDynamicColors.e((DynamicScheme) input);
            case 24:
                return MaterialDynamicColors.V0((DynamicScheme) input);
            case 25:
                return MaterialDynamicColors.B1((DynamicScheme) input);
            case 26:
                return MaterialDynamicColors.s0((DynamicScheme) input);
            case 27:
                return MaterialDynamicColors.v((DynamicScheme) input);
            case 28:
                return MaterialDynamicColors.a((DynamicScheme) input);
            // Selector 29 and every value outside 0 to 28 reach x1.
            default:
                return MaterialDynamicColors.x1((DynamicScheme) input);
        }
    }
}
