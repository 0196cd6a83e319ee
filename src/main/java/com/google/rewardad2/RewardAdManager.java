/*
 * Singleton AdHandler for Tencent reward video. init sets up the SDK with the app id from
 * resources and applies global settings. loadAd builds a listener and an ad, queues their setup on
 * the UI thread and records the listener per activity. The remaining overrides delegate to
 * AdUtils.
 */
package com.google.rewardad2;

import android.app.Application;

import com.pellavia.hunter.R;
import com.google.ad.AdUtils;
import com.google.adapi.AdContext;
import com.google.adapi.AdHandler;
import com.google.adevent.AdEvent;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;

import java.util.HashMap;
import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;

import org.json.JSONObject;

public final class RewardAdManager implements AdHandler {
   public static final RewardAdManager INSTANCE = new RewardAdManager();
   /**
    * Keyed by activity and holding the listener of that activity's latest load. A second load in
    * the same activity replaces the earlier listener, and a listener removes its own entry once it
    * has finished. The map is not synchronized.
    */
   public static final LinkedHashMap activeAds = new LinkedHashMap();

   @Override
   public final void onVideoDismiss(long showTime, AdContext adContext, AdEvent event, Function0 onDone) {
      AdUtils.onVideoDismiss((AdHandler)this, showTime, adContext, event, onDone);
   }

   @Override
   public final void loadAd(AdContext adContext, String adId) {
      try {
         Ref.ObjectRef adHolder = new Ref.ObjectRef();
         String logId = AdUtils.getAdIdValue(adContext, adId);
         JSONObject reqParams = new JSONObject();
         reqParams.put("log_id", logId);
         // The custom data is a JSON string of the form {"log_id":"..."}. AdTask kind 0 places it
         // in the server-side verification options.
         String customData = reqParams.toString();
         RewardAdListener listener = new RewardAdListener(logId, adContext, adHolder);
         RewardVideoAD ad = new RewardVideoAD(adContext.getActivity(), adId, listener);
         // AdTask kind 0 attaches the options and starts the load on the UI thread. The ad holder
         // and activeAds are filled only after this task has been queued.
         adContext.getActivity().runOnUiThread((Runnable)(new AdTask(0, (Object)customData, (Object)adContext, (Object)ad)));
         adHolder.element = ad;
         activeAds.put(adContext.getActivity(), listener);
      } catch (Throwable thrown) {
         // JSONObject.put can throw a checked JSONException. That exception, or any other
         // Throwable, is rethrown unchanged rather than wrapped.
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public final void onError() {
      AdUtils.dismissLoadingDialog();
   }

   @Override
   public final void dispatchEvent(Object callback, AdEvent event) {
      AdUtils.invokeRegisteredCallback(callback, event);
   }

   @Override
   public final void init(Application application, boolean enabled) {
      GDTAdSdk.init(application, application.getString(R.string.TENCENT_AD_APPID));
      HashMap<String, String> extraData = new HashMap<>();
      extraData.put("shakable", "0");
      GlobalSetting.setExtraUserData(extraData);
      GlobalSetting.setChannel(1);
   }

   // Rethrows checked exceptions without declaring them
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // T is inferred as RuntimeException at the call site and the cast is erased, so the original
      // throwable propagates as it is. The RuntimeException return type only lets callers write
      // throw.
      throw (T) thrown;
   }
}
