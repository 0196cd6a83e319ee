// Stand-in for the Tencent Beacon (TMS build) SDK default task scheduler (not served; the callers name it DefaultTaskScheduler): runs tasks
// on a ScheduledExecutorService. What its task ids and codes select is not known from the callers,
// so the calls that take them answer with an exception.
package com.tencent.tmsbeacon.scheduler;

import android.os.Handler;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class DefaultTaskScheduler extends TaskScheduler {
    private final ScheduledExecutorService executor;

    public DefaultTaskScheduler() {
        this(Executors.newScheduledThreadPool(2));
    }

    public DefaultTaskScheduler(ScheduledExecutorService executor) {
        this.executor = executor;
    }

    @Override
    public Handler getHandler(int taskId) {
        throw new UnsupportedOperationException("not part of this build");
    }

    @Override
    public void scheduleWithCode(long delayMillis, int code) {
        throw new UnsupportedOperationException("not part of this build");
    }

    @Override
    public void scheduleTask(int taskId, long delayMillis, int code) {
        throw new UnsupportedOperationException("not part of this build");
    }

    @Override
    public void postDelayed(long delayMillis, Runnable runnable) {
        executor.schedule(runnable, delayMillis, TimeUnit.MILLISECONDS);
    }

    @Override
    public void scheduleRepeating(int taskId, long initialDelayMillis, long periodMillis, Runnable runnable) {
        executor.scheduleAtFixedRate(runnable, initialDelayMillis, periodMillis, TimeUnit.MILLISECONDS);
    }

    @Override
    public void configure(int taskId, boolean enabled, int code) {
        throw new UnsupportedOperationException("not part of this build");
    }

    @Override
    public void post(Runnable runnable) {
        executor.execute(runnable);
    }

    @Override
    public void switchMode(boolean enabled, int code) {
        throw new UnsupportedOperationException("not part of this build");
    }
}
