// Stand-in for the Tencent Location SDK's registry of the RTK positioning listener
// (com.tencent.tencentmap.lbssdk.officialservice, not served): keeps the registered listener.
package com.tencent.tencentmap.lbssdk.officialservice;

public final class RegTxGposListener {
    public static volatile TxGposListener listener;

    public static void registTxGposListener(TxGposListener txGposListener) {
        listener = txGposListener;
    }
}
