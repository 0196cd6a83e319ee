/*
 * Runs jobs on a JobWorkerHost and tracks them until they finish or are cancelled. add notifies
 * registered listeners of the start, makes this worker the job's state listener, records the job
 * and then hands its task to the host. onState relays each state change to the listeners and drops
 * the job once it completes. cancel takes the task off the host, stops tracking the job and
 * notifies listeners. The tracked set lets a rejected Runnable be matched back to its job, so the
 * reject handler can cancel it. Static helpers build the named-thread pools for the single,
 * scheduled and concurrent types.
 */
package com.tencent.gaya.foundation.internal;

import android.util.Log;

import com.tencent.gaya.foundation.api.comps.multitask.job.Job;
import com.tencent.gaya.foundation.api.comps.multitask.job.JobWorker;
import com.google.apollo.CancelStateNotifier;
import com.google.apollo.JobWorkerHost;
import com.google.apollo.StartStateNotifier;
import com.google.apollo.StateChangeNotifier;
import com.google.apollo.TaskFinder;
import com.google.apollo.WorkerListener;
import com.tencent.gaya.framework.tools.Streams;
import com.tencent.gaya.framework.tools.TextUtils;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class JobWorkerImpl implements Job.Listener, JobWorker {

    public static final int QUEUE_CAPACITY;
    public static final int CPU_COUNT;
    public static final int MAX_POOL_SIZE;

    static {
        // Pool sizes scale with the core count. On a 4-core device the concurrent pool keeps 4
        // core threads, can grow to 16 and queues at most 50 tasks.
        CPU_COUNT = Runtime.getRuntime().availableProcessors();
        MAX_POOL_SIZE = CPU_COUNT * 4;
        QUEUE_CAPACITY = 50;
    }

    /**
     * Threads are named tmo-<prefix>-<n>, so the prefix shows which pool type a thread came from.
     */
    private static final NamedThreadFactory scheduledFactory = new NamedThreadFactory("sw");
    private static final NamedThreadFactory singleFactory = new NamedThreadFactory("1w");
    private static final NamedThreadFactory concurrentFactory = new NamedThreadFactory("mw");

    /**
     * Copy-on-write sets let listeners be notified and jobs be searched while other threads add or
     * remove entries, with no ConcurrentModificationException.
     */
    private final Set<JobWorker.Listener> listeners = new CopyOnWriteArraySet<>();
    private final Set<Job<?>> jobs = new CopyOnWriteArraySet<>();
    final JobWorkerHost host;
    final com.google.e4.v rejectCallback;

    public JobWorkerImpl(final JobWorkerHost host) {
        this.host = host;
        this.rejectCallback = new com.google.e4.v(this);
    }

    private WorkerListener getRejectCallback() {
        return rejectCallback;
    }

    @Override
    public final <T> Future<T> add(Job<T> job) {

        // Debug jobs log where they were posted from, at the cost of capturing the full stack on
        // every add.
        if (job.isDebug()) {

            StackTraceElement[] elements = Thread.currentThread().getStackTrace();

            StackTraceElement target = null;

            // Find the frame that called into the "postTo" chain
            for (int i = 0; i < elements.length; i++) {
                final StackTraceElement element = elements[i];
                final String name = element.getMethodName();
                if ("postTo".equals(name)) {
                    int nextIndex = i + 1;
                    if (nextIndex < elements.length) {
                        final StackTraceElement caller = elements[nextIndex];
                        // Nested postTo frames are skipped. For frames [postTo, postTo, foo], the
                        // target is foo, not the inner postTo.
                        if (!"postTo".equals(caller.getMethodName())) {
                            target = caller;
                            break;
                        }
                    }
                }
            }

            if (target != null) {
                Log.i("SDKJob", "begin add job[" + job + "]..." + "class+method:" + target.getClassName() + "#" + target.getMethodName() + ":" + target.getLineNumber());
            }
        }

        Future<T> future = job.getFuture();
        Streams.foreach(listeners, new StartStateNotifier(this, job));
        // The listener is set and the job is tracked before execute, so a task that starts or is
        // rejected right away can still be matched to this job.
        job.setListener(this);

        jobs.add(job);

        host.execute(job.getTask(), job.isDebug());

        return future;
    }

    @Override
    public final void addJobListener(Listener listener) {
        listeners.add(listener);
    }

    @Override
    public final void cancel(Job<?> job) {
        // This method does not touch the job's future; the reject handler cancels the future
        // separately, after calling this.
        host.remove(job.getTask());
        jobs.remove(job);
        Streams.foreach(listeners, new CancelStateNotifier(this, job));
    }

    @Override
    public final ExecutorService getService() {
        return host.getExecutorService();
    }

    @Override
    public final <V> void onState(Job<V> job, Job.State state) {

        Streams.foreach(listeners, new StateChangeNotifier(this, job, state));

        // Only Completed removes the job from tracking; every other state is just relayed to the
        // listeners.
        if (state == Job.State.Completed) {
            if (job.isDebug()) {
                Log.i("SDKJob", "job[" + job + "] completed...");
            }
            jobs.remove(job);
        }

    }

    @Override
    public final void removeJobListener(Listener withdrawListener) {
        listeners.remove(withdrawListener);
    }


    private Job<?> findJob(Runnable runnable) {
        return Streams.singleWhere(jobs, new TaskFinder(runnable));
    }

    /**
     * Single runs one thread over an unbounded queue, and Scheduled uses a scheduled pool with one
     * core thread per CPU. Concurrent has a queue capped at 50, so threads beyond the core count
     * start only once that queue is full. Further tasks are then rejected by the executor's
     * default handler. Any other type gives null. reset restarts the thread numbering for each new
     * pool.
     */
    public static ThreadPoolExecutor createExecutor(Type type) {

        switch (type) {

            case Single:
                return new ThreadPoolExecutor(1, 1, 10, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), singleFactory.reset());

            case Scheduled:
                return new ScheduledThreadPoolExecutor(CPU_COUNT, scheduledFactory.reset());

            case Concurrent:
                return new ThreadPoolExecutor(CPU_COUNT, MAX_POOL_SIZE, 10, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(QUEUE_CAPACITY), concurrentFactory.reset());
        }

        return null;
    }

    public static Job findJob(JobWorkerImpl worker, Runnable runnable) {
        return Streams.singleWhere(worker.jobs, new TaskFinder(runnable));
    }

    private static ThreadPoolExecutor createPool(Type type) {

        switch (type) {

            case Single:
                return new ThreadPoolExecutor(1, 1, 10, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), singleFactory.reset());

            case Scheduled:
                return new ScheduledThreadPoolExecutor(CPU_COUNT, scheduledFactory.reset());

            case Concurrent:
                return new ThreadPoolExecutor(CPU_COUNT, MAX_POOL_SIZE, 10, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(QUEUE_CAPACITY), concurrentFactory.reset());
        }

        return null;
    }

    public static final class NamedThreadFactory implements ThreadFactory {

        private String namePrefix;
        private final AtomicInteger threadCounter = new AtomicInteger(0);

        public NamedThreadFactory(String namePrefix) {
            this.namePrefix = namePrefix;
            // An empty prefix falls back to def, so threads are still named, as tmo-def-1 and so
            // on.
            if (TextUtils.isEmpty(namePrefix)) {
                this.namePrefix = "def";
            }
        }

        public final NamedThreadFactory reset() {
            threadCounter.set(0);
            return this;
        }

        @Override
        public final Thread newThread(Runnable r) {
            // incrementAndGet numbers threads from 1, so the first thread after a reset of the
            // single-pool factory is tmo-1w-1.
            return new Thread(r, "tmo-" + this.namePrefix + "-" + this.threadCounter.incrementAndGet());
        }
    }

    /**
     * When an executor rejects a Runnable, this handler finds the tracked job that owns the task.
     * It cancels the job through the worker and then cancels its future without interrupting.
     */
    public static final class CancelOnRejectHandler implements RejectedExecutionHandler {

        private final WorkerListener owner;

        public CancelOnRejectHandler(WorkerListener owner) {
            this.owner = owner;
        }

        @Override
        public final void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {

            // A null owner makes a rejection a silent no-op, and so does a Runnable that matches
            // no tracked job.
            if (owner != null) {
                JobWorkerImpl worker = ((com.google.e4.v) owner).a;
                Job<?> rejectedJob = JobWorkerImpl.findJob(worker, r);
                if (rejectedJob != null) {
                    worker.cancel(rejectedJob);
                    rejectedJob.getFuture().cancel(false);
                }
            }

        }
    }

}
