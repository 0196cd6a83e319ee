// Stand-in for the Tencent Map SDK's JCE PoiInfo (not served): a POI as the map engine reports it.
package com.tencent.mapsdk.jce.tx_mapsdk;

import android.graphics.PointF;

public class PoiInfo {
    public String name;
    public PointF latlng;
}
