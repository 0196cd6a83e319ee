/*
 * Singleton AdHandler for the KsAd SDK: init configures and starts the SDK, loadAd posts a
 * RewardAdLoadTask to the UI thread, and the other methods hand off to AdUtils. The reward
 * listeners use INSTANCE when they report errors or reload.
 */
package com.google.rewardad;

import android.app.Application;

import com.google.ad.AdUtils;
import com.google.adapi.AdContext;
import com.google.adapi.AdHandler;
import com.google.adevent.AdEvent;
import com.google.deviceid.SdkInitCallback;
import com.google.rewardad.baidu.RewardAdLoadTask;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.SdkConfig;

import kotlin.jvm.functions.Function0;

public final class KsAdAdapter implements AdHandler {
    public static final KsAdAdapter INSTANCE = new KsAdAdapter();

    @Override
    public final void onError() {
        AdUtils.dismissLoadingDialog();
    }

    @Override
    public final void onVideoDismiss(long j, AdContext adContext, AdEvent adEvent, Function0 function0) {
        AdUtils.onVideoDismiss(this, j, adContext, adEvent, function0);
    }

    @Override
    public final void init(Application application, boolean z) {
        // The app id and name come from string resources, z switches on debug mode, and a new
        // SdkInitCallback is registered as the init callback.
        SdkConfig build = new SdkConfig.Builder()
                .appId(application.getString(com.pellavia.hunter.R.string.KS_AD_APPID))
                .appName(application.getString(com.pellavia.hunter.R.string.app_name))
                .showNotification(true)
                .debug(z)
                .setInitCallback(new SdkInitCallback())
                .build();

        KsAdSDK.init(application, build);
        KsAdSDK.start();
    }

    @Override
    public final void dispatchEvent(Object obj, AdEvent adEvent) {
        AdUtils.invokeRegisteredCallback(obj, adEvent);
    }

    @Override
    public final void loadAd(AdContext adContext, String str) {
        // runOnUiThread runs the task at once if the caller is already on the UI thread and queues
        // it otherwise; RewardAdLoadTask receives mode 1.
        adContext.getActivity().runOnUiThread(new RewardAdLoadTask(adContext, str, 1));
    }
}
