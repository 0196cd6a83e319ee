/*
 * Singleton AdHandler backed by the ad SDK. init configures and starts the SDK from app resources.
 * loadAd builds a reward-video slot for a scene and hands results to a new RewardVideoLoader,
 * whose listeners report back through AdUtils and ActionRegistry. The other handler methods
 * delegate to AdUtils for dismissal, error cleanup and callback dispatch.
 */
package com.google.ttads;

import android.app.Application;
import android.util.Log;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;

import com.google.ad.AdUtils;
import com.google.adevent.AdEvent;
import com.google.adapi.AdContext;
import com.google.adapi.AdHandler;

import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import org.json.JSONObject;

public final class TTAdProvider implements AdHandler {
    /**
     * Shared instance that the listeners pass into AdUtils calls.
     */
    public static final TTAdProvider instance = new TTAdProvider();

    @Override
    public final void onVideoDismiss(long delay, AdContext adContext, AdEvent loadInfo, Function0 callback) {
        AdUtils.onVideoDismiss(this, delay, adContext, loadInfo, callback);
    }

    @Override
    public final void loadAd(AdContext adContext, String scene) {
        try {
            TTAdNative ttan = TTAdSdk.getAdManager().createAdNative(adContext.getActivity());
            // A null or blank user id falls back to the fixed default "40034"; for example, "  "
            // becomes that default.
            String str = adContext.userId;
            if (str != null) {
                if (StringsKt.isBlank(str)) {
                    str = null;
                }
                if (str == null) {
                    str = "40034";
                }
            } else {
                str = "40034";
            }
            Log.e("TTAd", "====> userId = " + str);
            // The ad-id value for this scene becomes log_id in the mediation extra JSON and is
            // also passed to the loader as its scene.
            String extra = AdUtils.getAdIdValue(adContext, scene);
            Log.e("TTAd", "extra===".concat(extra));
            JSONObject object = new JSONObject();
            object.put("log_id", extra);
            String extraJson = object.toString();
            // The scene serves as the slot's code id, with orientation 1, deep links enabled and
            // sound unmuted.
            AdSlot slot = new AdSlot.Builder().setCodeId(scene).setUserID(str).setOrientation(1)
                    .setAdLoadType(TTAdLoadType.LOAD).setSupportDeepLink(true).setRewardName("测试")
                    .setMediationAdSlot(new MediationAdSlot.Builder().setMuted(false).setExtraObject("gromoreExtra", extraJson)
            .build()).build();
            // When no ad-native object is created, no load starts and no loader callbacks follow.
            if (ttan != null) {
                ttan.loadRewardVideoAd(slot, new RewardVideoLoader(adContext, extra));
            }
        } catch (Throwable thrown) {
            // Checked exceptions, such as a JSONException from put, leave the method unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void onError() {
        AdUtils.dismissLoadingDialog();
    }

    @Override
    public final void dispatchEvent(Object callbackKey, AdEvent event) {
        AdUtils.invokeRegisteredCallback(callbackKey, event);
    }

    @Override
    public final void init(Application application, boolean debug) {
        // A false return from init is only logged; start is still called.
        if (!TTAdSdk.init(application,
                new TTAdConfig.Builder().appId(application.getString(com.pellavia.hunter.R.string.TTAD_APPID)).appName(application.getString(com.pellavia.hunter.R.string.app_name)).titleBarTheme(1).allowShowNotify(true).debug(debug).directDownloadNetworkType(new int[]{4}).useMediation(true).supportMultiProcess(false).build())) {
            Log.e("TTAd", "TTAd init invoke return false");
        }
        // The start result reaches TTAdInitCallback, which only logs it.
        TTAdSdk.start(new TTAdInitCallback());
        Log.e("TTAd", "TT ad version==" + TTAdSdk.getAdManager().getSDKVersion());
    }

    // Rethrows any throwable (such as a checked JSONException) unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original throwable is thrown as is and no value is
        // ever returned.
        throw (T) thrown;
    }
}
