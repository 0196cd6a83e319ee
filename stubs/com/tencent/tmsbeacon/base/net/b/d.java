// Stand-in for the Tencent Beacon (TMS build) SDK's record of the server clock and gateway (obfuscated
// name b.d, not served): keeps the values of the latest response per host.
package com.tencent.tmsbeacon.base.net.b;

import java.util.HashMap;
import java.util.Map;

public final class d {
    public static final Map<String, Long> serverTimes = new HashMap<>();
    public static final Map<String, String> gatewayIps = new HashMap<>();

    public static synchronized void a(String host, long serverTime, String gatewayIp) {
        serverTimes.put(host, serverTime);
        gatewayIps.put(host, gatewayIp);
    }
}
