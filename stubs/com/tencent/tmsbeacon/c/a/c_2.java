// Stand-in for the Tencent Beacon (TMS build) SDK's report builder (obfuscated name c.a.c, not served): its
// parameters and the sink it hands them to, set by whoever builds it.
package com.tencent.tmsbeacon.c.a;

import java.util.HashMap;
import java.util.Map;

public final class c_2 {
    final Map<String, String> params = new HashMap<>();
    public Sink sink;

    public static Map<String, String> a(c_2 reporter) {
        return reporter.params;
    }

    public static Sink b(c_2 reporter) {
        return reporter.sink;
    }

    public interface Sink {
        void a(Map<String, String> params);
    }
}
