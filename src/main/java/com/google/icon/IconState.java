/*
 * Holds an icon drawable, a visibility flag, a TintConfig and a label string, each set once by the
 * constructor in a final field.
 */
package com.google.icon;

import android.graphics.drawable.Drawable;

import com.google.tint.TintConfig;

public final class IconState {
    public final Drawable icon;
    public final boolean visible;
    public final TintConfig state;
    public final String label;

    public IconState(Drawable drawable, boolean z, TintConfig tintConfig, String str) {
        this.icon = drawable;
        this.visible = z;
        this.state = tintConfig;
        this.label = str;
    }
}
