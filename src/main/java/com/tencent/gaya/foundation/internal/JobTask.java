/*
 * Wraps either a Callable or a Runnable as a job that a JobWorker runs through a RunnableFuture,
 * and tracks its progress as a forward-only state that listeners observe. call() is the body of
 * the job: it moves to Running, runs the work, posts TaskRunnable messages to the subscriber
 * Handler and the final Handler, and then marks Completed, even when the work throws. Callers set
 * subscribe, finalCallback and setListener before postTo hands the job to a worker. cancel asks
 * both the worker and the future to drop the job.
 */
package com.tencent.gaya.foundation.internal;

import android.os.Handler;
import android.os.Looper;

import com.tencent.gaya.foundation.api.comps.multitask.job.Job;
import com.tencent.gaya.foundation.api.comps.multitask.job.JobWorker;
import com.google.apollo.CancellableTask;
import com.google.apollo.TaskRunnable;
import com.tencent.gaya.framework.tools.Streams;

import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Future;
import java.util.concurrent.RunnableFuture;
import java.util.concurrent.atomic.AtomicLong;

public final class JobTask<V> implements Job<V> {
    /**
     * Shared by all jobs, so each instance gets a distinct name such as job-1 or job-2, which
     * toString returns.
     */
    private static final AtomicLong idCounter = new AtomicLong();
    private JobWorker worker;
    private Streams.Callback<V> subscriber;
    private Handler mainHandler;
    private Handler finalHandler;
    private Streams.Callback<V> finalSubscriber;

    private final String name = "job-" + idCounter.incrementAndGet();
    /**
     * A ConcurrentHashMap used as a set. A listener added twice is still notified only once per
     * state change.
     */
    private final Map<Listener, Boolean> listeners = new ConcurrentHashMap<>();
    /**
     * Built around this job. getFuture and getTask both return this same object.
     */
    private final RunnableFuture<V> future = new CancellableTask(this, this);
    /**
     * States are compared by ordinal in setState, so the declaration order of State decides which
     * transitions are allowed.
     */
    private State state = State.Idle;
    private final SDKJobsImpl workers;
    private Callable<V> callable;
    private Runnable task;
    private V result;
    private final boolean debug;

    public JobTask(SDKJobsImpl jobsImpl, Callable<V> callable, V result, Listener listener, boolean debug) {
        this.workers = jobsImpl;
        this.callable = callable;
        if (listener != null) {
            this.listeners.put(listener, true);
        }
        // The initial result. A job whose work never assigns result, such as a Runnable job,
        // returns this value.
        this.result = result;
        this.debug = debug;
    }

    public JobTask(SDKJobsImpl jobsImpl, Callable<V> callable, boolean debug) {
        this(jobsImpl, callable, null, null, debug);
    }

    private void notifyFinal() {
        Streams.Callback<V> callback = this.finalSubscriber;
        if (callback != null) {
            callback.callback(this.result);
        }
    }

    /**
     * A repeated or earlier state is ignored and no listener fires. Listeners run on whichever
     * thread changes the state.
     */
    private void setState(State newState) {
        // states only move forward
        if (newState.ordinal() <= this.state.ordinal()) {
            return;
        }
        this.state = newState;
        for (Listener listener : this.listeners.keySet()) {
            if (listener != null) {
                listener.onState(this, newState);
            }
        }
    }

    private void notifySubscriber() {
        // Nothing is delivered while the state is Cancel, even if a posted message still reaches
        // this method.
        if (this.state != State.Cancel) {
            Streams.Callback<V> callback = this.subscriber;
            if (callback != null) {
                callback.callback(this.result);
            }
        }
    }

    public JobTask(SDKJobsImpl jobsImpl, Runnable runnable, Listener listener, boolean debug) {
        this.workers = jobsImpl;
        this.task = runnable;
        if (listener != null) {
            this.listeners.put(listener, true);
        }
        this.debug = debug;
    }

    public JobTask(SDKJobsImpl jobsImpl, Runnable runnable, boolean debug) {
        this(jobsImpl, runnable, null, debug);
    }

    public static void dispatchSubscriber(JobTask jobTask) {
        jobTask.notifySubscriber();
    }

    public static void setStateOf(JobTask jobTask, State newState) {
        jobTask.setState(newState);
    }

