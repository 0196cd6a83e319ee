package com.google.adapi;

import android.app.Activity;

import java.util.LinkedList;

/**
 * One openAd request as the ad networks see it: the activity, the platforms left to fall back to,
 * the log id (also the template whose "adIdValue" token is replaced by the ad id), the user id and
 * the key of the callback in ActionRegistry. The networks read that key under their own names
 * (target, callback, callbackKey, adKey, strategyListener, adId); all hold the same key.
 */
public final class AdContext {
    private final Activity activity;
    public final LinkedList fallbackPlatforms;
    public final String adIdValue;
    public final String configJson;
    public final String scene;
    public final String extra;
    public final String userId;
    public final Object target;
    public final Object callback;
    public final Object callbackKey;
    public final Object adKey;
    public final Object strategyListener;
    public final Object adId;

    public AdContext(Activity activity, LinkedList fallbackPlatforms, String adIdValue, String scene, Object key, String userId) {
        this.activity = activity;
        this.fallbackPlatforms = fallbackPlatforms;
        this.adIdValue = adIdValue;
        this.configJson = adIdValue;
        this.scene = scene;
        this.extra = scene;
        this.userId = userId;
        this.target = key;
        this.callback = key;
        this.callbackKey = key;
        this.adKey = key;
        this.strategyListener = key;
        this.adId = key;
    }

    public Activity getActivity() {
        return activity;
    }
}
