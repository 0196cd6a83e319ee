/*
 * Base for ad loaders that fetch a CsjLoader from the shared initializer holder, giving subclasses
 * SDK version reporting with a fallback and a loader lookup that reports a load failure when none
 * is available.
 */
package com.bytedance.msdk.adloader.csj;

import android.content.Context;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.core.config.AdLoaderParams;
import com.bytedance.msdk.core.loader.adapter.base.AdLoader;
import com.bytedance.sdk.gromore.init.DispatchAdSdkInitializerHolder;
import com.bytedance.sdk.gromore.init.GromoreSdkInfo;
import com.bytedance.sdk.openadsdk.core.CsjLoader;

public abstract class CsjLoaderBase extends AdLoader {

    public CsjLoaderBase(AdLoaderParams adLoaderParams) {
        super(adLoaderParams);
    }

    @Override
    public String getSdkVersion(String sdkName) {
        try {
            return GromoreSdkInfo.getVersion();
        } catch (Exception e) {
        }
        // Reached when the version lookup throws; sdkName is not consulted on either path.
        return "0.0";
    }

    /**
     * 获取加载器，获取不到时回调加载失败
     *
     * @return 加载器，可能为 null
     */
    public CsjLoader getCsjLoader(Context context) {
        CsjLoader loader = DispatchAdSdkInitializerHolder.getCsjLoader(context);
        if (loader == null) {
            // The failure is reported here, yet null is still returned, so callers must check
            // before using the loader.
            onAdLoadFailed(new AdError("ClassCastException：load ad fail loader is null"));
        }
        return loader;
    }

}
