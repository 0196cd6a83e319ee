// Stand-in for the Tencent Map SDK's gaya-internal log filter (not served; the callers name it
// LogFilter): whether log lines go out at all.
package com.tencent.gaya.foundation.internal;

public class LogFilter {
    public final boolean enabled;

    public LogFilter(boolean enabled) {
        this.enabled = enabled;
    }
}
