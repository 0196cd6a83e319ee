/*
 * Handles the result of loading a KsAd reward video. On success it sends a loading event, attaches
 * a RewardInteractionListener to the first ad and shows that ad in the request's Activity. Each
 * failure path ends in AdUtils.handleVideoError: an SDK error, a null or empty list, a first ad
 * that is null or disabled, or a result list with no ads. The finished flag allows that call only
 * once across all three callbacks.
 */
package com.google.rewardad;

import android.util.Log;

import com.google.ad.AdUtils;
import com.google.adapi.AdContext;
import com.google.adevent.AdEvent;
import com.google.adevent.AdExtra;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.model.KSAdInfoData;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class RewardVideoListener implements KsLoadManager.RewardVideoAdListener {
    public volatile boolean finished;
    public final AdContext request;
    public final AdExtra callback;

    public RewardVideoListener(AdContext adContext, AdExtra adExtra) {
        this.request = adContext;
        this.callback = adExtra;
    }

    @Override
    public final void onError(int code, String msg) {
        Log.e("KsAd", "KsAd onError code==" + code + " msg==" + msg);
        // finished is shared with the two load callbacks, so an error from any of them stops later
        // error reports.
        if (this.finished) {
            return;
        }
        AdUtils.handleVideoError(KsAdAdapter.INSTANCE, this.request);
        this.finished = true;
    }

    @Override
    public final void onRewardVideoAdLoad(List<KsRewardVideoAd> adList) {
        // A null or empty list calls handleVideoError once, sends no event and sets
        // finished.
        if (null == adList || true == adList.isEmpty()){
            if (!this.finished) {
                AdUtils.handleVideoError(KsAdAdapter.INSTANCE, this.request);
                this.finished = true;
            }
            return;
        }

        // The loading event with code 1001 goes out before the first ad is checked, so a null or
        // disabled ad produces both this event and an error report.
        Integer code = 1001;
        AdUtils.invokeRegisteredCallback(this.request.target, new AdEvent("METHOD_ON_VIDEO_LOADING", this.callback, code));

        // Only the first ad is used; any further ads in the list are ignored.
        KsRewardVideoAd adItem = adList.get(0);
        if (null == adItem || !adItem.isAdEnable()) {
            if (!this.finished) {
                AdUtils.handleVideoError(KsAdAdapter.INSTANCE, this.request);
                this.finished = true;
            }
            return;
        }

        // The listener is attached before showRewardVideoAd so that callbacks raised while the ad
        // is showing reach it.
        adItem.setRewardAdInteractionListener(new RewardInteractionListener(this.request, this.callback));
        adItem.showRewardVideoAd(this.request.getActivity(), null);

    }

    @Override
    public final void onRewardVideoResult(List<KsRewardVideoAd> list) {
        int size;
        StringBuilder sb = new StringBuilder();
        sb.append("KsAd onRequestResult adNumber==");
        // Logs the KSAdInfoData list of the first ad, or null when the list or its first item is
        // null.
        KsRewardVideoAd o = list != null ? CollectionsKt.firstOrNull(list) : null;
        List<KSAdInfoData> kSAdInfoDatas = o != null ? o.getKSAdInfoDatas() : null;
        sb.append(kSAdInfoDatas);
        Log.e("KsAd", sb.toString());
        if (list != null) {
            size = list.size();
        } else {
            size = 0;
        }
        // A null list and an empty list both give size 0, and either one reports an error if none
        // has been reported yet.
        if (size < 1 && !this.finished) {
            AdUtils.handleVideoError(KsAdAdapter.INSTANCE, this.request);
            this.finished = true;
        }
    }
}
