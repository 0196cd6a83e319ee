/*
 * Runnable that passes its stored context to a static AppCompatDelegate method chosen by action: 0
 * calls b and any other value calls a.
 */
package com.google.delegate;

import android.content.Context;

import androidx.appcompat.app.AppCompatDelegate;

public final class DelegateTask implements java.lang.Runnable {
    public final int action;
    public final Context context;

    public DelegateTask(Context context, int action) {
        super();
        this.action = action;
        this.context = context;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                AppCompatDelegate.b(this.context);
                break;
            // Every action other than 0, negatives included, ends up here.
            default:
                AppCompatDelegate.a(this.context);
                break;
        }
    }
}
