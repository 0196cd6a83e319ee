package com.google.e4;

import android.os.Handler;
import android.os.Looper;

import com.google.apollo.JobWorkerHost;
import com.google.apollo.WorkerListener;
import com.tencent.gaya.foundation.api.comps.multitask.job.JobWorker;

import java.util.concurrent.ExecutorService;

/**
 * Job host of the UserUI scene: runs each runnable on the main thread, whatever the type. It has
 * no executor, so getExecutorService answers null.
 */
public final class w implements JobWorkerHost {
    public final JobWorker.Type type;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public w(JobWorker.Type type) {
        this.type = type;
    }

    @Override
    public void remove(Runnable runnable) {
        handler.removeCallbacks(runnable);
    }

    @Override
    public void execute(Runnable runnable, boolean newThreadIfNotExist) {
        handler.post(runnable);
    }

    @Override
    public boolean isRunning() {
        return true;
    }

    @Override
    public JobWorker.Scene getScene() {
        return JobWorker.Scene.UserUI;
    }

    @Override
    public void addListener(WorkerListener listener) {
    }

    @Override
    public JobWorker.Type getType() {
        return type;
    }

    @Override
    public ExecutorService getExecutorService() {
        return null;
    }
}
