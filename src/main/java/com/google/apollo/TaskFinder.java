/*
 * Stream filter matching the Job whose task is this exact Runnable instance. The comparison is by
 * reference, so an equal but distinct Runnable does not match.
 */
package com.google.apollo;

import com.tencent.gaya.foundation.api.comps.multitask.job.Job;
import com.tencent.gaya.framework.tools.Streams;

public final class TaskFinder extends Streams.FindFilter {

    public final Runnable task;

    public TaskFinder(Runnable task) {
        this.task = task;
    }

    @Override
    public final boolean find(Object o) {
        return ((Job) o).getTask() == task;
    }
}
