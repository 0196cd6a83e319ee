/*
 * FutureTask that also marks its owning JobTask as cancelled, through JobTask.setStateOf, when
 * cancellation succeeds. A cancel that fails because the task is already done or cancelled leaves
 * the owner's state untouched.
 */
package com.google.apollo;

import com.tencent.gaya.foundation.api.comps.multitask.job.Job;
import com.tencent.gaya.foundation.internal.JobTask;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public final class CancellableTask extends FutureTask {

    public final JobTask owner;

    public CancellableTask(JobTask owner, Callable callable) {
        super(callable);
        this.owner = owner;
    }

    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
        boolean tag = super.cancel(mayInterruptIfRunning);

        if (tag) {
            // 成功取消设置状态
            JobTask.setStateOf(owner, Job.State.Cancel);
        }

        return tag;
    }
}
