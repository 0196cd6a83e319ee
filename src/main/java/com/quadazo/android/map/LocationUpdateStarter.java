/*
 * Deferred action that starts Tencent location updates for a MapLocator and feeds every fix to the
 * locator's shared callback; MapLocator passes it to a PermissionRequester when locating is
 * switched on.
 */
package com.quadazo.android.map;

import android.os.Looper;

import com.tencent.map.geolocation.TencentLocationRequest;

import kotlin.jvm.functions.Function0;

public final class LocationUpdateStarter extends kotlin.jvm.internal.Lambda implements Function0 {
    final MapLocator locator;

    public final void requestUpdates() {
        // GPS and cached fixes are allowed, direction is not, and fixes are requested every 200
        // ms.
        TencentLocationRequest request = TencentLocationRequest.create()
                .setAllowGPS(true)
                .setAllowDirection(false)
                .setAllowCache(true)
                .setLocMode(10)
                .setInterval(200L)
                .setRequestLevel(3);
        // Looper.myLooper() ties callback delivery to the invoking thread's looper, so this must
        // run on a thread that has one.
        locator.locationManager.requestLocationUpdates(request, locator.locationCallback, Looper.myLooper());
    }

    public LocationUpdateStarter(MapLocator locator) {
        super(0);
        this.locator = locator;
    }

    @Override
    public Object invoke() {
        this.requestUpdates();
        return kotlin.Unit.INSTANCE;
    }
}
