// Stand-in for the Tencent Location SDK's RTK engine binding (com.tencent.tencentmap.lbssdk
// .officialservice, a native library, not served). The native engine is not part of this build, so
// each call answers with an exception.
package com.tencent.tencentmap.lbssdk.officialservice;

public final class TencentRtkJni {
    private static final String NO_ENGINE = "The native RTK engine is not part of this build";

    public static void setGlobalConfigStringValue(byte[] key, byte[] value) {
        throw new UnsupportedOperationException(NO_ENGINE);
    }

    public static void stopRtk() {
        throw new UnsupportedOperationException(NO_ENGINE);
    }

    public static void startLog(boolean enabled) {
        throw new UnsupportedOperationException(NO_ENGINE);
    }

    public static int startRtk(String key, String password, String deviceType, String uniId, int interval, int mode, int flags, String host, int port, String format) {
        throw new UnsupportedOperationException(NO_ENGINE);
    }
}
