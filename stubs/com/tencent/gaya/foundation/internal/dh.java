// Stand-in for the Tencent Map SDK's gaya-internal class dh (obfuscated name, not served): the tree names
// only its nested type a_2.
package com.tencent.gaya.foundation.internal;

public class dh {
    public static class a_2 {
    }
}
