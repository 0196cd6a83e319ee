package com.google.deviceid;

import com.tencent.map.geolocation.TencentLocationListener;

/**
 * Holds the settings plus a ProviderHandler bound to this instance; lastUpdate starts at 0.
 */
public final class TencentLocationProvider
{

	public static TencentLocationProvider instance;
	public final LocationConfig settings;
	public final ProviderHandler callback;
	public long lastUpdate = 0;
	public TencentLocationListener listener;

	public TencentLocationProvider(LocationConfig settings) {
		this.settings = settings;
		callback = new ProviderHandler(this);
	}

}
