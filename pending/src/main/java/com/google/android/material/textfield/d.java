/*
 * Forwards a focus change, with the view and its new focus state, to a static handler. The handler
 * is on the clear-text delegate when the selector is 0 and on the dropdown delegate for any other
 * value.
 */
package com.google.android.material.textfield;

import android.view.View;

public final class d implements View.OnFocusChangeListener {
    public final int d;
    /**
     * Cast on every callback, so it must be of the class the selector picks.
     */
    public final EndIconDelegate e;

    public d(EndIconDelegate endIconDelegate, int i) {
        this.d = i;
        EndIconDelegate endIconDelegate2 = endIconDelegate;
        this.e = endIconDelegate2;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        int i = this.d;
        EndIconDelegate endIconDelegate = this.e;
        switch (i) {
            case 0:
                ClearTextEndIconDelegate.d((ClearTextEndIconDelegate) endIconDelegate, view, z);
                return;
            default:
                DropdownMenuEndIconDelegate.g((DropdownMenuEndIconDelegate) endIconDelegate, view, z);
                return;
        }
    }
}
