/*
 * Maps each ky ordinal to a label for switch statements over ky, from START as 1 through FINISH as
 * 5.
 */
package com.google.map.core;

import com.tencent.mapsdk.internal.ky;

// Maps state ordinals to the case labels of a switch statement.
public abstract class AnimationStateSwitchMap {
	/**
	 * The array is sized to the ky constants present when this class initializes; any ordinal not
	 * assigned below stays 0.
	 */
	public static final int[] $SwitchMap$com$tencent$mapsdk$internal$ky = new int[ky.values().length];

	static {
		// Each assignment has its own try, so a constant missing at runtime skips only its own
		// entry.
		try {
			AnimationStateSwitchMap.$SwitchMap$com$tencent$mapsdk$internal$ky[ky.START.ordinal()] = 1;
		} catch (NoSuchFieldError noSuchFieldError) {
		}
		try {
			AnimationStateSwitchMap.$SwitchMap$com$tencent$mapsdk$internal$ky[ky.CANCEL.ordinal()] = 2;
		} catch (NoSuchFieldError noSuchFieldError2) {
		}
		try {
			AnimationStateSwitchMap.$SwitchMap$com$tencent$mapsdk$internal$ky[ky.ERROR.ordinal()] = 3;
		} catch (NoSuchFieldError noSuchFieldError3) {
		}
		try {
			AnimationStateSwitchMap.$SwitchMap$com$tencent$mapsdk$internal$ky[ky.RUNNING.ordinal()] = 4;
		} catch (NoSuchFieldError noSuchFieldError4) {
		}
		try {
			AnimationStateSwitchMap.$SwitchMap$com$tencent$mapsdk$internal$ky[ky.FINISH.ordinal()] = 5;
		} catch (NoSuchFieldError noSuchFieldError5) {
		}
	}
}
