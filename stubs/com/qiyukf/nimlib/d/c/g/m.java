// Stand-in for a Qiyu (NIM) SDK internal class (class m of nimlib.d.c.g; obfuscated name, not
// served). The tree names it only in cases nothing reaches; its work is the SDK's, so the call
// answers with an exception.
package com.qiyukf.nimlib.d.c.g;

import com.qiyukf.nimlib.sdk.msg.constant.MsgTypeEnum;

public class m {
    public static Object g(MsgTypeEnum type) {
        throw new UnsupportedOperationException("Qiyu NIM internals are not part of this build");
    }
}
