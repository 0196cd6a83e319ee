/*
 * Routes a view click to a static handler on one of three end-icon delegate classes, picked by the
 * integer given at construction. The stored delegate is cast to that handler's class on each
 * click.
 */
package com.google.android.material.textfield;

import android.view.View;

public final class c_2 implements android.view.View.OnClickListener {
    /**
     * 0 selects the clear-text handler, 1 the dropdown handler, and any other value the
     * password-toggle handler. A delegate of the wrong type fails with ClassCastException only
     * when a click arrives.
     */
    public final int d;
    public final EndIconDelegate e;

    public c_2(EndIconDelegate endIconDelegate, int i) {
        this.d = i;
        EndIconDelegate endIconDelegate2 = endIconDelegate;
        this.e = endIconDelegate2;
    }

    @Override
    public final void onClick(View view) {
        int i = this.d;
        EndIconDelegate endIconDelegate = this.e;
        switch (i) {
            case 0:
                ClearTextEndIconDelegate.b((ClearTextEndIconDelegate) endIconDelegate, view);
                return;
            case 1:
                DropdownMenuEndIconDelegate.d((DropdownMenuEndIconDelegate) endIconDelegate, view);
                return;
            default:
                PasswordToggleEndIconDelegate.a((PasswordToggleEndIconDelegate) endIconDelegate, view);
                return;
        }
    }
}
