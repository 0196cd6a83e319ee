// Stand-in for the Tencent Map SDK internal class kx (obfuscated name, not served). Its work is the SDK's,
// so the call answers with an exception.
package com.tencent.mapsdk.internal;

public class kx {
    public static void a(kx owner, String message, kv payload, int code) {
        throw new UnsupportedOperationException("Tencent Map SDK internals are not part of this build");
    }
}
