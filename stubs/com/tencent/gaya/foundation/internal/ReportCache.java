// Stand-in for the Tencent Map SDK's gaya-internal report cache (not served; the callers name it
// ReportCache): remembers the log and trace files already packed for a report.
package com.tencent.gaya.foundation.internal;

import com.tencent.gaya.foundation.api.comps.tools.logger.LogBrief;
import com.tencent.gaya.framework.SDKContext;

import java.io.File;

public class ReportCache {
    public final LogBrief indexBrief = new LogBrief();

    public ReportCache(SDKContext context) {
    }

    public synchronized void addLogFile(File file) {
        indexBrief.logFiles.add(file);
    }

    public synchronized void addTraceFile(File file) {
        indexBrief.traceFiles.add(file);
    }

    public synchronized void release() {
        indexBrief.logFiles.clear();
        indexBrief.traceFiles.clear();
    }
}
