// Stand-in for the Tencent Beacon (TMS build) SDK's event store (obfuscated name event.a.a, not served).
// Beacon's event database is not part of this build, so reading it answers with an exception.
package com.tencent.tmsbeacon.event.a;

import java.util.Map;

public final class a_2 {
    private static final a_2 instance = new a_2();

    public static a_2 a() {
        return instance;
    }

    public Map<String, Integer> b(String table) {
        throw new UnsupportedOperationException("Beacon event database is not part of this build");
    }
}
