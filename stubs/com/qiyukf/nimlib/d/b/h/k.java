// Stand-in for a Qiyu (NIM) SDK internal class (class k of nimlib.d.b.h; obfuscated name, not
// served). The tree names it only in cases nothing reaches; its work is the SDK's, so the call
// answers with an exception.
package com.qiyukf.nimlib.d.b.h;

import com.qiyukf.nimlib.push.packet.b.c_2;
import com.qiyukf.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.qiyukf.nimlib.sdk.msg.model.SessionAckInfo;

public class k {
    public static Object b(String sessionId, SessionTypeEnum sessionType, SessionAckInfo ackInfo) {
        throw new UnsupportedOperationException("Qiyu NIM internals are not part of this build");
    }

    public static Object d(c_2 property) {
        throw new UnsupportedOperationException("Qiyu NIM internals are not part of this build");
    }
}
