/*
 * Maps the device's active network to a NetworkType, using ConnectivityManager and the application
 * context held in ArLog.
 */
package com.google.deviceid;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Kind of the active network, read from ArLog.appContext; NETWORK_NONE without a context or
 * connection.
 */
public final class NetworkMonitor {
  public static NetworkType getNetworkType() {
    Context context = ArLog.appContext;
    if (context == null) {
      return NetworkType.NETWORK_NONE;
    }
    ConnectivityManager manager =
        (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    // A missing connectivity service counts the same as having no network.
    NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
    if (info == null || !info.isConnected()) {
      return NetworkType.NETWORK_NONE;
    }
    // Any connected type other than Wi-Fi, mobile or otherwise, reports NETWORK_MOBILE.
    return info.getType() == ConnectivityManager.TYPE_WIFI
        ? NetworkType.NETWORK_WIFI
        : NetworkType.NETWORK_MOBILE;
  }
}
