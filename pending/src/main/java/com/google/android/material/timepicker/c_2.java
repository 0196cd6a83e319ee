/*
 * Relays toggle-group check events to a static handler, passing the group, the button id and its
 * checked state. Selector 0 targets the time picker's text input presenter, and any other selector
 * targets the time picker view.
 */
package com.google.android.material.timepicker;

import com.google.android.material.button.MaterialButtonToggleGroup;

public final class c_2 implements MaterialButtonToggleGroup.OnButtonCheckedListener {
    public final int a;
    /**
     * Typed as Object because it holds either receiver, so the cast in onButtonChecked must match
     * the selector.
     */
    public final Object b;

    public c_2(int i, Object obj) {
        this.a = i;
        Object obj2 = obj;
        this.b = obj2;
    }

    @Override
    public final void onButtonChecked(MaterialButtonToggleGroup materialButtonToggleGroup, int i, boolean z) {
        int i2 = this.a;
        Object target = this.b;
        switch (i2) {
            case 0:
                TimePickerTextInputPresenter.a((TimePickerTextInputPresenter) target, materialButtonToggleGroup, i, z);
                return;
            default:
                TimePickerView.a((TimePickerView) target, materialButtonToggleGroup, i, z);
                return;
        }
    }
}
