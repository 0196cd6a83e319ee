package com.google.apollo;

import com.tencent.gaya.framework.SDKContext;

/**
 * Settings of the Apollo cloud-control client: the SDK context it works in.
 */
public final class ApolloConfig {
    private final SDKContext sdkContext;

    public ApolloConfig(SDKContext sdkContext) {
        this.sdkContext = sdkContext;
    }

    public SDKContext sdkContext() {
        return sdkContext;
    }
}
