/*
 * A stream filter that matches the JobWorkerHost whose scene and type both equal the given ones,
 * comparing the enum constants by identity.
 */
package com.google.e4;

import com.google.apollo.JobWorkerHost;
import com.tencent.gaya.foundation.api.comps.multitask.job.JobWorker;
import com.tencent.gaya.framework.tools.Streams;

/**
 * Finds the job host of one scene and type.
 */
public final class x extends Streams.FindFilter {
    public final JobWorker.Scene scene;
    public final JobWorker.Type type;

    public x(JobWorker.Scene scene, JobWorker.Type type) {
        this.scene = scene;
        this.type = type;
    }

    @Override
    public final boolean find(Object each) {
        // Each element must be a JobWorkerHost, or the cast throws ClassCastException.
        JobWorkerHost host = (JobWorkerHost) each;
        return host.getScene() == scene && host.getType() == type;
    }
}
