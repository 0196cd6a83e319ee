// Stand-in for the Tencent Location SDK's bridge type (the SDK is not served): the interface that the
// SDK's location manager implementations share; the in-tree bridge adapter implements it.
package com.tencent.map.geolocation;

import android.content.Context;
import android.os.Looper;

public interface TencentLocationBridge {
    void init(Context context);

    boolean isSupport();

    int isSupportBeiDou();

    String getVersion();

    String getBuild();

    TencentLocation getPosition();

    int startDrEngine(int type);

    void terminateDrEngine();

    void triggerCodeGuarder(boolean enabled);

    void setDebuggable(boolean debuggable);

    void setExtraData(String key, String value);

    TencentLocation getLastKnownLocation();

    int requestSingleFreshLocation(TencentLocationRequest request, TencentLocationListener listener, Looper looper);

    int requestLocationWithScene(int scene, TencentLocationListener listener);

    void stopLocationWithScene(int scene, TencentLocationListener listener);

    void setDeviceID(Context context, String deviceId);

    String getOaid();

    int requestLocationUpdates(TencentLocationRequest request, TencentLocationListener listener, Looper looper);

    void setCoordinateType(int coordinateType);

    int getCoordinateType();

    void changeCallbackInterval(long interval);

    void removeUpdates(TencentLocationListener listener);

    boolean startIndoorLocation();

    boolean stopIndoorLocation();

    void addLocationListener(TencentLocationListener listener);

    void removeLocationListener(TencentLocationListener listener);
}
