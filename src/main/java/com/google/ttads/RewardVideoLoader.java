/*
 * Receives the load results for one rewarded video request. A successful load sends
 * METHOD_ON_VIDEO_LOADING with code 1001, keeps the ad, and attaches interaction and download
 * listeners that share this loader's flags. When the ad is cached, an AdTask is posted to the
 * activity's UI thread unless the ad has already shown. Load errors reach AdUtils.handleVideoError
 * at most once, and none are handled after a show.
 */
package com.google.ttads;

import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import com.google.ad.AdUtils;
import com.google.adevent.AdEvent;
import com.google.adevent.AdExtra;
import com.google.actions.ActionRegistry;
import com.google.adapi.AdContext;
import com.google.rewardad2.AdTask;

import java.util.HashMap;

import kotlin.jvm.functions.Function1;

public final class RewardVideoLoader implements TTAdNative.RewardVideoAdListener {
    public final AdExtra requestInfo;
    public final AdContext adContext;

    /**
     * Set by RewardInteractionListener.onAdShow; afterwards, cached callbacks post no show task
     * and load errors only log.
     */
    public volatile boolean cached;
    public volatile boolean errorReported;
    /**
     * Ad stored by onRewardVideoAdLoad so that both cached callbacks can show it.
     */
    public volatile TTRewardVideoAd cachedAd;

    @Override
    public final void onRewardVideoCached(TTRewardVideoAd ttReward) {
        Log.e("TTAd", "TTAd Video video cached");
        // A null argument falls back to the ad stored at load, which then stays unchanged.
        if (ttReward == null) {
            ttReward = cachedAd;
        }
        cachedAd = ttReward;
        TTRewardVideoAd ttRewardVideoAd = cachedAd;
        if (ttRewardVideoAd == null || this.cached) {
            return;
        }
        // The show task runs on the UI thread with this loader, the ad and the context.
        this.adContext.getActivity().runOnUiThread(new AdTask(this, ttRewardVideoAd, this.adContext));
    }

    @Override
    public final void onRewardVideoCached() {
        Log.e("TTAd", "TTAd Video video cached (deprecated)");
        // The no-argument variant relies entirely on the ad stored at load.
        TTRewardVideoAd ttRewardVideoAd = cachedAd;
        if (ttRewardVideoAd == null || this.cached) {
            return;
        }
        this.adContext.getActivity().runOnUiThread(new AdTask(this, ttRewardVideoAd, this.adContext));
    }

    public RewardVideoLoader(AdContext adContext, String scene) {
        this.adContext = adContext;
        // Built from the scene passed in, which loadAd supplies as its ad-id extra, together with
        // the context's own scene.
        this.requestInfo = new AdExtra(1, scene, adContext.scene);
    }

    @Override
    public final void onError(int code, String message) {
        Log.e("TTAd", "TTAd Video [" + code + "]" + message);
        // Once an error has been handled or the ad has shown, further errors only log.
        if (errorReported || cached) {
            return;
        }
        AdUtils.handleVideoError(TTAdProvider.instance, adContext);
        errorReported = true;
    }

    @Override
    public final void onRewardVideoAdLoad(TTRewardVideoAd rewardAd) {
        Log.e("TTAd", "TTAd Video loaded");
        Object key = adContext.callbackKey;
        AdEvent event = new AdEvent("METHOD_ON_VIDEO_LOADING", requestInfo, Integer.valueOf(1001));
        HashMap callbacks = ActionRegistry.callbacks;
        Function1 callback = (Function1) ActionRegistry.callbacks.get(key);
        if (callback != null) {
            callback.invoke(event);
        }
        // The loading event is sent before the ad is stored and its listeners attached.
        cachedAd = rewardAd;
        rewardAd.setRewardAdInteractionListener(new RewardInteractionListener(adContext, this));
        rewardAd.setDownloadListener(new RewardDownloadListener(adContext, this));
    }
}
