package com.google.apollo;

import com.tencent.gaya.foundation.internal.as;

public final class TaskRunnable implements Runnable {

    public final as owner;
    public final int mode;

    public TaskRunnable(as job, int mode) {
        this.mode = mode;
        owner = job;
    }

    @Override
    public final void run() {
        // Only mode 1 calls as.a. Modes 0, 2 and any unknown value call as.b.
        switch (mode) {
            case 0:
                as.b(owner);
                break;
            case 1:
                as.a(owner);
                break;
            case 2:
               as.b(owner);
                break;
            default:
                as.b(owner);
        }
    }
}
