package com.google.zuiaidl;

import android.os.IBinder;

/**
 * Client side of a bound ZUI device id service; callers transact on remote.
 */
public final class DeviceIdInterfaceProxy implements DeviceIdInterface {
    public final IBinder remote;

    public DeviceIdInterfaceProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
