/*
 * Kinds of active network that NetworkMonitor reports: none, Wi-Fi or mobile.
 */
package com.google.deviceid;

public enum NetworkType {
  NETWORK_NONE,
  NETWORK_WIFI,
  NETWORK_MOBILE
}
