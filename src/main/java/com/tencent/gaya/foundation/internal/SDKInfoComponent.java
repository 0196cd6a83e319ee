/*
 * Answers SDK and device information queries for the framework. Most values are computed lazily
 * from the Android Context, the business options or manifest meta-data, and then cached in the
 * SdkConfig2 holder created in onCreated. Device values such as density, resolution, network type,
 * OS version and the device id depend on the holder's privacy check, and return empty or zero
 * defaults when it fails. The device id is taken from an old store, the current store or
 * DuidProvider, and getSdkDUID returns it as an MD5 hash. Getters that read infoHolder need
 * onCreated to have run first.
 */
package com.tencent.gaya.foundation.internal;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageItemInfo;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.google.apollo.EventCallbackDispatcher;
import com.google.apollo.RegionChangeListener;
import com.google.apollo.ResultCallback;
import com.google.apollo.SdkConfig2;

import com.tencent.gaya.foundation.api.comps.models.SDKInfo;
import com.tencent.gaya.foundation.api.comps.models.info.AndroidSystem;
import com.tencent.gaya.foundation.api.comps.service.net.NetUtil;
import com.tencent.gaya.foundation.api.comps.tools.SDKFileFinder;
import com.tencent.gaya.foundation.api.comps.tools.SDKFunc;
import com.tencent.gaya.foundation.api.comps.tools.files.FileSharePrefer;
import com.tencent.gaya.framework.BizOptions;
import com.tencent.gaya.framework.SDKContext;
import com.tencent.gaya.framework.StatelessComponent;
import com.tencent.gaya.framework.annotation.SDKCompRefer;
import com.tencent.gaya.framework.tools.MD5Tool;
import com.tencent.gaya.framework.tools.Streams;
import com.tencent.gaya.framework.tools.TextUtils;
import com.tencent.tencentmap.mapsdk.maps.model.LocationRegion;

import java.lang.ref.WeakReference;
import java.net.URLEncoder;

@SDKCompRefer(
        interfaceCls = SDKInfo.class,
        optionsClasses = SDKInfoOptions.class
)
public class SDKInfoComponent extends StatelessComponent implements SDKInfo {

    /**
     * Null until the static setLocationRegion assigns it.
     */
    private LocationRegion locationRegion;
    /**
     * Created in onCreated. Some cached values are instance fields of the holder, while density,
     * resolution and the device id are static fields of SdkConfig2 and so are shared by every
     * component.
     */
    private SdkConfig2 infoHolder;
    /**
     * A single listener per component, returned by getLocationRegionChangedListener.
     */
    private final LocationRegion.LocationRegionChangedListener locationListener = new RegionChangeListener(this);

    public static SDKContext getSdkContext(SDKInfoComponent sdkInfoComponent) {
        return sdkInfoComponent.mSDKContext;
    }

    /**
     * Returns its argument so the assignment can be used inline.
     */
    public static LocationRegion setLocationRegion(SDKInfoComponent sdkInfoComponent, LocationRegion locationRegion) {
        sdkInfoComponent.locationRegion = locationRegion;
        return locationRegion;
    }

    /**
     * The callback is held weakly. If it has been collected, the id is dropped without being
     * hashed.
     */
    private static void hashAndDispatch(WeakReference<Streams.Callback<String>> weakReference, String deviceId) {
        Streams.Callback<String> callback = weakReference.get();
        if (callback != null) {
            callback.callback(MD5Tool.md5(deviceId));
        }
    }

    public static void dispatchHashed(WeakReference<Streams.Callback<String>> weakReference, String deviceId) {
        hashAndDispatch(weakReference, deviceId);
    }

