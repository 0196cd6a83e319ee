/*
 * Click listener whose behaviour is fixed by an action code given at construction, with an owner
 * object and a key callback stored alongside.
 */
package com.google.click;

import android.view.KeyEvent;
import android.view.View;

import com.google.logging.LogFormatter;
import com.google.common.TaskRunnable;

public final class ViewClickListener implements View.OnClickListener {
    public final int action;
    public final KeyEvent.Callback callback;
    public final Object owner;

    public ViewClickListener(Object owner, KeyEvent.Callback callback2, int i) {
        this.action = i;
        this.owner = owner;
        this.callback = callback2;
    }

    @Override
    public final void onClick(View view) {
        // Codes 0 and 1 pass the owner to LogFormatter.fail, and the throw after it runs only if
        // fail returns. Every other code posts a TaskRunnable tagged 2 to the owner's UI thread.
        switch (this.action) {
            case 0:
                LogFormatter.fail(owner);
                throw null;
            case 1:
                LogFormatter.fail(owner);
                throw null;
            default:
                ((com.baidu.oauth.sdkbqt.view.a_2) owner).runOnUiThread(new TaskRunnable(2, this));
                return;
        }
    }
}
