/*
 * Runnable that builds and starts a reward-video load for one AdContext, choosing the ad network
 * by a type code. Type 0 builds a Baidu RewardVideoAd tied to the host activity and sets the user
 * id, a log_id extra and the download-confirm policy. It then registers the ad in
 * BaiduAdSdk.pendingAds under the context's ad key and calls load. Any other type builds a KsScene
 * from the numeric ad id and passes it to the KsAdSDK load manager. Results arrive through each
 * branch's listener class.
 */
package com.google.rewardad.baidu;

import android.app.Activity;
import android.util.Log;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.google.ad.AdUtils;
import com.google.adapi.AdContext;
import com.google.adevent.AdExtra;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsScene;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.text.StringsKt;

public final class RewardAdLoadTask implements Runnable {
    /**
     * 0 picks the Baidu path; every other value picks the KsAdSDK path.
     */
    public final int type;

    public final AdContext adHost;
    public final String adId;

    public RewardAdLoadTask(AdContext adHost, String adId, int type) {
        this.type = type;
        this.adHost = adHost;
        this.adId = adId;
    }

    @Override
    public final void run() {
        try {
            String adId = this.adId;
            AdContext adContext = adHost;
            switch (this.type) {
                case 0: {
                    Activity activity = adHost.getActivity();
                    final String adIdValue = AdUtils.getAdIdValue(adHost, adId);
                    Log.e("BaiduAd", "BaiduAd adExtraStr =".concat(adIdValue));
                    // AdExtra code 10 tags Baidu reports; the other branch uses 8.
                    AdExtra report = new AdExtra(10, adIdValue, adHost.scene);
                    RewardVideoAd rewardVideoAd = new RewardVideoAd(activity,
                            adId, new RewardVideoListener(adContext, report, activity));
                    // Only a non-blank user id reaches setUserId; a null or blank one is left
                    // unset.
                    if (adContext.userId != null) {
                        String userId = StringsKt.isBlank(adContext.userId) ? null : adContext.userId;
                        if (userId != null) {
                            rewardVideoAd.setUserId(userId);
                        }
                    }
                    // The double-brace JSONObject yields, for example, {"log_id":"abc"} as the
                    // extra-info string; put can throw JSONException, which is caught below.
                    rewardVideoAd.setExtraInfo(new JSONObject() {{
                        put("log_id", adIdValue);
                    }}.toString());

                    rewardVideoAd.setDownloadAppConfirmPolicy(1);
                    rewardVideoAd.setShowDialogOnSkip(false);
                    RequestParameters requestParameters = new RequestParameters.Builder()
                            .downloadAppConfirmPolicy(1)
                            .build();
                    rewardVideoAd.setRequestParameters(requestParameters);
                    // The ad is registered before load, so the listener's close, skip and failure
                    // handlers can find and remove this entry.
                    BaiduAdSdk.pendingAds.put(adContext.adKey, rewardVideoAd);
                    rewardVideoAd.load();
                    return;
                }
                default: {
                    // Returns configJson with every case-sensitive "adIdValue" replaced by the ad
                    // id; for example {"id":"adIdValue"} with adId 123 becomes {"id":"123"}. A
                    // null configJson gives an empty string.
                    final String adIdValue = adContext.configJson != null ?
                            StringsKt.replace(adContext.configJson, "adIdValue", adId, false) : "";
                    AdExtra report = new AdExtra(8, adIdValue, adHost.scene);
                    // support kwad
                    Map<String, String> extraData = new LinkedHashMap<>();
                    if (adContext.userId != null) {
                        String userId = StringsKt.isBlank(adContext.userId) ? null : adContext.userId;
                        if (userId != null) {
                            extraData.put("thirdUserId", userId);
                        }
                    }
                    // log_id is nested as a JSON string under the extraData key, next to the
                    // optional thirdUserId.
                    JSONObject extraDataJson = new JSONObject();
                    extraDataJson.put("log_id", adIdValue);
                    extraData.put("extraData", extraDataJson.toString());
                    // Long.parseLong throws NumberFormatException for a non-numeric adId; this is
                    // not caught here and escapes run.
                    KsScene gdtRewardScene =
                            new KsScene.Builder(Long.parseLong(adId))
                                    .rewardCallbackExtraData(extraData)
                                    .screenOrientation(1)
                                    .build();
                    // This uses the shared com.google.rewardad listener, not the Baidu listener in
                    // this package.
                    KsAdSDK.getLoadManager().loadRewardVideoAd(gdtRewardScene,
                            new com.google.rewardad.RewardVideoListener(adContext, report));
                }
            }
        } catch (JSONException e) {
            // A JSONException from either branch is rethrown unchanged as if unchecked; the
            // RuntimeException return type only lets this be written as a throw statement.
            throw RewardAdLoadTask.<RuntimeException>sneakyThrow(e);
        }
    }

    // Rethrows the checked exception unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the checked exception propagates without
        // wrapping.
        throw (T) thrown;
    }
}
