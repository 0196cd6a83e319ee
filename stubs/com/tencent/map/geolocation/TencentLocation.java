// Stand-in for the Tencent Location SDK (com.tencent.map.geolocation): one location fix.
package com.tencent.map.geolocation;

public interface TencentLocation {
    double getLatitude();

    double getLongitude();

    /** The administrative names are "" when the request level or the geocoder gives none. */
    String getProvince();

    String getCity();

    String getDistrict();

    /** "gps" or "network": the Android provider the fix came from. */
    String getProvider();

    /** When the fix was taken, in milliseconds since the epoch. */
    long getTime();
}
