// Stand-in for a Qiyu (NIM) SDK internal class (class w of nimlib.session; obfuscated name, not
// served). The tree names it only in cases nothing reaches; its work is the SDK's, so the call
// answers with an exception.
package com.qiyukf.nimlib.session;

import com.qiyukf.nimlib.push.packet.b.c_2;

public class w {
    public static Object a(c_2 property) {
        throw new UnsupportedOperationException("Qiyu NIM internals are not part of this build");
    }
}
