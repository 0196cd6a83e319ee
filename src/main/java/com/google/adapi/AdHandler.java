package com.google.adapi;

import android.app.Application;

import com.google.adevent.AdEvent;

import kotlin.jvm.functions.Function0;

/**
 * One ad network as the ad layer drives it (TTAdProvider, RewardAdManager, BaiduAdSdk,
 * KsAdAdapter; CashierUtils.selectStrategy picks one by adPlat).
 */
public interface AdHandler {
    void init(Application application, boolean debug);

    void loadAd(AdContext adContext, String adId);

    void onVideoDismiss(long showTime, AdContext adContext, AdEvent event, Function0 callback);

    void dispatchEvent(Object key, AdEvent event);

    void onError();
}
