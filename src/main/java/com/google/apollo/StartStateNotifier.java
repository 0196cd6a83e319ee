/*
 * Stream filter that tells each JobWorker.Listener it is applied to that the stored job on the
 * stored worker moved to Start.
 */
package com.google.apollo;

import com.tencent.gaya.foundation.api.comps.multitask.job.Job;
import com.tencent.gaya.foundation.api.comps.multitask.job.JobWorker;
import com.tencent.gaya.foundation.internal.JobWorkerImpl;
import com.tencent.gaya.framework.tools.Streams;

public final class StartStateNotifier extends Streams.FindFilter {
    public final JobWorkerImpl worker;
    public final Job job;

    public StartStateNotifier(JobWorkerImpl worker, Job job) {
        this.worker = worker;
        this.job = job;
    }

    @Override
    public final boolean find(Object o) {
        ((JobWorker.Listener) o).onStateChange(worker, job, Job.State.Start);
        // Never reports a match, so the filter serves only to deliver the notification.
        return false;
    }
}
