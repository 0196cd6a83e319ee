/*
 * Receives the Baidu reward video's lifecycle callbacks for one ad request and turns each into an
 * AdEvent for the callback registered under the context's ad key. Every event shares one AdExtra
 * report. On load it sends a loading event and then runs a CallbackDispatcher on the UI thread.
 * Close and skip dismiss the loading dialog, drop the ad from BaiduAdSdk.pendingAds and hand off
 * to AdUtils.loadVideoAd with the recorded show time. Failure drops the ad and delegates to
 * AdUtils.handleVideoError.
 */
package com.google.rewardad.baidu;

import android.app.Activity;
import android.util.Log;

import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.google.ad.AdUtils;
import com.google.adapi.AdContext;
import com.google.adevent.AdEvent;
import com.google.adevent.AdExtra;
import com.google.task.CallbackDispatcher;

public final class RewardVideoListener implements RewardVideoAd.RewardVideoAdListener {

    /**
     * 视频开始播放的时间
     */
    public long showTime;

    public final AdContext adHost;
    public final Activity activity;
    public final AdExtra report;

    public RewardVideoListener(AdContext adHost, AdExtra report, Activity activity) {
        this.adHost = adHost;
        this.report = report;
        this.activity = activity;
    }

    @Override
    public final void onAdShow() {
        // Recorded here and passed on at close or skip; it stays 0 if the ad never shows.
        showTime = System.currentTimeMillis();
        Log.d("BaiduAd", "onAdShow");
        AdUtils.invokeRegisteredCallback(
                adHost.adKey,
                new AdEvent("METHOD_ON_VIDEO_SHOW", report, 1002));
    }

    @Override
    public final void onAdClick() {
        Log.d("BaiduAd", "onAdClick");
        // Click and reward events use the four-argument AdEvent form with a null third value and
        // code 4, unlike the three-argument events in this class, which carry codes 1001 to 1005.
        AdUtils.invokeRegisteredCallback(adHost.adKey, new AdEvent("METHOD_ON_CLICKED", report, null, 4));
    }

    @Override
    public final void onAdClose(float playScale) {
        Log.d("BaiduAd", "onAdClose volume=" + playScale);
        AdUtils.dismissLoadingDialog();
        // Removed before the hand-off, so the ad key no longer maps to this ad.
        BaiduAdSdk.pendingAds.remove(adHost.adKey);
        AdUtils.loadVideoAd(BaiduAdSdk.INSTANCE, showTime, adHost,
                new AdEvent("METHOD_ON_VIDEO_CLOSE", report, 1005));
    }

    @Override
    public final void onRewardVerify(boolean rewardVerify) {
        Log.d("BaiduAd", "onRewardVerify valid=" + rewardVerify);
        // The reward event fires whatever rewardVerify is; the flag is only logged.
        AdUtils.invokeRegisteredCallback(adHost.adKey, new AdEvent("METHOD_ON_VIDEO_REWARD", report, null, 4));
    }

    @Override
    public final void onAdFailed(final String reason) {
        // String.concat throws NullPointerException if reason is null.
        Log.e("BaiduAd", "onAdFailed: ".concat(reason));

        BaiduAdSdk.pendingAds.remove(adHost.adKey);
        AdUtils.handleVideoError(BaiduAdSdk.INSTANCE, adHost);
    }

    @Override
    public final void onVideoDownloadSuccess() {
        Log.d("BaiduAd", "onVideoDownloadSuccess");
    }

    @Override
    public final void playCompletion() {
        Log.d("BaiduAd", "playCompletion");
        AdUtils.invokeRegisteredCallback(
                adHost.adKey,
                new AdEvent("METHOD_ON_VIDEO_COMPLETE", report, 1004));
    }

    @Override
    public final void onAdSkip(float playScale) {
        Log.d("BaiduAd", "onAdSkip time=" + playScale);
        AdUtils.dismissLoadingDialog();
        BaiduAdSdk.pendingAds.remove(adHost.adKey);
        // Unlike onAdClose, a skip that comes before onAdShow replaces the zero showTime with the
        // current time.
        AdUtils.loadVideoAd(
                BaiduAdSdk.INSTANCE,
                showTime == 0 ? System.currentTimeMillis() : showTime,
                adHost,
                new AdEvent("METHOD_ON_VIDEO_CLOSE",
                        report, 1005));
    }

    @Override
    public final void onVideoDownloadFailed() {
        Log.w("BaiduAd", "onVideoDownloadFailed");
    }

    @Override
    public final void onAdLoaded() {
        Log.d("BaiduAd", "onAdLoaded, show reward video");
        AdUtils.invokeRegisteredCallback(adHost.adKey,
                new AdEvent("METHOD_ON_VIDEO_LOADING", report, 1001));
        // After the loading event is sent, a CallbackDispatcher built with code 7, the context and
        // the activity is posted to the UI thread.
        activity.runOnUiThread(new CallbackDispatcher(7, adHost, activity));
    }
}
