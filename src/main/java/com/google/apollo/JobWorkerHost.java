package com.google.apollo;

import com.tencent.gaya.foundation.api.comps.multitask.job.JobWorker;

import java.util.concurrent.ExecutorService;

/**
 * Worker abstraction covering execution and removal of queued runnables, running state, scene,
 * type, listeners and the backing ExecutorService.
 */
public interface JobWorkerHost {

    void remove(Runnable runnable);

    void execute(Runnable runnable, boolean newThreadIfNotExist);

    boolean isRunning();

    JobWorker.Scene getScene();

    void addListener(WorkerListener listener);

    JobWorker.Type getType();

    ExecutorService getExecutorService();
}
