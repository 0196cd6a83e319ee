// Stand-in for the Tencent Map SDK's gaya foundation JobWorker (not served): runs posted jobs.
package com.tencent.gaya.foundation.api.comps.multitask.job;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

public interface JobWorker {
    <T> Future<T> add(Job<T> job);

    void addJobListener(Listener listener);

    void removeJobListener(Listener listener);

    void cancel(Job<?> job);

    ExecutorService getService();

    enum Scene { Work, UserUI }

    enum Type { Single, Scheduled, Concurrent }

    interface Listener {
        void onStateChange(JobWorker worker, Job job, Job.State state);
    }
}
