// Stand-in for the Tencent Map SDK's gaya foundation CrashInfo (not served): what is known of one
// crash.
package com.tencent.gaya.foundation.api.comps.monitor;

public interface CrashInfo {
    boolean isNativeCrash();

    String crashType();

    String crashCategory();

    String crashSubType();

    String message();

    String crashAddress();

    String crashStack();

    long crashTime();

    String userId();

    String deviceId();

    String crashUUID();

    String processName();

    String threadName();

    String extraMessage();

    int nativeSignalCode();
}
