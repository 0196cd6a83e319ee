// Stand-in for the Qiyu (NIM) SDK's MsgDeleteSelfOption (not served). The tree builds one from an
// SDK property packet only in cases nothing reaches; reading the packet is the SDK's, so the
// constructor answers with an exception.
package com.qiyukf.nimlib.sdk.msg.model;

import com.qiyukf.nimlib.push.packet.b.c_2;

public class MsgDeleteSelfOption {
    public MsgDeleteSelfOption(c_2 property) {
        throw new UnsupportedOperationException("Qiyu NIM internals are not part of this build");
    }
}
