/*
 * Maps each JobWorker.Type ordinal to a small case number: 1 for Single, 2 for Scheduled and 3 for
 * Concurrent. Any other type keeps 0. Each assignment sits in its own try block, so a constant
 * missing at runtime (NoSuchFieldError) skips only that one entry.
 */
package com.google.apollo;

import com.tencent.gaya.foundation.api.comps.multitask.job.JobWorker;

public abstract class JobTypeSwitchMap {
    /**
     * Sized from values() when the class loads, so every ordinal present at runtime has a slot.
     */
    public static final int[] $SwitchMap$com$tencent$gaya$foundation$api$comps$multitask$job$JobWorker$Type = new int[JobWorker.Type.values().length];

    static {
        try {
            $SwitchMap$com$tencent$gaya$foundation$api$comps$multitask$job$JobWorker$Type[JobWorker.Type.Single.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            $SwitchMap$com$tencent$gaya$foundation$api$comps$multitask$job$JobWorker$Type[JobWorker.Type.Scheduled.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }

        try {
            $SwitchMap$com$tencent$gaya$foundation$api$comps$multitask$job$JobWorker$Type[JobWorker.Type.Concurrent.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
