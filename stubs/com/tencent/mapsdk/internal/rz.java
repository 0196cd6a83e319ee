// Stand-in for the Tencent Map SDK internal class rz (obfuscated name, not served). A map view part; c_ is its inner view.
package com.tencent.mapsdk.internal;

public class rz {
    public Object c_;
}
