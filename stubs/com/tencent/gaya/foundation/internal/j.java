// Stand-in for the Tencent Map SDK's gaya-internal Apollo initializer (obfuscated name j, not
// served). It keeps its parameters and whether init has finished; the Apollo cloud-control
// service it starts is not part of this build, so init answers with an exception.
package com.tencent.gaya.foundation.internal;

import com.tencent.gaya.foundation.api.comps.tools.SDKCloudControl;

public class j implements SDKCloudControl {
    private final SDKCloudControl.InitParams params;
    private volatile boolean initialized;

    public j(SDKCloudControl.InitParams params) {
        this.params = params;
    }

    @Override
    public void init(SDKCloudControl.InitParams params, SDKCloudControl.InitListener listener) {
        throw new UnsupportedOperationException("Apollo cloud control is not part of this build");
    }

    /** Marks init as finished. */
    public static void a(j initializer) {
        initializer.initialized = true;
    }

    public static boolean b(j initializer) {
        return initializer.initialized;
    }

    public static SDKCloudControl.InitParams c(j initializer) {
        return initializer.params;
    }
}
