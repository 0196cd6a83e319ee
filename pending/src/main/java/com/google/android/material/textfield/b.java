/*
 * Turns one animator update callback into a call to one of three static handlers on end-icon
 * delegate classes. An integer fixed at construction picks the handler. The stored delegate is
 * cast to the class that handler expects, so the integer and the delegate's type must be passed
 * together.
 */
package com.google.android.material.textfield;

import android.animation.ValueAnimator;

public final class b implements ValueAnimator.AnimatorUpdateListener {
    public final int a;
    /**
     * Must be a ClearTextEndIconDelegate when a is 0 or 1, and a DropdownMenuEndIconDelegate
     * otherwise, or the cast in onAnimationUpdate throws ClassCastException.
     */
    public final EndIconDelegate b;

    public b(EndIconDelegate endIconDelegate, int i) {
        this.a = i;
        EndIconDelegate endIconDelegate2 = endIconDelegate;
        this.b = endIconDelegate2;
    }

    // The value of a picks which delegate handles the animation update.
    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int i = this.a;
        EndIconDelegate endIconDelegate = this.b;
        // Values 0 and 1 go to two different clear-text handlers, and every other value goes to
        // the dropdown handler.
        switch (i) {
            case 0:
                ClearTextEndIconDelegate.a((ClearTextEndIconDelegate) endIconDelegate, valueAnimator);
                return;
            case 1:
                ClearTextEndIconDelegate.c((ClearTextEndIconDelegate) endIconDelegate, valueAnimator);
                return;
            default:
                DropdownMenuEndIconDelegate.a((DropdownMenuEndIconDelegate) endIconDelegate, valueAnimator);
                return;
        }
    }
}
