/*
 * Receives location fixes from the Tencent location service and stores them on the MapLocator. A
 * fix is used only when the error code is 0 and the location is non-null. A fix equal in both
 * latitude and longitude to the stored lastLatLng is dropped. Otherwise the fix replaces
 * lastLocation and lastLatLng and is passed on as an android Location to the map's location-source
 * listener if one is attached. It is then reported through reportLocation.
 */
package com.google.mapmarker;

import android.location.Location;

import com.quadazo.android.map.MapLocator;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.tencentmap.mapsdk.maps.LocationSource;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

public final class LocationUpdater implements TencentLocationListener {
    public final MapLocator locator;

    public LocationUpdater(MapLocator locator) {
        this.locator = locator;
    }

    @Override
    public final void onLocationChanged(TencentLocation tencentLocation, int i, String str) {
        // A non-zero code or a null location leaves the stored fix unchanged.
        if (i == 0 && tencentLocation != null) {
            double latitude = tencentLocation.getLatitude();
            MapLocator mapLocator = this.locator;
            Double valueOf = null;
            LatLng latLng = mapLocator.lastLatLng;
            Double lastLatitude = latLng != null ? Double.valueOf(latLng.latitude) : null;
            // Skip updates that do not move the position
            if (lastLatitude != null && latitude == lastLatitude) {
                double longitude = tencentLocation.getLongitude();
                LatLng latLng2 = mapLocator.lastLatLng;
                if (latLng2 != null) {
                    valueOf = Double.valueOf(latLng2.longitude);
                }
                if (valueOf != null && longitude == valueOf) {
                    return;
                }
            }
            // Both fields are set before the listener and reportLocation run, so they see the new
            // position; the next fix is compared against this lastLatLng.
            mapLocator.lastLocation = tencentLocation;
            mapLocator.lastLatLng = new LatLng(tencentLocation.getLatitude(), tencentLocation.getLongitude());
            LocationSource.OnLocationChangedListener onLocationChangedListener = mapLocator.locationListener;
            if (onLocationChangedListener != null) {
                Location location = new Location("tencent");
                location.setLatitude(tencentLocation.getLatitude());
                location.setLongitude(tencentLocation.getLongitude());
                onLocationChangedListener.onLocationChanged(location);
            }
            mapLocator.reportLocation();
        }
    }

    @Override
    public final void onStatusUpdate(String str, int i, String str2) {
    }
}
