package com.google.zuiaidl;

import android.os.IInterface;

/**
 * Lenovo ZUI device id service (com.zui.deviceidservice.IDeviceidInterface).
 */
public interface DeviceIdInterface extends IInterface {
}
