// Stand-in for the Tencent Map SDK internal class lb (obfuscated name, not served). A job-cancel callback keyed by reason.
package com.tencent.mapsdk.internal;

public abstract class lb {
    public abstract void b(String reason);
}
