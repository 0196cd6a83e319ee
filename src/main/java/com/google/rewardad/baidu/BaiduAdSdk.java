/*
 * Singleton AdHandler for the Baidu ad SDK. init reads the app id from resources and configures
 * the SDK; loadAd posts a reward-video load task onto the host activity's UI thread. The remaining
 * handler methods forward to AdUtils. pendingAds maps each ad key to its RewardVideoAd:
 * RewardAdLoadTask adds an entry, and RewardVideoListener removes it on close, skip or failure,
 * which keeps the ad object referenced while the request is in flight.
 */
package com.google.rewardad.baidu;

import android.app.Application;
import android.util.Log;

import com.baidu.mobads.sdk.api.BDAdConfig;
import com.pellavia.hunter.R;
import com.google.ad.AdUtils;
import com.google.adapi.AdContext;
import com.google.adapi.AdHandler;
import com.google.adevent.AdEvent;

import java.util.HashMap;

import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

/***
 * 百度联盟
 ***/
public final class BaiduAdSdk implements AdHandler {
    /**
     * 请求loadTasks eg. RewardVideo loadTasks
     */
    public static final HashMap pendingAds;

    public static final BaiduAdSdk INSTANCE;

    static {
        INSTANCE = new BaiduAdSdk();
        pendingAds = new HashMap();
    }

    @Override
    public final void init(Application app, boolean debug) {
        String appId = app.getString(R.string.BAIDU_AD_APPID);
        // An empty or whitespace-only id skips SDK configuration and returns after logging a
        // warning.
        if (StringsKt.isBlank(appId)) {
            Log.w("BaiduAd", "BaiduAd init skipped, BAIDU_AD_APPID is empty");
            return;
        }
        try {
            // 请保证传入当前应用的applicationContext
            BDAdConfig bdAdConfig = new BDAdConfig.Builder()
                    .setAppsid(appId)
                    // 设置合作方App名
                    .setAppName(app.getPackageManager().getApplicationLabel(app.getApplicationInfo())
                            .toString())
                    // 是否开启日志log, 上线后此个参数应当删除，或者设置为false.
                    .setDebug(debug)
                    // 支持全局监听初始化结果
                    .setBDAdInitListener(new BaiduInitListener())
                    .build(app);
            // preInit runs before init. Any exception from building or initializing the config is
            // logged and swallowed, so the caller of init continues.
            bdAdConfig.preInit();
            bdAdConfig.init();
        } catch (Exception e) {
            Log.e("BaiduAd", "BaiduAd init error", e);
        }
    }

    @Override
    public final void loadAd(AdContext adHost, String adId) {
        // Type 0 selects the Baidu reward-video branch of RewardAdLoadTask.
        adHost.getActivity().runOnUiThread(new RewardAdLoadTask(adHost, adId, 0b00000000));
    }

    @Override
    public final void onVideoDismiss(long showTime, AdContext adHost,
                                     final AdEvent withEvent, Function0 other) {
        AdUtils.onVideoDismiss(this, showTime, adHost, withEvent, other);
    }

    @Override
    public final void dispatchEvent(Object callData, AdEvent event) {
        AdUtils.invokeRegisteredCallback(callData, event);
    }

    @Override
    public final void onError() {
        AdUtils.dismissLoadingDialog();
    }
}
