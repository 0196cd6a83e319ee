// Stand-in for the Tencent Map SDK's gaya framework OpenSDK entry (not served). The gaya runtime
// that creates business contexts is not part of this build, so no context is ever available.
package com.tencent.gaya.framework;

public final class OpenSDK {
    private final int bizId;

    private OpenSDK(int bizId) {
        this.bizId = bizId;
    }

    public static OpenSDK withBiz(int bizId) {
        return new OpenSDK(bizId);
    }

    public BizContext getBizContext() {
        throw new IllegalStateException("no gaya business context for biz " + bizId + ": the Tencent Map SDK runtime is not present");
    }
}
