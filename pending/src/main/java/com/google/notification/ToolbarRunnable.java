/*
 * Runs one of two toolbar actions, chosen by an integer fixed at construction, so one Runnable
 * type can be posted for either job.
 */
package com.google.notification;

import androidx.appcompat.widget.Toolbar;

public final class ToolbarRunnable implements Runnable {
    public final int switching_field;
    public final Toolbar toolbar;

    public ToolbarRunnable(Toolbar toolbar2, int i) {
        this.switching_field = i;
        this.toolbar = toolbar2;
    }

    @Override
    public final void run() {
        Toolbar toolbar2;
        // Only 0 rebuilds the menu. Any other value, not just 1, collapses the expanded action
        // view.
        switch (this.switching_field) {
            case 0:
                toolbar2 = this.toolbar;
                toolbar2.invalidateMenu();
                return;
            default:
                toolbar2 = this.toolbar;
                toolbar2.collapseActionView();
                return;
        }
    }
}
