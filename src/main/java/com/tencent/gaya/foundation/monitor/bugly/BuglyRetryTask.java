/*
 * Runnable posted by BuglyQQMonitor that makes one more hook attempt and then lets the monitor
 * report success or schedule the next retry.
 */
package com.tencent.gaya.foundation.monitor.bugly;

import com.tencent.gaya.foundation.internal.BaseCrashMonitor;

/**
 * Bugly异常监控重新尝试初始化
 */
public final class BuglyRetryTask implements Runnable {

    public final BuglyQQMonitor monitor;


    public BuglyRetryTask(BuglyQQMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public final void run() {
        final BuglyQQMonitor monitor = this.monitor;
        final int retryCount = monitor.retryCount;
        BaseCrashMonitor.noOp();
        // Hooking runs before retry, so scheduleRetry sees the updated callbackInstalled flag.
        BuglyQQMonitor.installHook(monitor);
        BuglyQQMonitor.retry(monitor);
    }
}
