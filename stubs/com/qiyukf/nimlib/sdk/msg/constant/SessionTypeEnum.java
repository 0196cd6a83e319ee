// Stand-in for the Qiyu (NIM) SDK's session type enum (not served). The tree only passes it on, so
// no constants are named.
package com.qiyukf.nimlib.sdk.msg.constant;

public enum SessionTypeEnum {
}
