/*
 * Abstract base for the beacon task scheduler, with a process-wide instance created on demand.
 * init installs a DefaultTaskScheduler on an executor the caller supplies, but only if no instance
 * exists yet. getInstance creates a default instance on first use, so init has an effect only when
 * it is called before the first getInstance. start runs a startup sequence that the started flag
 * guards.
 */
package com.tencent.tmsbeacon.scheduler;

import android.os.Handler;

import androidx.annotation.NonNull;

import java.util.concurrent.ScheduledExecutorService;

public abstract class TaskScheduler {

    protected static volatile TaskScheduler instance;
    protected int mode = 0;
    /**
     * volatile because the delayed task clears the flag through setStarted without holding start's
     * monitor, and the next start call must see that write.
     */
    private volatile boolean started = false;

    public static TaskScheduler getDefault() {
        return com.google.u4.a_2.a;
    }

    public static synchronized void init(@NonNull ScheduledExecutorService scheduledExecutorService) {
        if (instance == null) {
            instance = new DefaultTaskScheduler(scheduledExecutorService);
        }
    }

    /**
     * This shares the class monitor with init, so calls that race produce a single instance.
     */
    public static synchronized TaskScheduler getInstance() {
        if (instance == null) {
            instance = new DefaultTaskScheduler();
        }
        return instance;
    }

    /**
     * Static setter that the delayed task in start uses; it returns the value it was given.
     */
    public static boolean setStarted(TaskScheduler scheduler, boolean started) {
        scheduler.started = started;
        return started;
    }

    public abstract Handler getHandler(int taskId);

    public abstract void scheduleWithCode(long delayMillis, int code);

    public abstract void scheduleTask(int taskId, long delayMillis, int code);

    public abstract void postDelayed(long delayMillis, @NonNull Runnable runnable);

    public abstract void scheduleRepeating(int taskId, long initialDelayMillis, long periodMillis, @NonNull Runnable runnable);

    public abstract void configure(int taskId, boolean enabled, int code);

    public abstract void post(@NonNull Runnable runnable);

    public abstract void switchMode(boolean enabled, int code);

    public synchronized void start(int delayMillis) {
        // Runs once until the flag is cleared: it switches the mode on, marks the scheduler
        // started, and then posts the delayed task.
        if (!this.started) {
            switchMode(true, 1);
            started = true;
            postDelayed(delayMillis, () -> {
                com.tencent.tmsbeacon.base.net.c_2.d().a(com.tencent.tmsbeacon.d.b.b().e() - 1);
                scheduleWithCode(0L, 1);
                // After this, a later start call runs the whole sequence again. Any start calls
                // made before the delayed task has run are ignored.
                setStarted(this, false);
            });
        }
    }
}
