// Stand-in for the Tencent Map SDK's gaya foundation SDKJobs component interface (not served).
package com.tencent.gaya.foundation.api.comps.multitask;

import com.tencent.gaya.foundation.api.comps.multitask.job.Job;
import com.tencent.gaya.foundation.api.comps.multitask.job.JobWorker;

import java.util.concurrent.Callable;

public interface SDKJobs {
    JobWorker get(JobWorker.Scene scene);

    JobWorker get(JobWorker.Type type);

    Job<?> newJob(Runnable runnable);

    Job<?> newJob(Runnable runnable, Job.Listener listener);

    <V> Job<V> newJob(Callable<V> callable);

    <V> Job<V> newJob(Callable<V> callable, Job.Listener listener);

    <V> Job<V> newJob(Callable<V> callable, V result);

    <V> Job<V> newJob(Callable<V> callable, V result, Job.Listener listener);
}
