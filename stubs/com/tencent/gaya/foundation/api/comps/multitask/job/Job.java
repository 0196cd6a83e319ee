// Stand-in for the Tencent Map SDK's gaya foundation Job (not served): one unit of work posted to
// a JobWorker.
package com.tencent.gaya.foundation.api.comps.multitask.job;

import android.os.Looper;

import com.tencent.gaya.framework.tools.Streams;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;

public interface Job<V> extends Callable<V> {
    void cancel();

    Job<V> finalCallback(Streams.Callback<V> callback, Looper looper);

    Future<V> getFuture();

    V getResult();

    Runnable getTask();

    boolean isCanceled();

    boolean isDebug();

    Future<V> postTo(JobWorker.Scene scene);

    Future<V> postTo(JobWorker.Type type);

    Future<V> postTo(JobWorker worker);

    void setListener(Listener listener);

    Job<V> subscribe(Streams.Callback<V> callback);

    Job<V> subscribe(Streams.Callback<V> callback, Looper looper);

    /** In the order a job goes through them. */
    enum State { Idle, Start, Running, Cancel, Completed }

    interface Listener {
        <V> void onState(Job<V> job, State state);
    }
}
