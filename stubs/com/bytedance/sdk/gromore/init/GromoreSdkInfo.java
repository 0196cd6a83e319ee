// Stand-in for the GroMore (Pangle mediation) SDK's version info (not served); the SDK is not part of this
// build, so the call answers with an exception.
package com.bytedance.sdk.gromore.init;

public final class GromoreSdkInfo {
    private GromoreSdkInfo() {
    }

    public static String getVersion() {
        throw new UnsupportedOperationException("GroMore SDK internals are not part of this build");
    }
}
