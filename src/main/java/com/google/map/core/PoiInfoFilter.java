/*
 * Converts each PoiInfo into a new MapPoi, copying its name and building the position from
 * latlng.x then latlng.y. Each conversion is logged through ke.b.
 */
package com.google.map.core;

import com.tencent.gaya.framework.tools.Streams;
import com.tencent.mapsdk.internal.ke;
import com.tencent.mapsdk.jce.tx_mapsdk.PoiInfo;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;
import com.tencent.tencentmap.mapsdk.maps.model.MapPoi;

public final class PoiInfoFilter extends Streams.ListFilter {
	@Override
	public final Object each(final Object o) {
		final PoiInfo poiInfo = (PoiInfo) o;
		final MapPoi mapPoi = new MapPoi();
		mapPoi.name = poiInfo.name;
		mapPoi.setPosition(new LatLng(poiInfo.latlng.x, poiInfo.latlng.y));
		ke.b("poiInfo :" + poiInfo.name + " pos:" + mapPoi.position);
		return mapPoi;
	}
}
