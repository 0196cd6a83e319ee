// Stand-in for the Tencent Map SDK internal class ff (obfuscated name, not served). A deferred task.
package com.tencent.mapsdk.internal;

public interface ff {
    void a();
}
