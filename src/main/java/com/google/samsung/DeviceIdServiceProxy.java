package com.google.samsung;

import android.os.IBinder;

import com.google.ad.AlipayUtils;

/**
 * Client side of a bound Samsung device id service.
 */
public final class DeviceIdServiceProxy implements DeviceIdService {
    public final IBinder remote;

    public DeviceIdServiceProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    // Transaction 1 answers the OAID.
    public String getOaid() {
        return AlipayUtils.transactForString(remote, "com.samsung.android.deviceidservice.IDeviceIdService", 1, null);
    }
}
