/*
 * Turns playback callbacks from one rewarded video ad into AdEvent dispatches to the Function1
 * stored in ActionRegistry.callbacks under the ad context's key. Each event carries the loader's
 * request info. Show, complete and close events also carry codes 1002, 1004 and 1005. Showing
 * marks the loader as cached and records the show time, which onAdClose later hands to
 * AdUtils.loadVideoAd. The errorReported flag is shared with RewardVideoLoader.onError, so only
 * the first reported failure reaches AdUtils.handleVideoError.
 */
package com.google.ttads;

import android.os.Bundle;
import android.util.Log;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import com.google.ad.AdUtils;
import com.google.adevent.AdEvent;
import com.google.actions.ActionRegistry;
import com.google.adapi.AdContext;

import java.util.HashMap;

import kotlin.jvm.functions.Function1;

public final class RewardInteractionListener implements TTRewardVideoAd.RewardAdInteractionListener {
    public final RewardVideoLoader loader;
    public final AdContext adContext;
    /**
     * Wall-clock milliseconds at onAdShow; stays 0 if the ad closes without a show callback.
     */
    public long showTime;

    public RewardInteractionListener(AdContext adContext, RewardVideoLoader loader) {
        this.loader = loader;
        this.adContext = adContext;
    }

    @Override
    public final void onVideoComplete() {
        Log.e("TTAd", "TTAd Video complete");
        Object callbackKey = this.adContext.callbackKey;
        AdEvent event = new AdEvent("METHOD_ON_VIDEO_COMPLETE", this.loader.requestInfo, Integer.valueOf(1004));
        HashMap hashMap = ActionRegistry.callbacks;
        Function1 callback = (Function1) hashMap.get(callbackKey);
        if (callback != null) {
            callback.invoke(event);
        }
    }

    @Override
    public final void onVideoError() {
        Log.e("TTAd", "TTAd Video error");
        // Because the flag lives on the shared loader, an error already handled there suppresses
        // this one, and the reverse.
        if (this.loader.errorReported) {
            return;
        }
        AdUtils.handleVideoError(TTAdProvider.instance, this.adContext);
        // The flag is set only after handling returns, so if handling throws, the next error call
        // tries again.
        loader.errorReported = true;
    }

    @Override
    public final void onAdClose() {
        Log.e("TTAd", "TTAd Video close");
        TTAdProvider tTAdProvider = TTAdProvider.instance;
        // The loading dialog is closed first; then the close event and the show time go to
        // loadVideoAd.
        AdUtils.dismissLoadingDialog();
        long showTimeMillis = this.showTime;
        AdEvent loadInfo = new AdEvent("METHOD_ON_VIDEO_CLOSE", this.loader.requestInfo, Integer.valueOf(1005));
        AdUtils.loadVideoAd(tTAdProvider, showTimeMillis, this.adContext, loadInfo);
    }

    @Override
    public final void onAdShow() {
        Log.e("TTAd", "TTAd Video show");
        // Marking the loader cached stops its cached callbacks from posting another show task and
        // makes its later load errors log only.
        this.loader.cached = true;
        this.showTime = System.currentTimeMillis();
        Object callbackKey = this.adContext.callbackKey;
        AdEvent event = new AdEvent("METHOD_ON_VIDEO_SHOW", this.loader.requestInfo, Integer.valueOf(1002));
        HashMap callbacks = ActionRegistry.callbacks;
        Function1 callback = (Function1)ActionRegistry.callbacks.get(callbackKey);
        if (callback != null) {
            callback.invoke(event);
        }
    }

    @Override
    public final void onAdVideoBarClick() {
        Log.e("TTAd", "TTAd Video bar click");
        Object callbackKey = this.adContext.callbackKey;
        // Click, reward and download events use the four-argument AdEvent constructor with a null
        // code.
        AdEvent event = new AdEvent("METHOD_ON_CLICKED", this.loader.requestInfo, (Integer) null, 4);
        Function1 callback = (Function1) ActionRegistry.callbacks.get(callbackKey);
        if (callback != null) {
            callback.invoke(event);
        }
    }

    @Override
    public final void onSkippedVideo() {
        Log.e("TTAd", "TTAd Video onSkippedVideo");
    }

    @Override
    public final void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
        Log.e("TTAd", "TTAd Video verify:" + isRewardValid + "  extraInfo " + extraInfo);
        // An invalid reward sends nothing; only a valid one emits METHOD_ON_VIDEO_REWARD.
        if (!isRewardValid) {
            return;
        }
        Object callbackKey = this.adContext.callbackKey;
        AdEvent event = new AdEvent("METHOD_ON_VIDEO_REWARD", this.loader.requestInfo, (Integer) null, 4);
        Function1 callback = (Function1) ActionRegistry.callbacks.get(callbackKey);
        if (callback != null) {
            callback.invoke(event);
        }
    }

    /**
     * Has an empty body; in this class, rewards are reported only through onRewardArrived.
     */
    @Override
    public final void onRewardVerify(boolean isRewardValid, int rewardAmount, String rewardName, int errorCode, String errorMessage) {
    }
}
