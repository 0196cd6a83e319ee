package com.google.deviceid;

/**
 * The device id that the location SDK was given (setDeviceID), kept in memory.
 */
public final class DeviceIdStore {
    public static volatile String deviceId;
}
