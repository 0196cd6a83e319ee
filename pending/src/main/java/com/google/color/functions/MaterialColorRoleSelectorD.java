/*
 * Dispatches a DynamicScheme to one of thirty MaterialDynamicColors static methods, chosen by the
 * selector passed to the constructor and read again on each apply. The switch is on a final field,
 * so the branch taken never varies for one instance, and apply returns the called method's result
 * directly as an Object. A caller that needs another method must build another instance with a
 * different selector.
 */
package com.google.color.functions;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

// Runs one of several function bodies, picked by selector.
public final class MaterialColorRoleSelectorD implements Function {
    public final int selector;

    /**
     * The selector is not validated; the mapping from number to method is fixed by the case labels
     * in apply.
     */
    public MaterialColorRoleSelectorD(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object apply(Object input) {
        // There are thirty outcomes in total: the explicit cases 0 to 28 and the default.
        switch (selector) {
            case 0:
                // Example: selector 0 applied to a scheme yields C1(scheme), and selector 10
                // yields S(scheme).
                return MaterialDynamicColors.C1((DynamicScheme) input);
            case 1:
                return MaterialDynamicColors.f1((DynamicScheme) input);
            case 2:
                return MaterialDynamicColors.X((DynamicScheme) input);
            case 3:
                return MaterialDynamicColors.K0((DynamicScheme) input);
            case 4:
                return MaterialDynamicColors.m0((DynamicScheme) input);
            case 5:
                return MaterialDynamicColors.D1((DynamicScheme) input);
            case 6:
                return MaterialDynamicColors.C((DynamicScheme) input);
            case 7:
                return MaterialDynamicColors.o0((DynamicScheme) input);
            case 8:
                return MaterialDynamicColors.u0((DynamicScheme) input);
            case 9:
                return MaterialDynamicColors.G0((DynamicScheme) input);
            case 10:
                return MaterialDynamicColors.S((DynamicScheme) input);
            case 11:
                return MaterialDynamicColors.S0((DynamicScheme) input);
            case 12:
                return MaterialDynamicColors.s((DynamicScheme) input);
            case 13:
                return MaterialDynamicColors.q((DynamicScheme) input);
            case 14:
                return MaterialDynamicColors.y0((DynamicScheme) input);
            case 15:
                return MaterialDynamicColors.K((DynamicScheme) input);
            case 16:
                return MaterialDynamicColors.B((DynamicScheme) input);
            case 17:
                return MaterialDynamicColors.F((DynamicScheme) input);
            case 18:
                return MaterialDynamicColors.R((DynamicScheme) input);
            case 19:
                return MaterialDynamicColors.z((DynamicScheme) input);
            case 20:
                return MaterialDynamicColors.c1((DynamicScheme) input);
            case 21:
                return MaterialDynamicColors.e0((DynamicScheme) input);
            case 22:
                return MaterialDynamicColors.r((DynamicScheme) input);
            case 23:
                return MaterialDynamicColors.k1((DynamicScheme) input);
            case 24:
                return MaterialDynamicColors.p((DynamicScheme) input);
            case 25:
                return MaterialDynamicColors.i1((DynamicScheme) input);
            case 26:
                return MaterialDynamicColors.z1((DynamicScheme) input);
            case 27:
                return MaterialDynamicColors.H0((DynamicScheme) input);
            case 28:
                return MaterialDynamicColors.Z0((DynamicScheme) input);
            // This branch covers 29 and any selector outside 0 to 28, so a mistyped selector
            // yields t1 instead of throwing.
            default:
                return MaterialDynamicColors.t1((DynamicScheme) input);
        }
    }
}
