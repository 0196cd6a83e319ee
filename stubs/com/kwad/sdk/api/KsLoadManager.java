// Stand-in for the Kuaishou ad SDK's ad loader (ad services are not rebuilt). It serves a positive slot id once
// KsAdSDK.init got an app id: onRewardVideoResult, onRewardVideoAdLoad with one ad; on show: play start, then
// after the video's 15 s reward, play end, page dismiss. Every callback is posted on the main looper; any other
// slot id, or a missing init, ends in onError.
package com.kwad.sdk.api;

import android.app.Activity;

import com.kwad.sdk.api.model.KSAdInfoData;

import java.util.Collections;
import java.util.List;

public final class KsLoadManager {
    // Length of the video: reward, completion and close come when it has played out.
    static final long VIDEO_MS = 15000;

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoResult(List<KsRewardVideoAd> ads);

        void onRewardVideoAdLoad(List<KsRewardVideoAd> ads);
    }

    KsLoadManager() {
    }

    public void loadRewardVideoAd(final KsScene scene, final RewardVideoAdListener listener) {
        KsAdSDK.MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (!KsAdSDK.isInitialised()) {
                    listener.onError(40001, "sdk not initialised");
                    return;
                }
                if (scene.posId <= 0) {
                    listener.onError(40003, "slot id " + scene.posId + " is not an ad slot");
                    return;
                }
                List<KsRewardVideoAd> ads = Collections.<KsRewardVideoAd>singletonList(new RewardVideo(scene.posId));
                listener.onRewardVideoResult(ads);
                listener.onRewardVideoAdLoad(ads);
            }
        });
    }

    static final class RewardVideo implements KsRewardVideoAd {
        private final long posId;
        private RewardAdInteractionListener listener;
        private boolean shown;

        RewardVideo(long posId) {
            this.posId = posId;
        }

        @Override
        public boolean isAdEnable() {
            return !shown;
        }

        @Override
        public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
            this.listener = listener;
        }

        @Override
        public void showRewardVideoAd(Activity activity, KsVideoPlayConfig config) {
            final RewardAdInteractionListener l = listener;
            if (shown || l == null) {
                return;
            }
            shown = true;
            KsAdSDK.MAIN.post(new Runnable() {
                @Override
                public void run() {
                    l.onVideoPlayStart();
                }
            });
            KsAdSDK.MAIN.postDelayed(new Runnable() {
                @Override
                public void run() {
                    l.onRewardVerify();
                }
            }, VIDEO_MS);
            KsAdSDK.MAIN.postDelayed(new Runnable() {
                @Override
                public void run() {
                    l.onVideoPlayEnd();
                }
            }, VIDEO_MS);
            KsAdSDK.MAIN.postDelayed(new Runnable() {
                @Override
                public void run() {
                    l.onPageDismiss();
                }
            }, VIDEO_MS);
        }

        @Override
        public List<KSAdInfoData> getKSAdInfoDatas() {
            return Collections.singletonList(new KSAdInfoData(posId));
        }
    }
}