    @Override
    public String getAppName() {
        SdkConfig2 holder = this.infoHolder;
        // null is the only not-yet-computed marker, so any computed value is never recomputed,
        // including the empty one.
        if (holder.appName == null) {
            Context context = holder.context;
            PackageManager packageManager = context.getPackageManager();
            PackageItemInfo applicationInfo;
            try {
                // 128 is PackageManager.GET_META_DATA.
                applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 128);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                applicationInfo = null;
            }
            // When the package lookup fails, the fallback text is used as the label and is encoded
            // like a real one.
            CharSequence label = applicationInfo != null ? applicationInfo.loadLabel(packageManager)
                    : "can't find app name";
            String appName = "";
            try {
                // URL encoding turns spaces into + and non-ASCII characters into %XX bytes. For
                // example, "My App" becomes "My+App".
                appName = URLEncoder.encode(label.toString(), "utf-8");
            } catch (Exception e) {
                // an empty name is cached when encoding fails
            }
            holder.appName = appName;
        }
        return holder.appName;
    }

    @Override
    public String getAppPackage() {
        SdkConfig2 holder = this.infoHolder;
        if (holder.appPackage == null) {
            holder.appPackage = holder.context.getPackageName();
        }
        return holder.appPackage;
    }

    @Override
    public String getAppVersion() {
        SdkConfig2 holder = this.infoHolder;
        Context context = holder.context;
        if (holder.appVersion == null) {
            String version;
            try {
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                // For example, versionName 2.1 with versionCode 15 gives "2.1.15".
                version = packageInfo.versionName + "." + packageInfo.versionCode;
            } catch (Exception e) {
                e.printStackTrace();
                // The empty string is cached on failure, so the lookup is not retried.
                version = "";
            }
            holder.appVersion = version;
        }
        return holder.appVersion;
    }

    @Override
    public float getDeviceDensity() {
        SdkConfig2 holder = this.infoHolder;
        if (!holder.isPrivacyPolicyEnabled()) {
            return 0.0F;
        }
        // -1 marks a value that has not been read yet. Because the field is static, the first
        // component to read it fills it for all components.
        if (SdkConfig2.density == -1.0F) {
            SdkConfig2.density = holder.context.getResources().getDisplayMetrics().density;
        }
        return SdkConfig2.density;
    }

    @Override
    public String getDeviceModel() {
        this.infoHolder.isPrivacyPolicyEnabled();
        return "";
    }

    @Override
    public String getDeviceResolution() {
        SdkConfig2 holder = this.infoHolder;
        boolean allowed = holder.isPrivacyPolicyEnabled();
        String str = "";
        if (allowed) {
            // For example, a 1080 by 2340 pixel display gives "1080*2340". null marks a value that
            // has not been computed yet.
            if (SdkConfig2.resolution == null) {
                try {
                    DisplayMetrics displayMetrics = holder.context.getResources().getDisplayMetrics();
                    str = displayMetrics.widthPixels + "*" + displayMetrics.heightPixels;
                } catch (Exception e) {
                    // an empty resolution is cached when the metrics are unavailable
                }
                SdkConfig2.resolution = str;
            }
            str = SdkConfig2.resolution;
        }
        return str;
    }

    @Override
    public Bundle getExtra() {
        return this.mSDKContext.getOptions().getValue(SDKInfo.Options.Attribute.EXTRA_DATA, Bundle.class);
    }

    @Override // com.tencent.gaya.foundation.api.comps.models.SDKInfo
    public LocationRegion getLocationRegion() {
        return this.locationRegion;
    }

    @Override // com.tencent.gaya.foundation.api.comps.models.SDKInfo
    public LocationRegion.LocationRegionChangedListener getLocationRegionChangedListener() {
        return this.locationListener;
    }

    @Override // com.tencent.gaya.foundation.api.comps.models.SDKInfo
    public String getPlatform() {
        return this.mSDKContext.getOptions().getStringValue(SDKInfo.Options.Attribute.PLATFORM, "androidsdk");
    }

    @Override // com.tencent.gaya.foundation.api.comps.models.SDKInfo
    public String getSdkApiKey() {
        return this.infoHolder.getApiKey();
    }

    @Override
    public String getSdkBuildType() {
        SdkConfig2 holder = this.infoHolder;
        // Sources are tried in order: the cached value, then the BUILD_TYPE option, then manifest
        // meta-data. Because the option is assigned inside the condition, an empty option value is
        // stored before the meta-data read replaces it.
        if (TextUtils.isEmpty(holder.buildType)
                && TextUtils.isEmpty(holder.buildType = holder.bizOptions.getStringValue(SDKInfo.Options.Attribute.BUILD_TYPE))) {
            SDKFunc sdkFunc = holder.sdkContext.getComponent(SDKFunc.class);
            int index = holder.bizId;
            // A non-zero holder.bizId is appended as a suffix: 0 reads "TMOSDK_Build_Type", 2 reads
            // "TMOSDK_Build_Type_2".
            holder.buildType = sdkFunc.readMetaData(index != 0 ? "TMOSDK_Build_Type_" + index : "TMOSDK_Build_Type");
        }
        return holder.buildType;
    }

    @Override // com.tencent.gaya.foundation.api.comps.models.SDKInfo
    public String getSdkDUID() {
        return getSdkDUID(false);
    }

    @Override
    public String getSdkDUID(boolean sync) {
        SdkConfig2 holder = this.infoHolder;
        String duid;
        // Without privacy consent, the MD5 of the empty string is returned rather than an empty
        // string.
        if (!holder.isPrivacyPolicyEnabled()) {
            duid = "";
        } else {
            // Static cache: once any component holds an id, later calls skip the stores and the
            // provider.
            if (SdkConfig2.cachedToken == null) {
                SDKFileFinder fileFinder = holder.sdkContext.getComponent(SDKFileFinder.class);
                FileSharePrefer legacyPrefer = fileFinder.getFileSharePrefer("txlbs_duid");
                FileSharePrefer infoPrefer = fileFinder.getFileSharePrefer("tmosdk_infos");
                String legacyDuid = legacyPrefer.getShareValue("txlbs_key_duid");
                boolean legacyEmpty = TextUtils.isEmpty(legacyDuid);
                Context context = holder.context;
                if (!legacyEmpty) {
                    // move the id from the old store into the current one
                    SdkConfig2.cachedToken = legacyDuid;
                    infoPrefer.saveShareValue("key_duid", legacyDuid);
                    // Deleting the old store after copying means this migration runs only once.
                    legacyPrefer.deleteShare(context);
                } else {
                    String savedDuid = infoPrefer.getShareValue("key_duid");
                    if (TextUtils.isEmpty(savedDuid)) {
                        DuidProvider provider = holder.duidProvider;
                        // The sync branch blocks for up to the provider's timeout. An empty answer
                        // is neither saved nor cached, so the next call tries again.
                        if (sync) {
                            String fetchedDuid = provider.fetchDuidSync(context, new ResultCallback(0, infoPrefer));
                            if (!TextUtils.isEmpty(fetchedDuid)) {
                                infoPrefer.saveShareValue("key_duid", fetchedDuid);
                                SdkConfig2.cachedToken = fetchedDuid;
                            }
                            // The registered duid listener is told even when the fetched value is
                            // empty.
                            ResultCallback duidCallback = holder.listener;
                            if (duidCallback != null) {
                                duidCallback.callback(fetchedDuid);
                            }
                        } else {
                            // cachedToken is not set in this branch, so this call hashes whatever
                            // value cachedToken still holds.
                            provider.fetchVendorInfo(context, new EventCallbackDispatcher(4, holder, infoPrefer));
                        }
                    } else {
                        // An id from the current store is only copied into the static cache,
                        // without rewriting the store.
                        SdkConfig2.cachedToken = savedDuid;
                        ResultCallback duidCallback = holder.listener;
                        if (duidCallback != null) {
                            duidCallback.callback(savedDuid);
                        }
                    }
                }
            }
            duid = SdkConfig2.cachedToken;
        }
        return MD5Tool.md5(duid);
    }

    @Override
    public String getSdkFlavor() {
        SdkConfig2 holder = this.infoHolder;
        // Uses the same lookup order as getSdkBuildType. For example, bizId 3 reads
        // TMOSDK_Flavor_3.
        if (TextUtils.isEmpty(holder.flavor)
                && TextUtils.isEmpty(holder.flavor = holder.bizOptions.getStringValue(SDKInfo.Options.Attribute.FLAVOR))) {
            SDKFunc sdkFunc = holder.sdkContext.getComponent(SDKFunc.class);
            int index = holder.bizId;
            holder.flavor = sdkFunc.readMetaData(index != 0 ? "TMOSDK_Flavor_" + index : "TMOSDK_Flavor");
        }
        return holder.flavor;
    }

    @Override
    public String getSdkRepoVersion() {
        return this.mSDKContext.getOptions().getStringValue(SDKInfo.Options.Attribute.REPO, "");
    }

    @Override
    public String getSdkSUID() {
        return MD5Tool.md5(this.infoHolder.getSuid());
    }

    @Override
    public String getSdkVersion() {
        return this.infoHolder.getVersionName();
    }

    @Override
    public String getSdkVersionCode() {
        SdkConfig2 holder = this.infoHolder;
        if (TextUtils.isEmpty(holder.versionCode)) {
            // -1 is the default when there is no VERSION_CODE option. It maps to an empty string,
            // which triggers the meta-data lookup below; for example, bizId 2 reads
            // TMOSDK_Version_Code_2.
            int versionCode = (Integer) holder.bizOptions.getValue(SDKInfo.Options.Attribute.VERSION_CODE, int.class, -1);
            String versionText;
            if (versionCode == -1) {
                versionText = "";
            } else {
                versionText = String.valueOf(versionCode);
            }
            holder.versionCode = versionText;
            if (TextUtils.isEmpty(versionText)) {
                SDKFunc sdkFunc = holder.sdkContext.getComponent(SDKFunc.class);
                int index = holder.bizId;
                holder.versionCode = sdkFunc.readMetaData(index != 0 ? "TMOSDK_Version_Code_" + index : "TMOSDK_Version_Code");
            }
        }
        return holder.versionCode;
    }

    @Override
    public String getSdkVersionName() {
        return this.infoHolder.getVersionName();
    }

    @Override
    public int getSystemGLEsVersion() {
        SdkConfig2 holder = this.infoHolder;
        // -1 marks a value that has not been read yet. The fallback used when no configuration
        // info exists is cached as well.
        if (holder.glesVersion == -1) {
            // "activity" is Context.ACTIVITY_SERVICE.
            ConfigurationInfo configurationInfo = ((ActivityManager) holder.context.getSystemService("activity"))
                    .getDeviceConfigurationInfo();
            holder.glesVersion = configurationInfo != null ? configurationInfo.reqGlEsVersion : 65537;
        }
        return holder.glesVersion;
    }

    @Override // com.tencent.gaya.foundation.api.comps.models.SDKInfo
    public AndroidSystem.NetworkType getSystemNetType() {
        SdkConfig2 holder = this.infoHolder;
        if (!holder.isPrivacyPolicyEnabled()) {
            return AndroidSystem.NetworkType.NET_UNKNOWN;
        }
        return NetUtil.getNetworkType(holder.context);
    }

    @Override // com.tencent.gaya.foundation.api.comps.models.SDKInfo
    public String getSystemUserAgent() {
        return "androidsdk";
    }

    @Override // com.tencent.gaya.foundation.api.comps.models.SDKInfo
    public int getSystemVersion() {
        if (!this.infoHolder.isPrivacyPolicyEnabled()) {
            return 0;
        }
        return Build.VERSION.SDK_INT;
    }

    @Override // com.tencent.gaya.foundation.api.comps.models.SDKInfo
    public String getUserApiKey() {
        // Without an option value, the key from holder.getApiKey() is used.
        return this.mSDKContext.getOptions().getStringValue(SDKInfo.Options.Attribute.API_KEY, this.infoHolder.getApiKey());
    }

    @Override // com.tencent.gaya.foundation.api.comps.models.SDKInfo
    public String getUserApiKey2() {
        return this.mSDKContext.getOptions().getStringValue(SDKInfo.Options.Attribute.API_KEY2);
    }

    @Override // com.tencent.gaya.foundation.api.comps.models.SDKInfo
    public String getUserAppID() {
        BizOptions options = this.mSDKContext.getOptions();
        SdkConfig2 holder = this.infoHolder;
        // Fills the same cache as getAppPackage, so the fallback app id is the package name.
        if (holder.appPackage == null) {
            holder.appPackage = holder.context.getPackageName();
        }
        return options.getStringValue(SDKInfo.Options.Attribute.APP_ID, holder.appPackage);
    }

    @Override // com.tencent.gaya.foundation.api.comps.models.SDKInfo
    public String getUserAppID2() {
        return this.mSDKContext.getOptions().getStringValue(SDKInfo.Options.Attribute.APP_ID2);
    }

    @Override // com.tencent.gaya.foundation.api.comps.models.SDKInfo
    public String getUserID() {
        // The fallback is the raw SUID, unlike getSdkSUID, which returns its MD5.
        return this.mSDKContext.getOptions().getStringValue(SDKInfo.Options.Attribute.USE_ID, this.infoHolder.getSuid());
    }

    @Override
    public int[] getWindowDisplaySize() {
        SdkConfig2 holder = this.infoHolder;
        // Cached on the first call, and the same array is returned every time, so a caller writing
        // into it changes later results.
        if (holder.windowSize == null) {
            WindowManager windowManager = (WindowManager) holder.context.getSystemService("window");
            int[] windowSize = new int[2];
            Point point = new Point();
            windowManager.getDefaultDisplay().getSize(point);
            windowSize[0] = point.x;
            windowSize[1] = point.y;
            holder.windowSize = windowSize;
        }
        return holder.windowSize;
    }

    @Override
    public int getWindowHeight() {
        SdkConfig2 holder = this.infoHolder;
        // Shares the -1 marker and cache with getWindowPixels.
        if (holder.windowHeight == -1) {
            holder.windowHeight = holder.context.getResources().getDisplayMetrics().heightPixels;
        }
        return holder.windowHeight;
    }

    @Override
    public int getWindowPixels() {
        // Shares the width and height caches with the single-dimension getters. For example, 1080
        // by 2340 gives 2527200.
        SdkConfig2 holder = this.infoHolder;
        if (holder.windowWidth == -1) {
            holder.windowWidth = holder.context.getResources().getDisplayMetrics().widthPixels;
        }
        int width = holder.windowWidth;
        if (holder.windowHeight == -1) {
            holder.windowHeight = holder.context.getResources().getDisplayMetrics().heightPixels;
        }
        return holder.windowHeight * width;
    }

    @Override
    public int getWindowWidth() {
        SdkConfig2 holder = this.infoHolder;
        if (holder.windowWidth == -1) {
            holder.windowWidth = holder.context.getResources().getDisplayMetrics().widthPixels;
        }
        return holder.windowWidth;
    }

    @Override
    public boolean isPrivacyProtection() {
        return this.infoHolder.isPrivacyPolicyEnabled();
    }

    @Override // com.tencent.gaya.foundation.api.comps.models.SDKInfo
    public boolean isSupportDUID() {
        // Reads the provider's flag directly, which stays true until an answer reports no support.
        return this.infoHolder.duidProvider.supported;
    }

    @Override
    public void onCreated(SDKContext context) {
        super.onCreated(context);
        // Must run before the getters that use infoHolder, since they dereference it without a
        // null check.
        this.infoHolder = new SdkConfig2(context);
    }

    @Override
    public void setDuidCallback(Streams.Callback<String> callback) {
        // A null callback keeps the previous listener. Only a weak reference is stored, so the
        // holder does not keep the caller's callback alive.
        if (callback != null) {
            WeakReference<Streams.Callback<String>> reference = new WeakReference<>(callback);
            this.infoHolder.listener = new ResultCallback(1, reference);
        }
    }
}
