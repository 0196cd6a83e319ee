package com.google.deviceid;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs the location SDK's background tasks on a shared pool of daemon threads.
 */
public final class TaskScheduler {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "TaskScheduler");
        thread.setDaemon(true);
        return thread;
    });

    public static void execute(Runnable task) {
        EXECUTOR.execute(task);
    }
}
