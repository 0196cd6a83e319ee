/*
 * Tracks device location for the map and reports it to the game core. Whether updates run depends
 * on visible (set from outside), resumed (from lifecycle callbacks) and whether system location is
 * on, which update() and the providers receiver combine before calling setLocating().
 * setLocating() either starts updates through a permission request or removes them.
 * reportLocation() sends the latest stored fix as JSON.
 */
package com.quadazo.android.map;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.quadazo.android.GameCore;
import com.google.appcore.AppGlobals;
import com.google.logging.Logger2;
import com.google.mapmarker.BlankMarkerIcon;
import com.google.mapmarker.LocationUpdater;
import com.google.mapmarker.PermissionRequester;
import com.google.permission.PermissionRequest;
import com.google.sysinfo.PermissionUtils;
import com.google.sysinfo.SystemInfo;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.tencentmap.mapsdk.maps.LocationSource;
import com.tencent.tencentmap.mapsdk.maps.model.BitmapDescriptor;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

/**
 * Serves as the map's location source and as a lifecycle observer; locating runs only while
 * the map is visible and the owner is resumed, once permission is granted.
 */
public final class MapLocator implements LocationSource, DefaultLifecycleObserver {

    @NotNull
    public final TencentLocationManager locationManager;

    /**
     * The same callback instance is registered and later passed to removeUpdates, so the manager
     * can match and drop the registration.
     */
    @NotNull
    public final LocationUpdater locationCallback;

    @NotNull
    public final AppCompatActivity activity;

    @Nullable
    public LatLng lastLatLng;

    @Nullable
    public TencentLocation lastLocation;
    public boolean locating;
    public boolean resumed;
    public boolean visible;
    public boolean reportEnabled;
    /**
     * Supplied by the map through activate() and cleared by deactivate(), so it is null whenever
     * the map has not activated this source.
     */
    @Nullable
    public OnLocationChangedListener locationListener;

    private final BroadcastReceiver providersReceiver;

    /**
     * Sends nothing until a first location has arrived, and nothing while the map is hidden or
     * reporting is off.
     */
    public final void reportLocation() {
        try {
            TencentLocation location = this.lastLocation;
            if (location == null) {
                return;
            }
            if (visible && reportEnabled) {
                // JSONObject.put throws JSONException for NaN or infinite coordinates; the catch
                // below rethrows it unchecked.
                JSONObject object = new JSONObject().put("lat", location.getLatitude()).put("lng", location.getLongitude())
                        .put("province", location.getProvince()).put("city", location.getCity()).put("district", location.getDistrict());
                GameCore.INSTANCE.sendSucceed("onLocationChanged", object);
            }
        } catch (Throwable throwable) {
            // The original throwable propagates unchanged, so callers see the JSONException itself
            // rather than a wrapper.
            throw sneakyThrow(throwable);
        }
    }

    public MapLocator(@NotNull AppCompatActivity activity) {
        super();

        this.activity = activity;

        // Reporting starts on, but visible starts false, so update() keeps locating off until the
        // map is shown.
        this.reportEnabled = true;
        this.locationManager = TencentLocationManager.getInstance(this.activity.getApplicationContext());
        this.locationCallback = new LocationUpdater(this);
        // On the system broadcast for a location provider change, turning location services off
        // stops updates and turning them back on restarts them, but only while the map is visible
        // and the owner is resumed.
        this.providersReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (kotlin.jvm.internal.Intrinsics.areEqual(intent.getAction(), "android.location.PROVIDERS_CHANGED")) {
                    boolean shouldLocate = visible && resumed && SystemInfo.isLocationEnabled(context);
                    setLocating(shouldLocate);
                }
            }
        };
        // Registered here and unregistered only in onDestroy, so the instance must observe a
        // lifecycle that reaches destroy.
        this.activity.registerReceiver(this.providersReceiver, new IntentFilter("android.location.PROVIDERS_CHANGED"));
    }

    public final void setLocating(boolean enabled) {
        // A call with the current value does nothing, which keeps update() and the receiver from
        // issuing duplicate permission requests or removals.
        if (this.locating == enabled) {
        } else {
            this.locating = enabled;
            Logger2.log("isLocating = " + this.locating);
            if (this.locating) {
                LocationUpdateStarter startUpdate = new LocationUpdateStarter(this);
                BitmapDescriptor blankIcon = BlankMarkerIcon.blankIcon;
                // Requests both fine and coarse location; the starter goes to the requester, which
                // holds the code that begins updates.
                PermissionRequest permissionRequest = new PermissionRequest(this.activity);
                permissionRequest.permissions(PermissionUtils.toList(new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"}));
                permissionRequest.request(new PermissionRequester(this.activity, startUpdate));
            } else {
                this.locationManager.removeUpdates(this.locationCallback);
            }
        }
    }

    @Override
    public void activate(@Nullable OnLocationChangedListener listener) {
        this.locationListener = listener;
    }

    @Override
    public void deactivate() {
        this.locationListener = null;
    }

    @Override
    public final void onResume(@NotNull LifecycleOwner owner) {
        this.resumed = true;
        this.update();
    }

    @Override
    public final void onPause(@NotNull LifecycleOwner owner) {
        this.resumed = false;
        this.update();
    }

    @Override
    public final void onDestroy(@NotNull LifecycleOwner owner) {
        this.activity.unregisterReceiver(this.providersReceiver);
    }

    public final void update() {
        // Example: visible and resumed with system location off sends onLocationDisabled and
        // leaves locating as it was; if either flag is false, locating is switched off.
        boolean shouldLocate = visible && resumed;
        if (shouldLocate && !SystemInfo.isLocationEnabled(AppGlobals.INSTANCE.getApplication())) {
            GameCore.INSTANCE.sendSucceed("onLocationDisabled", "disabled");
        } else {
            setLocating(shouldLocate);
        }

    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the throwable is thrown as is; the
        // RuntimeException return type lets callers write throw sneakyThrow(t) to end the path.
        throw (T) thrown;
    }
}
