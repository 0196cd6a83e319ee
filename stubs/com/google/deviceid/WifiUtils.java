// Stand-in for the Tencent Location SDK's wifi helpers (an internal class, not served), done with
// Android's WifiManager.
package com.google.deviceid;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import org.json.JSONObject;

public final class WifiUtils {
    /** Set when a wifi call was refused for lack of permission; the wifi provider consumes it. */
    public static boolean permissionDenied;

    /** True when wifi is off and scanning without wifi is not available either. */
    public static boolean isScanUnavailable(Context context) {
        WifiManager manager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return manager == null || (!manager.isWifiEnabled() && !manager.isScanAlwaysAvailable());
    }

    /**
     * The connected network as {"mac": BSSID without colons, "ssid": ...}, or "{}" when there is
     * none or it cannot be read.
     */
    public static String getConnectedWifiJson(Context context) {
        try {
            WifiManager manager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            WifiInfo info = manager == null ? null : manager.getConnectionInfo();
            if (info == null || info.getBSSID() == null || info.getNetworkId() == -1) {
                return "{}";
            }
            JSONObject json = new JSONObject();
            json.put("mac", info.getBSSID().replace(":", ""));
            json.put("ssid", info.getSSID());
            return json.toString();
        } catch (SecurityException e) {
            permissionDenied = true;
            return "{}";
        } catch (Exception e) {
            return "{}";
        }
    }
}
