// Stand-in for the Tencent Location SDK's native-library helper (com.tencent.map.geolocation.util,
// not served). The SDK's native code is not part of this build: the code-guard switch is kept as a
// plain setting.
package com.tencent.map.geolocation.util;

public final class SoUtils {
    public static volatile boolean codeGuarder;

    public static void fun_x(boolean enabled) {
        codeGuarder = enabled;
    }
}
