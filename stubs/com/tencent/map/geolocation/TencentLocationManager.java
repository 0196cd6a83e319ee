// Stand-in for the Tencent Location SDK (com.tencent.map.geolocation): hands on the fixes of
// Android's LocationManager (the GPS provider when the request allows it, and the network
// provider) as TencentLocations, with province, city and district from android.location.Geocoder
// where it answers and the request level asks for them (3 or more).
package com.tencent.map.geolocation;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class TencentLocationManager {
    /** Dead-reckoning type for walking. */
    public static final int DR_TYPE_WALK = 1;

    private static TencentLocationManager instance;
    private static boolean userAgreePrivacy;

    private final Context context;
    private final LocationManager locationManager;
    private final Geocoder geocoder;
    private final Map<TencentLocationListener, LocationListener> forwards = new HashMap<>();

    private TencentLocationManager(Context context) {
        this.context = context.getApplicationContext();
        this.locationManager = this.context.getSystemService(LocationManager.class);
        this.geocoder = new Geocoder(this.context);
    }

    public static synchronized TencentLocationManager getInstance(Context context) {
        if (instance == null) {
            instance = new TencentLocationManager(context);
        }
        return instance;
    }

    public static void setUserAgreePrivacy(boolean agree) {
        userAgreePrivacy = agree;
    }

    /**
     * Returns 0 when updates start, 1 when they cannot: the user has not agreed to the privacy
     * policy or the app lacks location permission. A listener already registered is replaced.
     */
    public int requestLocationUpdates(final TencentLocationRequest request, final TencentLocationListener listener, Looper looper) {
        if (!userAgreePrivacy) {
            return 1;
        }
        removeUpdates(listener);
        final LocationListener forward = location -> listener.onLocationChanged(toTencentLocation(location, request), 0, "OK");
        Location last = null;
        try {
            for (String provider : new String[] {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                if (locationManager.getAllProviders().contains(provider) && (request.allowGPS || !provider.equals(LocationManager.GPS_PROVIDER))) {
                    locationManager.requestLocationUpdates(provider, request.interval, 0f, forward, looper);
                    Location known = locationManager.getLastKnownLocation(provider);
                    if (known != null && (last == null || known.getTime() > last.getTime())) {
                        last = known;
                    }
                }
            }
        } catch (SecurityException e) {
            locationManager.removeUpdates(forward);
            return 1;
        }
        forwards.put(listener, forward);
        if (request.allowCache && last != null) {
            final Location cached = last;
            new Handler(looper != null ? looper : Looper.getMainLooper()).post(() -> {
                if (forwards.get(listener) == forward) {
                    forward.onLocationChanged(cached);
                }
            });
        }
        return 0;
    }

    /**
     * Hands the next fix to the listener once and then stops; answers as requestLocationUpdates does.
     */
    public int requestSingleFreshLocation(TencentLocationRequest request, final TencentLocationListener listener, Looper looper) {
        return requestLocationUpdates(request, new TencentLocationListener() {
            @Override
            public void onLocationChanged(TencentLocation location, int error, String reason) {
                removeUpdates(this);
                listener.onLocationChanged(location, error, reason);
            }

            @Override
            public void onStatusUpdate(String name, int status, String desc) {
                listener.onStatusUpdate(name, status, desc);
            }
        }, looper);
    }

    public void removeUpdates(TencentLocationListener listener) {
        LocationListener forward = forwards.remove(listener);
        if (forward != null) {
            locationManager.removeUpdates(forward);
        }
    }

    private TencentLocation toTencentLocation(Location location, TencentLocationRequest request) {
        String province = "";
        String city = "";
        String district = "";
        if (request.requestLevel >= 3 && Geocoder.isPresent()) {
            try {
                List<Address> addresses = geocoder.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                if (addresses != null && !addresses.isEmpty()) {
                    Address address = addresses.get(0);
                    province = address.getAdminArea() != null ? address.getAdminArea() : "";
                    city = address.getLocality() != null ? address.getLocality() : "";
                    district = address.getSubLocality() != null ? address.getSubLocality() : "";
                }
            } catch (IOException e) {
                // The geocoder did not answer: the fix goes on without names.
            }
        }
        return new Fix(location.getLatitude(), location.getLongitude(), province, city, district, location.getProvider(), location.getTime());
    }

    private static final class Fix implements TencentLocation {
        private final double latitude;
        private final double longitude;
        private final String province;
        private final String city;
        private final String district;
        private final String provider;
        private final long time;

        Fix(double latitude, double longitude, String province, String city, String district, String provider, long time) {
            this.latitude = latitude;
            this.longitude = longitude;
            this.province = province;
            this.city = city;
            this.district = district;
            this.provider = provider;
            this.time = time;
        }

        @Override
        public double getLatitude() {
            return latitude;
        }

        @Override
        public double getLongitude() {
            return longitude;
        }

        @Override
        public String getProvince() {
            return province;
        }

        @Override
        public String getCity() {
            return city;
        }

        @Override
        public String getDistrict() {
            return district;
        }

        @Override
        public String getProvider() {
            return provider;
        }

        @Override
        public long getTime() {
            return time;
        }
    }
}
