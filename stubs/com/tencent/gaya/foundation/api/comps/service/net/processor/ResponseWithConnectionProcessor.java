// Stand-in for the Tencent Map SDK's gaya foundation ResponseWithConnectionProcessor (not served).
package com.tencent.gaya.foundation.api.comps.service.net.processor;

import com.tencent.gaya.foundation.api.comps.service.net.NetResponse;

import java.net.URLConnection;

public abstract class ResponseWithConnectionProcessor {
    public abstract void onResponseConnection(URLConnection connection, NetResponse response);
}
