// Stand-in for the Tencent Map SDK internal class gr (obfuscated name, not served). A versioned cache entry.
package com.tencent.mapsdk.internal;

public class gr {
    public final long version;

    public gr(long version) {
        this.version = version;
    }
}
