// Stand-in for the Tencent Location SDK's RTK positioning listener type (com.tencent.tencentmap.lbssdk
// .officialservice, not served); the SDK calls none of its members in this build.
package com.tencent.tencentmap.lbssdk.officialservice;

public interface TxGposListener {
}
