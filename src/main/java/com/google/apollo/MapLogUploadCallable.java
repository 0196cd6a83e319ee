/*
 * Task that, when run, builds a POST request to a fixed log-upload endpoint using the builder
 * obtained from cb.c(reporter), adds the stored headers and body, and returns the result of
 * performing the request.
 */
package com.google.apollo;

import com.tencent.gaya.foundation.api.comps.service.net.NetRequest;
import com.tencent.gaya.foundation.internal.cb;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

public final class MapLogUploadCallable implements Callable {

    public final cb reporter;
    public final Map headers;
    public final byte[] body;

    public MapLogUploadCallable(cb reporter, HashMap headers, byte[] body) {
        this.reporter = reporter;
        this.headers = headers;
        this.body = body;
    }

    @Override
    public Object call() {

        NetRequest mapRequest = cb.c(reporter)
                .newBuilder()
                .url("https://sdkgw.map.qq.com/sdk/log")
                .netMethod(NetRequest.NetMethod.POST)
                .header(headers)
                .postData(body).build();

        // POST is set on the builder and passed again to doRequest.
        return mapRequest.doRequest(NetRequest.NetMethod.POST);
    }
}
