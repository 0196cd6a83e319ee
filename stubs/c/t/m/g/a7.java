// Stand-in for the Tencent Location SDK's network (wifi) location provider (obfuscated c.t.m.g.a7, not
// served). The SDK's providers are not part of this build (the TencentLocationManager stand-in does the
// locating), so starting, stopping or resetting this one answers with an exception. Its scan state is
// kept as plain fields for its handler (ProviderHandler mode 0), which works under lock m; a(a7, Intent)
// takes in a scan-results broadcast and f(a7) asks Android for a new scan.
package c.t.m.g;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Handler;

import com.google.deviceid.LocationController;

import java.util.HashSet;
import java.util.List;

public class a7 {
    /** Interval of the provider's wifi scans, in milliseconds. */
    public long l;
    public final Object m = new Object();
    public Context b_3;
    public WifiManager c;
    /** The scan handler (messages 1201-1204); null while the provider is stopped. */
    public Handler g;
    /** The latest raw scan. */
    public List<ScanResult> h;
    /** The latest scan, without invalid and repeated BSSIDs. */
    public List<ScanResult> i;
    /** BSSID + level of each entry of the last scan handed on. */
    public HashSet<String> d = new HashSet<>();
    /** "SSID,BSSID|" of the first 20 entries of the latest raw scan. */
    public String k = "";

    public void b(LocationController controller, Object params, Object state, boolean daemon) {
        throw new UnsupportedOperationException("The location SDK's network provider is not part of this build");
    }

    public void d() {
        throw new UnsupportedOperationException("The location SDK's network provider is not part of this build");
    }

    public void e() {
        throw new UnsupportedOperationException("The location SDK's network provider is not part of this build");
    }

    /** A scan-results broadcast: the results become h and the handler is told (1202). */
    public static void a(a7 provider, Intent intent) {
        if (WifiManager.SCAN_RESULTS_AVAILABLE_ACTION.equals(intent.getAction()) && provider.c != null) {
            provider.h = provider.c.getScanResults();
            if (provider.g != null) {
                provider.g.sendEmptyMessage(1202);
            }
        }
    }

    /** Whether Android accepted the scan request. */
    public static boolean f(a7 provider) {
        return provider.c != null && provider.c.startScan();
    }
}
