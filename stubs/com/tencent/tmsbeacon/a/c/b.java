// Stand-in for the Tencent Beacon (TMS build) SDK's global settings (obfuscated name a.c.b, not served):
// plain settings.
package com.tencent.tmsbeacon.a.c;

public final class b {
    public static volatile boolean d;
}
