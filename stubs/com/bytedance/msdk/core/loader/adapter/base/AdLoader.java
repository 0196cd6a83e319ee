// Stand-in for the GroMore (Pangle mediation) SDK's ad loader base (not served). Reporting a failed load
// to the mediation layer is the SDK's work, not part of this build, so that call answers with an exception.
package com.bytedance.msdk.core.loader.adapter.base;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.core.config.AdLoaderParams;

public abstract class AdLoader {
    protected final AdLoaderParams params;

    public AdLoader(AdLoaderParams params) {
        this.params = params;
    }

    public abstract String getSdkVersion(String sdkName);

    public void onAdLoadFailed(AdError error) {
        throw new UnsupportedOperationException("GroMore SDK internals are not part of this build");
    }
}
