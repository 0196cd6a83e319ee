// Stand-in for the Tencent GDT ad SDK's global settings (ad services are not rebuilt): keeps what the app sets.
package com.qq.e.comm.managers.setting;

import java.util.HashMap;
import java.util.Map;

public final class GlobalSetting {
    private static final Map<String, String> extraUserData = new HashMap<>();
    private static volatile int channel;

    private GlobalSetting() {
    }

    public static void setExtraUserData(Map<String, String> data) {
        synchronized (extraUserData) {
            extraUserData.putAll(data);
        }
    }

    public static void setChannel(int value) {
        channel = value;
    }
}
