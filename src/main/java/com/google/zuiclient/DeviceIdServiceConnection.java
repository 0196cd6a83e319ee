/*
 * ServiceConnection that keeps OpenDeviceId.deviceIdService in step with the binding: it is set
 * when the service connects and cleared to null when it disconnects.
 */
package com.google.zuiclient;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

import com.google.zuiaidl.DeviceIdInterface;
import com.google.zuiaidl.DeviceIdInterfaceProxy;

/**
 * Hands the connected ZUI service to its OpenDeviceId, and takes it back on disconnect.
 */
public final class DeviceIdServiceConnection implements ServiceConnection {
    public final OpenDeviceId client;

    public DeviceIdServiceConnection(OpenDeviceId client) {
        this.client = client;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        IInterface local = service.queryLocalInterface("com.zui.deviceidservice.IDeviceidInterface");
        // Within the same process, queryLocalInterface can return the service object itself.
        // Otherwise it gives no DeviceIdInterface, so the raw binder is wrapped in a proxy.
        client.deviceIdService = local instanceof DeviceIdInterface ? (DeviceIdInterface) local : new DeviceIdInterfaceProxy(service);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        client.deviceIdService = null;
    }
}
