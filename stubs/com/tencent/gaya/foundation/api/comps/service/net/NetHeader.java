// Stand-in for the Tencent Map SDK's gaya foundation NetHeader (not served).
package com.tencent.gaya.foundation.api.comps.service.net;

import java.util.Map;

public interface NetHeader {
    Map all();

    String readReqHeaderValue(String key);

    String readRespHeaderValue(String key);
}
