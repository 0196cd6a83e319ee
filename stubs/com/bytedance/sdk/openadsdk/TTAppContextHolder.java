// Stand-in for the Pangle SDK's application context holder (not served). The SDK fills it during its own
// start-up, which is not part of this build, so the call answers with an exception.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAppContextHolder {
    private TTAppContextHolder() {
    }

    public static Context getContext() {
        throw new UnsupportedOperationException("Pangle SDK internals are not part of this build");
    }
}
