// Stand-in for the Tencent Map SDK internal class I (obfuscated name, not served). A Map SDK runnable of several kinds (R8 lambda group); its bodies are not in this build.
package com.tencent.mapsdk.internal;

public final class I implements Runnable {
    public final int kind;
    public final Object target;

    public I(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        throw new UnsupportedOperationException("Tencent Map SDK internals are not part of this build");
    }
}
