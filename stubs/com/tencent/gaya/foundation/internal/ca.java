// Stand-in for the Tencent Map SDK's gaya-internal event-report target (obfuscated name ca, not served): host (b)
// and path (c) of the report endpoint, and a(events) that queues events again. The report
// pipeline is not part of this build, so re-queueing answers with an exception.
package com.tencent.gaya.foundation.internal;

import java.util.List;

public class ca {
    public String b;
    public String c;

    public void a(List events) {
        throw new UnsupportedOperationException("report pipeline is not part of this build");
    }
}
