// Stand-in for a Qiyu (NIM) SDK internal class (class j of nimlib.d.d.e; obfuscated name, not
// served). The tree names it only in cases nothing reaches; its work is the SDK's, so the call
// answers with an exception.
package com.qiyukf.nimlib.d.d.e;

import com.qiyukf.nimlib.push.packet.b.c_2;

public class j {
    public static int i(c_2 first, c_2 second) {
        throw new UnsupportedOperationException("Qiyu NIM internals are not part of this build");
    }
}
