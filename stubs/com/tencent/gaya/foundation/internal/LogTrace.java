// Stand-in for the Tencent Map SDK's gaya-internal trace log (not served; the callers name it
// LogTrace): the trace side of the log component, with its own file store of OTHER_PREFIX files.
package com.tencent.gaya.foundation.internal;

import com.tencent.gaya.foundation.api.comps.tools.logger.Logger;
import com.tencent.gaya.foundation.api.comps.tools.logger.Trace;
import com.tencent.gaya.framework.SDKContext;
import com.tencent.gaya.framework.tools.TextUtils;

public class LogTrace implements Trace {
    public final LogFileStore store;

    public LogTrace(SDKContext context, LogFileStore cacheStore, LogDispatcher dispatcher, LogFilter filter,
                    String dirName, ReportCache reportCache, Logger.Options.LogCallback callback) {
        this.store = new LogFileStore(context, (TextUtils.isEmpty(dirName) ? "cache" : dirName) + "-trace", reportCache);
    }

    public void release() {
        store.send(LogFileStore.Message.Type.DESTROY);
    }
}
