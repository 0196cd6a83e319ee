// Stand-in for the Tencent Map SDK's gaya foundation SDKInfo component interface (not served):
// app, device and SDK facts, and the option keys they are read from.
package com.tencent.gaya.foundation.api.comps.models;

import android.os.Bundle;

import com.tencent.gaya.foundation.api.comps.models.info.AndroidSystem;
import com.tencent.gaya.framework.tools.Streams;
import com.tencent.tencentmap.mapsdk.maps.model.LocationRegion;

public interface SDKInfo {
    String getAppName();

    String getAppPackage();

    String getAppVersion();

    float getDeviceDensity();

    String getDeviceModel();

    String getDeviceResolution();

    Bundle getExtra();

    LocationRegion getLocationRegion();

    LocationRegion.LocationRegionChangedListener getLocationRegionChangedListener();

    String getPlatform();

    String getSdkApiKey();

    String getSdkBuildType();

    String getSdkDUID();

    String getSdkDUID(boolean sync);

    String getSdkFlavor();

    String getSdkRepoVersion();

    String getSdkSUID();

    String getSdkVersion();

    String getSdkVersionCode();

    String getSdkVersionName();

    int getSystemGLEsVersion();

    AndroidSystem.NetworkType getSystemNetType();

    String getSystemUserAgent();

    int getSystemVersion();

    String getUserApiKey();

    String getUserApiKey2();

    String getUserAppID();

    String getUserAppID2();

    String getUserID();

    int[] getWindowDisplaySize();

    int getWindowHeight();

    int getWindowPixels();

    int getWindowWidth();

    boolean isPrivacyProtection();

    boolean isSupportDUID();

    void setDuidCallback(Streams.Callback<String> callback);

    final class Options {
        public enum Attribute {
            VERSION_NAME, VERSION_CODE, BUILD_TYPE, FLAVOR, REPO, PLATFORM, EXTRA_DATA, API_KEY, API_KEY2,
            APP_ID, APP_ID2, USE_ID
        }
    }
}
