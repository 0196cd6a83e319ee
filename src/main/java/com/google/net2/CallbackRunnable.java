/*
 * Runnable wrapper that, when run, hands a stored callback to a stored task object's b method.
 */
package com.google.net2;

import com.tencent.tmsbeacon.base.net.call.Callback;
import com.tencent.tmsbeacon.base.net.call.i;

public final class CallbackRunnable implements Runnable {
    public final Callback callback;
    public final int mode;
    public final i task;

    public CallbackRunnable(i task, Callback callback, int mode) {
        this.mode = mode;
        this.task = task;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // Both branches make the same call, so the mode value does not change the outcome.
        switch (this.mode) {
            case 0:
                this.task.b(this.callback);
                return;
            default:
                this.task.b(this.callback);
                return;
        }
    }
}
