/*
 * Stream filter that reports the state fixed at construction, for the stored job on the stored
 * worker, to each JobWorker.Listener it is applied to.
 */
package com.google.apollo;

import com.tencent.gaya.foundation.api.comps.multitask.job.Job;
import com.tencent.gaya.foundation.api.comps.multitask.job.JobWorker;
import com.tencent.gaya.foundation.internal.JobWorkerImpl;
import com.tencent.gaya.framework.tools.Streams;

public final class StateChangeNotifier extends Streams.FindFilter {

    public final JobWorkerImpl worker;
    public final Job job;
    public final Job.State state;

    public StateChangeNotifier(JobWorkerImpl worker, Job job, Job.State state) {
        this.worker = worker;
        this.job = job;
        this.state = state;
    }

    @Override
    public final boolean find(Object o) {
        ((JobWorker.Listener) o).onStateChange(worker, job, state);
        // Always false, so no listener is ever selected and every visit is only a notification.
        return false;
    }
}
