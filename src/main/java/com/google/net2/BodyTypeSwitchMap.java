/*
 * Builds a lookup from BodyType ordinals to fixed case numbers, so code can switch on body types
 * by index.
 */
package com.google.net2;

import com.tencent.tmsbeacon.base.net.BodyType;

public abstract class BodyTypeSwitchMap {
    /**
     * Slots for constants without an assignment stay 0.
     */
    public static final int[] $SwitchMap$com$tencent$tmsbeacon$base$net$BodyType = new int[BodyType.values().length];

    static {
        // Each assignment is guarded so that a constant missing at runtime is skipped instead of
        // stopping class initialization.
        try {
            $SwitchMap$com$tencent$tmsbeacon$base$net$BodyType[BodyType.JSON.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$tencent$tmsbeacon$base$net$BodyType[BodyType.FORM.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$com$tencent$tmsbeacon$base$net$BodyType[BodyType.DATA.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
