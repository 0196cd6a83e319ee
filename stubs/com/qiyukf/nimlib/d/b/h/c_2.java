// Stand-in for a Qiyu (NIM) SDK internal class (class c of nimlib.d.b.h; obfuscated name, not
// served). The tree names it only in cases nothing reaches; its work is the SDK's, so the call
// answers with an exception.
package com.qiyukf.nimlib.d.b.h;

import com.qiyukf.nimlib.sdk.msg.model.MsgDeleteSelfOption;

public class c_2 {
    public static int c(MsgDeleteSelfOption first, MsgDeleteSelfOption second) {
        throw new UnsupportedOperationException("Qiyu NIM internals are not part of this build");
    }
}
