// Stand-in for the Pangle SDK's foreground/background listener (class c of openadsdk.z; obfuscated name,
// not served) around the SDK function it was given. Telling the SDK is its own work, not part of this
// build, so the calls answer with an exception.
package com.bytedance.sdk.openadsdk.z;

import java.util.function.Function;

public class c_2 {
    public final Function function;

    public c_2(Function function) {
        this.function = function;
    }

    public void c() {
        throw new UnsupportedOperationException("Pangle SDK internals are not part of this build");
    }

    public void e() {
        throw new UnsupportedOperationException("Pangle SDK internals are not part of this build");
    }
}
