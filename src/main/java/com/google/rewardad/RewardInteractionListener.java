/*
 * Receives playback callbacks for one shown KsAd reward video. The show, complete, click and
 * reward callbacks become AdEvents carrying callback, passed to the function registered in
 * ActionRegistry.callbacks under request.target. Play start records startTime, which onPageDismiss
 * hands to AdUtils.loadVideoAd with a close event. Play errors reach AdUtils.handleVideoError at
 * most once per listener, and several callbacks do nothing.
 */
package com.google.rewardad;

import android.util.Log;

import com.google.ad.AdUtils;
import com.google.actions.ActionRegistry;
import com.google.adapi.AdContext;
import com.google.adevent.AdEvent;
import com.google.adevent.AdExtra;
import com.kwad.sdk.api.KsRewardVideoAd;

import java.util.Map;

import kotlin.jvm.functions.Function1;

public final class RewardInteractionListener implements KsRewardVideoAd.RewardAdInteractionListener {
    /**
     * Stays 0 if the page is dismissed before onVideoPlayStart has run.
     */
    public long startTime;
    /**
     * Volatile so that a write on one thread is visible to callbacks on another; it only ever
     * changes from false to true.
     */
    public volatile boolean errorReported;
    public final AdContext request;
    public final AdExtra callback;

    public RewardInteractionListener(AdContext adContext, AdExtra adExtra) {
        this.request = adContext;
        this.callback = adExtra;
    }

    @Override
    public final void onAdClicked() {
        Log.e("KsAd", "KsAd Video bar click");
        Object target = this.request.target;
        // Click and reward events use the four-argument AdEvent constructor with null and 4, while
        // show, complete and close pass the codes 1002, 1004 and 1005.
        AdEvent adEvent = new AdEvent("METHOD_ON_CLICKED", this.callback, null, 4);
        // If no function is registered for target, the event is built but never delivered.
        Function1 function = (Function1) ActionRegistry.callbacks.get(target);
        if (function != null) {
            function.invoke(adEvent);
        }
    }

    @Override
    public final void onExtraRewardVerify(int i) {
    }

    @Override
    public final void onPageDismiss() {
        Log.e("KsAd", "KsAd Video close");
        KsAdAdapter ksAdAdapter = KsAdAdapter.INSTANCE;
        // The loading dialog is dismissed before the close event, with code 1005 and the recorded
        // startTime, reaches loadVideoAd.
        AdUtils.dismissLoadingDialog();

        AdEvent adEvent = new AdEvent("METHOD_ON_VIDEO_CLOSE", this.callback, 1005);
        AdUtils.loadVideoAd(ksAdAdapter, this.startTime, this.request, adEvent);
    }

    @Override
    public final void onRewardStepVerify(int i, int i2) {
        Log.e("KsAd", "KsAd onRewardStepVerify taskType==" + i);
    }

    @Override
    public final void onRewardVerify() {
        Log.e("KsAd", "KsAd Video onRewardVerify");
        Object target = this.request.target;
        AdEvent adEvent = new AdEvent("METHOD_ON_VIDEO_REWARD", this.callback, null, 4);
        Function1 function = (Function1) ActionRegistry.callbacks.get(target);
        if (function != null) {
            function.invoke(adEvent);
        }
    }


    @Override
    public final void onVideoPlayEnd() {
        Log.e("KsAd", "KsAd onVideoPlayEnd");
        Object target = this.request.target;

        Integer code = 1004;
        AdEvent adEvent = new AdEvent("METHOD_ON_VIDEO_COMPLETE", this.callback, code);
        Function1 function = (Function1) ActionRegistry.callbacks.get(target);
        if (function != null) {
            function.invoke(adEvent);
        }
    }

    @Override
    public final void onVideoPlayError(int i, int i2) {
        KsAdAdapter ksAdAdapter;
        Log.e("KsAd", "KsAd onVideoPlayError code==" + i + " extra==" + i2);
        if (this.errorReported) {
            return;
        }
        ksAdAdapter = KsAdAdapter.INSTANCE;
        // The error is reported before the flag is set, so a second play error on the same
        // listener only logs.
        AdUtils.handleVideoError(ksAdAdapter, this.request);
        this.errorReported = true;
    }

    @Override
    public final void onVideoPlayStart() {
        Log.e("IAd", "KsAd Video show start");
        // Set before the show event goes out, so the dismiss path later gets the time playback
        // began.
        this.startTime = System.currentTimeMillis();
        Object target = this.request.target;

        Integer code = 1002;
        AdEvent adEvent = new AdEvent("METHOD_ON_VIDEO_SHOW", this.callback, code);
        Function1 function = (Function1) ActionRegistry.callbacks.get(target);
        if (function != null) {
            function.invoke(adEvent);
        }
    }

    @Override
    public final void onVideoSkipToEnd(long j) {
    }

    @Override
    public final void onRewardVerify(Map map) {

    }
}
