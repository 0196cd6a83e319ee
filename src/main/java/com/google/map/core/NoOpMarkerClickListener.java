/*
 * Returns false for every marker click and never reads the marker passed in.
 */
package com.google.map.core;

import com.tencent.tencentmap.mapsdk.maps.TencentMap;
import com.tencent.tencentmap.mapsdk.maps.model.Marker;

public final class NoOpMarkerClickListener implements TencentMap.OnMarkerClickListener {
	@Override
	public final boolean onMarkerClick(final Marker marker) {
		return false;
	}
}
