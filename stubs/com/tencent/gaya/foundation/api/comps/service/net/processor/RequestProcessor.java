// Stand-in for the Tencent Map SDK's gaya foundation RequestProcessor (not served).
package com.tencent.gaya.foundation.api.comps.service.net.processor;

import com.tencent.gaya.foundation.api.comps.service.net.NetRequest;

public interface RequestProcessor {
    void onRequest(NetRequest request);
}
