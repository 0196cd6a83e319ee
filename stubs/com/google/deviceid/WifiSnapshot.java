// Stand-in for the Tencent Location SDK's wifi snapshot (an internal class, not served): one accepted
// scan with its time and the wifi state, plus what is known of the connected network. EMPTY is
// published when there is no usable scan.
package com.google.deviceid;

import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;

import java.util.Collections;
import java.util.List;

public final class WifiSnapshot {
    public static final WifiSnapshot EMPTY = new WifiSnapshot(Collections.<ScanResult>emptyList(), 0L, WifiManager.WIFI_STATE_UNKNOWN);

    public final List<ScanResult> scanResults;
    public final long time;
    public final int wifiState;
    /** JSON of the connected network ("{}" when none), from WifiUtils.getConnectedWifiJson. */
    public String connectedWifi;
    public boolean connectedInList;
    public boolean connectedValid;

    public WifiSnapshot(List<ScanResult> scanResults, long time, int wifiState) {
        this.scanResults = scanResults;
        this.time = time;
        this.wifiState = wifiState;
    }

    @Override
    public String toString() {
        return "WifiSnapshot{size=" + scanResults.size() + ", time=" + time + ", wifiState=" + wifiState
                + ", connectedWifi=" + connectedWifi + "}";
    }
}
