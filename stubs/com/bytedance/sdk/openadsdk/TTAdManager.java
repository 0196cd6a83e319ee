// Stand-in for the Pangle ad SDK's ad manager (ad services are not rebuilt). Its loader serves a code id made of
// digits (the form of Pangle slot ids) once the SDK was initialised with an app id: loaded, cached; on show:
// shown, then after the video's 15 s reward, complete, close. Every callback is posted on the main looper. A
// blank or other code id, or a missing init, ends in onError.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public final class TTAdManager {
    static final Handler MAIN = new Handler(Looper.getMainLooper());
    // Length of the video: reward, completion and close come when it has played out.
    static final long VIDEO_MS = 15000;

    TTAdManager() {
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative() {
            @Override
            public void loadRewardVideoAd(final AdSlot adSlot, final RewardVideoAdListener listener) {
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        TTAdConfig config = TTAdSdk.config;
                        if (config == null || config.appId == null || config.appId.trim().isEmpty()) {
                            listener.onError(4000, "sdk not initialised");
                            return;
                        }
                        String codeId = adSlot.getCodeId();
                        if (codeId == null || !codeId.trim().matches("\\d+")) {
                            listener.onError(40006, "code id '" + codeId + "' is not an ad slot");
                            return;
                        }
                        RewardVideo ad = new RewardVideo(adSlot);
                        listener.onRewardVideoAdLoad(ad);
                        listener.onRewardVideoCached(ad);
                    }
                });
            }
        };
    }

    public String getSDKVersion() {
        return "stand-in";
    }

    // The stand-in serves ads without any device permission, so there is nothing to ask for.
    public void requestPermissionIfNecessary(Context context) {
    }

    static final class RewardVideo implements TTRewardVideoAd {
        private final AdSlot slot;
        private RewardAdInteractionListener listener;
        private boolean shown;

        RewardVideo(AdSlot slot) {
            this.slot = slot;
        }

        @Override
        public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
            this.listener = listener;
        }

        @Override
        public void setDownloadListener(TTAppDownloadListener listener) {
        }

        @Override
        public void showRewardVideoAd(Activity activity) {
            final RewardAdInteractionListener l = listener;
            if (shown || l == null) {
                return;
            }
            shown = true;
            final String rewardName = slot.getRewardName();
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    l.onAdShow();
                }
            });
            MAIN.postDelayed(new Runnable() {
                @Override
                public void run() {
                    l.onRewardVerify(true, 1, rewardName, 0, "");
                    Bundle extra = new Bundle();
                    extra.putString("reward_name", rewardName);
                    extra.putInt("reward_amount", 1);
                    l.onRewardArrived(true, 0, extra);
                }
            }, VIDEO_MS);
            MAIN.postDelayed(new Runnable() {
                @Override
                public void run() {
                    l.onVideoComplete();
                }
            }, VIDEO_MS);
            MAIN.postDelayed(new Runnable() {
                @Override
                public void run() {
                    l.onAdClose();
                }
            }, VIDEO_MS);
        }
    }
}
