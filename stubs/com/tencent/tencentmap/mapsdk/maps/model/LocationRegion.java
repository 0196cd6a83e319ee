// Stand-in for the Tencent Map SDK's LocationRegion model (not served): the region the location
// lies in, and the listener told when it changes.
package com.tencent.tencentmap.mapsdk.maps.model;

public class LocationRegion {
    public interface LocationRegionChangedListener {
        void onLocationRegionChanged(LocationRegion previous, LocationRegion current);
    }
}
