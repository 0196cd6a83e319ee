package com.google.deviceid;

/**
 * Receives the id a device id service gave, and whether that service counts as supported.
 */
public interface DeviceIdCallback {
    void onOaidResult(String oaid, boolean supported);
}
