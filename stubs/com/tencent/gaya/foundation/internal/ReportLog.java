// Stand-in for the Tencent Map SDK's gaya-internal CLS report log switch (not served; the callers name it ReportLog).
package com.tencent.gaya.foundation.internal;

public final class ReportLog {
    /** Whether the CLS report steps are written to the Android log. */
    public static volatile boolean enabled;

    private ReportLog() {
    }
}
