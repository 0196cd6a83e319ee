// Stand-in for the Tencent Map SDK's gaya-internal network response (obfuscated name cf, not
// served): the request it answers and its response values (headers and the like).
package com.tencent.gaya.foundation.internal;

import com.tencent.gaya.foundation.api.comps.service.net.NetRequest;
import com.tencent.gaya.framework.tools.KVMap;

public class cf {
    private final NetRequest request;
    private final KVMap.KeyValues values = new KVMap.KeyValues();

    public cf(NetRequest request) {
        this.request = request;
    }

    public static KVMap.KeyValues a(cf response) {
        return response.values;
    }

    public NetRequest getRequest() {
        return request;
    }
}
