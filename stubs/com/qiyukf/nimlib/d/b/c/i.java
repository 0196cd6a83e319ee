// Stand-in for a Qiyu (NIM) SDK internal class (class i of nimlib.d.b.c; obfuscated name, not
// served). The tree names it only in cases nothing reaches; its work is the SDK's, so the call
// answers with an exception.
package com.qiyukf.nimlib.d.b.c;

import com.qiyukf.nimlib.d.d.c.k;

public class i {
    public static void b(k owner, com.qiyukf.nimlib.d.d.a_2 item) {
        throw new UnsupportedOperationException("Qiyu NIM internals are not part of this build");
    }
}
