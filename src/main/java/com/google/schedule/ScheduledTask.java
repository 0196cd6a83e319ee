/*
 * Bundles a runnable with its delay, time unit and the future returned when it was scheduled.
 */
package com.google.schedule;

import java.util.concurrent.Future;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class ScheduledTask {
    /**
     * The only non-final field, so the handle can be replaced while the task, delay and unit stay
     * fixed.
     */
    public Future future;
    public final Runnable task;
    public final long delay;
    public final TimeUnit unit;

    public ScheduledTask(ScheduledFuture scheduledFuture, Runnable task, long delay, TimeUnit unit) {
        this.future = scheduledFuture;
        this.task = task;
        this.delay = delay;
        this.unit = unit;
    }

}
