/*
 * Receives the Tencent reward video callbacks for one load started by RewardAdManager.loadAd. Each
 * callback is forwarded to the host's registered callback as an AdEvent, all sharing one AdExtra:
 * 1001 for load, 1002 for show, 1004 for complete and 1005 for close. The ad is shown from
 * onVideoCached as soon as its video is ready. Volatile flags track show, error, reward, close and
 * completion. Once reward, close and completion have all been seen, the listener drops its
 * activity's entry from RewardAdManager.activeAds.
 */
package com.google.rewardad2;

import android.util.Log;

import com.google.ad.AdUtils;
import com.google.adapi.AdContext;
import com.google.adevent.AdEvent;
import com.google.adevent.AdExtra;
import kotlin.jvm.internal.Ref;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

import java.util.Map;

public final class RewardAdListener implements RewardVideoADListener {
   /**
    * Set in onADShow. If onADClose arrives without a prior show it stays 0, and that 0 is what the
    * close handler passes on.
    */
   public long startTime;
   /**
    * The flags are volatile so that each callback reads the values written by earlier callbacks,
    * whichever thread delivered them.
    */
   public volatile boolean errorReported;
   public volatile boolean shown;
   public volatile boolean rewarded;
   public volatile boolean closed;
   public volatile boolean completed;
   public final AdContext adHost;
   /**
    * RewardAdManager.loadAd fills this only after it has queued the load task, so every read below
    * checks for null.
    */
   public final Ref.ObjectRef adHolder;
   /**
    * All events of this load share this one AdExtra. onReward stores the transId in it, so every
    * event built afterwards carries that transId too.
    */
   public final AdExtra adInfo;

   public RewardAdListener(String logId, AdContext adHost, Ref.ObjectRef adHolder) {
      super();
      this.adHost = adHost;
      this.adHolder = adHolder;
      this.adInfo = new AdExtra(5, logId, adHost.extra);
   }

   // Drops the listener once reward, close and completion have all been seen
   public final void releaseIfFinished() {
      // Each of the three callbacks sets its flag and then calls this method. Removal therefore
      // happens on whichever of them arrives last, in any order.
      if(this.rewarded && this.closed && this.completed) {
         RewardAdManager.activeAds.remove(this.adHost.getActivity());
      }

   }

   @Override
   public final void onADClick() {
      Log.e("TencentAd", "TencentAd Video bar click");
      RewardAdManager manager = RewardAdManager.INSTANCE;
      AdUtils.invokeRegisteredCallback(this.adHost.callback, (AdEvent)(new AdEvent("METHOD_ON_CLICKED", this.adInfo, (Integer)null, 4)));
   }

   @Override
   public final void onADClose() {
      Log.e("TencentAd", "TencentAd Video close");
      RewardAdManager manager = RewardAdManager.INSTANCE;
      AdUtils.dismissLoadingDialog();
      // The show start time is passed along with the 1005 close event, after the loading dialog
      // has been dismissed.
      AdUtils.loadVideoAd(manager, this.startTime, this.adHost, (AdEvent)(new AdEvent("METHOD_ON_VIDEO_CLOSE", this.adInfo, Integer.valueOf(1005))));
      this.closed = true;
      this.releaseIfFinished();
   }

   @Override
   public final void onADExpose() {
   }

   @Override
   public final void onADLoad() {
      Log.e("TencentAd", "TencentAd Video onADLoad");
      RewardAdManager manager = RewardAdManager.INSTANCE;
      AdUtils.invokeRegisteredCallback(this.adHost.callback, (AdEvent)(new AdEvent("METHOD_ON_VIDEO_LOADING", this.adInfo, Integer.valueOf(1001))));
   }

   @Override
   public final void onADShow() {
      Log.e("TencentAd", "TencentAd Video show");
      this.shown = true;
      this.startTime = System.currentTimeMillis();
      RewardAdManager manager = RewardAdManager.INSTANCE;
      AdUtils.invokeRegisteredCallback(this.adHost.callback, (AdEvent)(new AdEvent("METHOD_ON_VIDEO_SHOW", this.adInfo, Integer.valueOf(1002))));
   }

   @Override
   public final void onError(AdError adError) {
      StringBuilder message = (new StringBuilder("TencentAd Video onError code==")).append((Object)(adError != null?Integer.valueOf(adError.getErrorCode()):null)).append("  msg==");
      String errorMsg;
      if(adError != null) {
         errorMsg = adError.getErrorMsg();
      } else {
         errorMsg = null;
      }

      Log.e("TencentAd", message.append(errorMsg).toString());
      // An error is reported at most once, and only before onADShow. A failure after the video has
      // appeared is just logged.
      if(!this.errorReported && !this.shown) {
         RewardAdManager manager = RewardAdManager.INSTANCE;
         AdUtils.handleVideoError(manager, this.adHost);
         this.errorReported = true;
      }

   }

   @Override
   public final void onReward(Map data) {
      Object transIdValue;
      if(data != null) {
         transIdValue = data.get((Object)"transId");
      } else {
         transIdValue = null;
      }

      String transId;
      // Only a String transId is kept. A null map, a missing key or a non-String value all give
      // null, which the log then prints as the text null.
      if(transIdValue instanceof String) {
         transId = (String)transIdValue;
      } else {
         transId = null;
      }

      StringBuilder messageBuilder = (new StringBuilder("TencentAd Video onReward TRANS_ID=")).append(transId);
      String message;
      message = messageBuilder.toString();
      Log.e("TencentAd", message);
      this.adInfo.transId = transId;
      RewardAdManager manager = RewardAdManager.INSTANCE;
      AdUtils.invokeRegisteredCallback(this.adHost.callback, (AdEvent)(new AdEvent("METHOD_ON_VIDEO_REWARD", this.adInfo, (Integer)null, 4)));
      this.rewarded = true;
      this.releaseIfFinished();
   }

   @Override
   public final void onVideoCached() {
      RewardVideoAD cachedAd = (RewardVideoAD)this.adHolder.element;
      StringBuilder message = (new StringBuilder("TencentAd Video onVideoCached hasShown == ")).append((Object)(cachedAd != null?Boolean.valueOf(cachedAd.hasShown()):null)).append("  isValid==");
      RewardVideoAD checkedAd = (RewardVideoAD)this.adHolder.element;
      Boolean valid;
      if(checkedAd != null) {
         valid = Boolean.valueOf(checkedAd.isValid());
      } else {
         valid = null;
      }

      Log.e("TencentAd", message.append((Object)valid).toString());
      // The ad is shown as soon as its video is cached, so loading and showing happen as one step.
      RewardVideoAD readyAd = (RewardVideoAD)this.adHolder.element;
      if(readyAd != null) {
         readyAd.showAD(this.adHost.getActivity());
      }

   }

   @Override
   public final void onVideoComplete() {
      Log.e("TencentAd", "TencentAd Video complete");
      RewardAdManager manager = RewardAdManager.INSTANCE;
      AdUtils.invokeRegisteredCallback(this.adHost.callback, (AdEvent)(new AdEvent("METHOD_ON_VIDEO_COMPLETE", this.adInfo, Integer.valueOf(1004))));
      this.completed = true;
      this.releaseIfFinished();
   }
}
