/*
 * Runnable that finishes its Activity when run; both switch branches call finish, so kind has no
 * effect on the outcome.
 */
package com.google.payment;

import android.app.Activity;

public final class FinishActivityTask implements Runnable {
    public final int kind;
    public final Activity activity;

    public FinishActivityTask(Activity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.activity.finish();
                break;
            default:
                this.activity.finish();
                break;
        }
    }
}
