// Stand-in for the Tencent Map SDK internal class cn (obfuscated name, not served). Its work is the SDK's,
// so the call answers with an exception.
package com.tencent.mapsdk.internal;

import com.tencent.gaya.foundation.api.comps.tools.SDKLog;

import java.io.File;

public class cn {
    public static void a(SDKLog log, File file) {
        throw new UnsupportedOperationException("Tencent Map SDK internals are not part of this build");
    }

    public static void g(String value) {
        throw new UnsupportedOperationException("Tencent Map SDK internals are not part of this build");
    }
}
