package com.google.deviceid;

import com.tencent.map.geolocation.TencentLocationListener;

/**
 * Holds the location SDK's state plus a ProviderHandler bound to this instance; startTime starts at 0.
 */
public final class TencentLocationProvider
{

	public static TencentLocationProvider instance;
	public final PermissionInfo2 permissionInfo;
	public final ProviderHandler handler;
	public long startTime = 0;
	public TencentLocationListener listener;

	public TencentLocationProvider(PermissionInfo2 permissionInfo) {
		this.permissionInfo = permissionInfo;
		handler = new ProviderHandler(this);
	}

}
