// Stand-in for the Tencent Location SDK's provider helpers (an internal class, not served): handler
// messages, the anti-mock reasons, fix validity, the conversion of a fix to the GCJ-02 datum that
// Tencent maps use, and the device type sent to the RTK service.
package com.google.deviceid;

import android.location.Location;
import android.net.wifi.ScanResult;
import android.os.Build;
import android.os.Handler;

import java.util.List;

public final class ProviderUtils {
    /** Bit set of the reasons the current fix is taken for fake (16: mock provider). */
    public static int fakeReasons;

    public static void sendLocationMessage(Handler handler, int what, int arg1, int arg2, Object obj) {
        if (handler != null) {
            handler.obtainMessage(what, arg1, arg2, obj).sendToTarget();
        }
    }

    public static void cancelMessage(int what, Handler handler) {
        handler.removeMessages(what);
    }

    public static void scheduleMessage(int what, long delayMillis, Handler handler) {
        handler.sendEmptyMessageDelayed(what, delayMillis);
    }

    /** A scan list is invalid when it has no entry that is not null. */
    public static boolean isInvalidScanList(List<ScanResult> scanList) {
        if (scanList != null) {
            for (ScanResult result : scanList) {
                if (result != null) {
                    return false;
                }
            }
        }
        return true;
    }

    /** A fix is valid with finite coordinates in range that are not both 0. */
    public static boolean isValidLocation(Location location) {
        double lat = location.getLatitude();
        double lon = location.getLongitude();
        return !Double.isNaN(lat) && !Double.isNaN(lon) && Math.abs(lat) <= 90.0d && Math.abs(lon) <= 180.0d
                && (lat != 0.0d || lon != 0.0d);
    }

    /**
     * Writes the fix's WGS-84 position converted to GCJ-02 into out (latitude, longitude); outside
     * China the position is kept as it is. The fix itself is not changed.
     */
    public static void transform(Location location, double[] out) {
        double lat = location.getLatitude();
        double lon = location.getLongitude();
        out[0] = lat;
        out[1] = lon;
        if (lon < 72.004d || lon > 137.8347d || lat < 0.8293d || lat > 55.8271d) {
            return;
        }
        double a = 6378245.0d;
        double ee = 0.00669342162296594323d;
        double x = lon - 105.0d;
        double y = lat - 35.0d;
        double dLat = -100.0d + 2.0d * x + 3.0d * y + 0.2d * y * y + 0.1d * x * y + 0.2d * Math.sqrt(Math.abs(x))
                + (20.0d * Math.sin(6.0d * x * Math.PI) + 20.0d * Math.sin(2.0d * x * Math.PI)) * 2.0d / 3.0d
                + (20.0d * Math.sin(y * Math.PI) + 40.0d * Math.sin(y / 3.0d * Math.PI)) * 2.0d / 3.0d
                + (160.0d * Math.sin(y / 12.0d * Math.PI) + 320.0d * Math.sin(y * Math.PI / 30.0d)) * 2.0d / 3.0d;
        double dLon = 300.0d + x + 2.0d * y + 0.1d * x * x + 0.1d * x * y + 0.1d * Math.sqrt(Math.abs(x))
                + (20.0d * Math.sin(6.0d * x * Math.PI) + 20.0d * Math.sin(2.0d * x * Math.PI)) * 2.0d / 3.0d
                + (20.0d * Math.sin(x * Math.PI) + 40.0d * Math.sin(x / 3.0d * Math.PI)) * 2.0d / 3.0d
                + (150.0d * Math.sin(x / 12.0d * Math.PI) + 300.0d * Math.sin(x / 30.0d * Math.PI)) * 2.0d / 3.0d;
        double radLat = lat / 180.0d * Math.PI;
        double magic = 1.0d - ee * Math.sin(radLat) * Math.sin(radLat);
        double sqrtMagic = Math.sqrt(magic);
        out[0] = lat + dLat * 180.0d / (a * (1.0d - ee) / (magic * sqrtMagic) * Math.PI);
        out[1] = lon + dLon * 180.0d / (a / sqrtMagic * Math.cos(radLat) * Math.PI);
    }

    /** The device model, or "" when the build gives none. */
    public static String getDeviceType() {
        return Build.MODEL == null ? "" : Build.MODEL;
    }
}