    public static void notifyFinalOf(JobTask jobTask) {
        jobTask.notifyFinal();
    }

    @Override // java.util.concurrent.Callable
    public final V call() throws Exception {
        // The Cancel check below only sees Cancel if this setState call did not replace it.
        setState(State.Running);
        if (this.state == State.Cancel) {
            // A cancelled job skips its work but still posts to the final Handler and reaches
            // Completed, so final callbacks and listeners still fire.
            Handler cancelHandler = this.finalHandler;
            if (cancelHandler != null) {
                cancelHandler.post(new TaskRunnable(this, 0));
            }
            setState(State.Completed);
            return this.result;
        }
        try {
            // A callable takes precedence. Only jobs built from a Runnable run task, and their
            // result stays as given.
            Callable<V> currentCallable = this.callable;
            if (currentCallable != null) {
                this.result = currentCallable.call();
            } else {
                Runnable currentTask = this.task;
                if (currentTask != null) {
                    currentTask.run();
                }
            }
            Handler handler = this.mainHandler;
            if (handler != null) {
                handler.post(new TaskRunnable(this, 1));
            }
        } catch (Throwable th) {
            // On failure, the final Handler gets a different message code and the job still
            // reaches Completed. The Throwable is then rethrown to the runner.
            Handler errorHandler = this.finalHandler;
            if (errorHandler != null) {
                errorHandler.post(new TaskRunnable(this, 3));
            }
            setState(State.Completed);
            throw th;
        }
        // On success, the final message is posted after the subscriber message.
        Handler handler2 = this.finalHandler;
        if (handler2 != null) {
            handler2.post(new TaskRunnable(this, 2));
        }
        setState(State.Completed);
        return this.result;
    }

    @Override
    public final void cancel() {
        // worker is only set by postTo, so cancelling a job that was never posted only cancels the
        // future. cancel(false) does not ask for a running call to be interrupted.
        JobWorker currentWorker = this.worker;
        if (currentWorker != null) {
            currentWorker.cancel(this);
        }
        this.future.cancel(false);
    }

    @Override // com.tencent.gaya.foundation.api.comps.multitask.job.Job
    public final Job<V> finalCallback(Streams.Callback<V> callback, Looper looper) {
        // A null callback keeps any earlier finalHandler. A null looper falls back to the main
        // thread's Looper.
        this.finalSubscriber = callback;
        if (callback != null) {
            if (looper == null) {
                looper = Looper.getMainLooper();
            }
            this.finalHandler = new Handler(looper);
        }
        return this;
    }

    @Override
    public final Future<V> getFuture() {
        return this.future;
    }

    @Override
    public final V getResult() {
        return this.result;
    }

    @Override
    public final Runnable getTask() {
        return this.future;
    }

    @Override
    public final boolean isCanceled() {
        return this.state == State.Cancel;
    }

    @Override // com.tencent.gaya.foundation.api.comps.multitask.job.Job
    public final boolean isDebug() {
        return this.debug;
    }

    @Override
    public final Future<V> postTo(JobWorker.Scene scene) {
        // Resolves the worker through SDKJobsImpl and continues in postTo(JobWorker).
        return postTo(this.workers.get(scene));
    }

    @Override
    public final Future<V> postTo(JobWorker.Type type) {
        return postTo(this.workers.get(type));
    }

    @Override
    public final Future<V> postTo(JobWorker jobWorker) {
        // Stored before add, so cancel can reach the worker even if the job starts at once.
        this.worker = jobWorker;
        return jobWorker.add(this);
    }

    @Override
    public final void setListener(Listener listener) {
        if (listener != null) {
            this.listeners.put(listener, true);
        }
    }

    @Override
    public final Job<V> subscribe(Streams.Callback<V> callback) {
        this.subscriber = callback;
        // This overload always delivers on the main Looper.
        this.mainHandler = new Handler(Looper.getMainLooper());
        return this;
    }

    @Override
    public final Job<V> subscribe(Streams.Callback<V> callback, Looper looper) {
        this.subscriber = callback;
        // A null looper keeps the existing mainHandler. If none was set earlier, call() posts
        // nothing to the subscriber.
        if (looper != null) {
            this.mainHandler = new Handler(looper);
        }
        return this;
    }

    @Override
    public final String toString() {
        return this.name;
    }
}
