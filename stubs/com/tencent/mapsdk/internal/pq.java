// Stand-in for the Tencent Map SDK internal class pq (obfuscated name, not served): the indoor floor
// list's presenter: its scale, the shared highlight drawable, the selected floor and dark mode.
package com.tencent.mapsdk.internal;

import android.graphics.drawable.Drawable;

public class pq {
    private final float scale;
    private Drawable highlight;
    private int selected = -1;
    private boolean dark;

    public pq(float scale) {
        this.scale = scale;
    }

    public static float e(pq presenter) {
        return presenter.scale;
    }

    public static Drawable f(pq presenter) {
        return presenter.highlight;
    }

    public static void a(pq presenter, pn highlight) {
        presenter.highlight = highlight;
    }

    public static int g(pq presenter) {
        return presenter.selected;
    }

    public static boolean h(pq presenter) {
        return presenter.dark;
    }

    /** Text colour of an unselected floor in dark mode. */
    public static int h() {
        return 0xFFE0E0E0;
    }

    /** Text colour of an unselected floor in light mode. */
    public static int i() {
        return 0xFF333333;
    }
}
