package com.google.zuiclient;

import android.content.Context;
import android.content.ServiceConnection;

import com.google.zuiaidl.DeviceIdInterface;

/**
 * Client state of the ZUI device id service: the binding context, its connection and the
 * connected service (null until connected).
 */
public final class OpenDeviceId {
    public Context context;
    public ServiceConnection serviceConnection;
    public DeviceIdInterface deviceIdService;
}
