// Stand-in for a Qiyu (NIM) SDK internal class (class e of nimlib.d.b.i; obfuscated name, not
// served). The tree names it only in cases nothing reaches; its work is the SDK's, so the call
// answers with an exception.
package com.qiyukf.nimlib.d.b.i;

import com.qiyukf.nimlib.sdk.msg.model.IMMessage;
import com.qiyukf.nimlib.session.c_2;

public class e {
    public static Object d(c_2 session) {
        throw new UnsupportedOperationException("Qiyu NIM internals are not part of this build");
    }

    public static Object e(IMMessage message) {
        throw new UnsupportedOperationException("Qiyu NIM internals are not part of this build");
    }
}
