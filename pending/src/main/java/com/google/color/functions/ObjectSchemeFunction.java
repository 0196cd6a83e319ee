/*
 * Pairs an untyped operand with a selector; apply casts the operand and its input to the types the
 * chosen branch needs and passes both to a DynamicColor or TemperatureCache static method.
 */
package com.google.color.functions;

import com.google.android.material.color.utilities.DynamicColor;
import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.Hct;
import com.google.android.material.color.utilities.TemperatureCache;
import com.google.android.material.color.utilities.TonalPalette;

import java.util.function.Function;

// Runs one of several function bodies, picked by selector.
public final class ObjectSchemeFunction implements Function {
    public final int selector;
    public final Object operand;

    /**
     * The operand is stored as Object, so a mismatch with the selector is not caught here but
     * shows up as a ClassCastException on the first apply.
     */
    public ObjectSchemeFunction(int selector, Object operand) {
        this.selector = selector;
        this.operand = operand;
    }

    @Override
    public final Object apply(Object input) {
        int selector = this.selector;
        Object operand = this.operand;
        // Expected types are: for 0 a DynamicColor operand, for 1 a TonalPalette and for 2 an Hct,
        // each with a DynamicScheme input; the default takes a TemperatureCache operand and an Hct
        // input.
        switch (selector) {
            case 0:
                return DynamicColor.c((DynamicColor) operand, (DynamicScheme) input);
            case 1:
                return DynamicColor.b((TonalPalette) operand, (DynamicScheme) input);
            case 2:
                return DynamicColor.d((Hct) operand, (DynamicScheme) input);
            default:
                return TemperatureCache.a((TemperatureCache) operand, (Hct) input);
        }
    }
}
