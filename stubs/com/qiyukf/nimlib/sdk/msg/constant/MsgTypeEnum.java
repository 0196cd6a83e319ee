// Stand-in for the Qiyu (NIM) SDK's message type enum (not served). The tree only reads a type's
// number, in a case nothing reaches, so no constants are named.
package com.qiyukf.nimlib.sdk.msg.constant;

public enum MsgTypeEnum {
    ;

    private final int value;

    MsgTypeEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
