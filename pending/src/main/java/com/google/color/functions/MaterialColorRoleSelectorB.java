/*
 * Turns an int selector into a Function over DynamicScheme that, for a given instance, always
 * calls the same one of thirty MaterialDynamicColors static methods. Every branch casts its input
 * to DynamicScheme, so no branch here takes a number. The object holds only a final int, and apply
 * returns whatever the chosen method returns without changing it.
 */
package com.google.color.functions;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

// Runs one of several function bodies, picked by selector.
public final class MaterialColorRoleSelectorB implements Function {
    public final int selector;

    /**
     * Any int is accepted; selectors outside 0 to 28 all share the default branch rather than
     * failing.
     */
    public MaterialColorRoleSelectorB(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object apply(Object input) {
        // Dispatch happens on every call, so one instance can be reused for many schemes, with
        // only the input changing; a non-null input that is not a DynamicScheme throws
        // ClassCastException.
        switch (selector) {
            // Example: selector 0 with a scheme returns e1(scheme), and selector 13 would return
            // D(scheme).
            case 0:
                return MaterialDynamicColors.e1((DynamicScheme) input);
            case 1:
                return MaterialDynamicColors.D0((DynamicScheme) input);
            case 2:
                return MaterialDynamicColors.I((DynamicScheme) input);
            case 3:
                return MaterialDynamicColors.b1((DynamicScheme) input);
            case 4:
                return MaterialDynamicColors.p0((DynamicScheme) input);
            case 5:
                return MaterialDynamicColors.j1((DynamicScheme) input);
            case 6:
                return MaterialDynamicColors.n0((DynamicScheme) input);
            case 7:
                return MaterialDynamicColors.d1((DynamicScheme) input);
            case 8:
                return MaterialDynamicColors.O((DynamicScheme) input);
            case 9:
                return MaterialDynamicColors.i((DynamicScheme) input);
            case 10:
                return MaterialDynamicColors.U((DynamicScheme) input);
            case 11:
                return MaterialDynamicColors.v1((DynamicScheme) input);
            case 12:
                return MaterialDynamicColors.U0((DynamicScheme) input);
            case 13:
                return MaterialDynamicColors.D((DynamicScheme) input);
            case 14:
                return MaterialDynamicColors.L0((DynamicScheme) input);
            case 15:
                return MaterialDynamicColors.H((DynamicScheme) input);
            case 16:
                return MaterialDynamicColors.u((DynamicScheme) input);
            case 17:
                return MaterialDynamicColors.L((DynamicScheme) input);
            case 18:
                return MaterialDynamicColors.t((DynamicScheme) input);
            case 19:
                return MaterialDynamicColors.E((DynamicScheme) input);
            case 20:
                return MaterialDynamicColors.n((DynamicScheme) input);
            case 21:
                return MaterialDynamicColors.g1((DynamicScheme) input);
            case 22:
                return MaterialDynamicColors.W0((DynamicScheme) input);
            case 23:
                return MaterialDynamicColors.C0((DynamicScheme) input);
            case 24:
                return MaterialDynamicColors.m1((DynamicScheme) input);
            case 25:
                return MaterialDynamicColors.Q((DynamicScheme) input);
            case 26:
                return MaterialDynamicColors.X0((DynamicScheme) input);
            case 27:
                return MaterialDynamicColors.y1((DynamicScheme) input);
            case 28:
                return MaterialDynamicColors.l0((DynamicScheme) input);
            // This branch is reached by 29 and by every selector below 0 or above 29, each
            // returning w1 of the input.
            default:
                return MaterialDynamicColors.w1((DynamicScheme) input);
        }
    }
}
