// Stand-in for the Tencent Map SDK's gaya foundation NetFlow settings (not served).
package com.tencent.gaya.foundation.api.comps.service.net;

import java.util.Map;

public interface NetFlow {
    /** Business type by URL rule (host + path, or a regex over it). */
    Map<String, String> getNetFlowRuleMap();

    boolean isEnableLogPrint();
}
