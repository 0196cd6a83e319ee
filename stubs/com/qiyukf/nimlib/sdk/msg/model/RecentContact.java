// Stand-in for the Qiyu (NIM) SDK's recent-contact interface (not served). The tree only passes it
// on, so no members are named.
package com.qiyukf.nimlib.sdk.msg.model;

public interface RecentContact {
}
