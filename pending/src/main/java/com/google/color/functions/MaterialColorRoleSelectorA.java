/*
 * Maps a selector fixed at construction to one static call, so each instance always produces the
 * same kind of result from whatever it is applied to. Selectors 1 through 28 and the default each
 * hand a DynamicScheme to a different MaterialDynamicColors method, while selector 0 alone expects
 * a Double and goes to DynamicColor instead. The input type a caller must supply therefore depends
 * on the selector chosen.
 */
package com.google.color.functions;

import com.google.android.material.color.utilities.DynamicColor;
import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

// Runs one of several function bodies, picked by selector.
public final class MaterialColorRoleSelectorA implements Function {
    public final int selector;

    /**
     * No range check is made here; an out-of-range selector is accepted and only shows its effect
     * when apply reaches the default branch.
     */
    public MaterialColorRoleSelectorA(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object apply(Object input) {
        // There are thirty outcomes: cases 0 to 28, plus the default, which serves 29 and every
        // value outside 0 to 28, negatives included.
        switch (selector) {
            case 0:
                // This is the only case that casts to Double; giving it a DynamicScheme, or giving
                // a Double to any other case, throws ClassCastException.
                return DynamicColor.i((Double) input);
            case 1:
                // Example: new MaterialColorRoleSelectorA(1).apply(scheme) returns
                // MaterialDynamicColors.Q1(scheme) every time it is called.
                return MaterialDynamicColors.Q1((DynamicScheme) input);
            case 2:
                return MaterialDynamicColors.r0((DynamicScheme) input);
            case 3:
                return MaterialDynamicColors.o((DynamicScheme) input);
            case 4:
                return MaterialDynamicColors.g((DynamicScheme) input);
            case 5:
                return MaterialDynamicColors.g0((DynamicScheme) input);
            case 6:
                return MaterialDynamicColors.A0((DynamicScheme) input);
            case 7:
                return MaterialDynamicColors.M((DynamicScheme) input);
            case 8:
                return MaterialDynamicColors.I1((DynamicScheme) input);
            case 9:
                return MaterialDynamicColors.u1((DynamicScheme) input);
            case 10:
                return MaterialDynamicColors.j0((DynamicScheme) input);
            case 11:
                return MaterialDynamicColors.x0((DynamicScheme) input);
            case 12:
                return MaterialDynamicColors.Z((DynamicScheme) input);
            case 13:
                return MaterialDynamicColors.Y0((DynamicScheme) input);
            case 14:
                return MaterialDynamicColors.G((DynamicScheme) input);
            case 15:
                return MaterialDynamicColors.M0((DynamicScheme) input);
            case 16:
                return MaterialDynamicColors.O0((DynamicScheme) input);
            case 17:
                return MaterialDynamicColors.j((DynamicScheme) input);
            case 18:
                return MaterialDynamicColors.Q0((DynamicScheme) input);
            case 19:
                return MaterialDynamicColors.M1((DynamicScheme) input);
            case 20:
                return MaterialDynamicColors.l1((DynamicScheme) input);
            case 21:
                return MaterialDynamicColors.k((DynamicScheme) input);
            case 22:
                return MaterialDynamicColors.a0((DynamicScheme) input);
            case 23:
                return MaterialDynamicColors.x((DynamicScheme) input);
            case 24:
                return MaterialDynamicColors.T((DynamicScheme) input);
            case 25:
                return MaterialDynamicColors.J1((DynamicScheme) input);
            case 26:
                return MaterialDynamicColors.f((DynamicScheme) input);
            case 27:
                return MaterialDynamicColors.d((DynamicScheme) input);
            case 28:
                return MaterialDynamicColors.E0((DynamicScheme) input);
            // Selector 29 lands here, and so would 30 or -1, all returning R0 of the scheme.
            default:
                return MaterialDynamicColors.R0((DynamicScheme) input);
        }
    }
}
