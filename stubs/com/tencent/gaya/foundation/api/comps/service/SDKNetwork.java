// Stand-in for the Tencent Map SDK's gaya foundation SDKNetwork component interface (not served).
package com.tencent.gaya.foundation.api.comps.service;

import com.tencent.gaya.foundation.api.comps.service.net.NetRequest;
import com.tencent.gaya.foundation.api.comps.service.net.NetResponse;

public interface SDKNetwork {
    NetRequest.Builder newBuilder();

    NetResponse doRequest(NetRequest request);
}
