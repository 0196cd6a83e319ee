// Stand-in for the Baidu mobads SDK's reward video (ad services are not rebuilt). load serves an ad place id made
// of digits (the form of Baidu place ids) once BDAdConfig.init got an app sid: onAdLoaded,
// onVideoDownloadSuccess; show: onAdShow, then after the video's 15 s onRewardVerify, playCompletion, onAdClose.
// Every callback is posted on the main looper; a blank or other place id, or a missing init, ends in onAdFailed.
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;

public class RewardVideoAd {
    // Length of the video: reward, completion and close come when it has played out.
    static final long VIDEO_MS = 15000;

    public interface RewardVideoAdListener {
        void onAdShow();

        void onAdClick();

        void onAdClose(float playScale);

        void onAdFailed(String reason);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void playCompletion();

        void onAdSkip(float playScale);

        void onRewardVerify(boolean rewardVerify);

        void onAdLoaded();
    }

    private final String adPlaceId;
    private final RewardVideoAdListener listener;
    private String userId;
    private String extraInfo;
    private int downloadAppConfirmPolicy;
    private boolean showDialogOnSkip;
    private RequestParameters requestParameters;
    private boolean loaded;
    private boolean shown;

    public RewardVideoAd(Context context, String adPlaceId, RewardVideoAdListener listener) {
        this.adPlaceId = adPlaceId;
        this.listener = listener;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public void setDownloadAppConfirmPolicy(int policy) {
        this.downloadAppConfirmPolicy = policy;
    }

    public void setShowDialogOnSkip(boolean show) {
        this.showDialogOnSkip = show;
    }

    public void setRequestParameters(RequestParameters parameters) {
        this.requestParameters = parameters;
    }

    public void load() {
        BDAdConfig.MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (!BDAdConfig.ready) {
                    listener.onAdFailed("sdk not initialised");
                    return;
                }
                if (adPlaceId == null || !adPlaceId.trim().matches("\\d+")) {
                    listener.onAdFailed("ad place id '" + adPlaceId + "' is not an ad place");
                    return;
                }
                loaded = true;
                listener.onAdLoaded();
                listener.onVideoDownloadSuccess();
            }
        });
    }

    public void show(Activity activity) {
        if (!loaded || shown) {
            return;
        }
        shown = true;
        BDAdConfig.MAIN.post(new Runnable() {
            @Override
            public void run() {
                listener.onAdShow();
            }
        });
        BDAdConfig.MAIN.postDelayed(new Runnable() {
            @Override
            public void run() {
                listener.onRewardVerify(true);
            }
        }, VIDEO_MS);
        BDAdConfig.MAIN.postDelayed(new Runnable() {
            @Override
            public void run() {
                listener.playCompletion();
            }
        }, VIDEO_MS);
        BDAdConfig.MAIN.postDelayed(new Runnable() {
            @Override
            public void run() {
                listener.onAdClose(1f);
            }
        }, VIDEO_MS);
    }
}
