// Stand-in for a Qiyu (NIM) SDK internal class (class h of nimlib.d.b.h; obfuscated name, not
// served). The tree names it only in cases nothing reaches; its work is the SDK's, so the call
// answers with an exception.
package com.qiyukf.nimlib.d.b.h;

import com.qiyukf.nimlib.push.packet.b.c_2;

public class h {
    public static Object b(c_2 property) {
        throw new UnsupportedOperationException("Qiyu NIM internals are not part of this build");
    }
}
