// Stand-in for the Tencent Map SDK internal class au (obfuscated name, not served). The tree uses
// only its callback interface (a_2), which location2.LocationCameraListener implements.
package com.tencent.mapsdk.internal;

public class au {
    public interface a_2 {
        void a();
    }
}
