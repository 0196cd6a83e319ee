/*
 * Attaches to the Bugly native crash handler by reflection and swaps the crash-handle callback it
 * finds for a CrashHandlerProxy that wraps the original. onCreated tries once, then schedules
 * delayed retries on the main looper through BuglyRetryTask. Each retry hooks again and
 * reschedules until the callback is installed or two retries have been posted. Reporting a crash
 * delegates to the base monitor, while caught exceptions, log calls and filter rules are ignored.
 */
package com.tencent.gaya.foundation.monitor.bugly;

import android.os.Handler;
import android.os.Looper;

import com.google.crash.CrashHandlerProxy;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.bugly.crashreport.crash.jni.NativeCrashHandler;
import com.tencent.gaya.foundation.api.comps.monitor.CrashInfo;
import com.tencent.gaya.foundation.internal.BaseCrashMonitor;
import com.tencent.gaya.foundation.internal.ModuleKeywords;
import com.tencent.gaya.framework.SDKContext;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Objects;

/**
 * BUGLY-QQ 异常监控
 */
public class BuglyQQMonitor extends BaseCrashMonitor {

    /**
     * Counts the delayed attempts already posted. BuglyRetryTask reads it, and scheduleRetry caps
     * it at 2.
     */
    protected int retryCount = 0;
    /**
     * Set once a proxy is installed. It ends the field scan and stops further retries.
     */
    private boolean callbackInstalled;

    public BuglyQQMonitor() {
        this.callbackInstalled = false;
    }

    public static void installHook(BuglyQQMonitor monitor) {
        monitor.hookNativeHandler();
    }

    public static void retry(BuglyQQMonitor monitor) {
        monitor.scheduleRetry();
    }

    /**
     * The delay grows per attempt: retryCount 0 waits checkRetryBase ms, and retryCount 1 waits
     * checkRetryStep plus checkRetryBase ms. Success is reported here, and no retry is posted
     * after it, so with onCreated and BuglyRetryTask as the only callers it is reported at most
     * once.
     */
    private void scheduleRetry() {
        if (callbackInstalled) {
            reportHookSuccess("qq");
        }

        if (!callbackInstalled && retryCount < 2) {
            final Handler mainHandler = new Handler(Looper.getMainLooper());
            mainHandler.postDelayed(new BuglyRetryTask(this), retryCount * ModuleKeywords.checkRetryStep + ModuleKeywords.checkRetryBase);
            final long delaySeconds = (retryCount * ModuleKeywords.checkRetryStep + ModuleKeywords.checkRetryBase) / 1000L;
            ++retryCount;
        }
    }

    @Override
    public void onCreated(SDKContext context) {
        super.onCreated(context);
        hookNativeHandler();
        scheduleRetry();
    }

    /**
     * Scans the handler singleton's declared fields, skipping primitives and types whose name
     * contains java or android. It tries installCallback on each remaining field's value, and the
     * first success ends the loop. Any reflection failure is printed and swallowed, which leaves
     * callbackInstalled unchanged.
     */
    private void hookNativeHandler() {
        try {
            NativeCrashHandler handler = NativeCrashHandler.getInstance();
            if (null == handler) return;

            final Field[] fields = handler.getClass().getDeclaredFields();
            for (Field field : fields) {
                if (field.getType().isPrimitive() || field.getType().getName().contains("java") || field.getType().getName().contains("android")) continue;
                String name = field.getName();
                String type = field.getType().getName();
                field.setAccessible(true);
                // A null field value makes installCallback throw inside its own try block and
                // return false.
                final Object object = field.get(handler);
                if (installCallback(object)) {
                    this.callbackInstalled = true;
                }
                field.setAccessible(false);
                if (this.callbackInstalled) break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            e.toString();
        }
        return;
    }

    @Override
    public void reportCrash(CrashInfo crashInfo) {
        // Delegates to the base monitor with the tag reported.
        super.reportCrash(crashInfo, "reported");
    }

    @Override
    public void reportCaughtException(Thread thread, Throwable throwable, String errorMessage, byte[] extraInformation, boolean withCallback) {

    }

    @Override
    public void log(String crossFile, String instruction) {

    }

    @Override
    public void addFilterRules(List<String> list) {

    }

    @Override
    public String getSourceName() {
        return "buglyqq";
    }

    /**
     * Replaces the first field whose declared type can hold a CrashHandleCallback, meaning that
     * type or a supertype of it. The new value is a proxy built from this monitor and the previous
     * value, which may be null. Returns false when no such field exists or reflection fails.
     */
    public boolean installCallback(Object object) {
        try {
            for (Field field : object.getClass().getDeclaredFields()) {
                if (field.getType().isPrimitive() || field.getType().getName().contains("java") || field.getType().getName().contains("android")) continue;
                String name = field.getName();
                String type = field.getType().getName();
                if (field.getType().isAssignableFrom(CrashReport.CrashHandleCallback.class)) {
                    field.setAccessible(true);
                    final CrashReport.CrashHandleCallback origin = (CrashReport.CrashHandleCallback) field.get(object);
                    field.set(object, new CrashHandlerProxy(this, origin));
                    field.setAccessible(false);
                    Objects.toString(origin);
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
