// Stand-in for the Tencent Map SDK internal class ig (obfuscated name, not served). A map layer of the layer graph; its work is the engine's, which is not in this build.
package com.tencent.mapsdk.internal;

public class ig {
    public void a() {
        throw new UnsupportedOperationException("Tencent Map SDK internals are not part of this build");
    }

    /** A copy of this layer. */
    public ig h() {
        throw new UnsupportedOperationException("Tencent Map SDK internals are not part of this build");
    }
}
