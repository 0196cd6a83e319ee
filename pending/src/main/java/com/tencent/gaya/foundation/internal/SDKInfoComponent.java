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

    private LocationRegion locationRegion;
    private com.google.e4.j infoHolder;
    private final LocationRegion.LocationRegionChangedListener locationListener = new com.google.e4.k(this);

    /**
     * Static accessor so code outside this class can reach the protected SDK context.
     */
    public static SDKContext getSdkContext(SDKInfoComponent sdkInfoComponent) {
        return sdkInfoComponent.mSDKContext;
    }

    /**
     * Returns the region it stores so the call can be used inside an expression.
     */
    public static LocationRegion setLocationRegion(SDKInfoComponent sdkInfoComponent, LocationRegion locationRegion) {
        sdkInfoComponent.locationRegion = locationRegion;
        return locationRegion;
    }

    /**
     * The callback is held weakly. If it has already been collected, the id is dropped silently.
     * Otherwise the receiver gets the MD5 of the id, never the raw id.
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
        // Filled once and then served from the holder. The fallback text is encoded too, giving
        // "can%27t+find+app+name". A label "My App" becomes "My+App".
        com.google.e4.j holder = this.infoHolder;
        if (holder.i == null) {
            Context context = holder.a;
            PackageManager packageManager = context.getPackageManager();
            PackageItemInfo applicationInfo;
            try {
                applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 128);
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                applicationInfo = null;
            }
            CharSequence label = applicationInfo != null ? applicationInfo.loadLabel(packageManager)
                    : "can't find app name";
            String appName = "";
            try {
                appName = URLEncoder.encode(label.toString(), "utf-8");
            } catch (Exception e) {
                // an empty name is cached when encoding fails
            }
            holder.i = appName;
        }
        return holder.i;
    }

    @Override
    public String getAppPackage() {
        com.google.e4.j holder = this.infoHolder;
        if (holder.j == null) {
            holder.j = holder.a.getPackageName();
        }
        return holder.j;
    }

    @Override
    public String getAppVersion() {
        // Version name and code are joined with a dot, so "2.1" and 15 give "2.1.15". A lookup
        // failure caches "", and that "" is never retried.
        com.google.e4.j holder = this.infoHolder;
        Context context = holder.a;
        if (holder.h == null) {
            String version;
            try {
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                version = packageInfo.versionName + "." + packageInfo.versionCode;
            } catch (Exception e) {
                e.printStackTrace();
                version = "";
            }
            holder.h = version;
        }
        return holder.h;
    }

    @Override
    public float getDeviceDensity() {
        // When isPrivacyProtection() is false, 0 is returned and nothing is cached. The density
        // lives in a static field, so every component instance shares the first value read. -1
        // means not read yet.
        com.google.e4.j holder = this.infoHolder;
        if (!holder.a()) {
            return 0.0F;
        }
        if (com.google.e4.j.t == -1.0F) {
            com.google.e4.j.t = holder.a.getResources().getDisplayMetrics().density;
        }
        return com.google.e4.j.t;
    }

    @Override
    public String getDeviceModel() {
        this.infoHolder.a();
        return "";
    }

    @Override
    public String getDeviceResolution() {
        // Cached in a static field shared by all instances, as "width*height", for example
        // "1080*2340". A failed read caches "" for good.
        com.google.e4.j holder = this.infoHolder;
        boolean allowed = holder.a();
        String str = "";
        if (allowed) {
            if (com.google.e4.j.u == null) {
                try {
                    DisplayMetrics displayMetrics = holder.a.getResources().getDisplayMetrics();
                    str = displayMetrics.widthPixels + "*" + displayMetrics.heightPixels;
                } catch (Exception e) {
                    // an empty resolution is cached when the metrics are unavailable
                }
                com.google.e4.j.u = str;
            }
            str = com.google.e4.j.u;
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
        return this.infoHolder.c();
    }

    @Override
    public String getSdkBuildType() {
        com.google.e4.j holder = this.infoHolder;
        // An option value wins over manifest metadata. Because an empty result counts as not
        // cached, an empty answer is looked up again on every call.
        if (TextUtils.isEmpty(holder.n)
                && TextUtils.isEmpty(holder.n = holder.b_3.getStringValue(SDKInfo.Options.Attribute.BUILD_TYPE))) {
            SDKFunc sdkFunc = holder.c.getComponent(SDKFunc.class);
            int index = holder.d;
            // A non-zero holder.d is appended as a suffix: 0 reads "TMOSDK_Build_Type", 2 reads
            // "TMOSDK_Build_Type_2".
            holder.n = sdkFunc.readMetaData(index != 0 ? "TMOSDK_Build_Type_" + index : "TMOSDK_Build_Type");
        }
        return holder.n;
    }

    @Override // com.tencent.gaya.foundation.api.comps.models.SDKInfo
    public String getSdkDUID() {
        return getSdkDUID(false);
    }

    @Override
    public String getSdkDUID(boolean sync) {
        // When isPrivacyProtection() is false, no id is looked up and the hash of "" is returned.
        com.google.e4.j holder = this.infoHolder;
        String duid;
        if (!holder.a()) {
            duid = "";
        } else {
            // The id is cached in a static field, so once set, later calls from any instance skip
            // all lookups.
            if (com.google.e4.j.v == null) {
                SDKFileFinder fileFinder = holder.c.getComponent(SDKFileFinder.class);
                FileSharePrefer legacyPrefer = fileFinder.getFileSharePrefer("txlbs_duid");
                FileSharePrefer infoPrefer = fileFinder.getFileSharePrefer("tmosdk_infos");
                String legacyDuid = legacyPrefer.getShareValue("txlbs_key_duid");
                boolean legacyEmpty = TextUtils.isEmpty(legacyDuid);
                Context context = holder.a;
                // An id in the legacy store wins over the current store. It is copied across
                // before the legacy store is deleted, so it is not lost if the delete fails
                // partway.
                if (!legacyEmpty) {
                    // move the id from the old store into the current one
                    com.google.e4.j.v = legacyDuid;
                    infoPrefer.saveShareValue("key_duid", legacyDuid);
                    legacyPrefer.deleteShare(context);
                } else {
                    String savedDuid = infoPrefer.getShareValue("key_duid");
                    if (TextUtils.isEmpty(savedDuid)) {
                        DuidProvider provider = holder.r;
                        if (sync) {
                            // Blocks for up to two seconds. The callback set through
                            // setDuidCallback is called even when the fetched id is empty, but
                            // only a non-empty id is stored.
                            String fetchedDuid = provider.fetchDuidSync(context, new com.google.e4.i(0, infoPrefer));
                            if (!TextUtils.isEmpty(fetchedDuid)) {
                                infoPrefer.saveShareValue("key_duid", fetchedDuid);
                                com.google.e4.j.v = fetchedDuid;
                            }
                            com.google.e4.i duidCallback = holder.s;
                            if (duidCallback != null) {
                                duidCallback.callback(fetchedDuid);
                            }
                        } else {
                            // The async path only starts the request. This call does not wait for
                            // the answer.
                            provider.fetchVendorInfo(context, new com.google.e4.f(4, holder, infoPrefer));
                        }
                    } else {
                        com.google.e4.j.v = savedDuid;
                        com.google.e4.i duidCallback = holder.s;
                        if (duidCallback != null) {
                            duidCallback.callback(savedDuid);
                        }
                    }
                }
            }
            duid = com.google.e4.j.v;
        }
        return MD5Tool.md5(duid);
    }

    @Override
    public String getSdkFlavor() {
        com.google.e4.j holder = this.infoHolder;
        if (TextUtils.isEmpty(holder.o)
                && TextUtils.isEmpty(holder.o = holder.b_3.getStringValue(SDKInfo.Options.Attribute.FLAVOR))) {
            SDKFunc sdkFunc = holder.c.getComponent(SDKFunc.class);
            int index = holder.d;
            holder.o = sdkFunc.readMetaData(index != 0 ? "TMOSDK_Flavor_" + index : "TMOSDK_Flavor");
        }
        return holder.o;
    }

    @Override
    public String getSdkRepoVersion() {
        return this.mSDKContext.getOptions().getStringValue(SDKInfo.Options.Attribute.REPO, "");
    }

    @Override
    public String getSdkSUID() {
        return MD5Tool.md5(this.infoHolder.d());
    }

    @Override
    public String getSdkVersion() {
        return this.infoHolder.b();
    }

    @Override
    public String getSdkVersionCode() {
        com.google.e4.j holder = this.infoHolder;
        if (TextUtils.isEmpty(holder.m)) {
            // -1 marks an absent option and falls back to manifest metadata. 42 becomes "42".
            int versionCode = (Integer) holder.b_3.getValue(SDKInfo.Options.Attribute.VERSION_CODE, int.class, -1);
            String versionText;
            if (versionCode == -1) {
                versionText = "";
            } else {
                versionText = String.valueOf(versionCode);
            }
            holder.m = versionText;
            if (TextUtils.isEmpty(versionText)) {
                SDKFunc sdkFunc = holder.c.getComponent(SDKFunc.class);
                int index = holder.d;
                holder.m = sdkFunc.readMetaData(index != 0 ? "TMOSDK_Version_Code_" + index : "TMOSDK_Version_Code");
            }
        }
        return holder.m;
    }

    @Override
    public String getSdkVersionName() {
        return this.infoHolder.b();
    }

    @Override
    public int getSystemGLEsVersion() {
        com.google.e4.j holder = this.infoHolder;
        if (holder.p == -1) {
            // The fallback is used when no configuration info is returned. -1 marks the value as
            // not read yet.
            ConfigurationInfo configurationInfo = ((ActivityManager) holder.a.getSystemService("activity"))
                    .getDeviceConfigurationInfo();
            holder.p = configurationInfo != null ? configurationInfo.reqGlEsVersion : 65537;
        }
        return holder.p;
    }

    @Override // com.tencent.gaya.foundation.api.comps.models.SDKInfo
    public AndroidSystem.NetworkType getSystemNetType() {
        com.google.e4.j holder = this.infoHolder;
        if (!holder.a()) {
            return AndroidSystem.NetworkType.NET_UNKNOWN;
        }
        return NetUtil.getNetworkType(holder.a);
    }

    @Override // com.tencent.gaya.foundation.api.comps.models.SDKInfo
    public String getSystemUserAgent() {
        return "androidsdk";
    }

    @Override // com.tencent.gaya.foundation.api.comps.models.SDKInfo
    public int getSystemVersion() {
        if (!this.infoHolder.a()) {
            return 0;
        }
        return Build.VERSION.SDK_INT;
    }

    @Override // com.tencent.gaya.foundation.api.comps.models.SDKInfo
    public String getUserApiKey() {
        // Without an option value, the key from holder.c() is used.
        return this.mSDKContext.getOptions().getStringValue(SDKInfo.Options.Attribute.API_KEY, this.infoHolder.c());
    }

    @Override // com.tencent.gaya.foundation.api.comps.models.SDKInfo
    public String getUserApiKey2() {
        return this.mSDKContext.getOptions().getStringValue(SDKInfo.Options.Attribute.API_KEY2);
    }

    @Override // com.tencent.gaya.foundation.api.comps.models.SDKInfo
    public String getUserAppID() {
        BizOptions options = this.mSDKContext.getOptions();
        com.google.e4.j holder = this.infoHolder;
        // Shares the package-name cache with getAppPackage(). The APP_ID option overrides it.
        if (holder.j == null) {
            holder.j = holder.a.getPackageName();
        }
        return options.getStringValue(SDKInfo.Options.Attribute.APP_ID, holder.j);
    }

    @Override // com.tencent.gaya.foundation.api.comps.models.SDKInfo
    public String getUserAppID2() {
        return this.mSDKContext.getOptions().getStringValue(SDKInfo.Options.Attribute.APP_ID2);
    }

    @Override // com.tencent.gaya.foundation.api.comps.models.SDKInfo
    public String getUserID() {
        return this.mSDKContext.getOptions().getStringValue(SDKInfo.Options.Attribute.USE_ID, this.infoHolder.d());
    }

    @Override
    public int[] getWindowDisplaySize() {
        com.google.e4.j holder = this.infoHolder;
        // The cached array itself is returned, so a caller that changes it changes what later
        // callers see. It is not refreshed after the first read.
        if (holder.g == null) {
            WindowManager windowManager = (WindowManager) holder.a.getSystemService("window");
            int[] windowSize = new int[2];
            Point point = new Point();
            windowManager.getDefaultDisplay().getSize(point);
            windowSize[0] = point.x;
            windowSize[1] = point.y;
            holder.g = windowSize;
        }
        return holder.g;
    }

    @Override
    public int getWindowHeight() {
        com.google.e4.j holder = this.infoHolder;
        if (holder.f == -1) {
            holder.f = holder.a.getResources().getDisplayMetrics().heightPixels;
        }
        return holder.f;
    }

    @Override
    public int getWindowPixels() {
        com.google.e4.j holder = this.infoHolder;
        // Width and height share the caches of getWindowWidth() and getWindowHeight(). 1080 by
        // 2340 gives 2,527,200.
        if (holder.e == -1) {
            holder.e = holder.a.getResources().getDisplayMetrics().widthPixels;
        }
        int width = holder.e;
        if (holder.f == -1) {
            holder.f = holder.a.getResources().getDisplayMetrics().heightPixels;
        }
        return holder.f * width;
    }

    @Override
    public int getWindowWidth() {
        com.google.e4.j holder = this.infoHolder;
        if (holder.e == -1) {
            holder.e = holder.a.getResources().getDisplayMetrics().widthPixels;
        }
        return holder.e;
    }

    @Override
    public boolean isPrivacyProtection() {
        return this.infoHolder.a();
    }

    @Override // com.tencent.gaya.foundation.api.comps.models.SDKInfo
    public boolean isSupportDUID() {
        return this.infoHolder.r.supported;
    }

    @Override
    public void onCreated(SDKContext context) {
        super.onCreated(context);
        // Every getter dereferences this holder, so none may be called before onCreated.
        this.infoHolder = new com.google.e4.j(context);
    }

    @Override
    public void setDuidCallback(Streams.Callback<String> callback) {
        if (callback != null) {
            // Held weakly: the caller must keep its own strong reference, or the callback can be
            // collected and never fire. A null argument leaves any earlier callback in place.
            WeakReference<Streams.Callback<String>> reference = new WeakReference<>(callback);
            this.infoHolder.s = new com.google.e4.i(1, reference);
        }
    }
}
