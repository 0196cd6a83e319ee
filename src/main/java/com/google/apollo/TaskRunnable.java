/*
 * Wraps a JobTask and an int mode so that a later run() performs one static JobTask step on that
 * task. The mode is final, so each instance repeats the same step on every run.
 */
package com.google.apollo;

import com.tencent.gaya.foundation.internal.JobTask;

public final class TaskRunnable implements Runnable {

    public final JobTask owner;
    public final int mode;

    public TaskRunnable(JobTask job, int mode) {
        this.mode = mode;
        owner = job;
    }

    @Override
    public final void run() {
        // Only mode 1 calls dispatchSubscriber. Modes 0, 2 and any unknown value call notifyFinalOf.
        switch (mode) {
            case 0:
                JobTask.notifyFinalOf(owner);
                break;
            case 1:
                JobTask.dispatchSubscriber(owner);
                break;
            case 2:
               JobTask.notifyFinalOf(owner);
                break;
            default:
                JobTask.notifyFinalOf(owner);
        }
    }
}
