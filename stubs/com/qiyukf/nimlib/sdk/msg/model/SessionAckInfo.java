// Stand-in for the Qiyu (NIM) SDK's session read-receipt info (not served). The tree only passes
// it on, so it has no members.
package com.qiyukf.nimlib.sdk.msg.model;

public class SessionAckInfo {
}
