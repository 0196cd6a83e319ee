/*
 * Runnable that does one of two deferred actions on a stored object. With selector 0 it re-lays
 * out a RadialViewGroup, and with any other selector it passes a MaterialTimePicker to that
 * class's static handler.
 */
package com.google.android.material.timepicker;

public final class b implements Runnable {
    public final int d;
    public final Object e;

    public b(int i, Object obj) {
        this.d = i;
        Object obj2 = obj;
        this.e = obj2;
    }

    @Override
    public final void run() {
        int i = this.d;
        Object obj = this.e;
        switch (i) {
            case 0:
                ((RadialViewGroup) obj).updateLayoutParams();
                return;
            default:
                MaterialTimePicker.c((MaterialTimePicker) obj);
                return;
        }
    }
}
