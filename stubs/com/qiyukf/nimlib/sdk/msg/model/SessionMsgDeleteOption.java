// Stand-in for the Qiyu (NIM) SDK's SessionMsgDeleteOption (not served). The tree builds one from
// an SDK property packet only in a case nothing reaches; reading the packet is the SDK's, so the
// call answers with an exception.
package com.qiyukf.nimlib.sdk.msg.model;

import com.qiyukf.nimlib.push.packet.b.c_2;

public class SessionMsgDeleteOption {
    public static SessionMsgDeleteOption fromProperty(c_2 property) {
        throw new UnsupportedOperationException("Qiyu NIM internals are not part of this build");
    }
}
