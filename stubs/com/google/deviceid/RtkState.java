// Stand-in for the Tencent Location SDK's RTK provider state (an internal class, not served), as plain
// fields: whether the native RTK engine runs, its mode, the handler (mode 6) that feeds it, the
// positioning listener to register, the last start attempt and the device ids sent to it.
package com.google.deviceid;

import com.tencent.tencentmap.lbssdk.officialservice.TxGposListener;

public final class RtkState {
    public static boolean started;
    public static int rtkMode;

    public ProviderHandler handler;
    public TxGposListener gposListener;
    public long lastStartTime;
    public String deviceType = "";
    public String uniId = "";
}
