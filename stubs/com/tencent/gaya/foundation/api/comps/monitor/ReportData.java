// Stand-in for the Tencent Map SDK's gaya foundation ReportData (not served): one report event;
// its builder is the gaya-internal bk.
package com.tencent.gaya.foundation.api.comps.monitor;

import com.tencent.gaya.foundation.internal.bk;

import java.util.Map;

public interface ReportData {
    Factory Companion = new Factory();

    Type type();

    String code();

    Map params();

    boolean isRealtime();

    enum Type { Event }

    final class Factory {
        public bk newBuilder() {
            return new bk();
        }
    }
}
