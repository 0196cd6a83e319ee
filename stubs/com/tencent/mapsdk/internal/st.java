// Stand-in for the Tencent Map SDK internal class st (obfuscated name, not served). The tree names
// it only as a type, in a case nothing reaches.
package com.tencent.mapsdk.internal;

public class st {
    public static class a_2 {
    }
}
