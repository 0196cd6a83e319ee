/*
 * Wraps Bugly's crash-handling callback so that a monitor sees certain crashes before an earlier
 * callback does. onCrashHandleStart reports crash types 0, 1, 2 and 4 to the monitor under the tag
 * "buglyqq". It then passes the same arguments to the earlier callback and returns that callback's
 * map, or null when there is no earlier callback. onCrashHandleStart2GetExtraDatas only forwards.
 * Both methods are synchronized on the proxy, so concurrent crash callbacks through it run one at
 * a time.
 */
package com.google.crash;

import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.gaya.foundation.internal.BaseCrashMonitor;
import com.tencent.gaya.foundation.monitor.bugly.BuglyQQMonitor;

import org.jetbrains.annotations.Nullable;

import java.util.Map;

/**
 * 代理 Bugly 崩溃回调，将部分类型的崩溃转发给 monitor，再交给之前的回调处理
 */
public final class CrashHandlerProxy extends CrashReport.CrashHandleCallback {

    /**
     * 本 Monitor
     */
    public final BuglyQQMonitor monitor;

    /**
     * 之前的回调
     */
    public final CrashReport.CrashHandleCallback delegate;

    public CrashHandlerProxy(BuglyQQMonitor monitor, CrashReport.CrashHandleCallback delegate) {
        super();
        this.monitor = monitor;
        this.delegate = delegate;
    }

    @Nullable
    @Override
    public synchronized Map onCrashHandleStart(int crashType, String errorType, String errorMessage, String errorStack) {
        BaseCrashMonitor.noOp();
        BaseCrashMonitor.noOp();
        BaseCrashMonitor.noOp();
        BaseCrashMonitor.noOp();
        BaseCrashMonitor.noOp();
        BaseCrashMonitor.noOp();

        // 只转发类型 0、1、2、4 的崩溃
        if (crashType == 0 || crashType == 1 || crashType == 2 || crashType == 4) {
            // The qualified creation crashMonitor.new builds a CrashInfoImpl bound to this
            // monitor, so a null monitor throws NullPointerException here, before the earlier
            // callback is reached.
            BaseCrashMonitor crashMonitor = this.monitor;
            crashMonitor.reportCrash(crashMonitor.new CrashInfoImpl(crashType, errorType, errorMessage, errorStack), "buglyqq");
        }

        if (this.delegate == null) return null;
        return this.delegate.onCrashHandleStart(crashType, errorType, errorMessage, errorStack);
    }

    @Nullable
    @Override
    public synchronized byte[] onCrashHandleStart2GetExtraDatas(int crashType, String errorType, String errorMessage, String errorStack) {
        CrashReport.CrashHandleCallback d = this.delegate;
        if (d == null) return null;
        return d.onCrashHandleStart2GetExtraDatas(crashType, errorType, errorMessage, errorStack);
    }
}
