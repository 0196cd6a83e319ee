// Stand-in for the GroMore (Pangle mediation) SDK's initializer holder (not served); the SDK's loaders are
// not part of this build, so the call answers with an exception.
package com.bytedance.sdk.gromore.init;

import android.content.Context;

import com.bytedance.sdk.openadsdk.core.CsjLoader;

public final class DispatchAdSdkInitializerHolder {
    private DispatchAdSdkInitializerHolder() {
    }

    public static CsjLoader getCsjLoader(Context context) {
        throw new UnsupportedOperationException("GroMore SDK internals are not part of this build");
    }
}
