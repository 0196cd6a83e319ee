// Stand-in for the Tencent Beacon (TMS build) SDK's event module (not served). Beacon's event reporting is
// not part of this build, so its storage report answers with an exception.
package com.tencent.tmsbeacon.module;

import java.util.Map;

public final class EventModule {
    public static void a(EventModule module, Map<String, Integer> realtimeCounts, Map<String, Integer> normalCounts) {
        throw new UnsupportedOperationException("Beacon event reporting is not part of this build");
    }
}
