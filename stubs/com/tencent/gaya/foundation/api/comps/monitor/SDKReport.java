// Stand-in for the Tencent Map SDK's gaya foundation SDKReport component interface (not served).
package com.tencent.gaya.foundation.api.comps.monitor;

public interface SDKReport {
    void report(ReportData data);

    void report(NaiveEventData data);
}
