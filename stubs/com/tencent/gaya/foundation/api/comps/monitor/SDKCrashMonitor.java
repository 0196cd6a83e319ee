// Stand-in for the Tencent Map SDK's gaya foundation SDKCrashMonitor component interface (not
// served).
package com.tencent.gaya.foundation.api.comps.monitor;

import java.util.List;

public interface SDKCrashMonitor {
    void enterUserScene(String scene);

    void exitUserScene(String scene);

    void putExtraData(String key, String value);

    void registerCrashHandler(CrashHandler handler);

    void unregisterCrashHandler(CrashHandler handler);

    void setDeviceId(String deviceId);

    void setDeviceModel(String deviceModel);

    void setProductKey(String product, String key);

    void setProductUserId(String product, String userId);

    void setProductVersion(String product, String version);

    void updateUserSceneTag(int tag);

    void addFilterRules(List<String> rules);

    void log(String level, String message);

    void reportCaughtException(Thread thread, Throwable throwable, String extraMessage, byte[] extraData, boolean withCallback);

    void reportCrash(CrashInfo crashInfo);

    final class Options {
        public enum Attribute {
            CRASH_ENABLE, NATIVE_CRASH_ENABLE, ANR_ENABLE, DEBUG_ENABLE, PRIVACY, ANR_TRACE_ENABLE,
            ANR_RECORD_MAIN_STACK, MAX_LOG_SIZE
        }
    }
}
