/*
 * Looks up the key in the container returned by px.a(task), removes the Job stored there and
 * cancels it. Nothing happens when the container is null or holds no job for the key.
 */
package com.google.map.core;

import com.tencent.gaya.foundation.api.comps.multitask.job.Job;
import com.tencent.mapsdk.internal.lb;
import com.tencent.mapsdk.internal.px;

public final class JobCanceller extends lb {

    public final px task;

    public JobCanceller(px task) {
        this.task = task;
    }

    @Override
    public void b(String reason) {
        if (px.a(task) != null) {
            Job remove = (Job) px.a(task).remove(reason);
            if (remove != null) {
                remove.cancel();
            }
        }
    }
}
