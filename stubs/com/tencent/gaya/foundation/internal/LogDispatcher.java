// Stand-in for the Tencent Map SDK's gaya-internal log dispatcher (not served; the callers name it
// LogDispatcher): sends each line that the filter lets through to the Android log, the options'
// log callback and the registered listeners.
package com.tencent.gaya.foundation.internal;

import android.util.Log;

import com.tencent.gaya.foundation.api.comps.tools.logger.LogTags;
import com.tencent.gaya.foundation.api.comps.tools.logger.Logger;
import com.tencent.gaya.framework.BizOptions;

import java.util.ArrayList;
import java.util.List;

public class LogDispatcher {
    private static final String DEFAULT_TAG = "gaya";

    private final LogFilter filter;
    private final Logger.Options.LogCallback callback;
    public List<Listener> listeners;

    public LogDispatcher(BizOptions options, LogFilter filter, Logger.Options.LogCallback callback) {
        this.filter = filter;
        this.callback = callback;
    }

    public interface Listener {
        void onLog(int priority, String tag, String message, LogTags... tags);
    }

    public void v(LogTags tag, String message, LogTags... tags) { log(Log.VERBOSE, tag.name(), message, null, tags); }
    public void v(LogTags tag, String message, Throwable throwable, LogTags... tags) { log(Log.VERBOSE, tag.name(), message, throwable, tags); }
    public void v(String message, Throwable throwable, LogTags... tags) { log(Log.VERBOSE, DEFAULT_TAG, message, throwable, tags); }
    public void v(String message, LogTags... tags) { log(Log.VERBOSE, DEFAULT_TAG, message, null, tags); }

    public void d(LogTags tag, String message, LogTags... tags) { log(Log.DEBUG, tag.name(), message, null, tags); }
    public void d(LogTags tag, String message, Throwable throwable, LogTags... tags) { log(Log.DEBUG, tag.name(), message, throwable, tags); }
    public void d(String message, Throwable throwable, LogTags... tags) { log(Log.DEBUG, DEFAULT_TAG, message, throwable, tags); }
    public void d(String message, LogTags... tags) { log(Log.DEBUG, DEFAULT_TAG, message, null, tags); }

    public void i(LogTags tag, String message, LogTags... tags) { log(Log.INFO, tag.name(), message, null, tags); }
    public void i(LogTags tag, String message, Throwable throwable, LogTags... tags) { log(Log.INFO, tag.name(), message, throwable, tags); }
    public void i(String message, Throwable throwable, LogTags... tags) { log(Log.INFO, DEFAULT_TAG, message, throwable, tags); }
    public void i(String message, LogTags... tags) { log(Log.INFO, DEFAULT_TAG, message, null, tags); }

    public void w(LogTags tag, String message, LogTags... tags) { log(Log.WARN, tag.name(), message, null, tags); }
    public void w(LogTags tag, String message, Throwable throwable, LogTags... tags) { log(Log.WARN, tag.name(), message, throwable, tags); }
    public void w(String message, Throwable throwable, LogTags... tags) { log(Log.WARN, DEFAULT_TAG, message, throwable, tags); }
    public void w(String message, LogTags... tags) { log(Log.WARN, DEFAULT_TAG, message, null, tags); }

    public void e(LogTags tag, String message, LogTags... tags) { log(Log.ERROR, tag.name(), message, null, tags); }
    public void e(LogTags tag, String message, Throwable throwable, LogTags... tags) { log(Log.ERROR, tag.name(), message, throwable, tags); }
    public void e(String message, Throwable throwable, LogTags... tags) { log(Log.ERROR, DEFAULT_TAG, message, throwable, tags); }
    public void e(String message, LogTags... tags) { log(Log.ERROR, DEFAULT_TAG, message, null, tags); }

    private void log(int priority, String tag, String message, Throwable throwable, LogTags... tags) {
        if (!filter.enabled) return;
        String text = throwable == null ? message : message + '\n' + Log.getStackTraceString(throwable);
        Log.println(priority, tag, String.valueOf(text));
        if (callback != null) {
            callback.onLog(priority, tag, text);
        }
        List<Listener> snapshot;
        synchronized (this) {
            snapshot = listeners == null ? null : new ArrayList<>(listeners);
        }
        if (snapshot != null) {
            for (Listener listener : snapshot) {
                listener.onLog(priority, tag, text, tags);
            }
        }
    }
}
