package com.google.apollo;

/**
 * What a job worker hands to its host (JobWorkerHost.addListener): the host's pool sends the
 * runnables it rejects back through it (JobWorkerImpl.CancelOnRejectHandler).
 */
public interface WorkerListener {
}
