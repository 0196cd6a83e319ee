// Stand-in for the Tencent Map SDK's gaya-internal job host of the Work scene (not served; the
// callers name it WorkJobHost): a thread pool of the given type from JobWorkerImpl.createExecutor.
package com.tencent.gaya.foundation.internal;

import com.google.apollo.JobWorkerHost;
import com.google.apollo.WorkerListener;
import com.tencent.gaya.foundation.api.comps.multitask.job.JobWorker;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadPoolExecutor;

public final class WorkJobHost implements JobWorkerHost {
    private final JobWorker.Type type;
    private final ThreadPoolExecutor executor;

    public WorkJobHost(JobWorker.Type type) {
        this.type = type;
        this.executor = JobWorkerImpl.createExecutor(type);
    }

    @Override
    public void remove(Runnable runnable) {
        executor.remove(runnable);
    }

    @Override
    public void execute(Runnable runnable, boolean newThreadIfNotExist) {
        executor.execute(runnable);
    }

    @Override
    public boolean isRunning() {
        return !executor.isShutdown();
    }

    @Override
    public JobWorker.Scene getScene() {
        return JobWorker.Scene.Work;
    }

    /** Runnables the pool rejects go back to the listener's worker, which cancels their job. */
    @Override
    public void addListener(WorkerListener listener) {
        executor.setRejectedExecutionHandler(new JobWorkerImpl.CancelOnRejectHandler(listener));
    }

    @Override
    public JobWorker.Type getType() {
        return type;
    }

    @Override
    public ExecutorService getExecutorService() {
        return executor;
    }
}
