package com.google.e4;

import com.google.apollo.WorkerListener;
import com.tencent.gaya.foundation.internal.JobWorkerImpl;

/**
 * A JobWorkerImpl's reject callback: names the worker whose job a rejected runnable belongs to.
 */
public final class v implements WorkerListener {
    public final JobWorkerImpl a;

    public v(JobWorkerImpl worker) {
        this.a = worker;
    }
}
