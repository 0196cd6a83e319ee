// Stand-in for the Tencent Map SDK's gaya foundation CrashHandler (not served): told of a crash
// before it is reported.
package com.tencent.gaya.foundation.api.comps.monitor;

public interface CrashHandler {
    boolean onCrashSaving(CrashInfo crash);
}
