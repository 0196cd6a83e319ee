// Stand-in for the Tencent Map SDK's gaya foundation NetUtil (not served): network facts read from
// the ConnectivityManager.
package com.tencent.gaya.foundation.api.comps.service.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.telephony.TelephonyManager;

import com.tencent.gaya.foundation.api.comps.models.info.AndroidSystem;

import java.net.InetAddress;

public final class NetUtil {
    private NetUtil() {
    }

    /** The DNS servers of the active network, e.g. "dns:8.8.8.8,8.8.4.4;", or "" if unknown. */
    public static String getDns(Context context) {
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            Network network = manager.getActiveNetwork();
            LinkProperties properties = network == null ? null : manager.getLinkProperties(network);
            if (properties == null) return "";
            StringBuilder dns = new StringBuilder("dns:");
            for (InetAddress address : properties.getDnsServers()) {
                if (dns.length() > 4) dns.append(',');
                dns.append(address.getHostAddress());
            }
            return dns.append(';').toString();
        } catch (Exception e) {
            return "";
        }
    }

    public static AndroidSystem.NetworkType getNetworkType(Context context) {
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            Network network = manager.getActiveNetwork();
            NetworkCapabilities caps = network == null ? null : manager.getNetworkCapabilities(network);
            if (caps == null) return AndroidSystem.NetworkType.NET_UNKNOWN;
            if (caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) return AndroidSystem.NetworkType.NET_WIFI;
            if (!caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) return AndroidSystem.NetworkType.NET_OTH;
            TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            switch (telephony.getDataNetworkType()) {
                case TelephonyManager.NETWORK_TYPE_GPRS:
                case TelephonyManager.NETWORK_TYPE_EDGE:
                case TelephonyManager.NETWORK_TYPE_CDMA:
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                case TelephonyManager.NETWORK_TYPE_IDEN:
                    return AndroidSystem.NetworkType.NET_2G;
                case TelephonyManager.NETWORK_TYPE_LTE:
                    return AndroidSystem.NetworkType.NET_4G;
                case TelephonyManager.NETWORK_TYPE_NR:
                    return AndroidSystem.NetworkType.NET_5G;
                case TelephonyManager.NETWORK_TYPE_UNKNOWN:
                    return AndroidSystem.NetworkType.NET_UNKNOWN;
                default:
                    return AndroidSystem.NetworkType.NET_3G;
            }
        } catch (Exception e) {
            return AndroidSystem.NetworkType.NET_UNKNOWN;
        }
    }
}
