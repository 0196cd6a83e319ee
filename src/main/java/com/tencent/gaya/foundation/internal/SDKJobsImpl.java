/*
 * Hands out JobWorkers keyed by scene and type. A host is reused while it reports running and
 * replaced once it stops. The component also creates JobTask jobs bound to itself, carrying the
 * SDK's debug flag. obtainWorker is synchronized, so concurrent callers asking for the same scene
 * and type share one host and one worker.
 */
package com.tencent.gaya.foundation.internal;

import com.tencent.gaya.foundation.api.comps.multitask.SDKJobs;
import com.tencent.gaya.foundation.api.comps.multitask.job.Job;
import com.tencent.gaya.foundation.api.comps.multitask.job.JobWorker;
import com.tencent.gaya.framework.StatelessComponent;
import com.tencent.gaya.framework.annotation.SDKCompRefer;
import com.google.apollo.JobWorkerHost;
import com.tencent.gaya.framework.tools.Streams;

import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;

@SDKCompRefer(interfaceCls = SDKJobs.class)
public class SDKJobsImpl extends StatelessComponent implements SDKJobs {

    private final Map<JobWorkerHost, Boolean> activeFlags = new ConcurrentHashMap<>();
    private final Map<JobWorkerHost, JobWorker> workers = new ConcurrentHashMap<>();

    private synchronized JobWorker obtainWorker(JobWorker.Scene scene, JobWorker.Type type) {

        // The host is picked by a scene-and-type predicate over the known hosts. A stopped host is
        // dropped from both maps before a fresh one replaces it, so its old worker is never
        // reused.
        JobWorkerHost dispatcher = Streams.singleWhere(activeFlags.keySet(), new com.google.e4.x(scene, type));

        if (isInvalid(dispatcher)) {

            if (dispatcher != null) {
                activeFlags.remove(dispatcher);
                workers.remove(dispatcher);
            }

            dispatcher = newDispatcher(scene, type);

            activeFlags.put(dispatcher, true);
        }

        JobWorker worker = workers.get(dispatcher);

        if (worker == null) {

            // A worker is created only once per host, so its reject callback is added to that
            // host's listeners only once.
            JobWorkerImpl workerImpl = new JobWorkerImpl(dispatcher);
            worker = workerImpl;

            com.google.e4.v rejectCallback = workerImpl.rejectCallback;

            if (rejectCallback != null) {
                dispatcher.addListener(rejectCallback);
            }

            workers.put(dispatcher, worker);
        }

        return worker;
    }

    private static boolean isInvalid(JobWorkerHost dispatcher) {
        return dispatcher == null || !dispatcher.isRunning();
    }

    private static JobWorkerHost newDispatcher(JobWorker.Scene scene, JobWorker.Type type) {

        // The Work scene gets a WorkJobHost and UserUI gets a host of another class; any other
        // scene yields null.
        if (scene == JobWorker.Scene.Work) {
            return new WorkJobHost(type);
        } else if (scene == JobWorker.Scene.UserUI) {
            return new com.google.e4.w(type);
        }

        return null;
    }

    /**
     * get(scene) always uses the Single type, and get(type) always uses the Work scene.
     */
    @Override
    public JobWorker get(JobWorker.Scene scene) {
        return obtainWorker(scene, JobWorker.Type.Single);
    }

    @Override
    public JobWorker get(JobWorker.Type type) {
        return obtainWorker(JobWorker.Scene.Work, type);
    }

    @Override
    public Job<?> newJob(Runnable r) {
        // The debug flag is read from the options when the job is created and passed by value, so
        // a later change to the options does not alter this job's flag.
        return new JobTask<Void>(this, r, mSDKContext.getOptions().isDebug());
    }

    @Override
    public Job<?> newJob(Runnable r, Job.Listener l) {
        return new JobTask<Void>(this, r, l, mSDKContext.getOptions().isDebug());
    }

    @Override
    public <V> Job<V> newJob(Callable<V> callable) {
        return new JobTask<V>(this, callable, mSDKContext.getOptions().isDebug());
    }

    @Override
    public <V> Job<V> newJob(Callable<V> callable, Job.Listener l) {
        return new JobTask<V>(this, callable, null, l, mSDKContext.getOptions().isDebug());
    }

    @Override
    public <V> Job<V> newJob(Callable<V> callable, V fut) {
        return new JobTask<V>(this, callable, fut, null, mSDKContext.getOptions().isDebug());
    }

    @Override
    public <V> Job<V> newJob(Callable<V> callable, V fut, Job.Listener l) {
        return new JobTask<V>(this, callable, fut, l, mSDKContext.getOptions().isDebug());
    }
}
