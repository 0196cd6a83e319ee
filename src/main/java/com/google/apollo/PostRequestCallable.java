/*
 * Task that POSTs the stored body to an https URL and returns the request result. The URL's
 * authority and path are taken from the b and c fields of the object returned by bh.a(reporter).
 */
package com.google.apollo;

import android.net.Uri;

import com.tencent.gaya.foundation.api.comps.service.SDKNetwork;
import com.tencent.gaya.foundation.api.comps.service.net.NetRequest;
import com.tencent.gaya.foundation.internal.bh;
import com.tencent.gaya.foundation.internal.ca;

import java.util.concurrent.Callable;

public final class PostRequestCallable implements Callable {

    public final bh reporter;

    public final SDKNetwork network;

    public final byte[] body;

    public PostRequestCallable(bh reporter, SDKNetwork network, byte[] body) {
        this.reporter = reporter;
        this.network = network;
        this.body = body;
    }

    @Override
    public Object call() {

        NetRequest.Builder builder = network.newBuilder();
        ca config = bh.a(reporter);
        return builder
                .url(new Uri.Builder().scheme("https").authority(config.b).path(config.c).toString())
                .postData(body)
                .build()
                .doRequest(NetRequest.NetMethod.POST);
    }
}
