// Stand-in for the Tencent Map SDK internal class oj (obfuscated name, not served). Its work is the SDK's,
// so the call answers with an exception.
package com.tencent.mapsdk.internal;

public class oj {
    public void releaseData() {
        throw new UnsupportedOperationException("Tencent Map SDK internals are not part of this build");
    }
}
