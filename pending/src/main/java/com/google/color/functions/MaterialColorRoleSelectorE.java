/*
 * Selects one of thirty MaterialDynamicColors static methods, using an int fixed at construction,
 * and applies it to the DynamicScheme given to apply. The instance holds only that int, so one
 * instance can be applied to many schemes, and each call runs the switch anew.
 */
package com.google.color.functions;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

// Runs one of several function bodies, picked by selector.
public final class MaterialColorRoleSelectorE implements Function {
    /**
     * The field is final and public, so callers can read which branch an instance is bound to but
     * cannot change it.
     */
    public final int selector;

    /**
     * Any int is accepted, including negatives, without a check.
     */
    public MaterialColorRoleSelectorE(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object apply(Object input) {
        // Cases 0 through 28 each name their own method; the default takes 29 and every other
        // value.
        switch (selector) {
            // Each branch casts the input to DynamicScheme, so any other non-null type throws
            // ClassCastException before the method is called.
            case 0:
                // Example: selector 0 returns A1(scheme), and selector 9 returns U1(scheme).
                return MaterialDynamicColors.A1((DynamicScheme) input);
            case 1:
                return MaterialDynamicColors.b0((DynamicScheme) input);
            case 2:
                return MaterialDynamicColors.N1((DynamicScheme) input);
            case 3:
                return MaterialDynamicColors.r1((DynamicScheme) input);
            case 4:
                return MaterialDynamicColors.p1((DynamicScheme) input);
            case 5:
                return MaterialDynamicColors.R1((DynamicScheme) input);
            case 6:
                return MaterialDynamicColors.f0((DynamicScheme) input);
            case 7:
                return MaterialDynamicColors.N((DynamicScheme) input);
            case 8:
                return MaterialDynamicColors.h0((DynamicScheme) input);
            case 9:
                return MaterialDynamicColors.U1((DynamicScheme) input);
            case 10:
                return MaterialDynamicColors.i0((DynamicScheme) input);
            case 11:
                return MaterialDynamicColors.B0((DynamicScheme) input);
            case 12:
                return MaterialDynamicColors.c0((DynamicScheme) input);
            case 13:
                return MaterialDynamicColors.s1((DynamicScheme) input);
            case 14:
                return MaterialDynamicColors.W((DynamicScheme) input);
            case 15:
                return MaterialDynamicColors.n1((DynamicScheme) input);
            case 16:
                return MaterialDynamicColors.m((DynamicScheme) input);
            case 17:
                return MaterialDynamicColors.T0((DynamicScheme) input);
            case 18:
                return MaterialDynamicColors.o1((DynamicScheme) input);
            case 19:
                return MaterialDynamicColors.W1((DynamicScheme) input);
            case 20:
                return MaterialDynamicColors.I0((DynamicScheme) input);
            case 21:
                return MaterialDynamicColors.G1((DynamicScheme) input);
            case 22:
                return MaterialDynamicColors.P((DynamicScheme) input);
            case 23:
                return MaterialDynamicColors.q0((DynamicScheme) input);
            case 24:
                return MaterialDynamicColors.t0((DynamicScheme) input);
            case 25:
                return MaterialDynamicColors.z0((DynamicScheme) input);
            case 26:
                return MaterialDynamicColors.P1((DynamicScheme) input);
            case 27:
                return MaterialDynamicColors.w((DynamicScheme) input);
            case 28:
                return MaterialDynamicColors.y((DynamicScheme) input);
            // Selector 29 returns A(scheme), as do -1 and 30.
            default:
                return MaterialDynamicColors.A((DynamicScheme) input);
        }
    }
}
