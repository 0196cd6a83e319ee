/*
 * Makes an AnimatedImageDrawable repeat without end by setting its repeat count to the infinite
 * constant.
 */
package com.google.insets2;

import android.graphics.drawable.AnimatedImageDrawable;

public abstract class AnimatedDrawableUtils {
    public static void setLoopForever(AnimatedImageDrawable drawable) {
        drawable.setRepeatCount(AnimatedImageDrawable.REPEAT_INFINITE);
    }
}
