/*
 * Holds a Tencent location listener together with a long timestamp, both final and assigned only
 * in the constructor.
 */
package com.google.deviceid;

import com.tencent.map.geolocation.TencentLocationListener;

/**
 * Pairs a location listener with a timestamp.
 */
public final class LocationListenerEntry {

  public final TencentLocationListener listener;
  public final long timestamp;

  public LocationListenerEntry(TencentLocationListener listener, long timestamp) {
    this.listener = listener;
    this.timestamp = timestamp;
  }
}
