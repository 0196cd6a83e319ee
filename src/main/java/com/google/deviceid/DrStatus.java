package com.google.deviceid;

/**
 * State of the dead-reckoning engine: whether it can run on this device.
 */
public final class DrStatus {
    public boolean supported;
}
