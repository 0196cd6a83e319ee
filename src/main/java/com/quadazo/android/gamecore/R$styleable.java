/*
 * Holds a single public int array, styleableIds, with two fixed values.
 */
package com.quadazo.android.gamecore;

public final class R$styleable {
    public static final int[] styleableIds = {2130904078, 2130904079};
}
