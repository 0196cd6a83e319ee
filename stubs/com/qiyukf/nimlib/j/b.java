// Stand-in for a Qiyu (NIM) SDK internal class (class b of nimlib.j; obfuscated name, not
// served). The tree names it only in cases nothing reaches; its work is the SDK's, so the call
// answers with an exception.
package com.qiyukf.nimlib.j;

import com.qiyukf.nimlib.session.q;

public class b {
    public static Object d(q session) {
        throw new UnsupportedOperationException("Qiyu NIM internals are not part of this build");
    }
}
