/*
 * Resolver that creates a new provider for the given activity according to the share type. 0 gives
 * WechatProvider and 1 gives AlipayLoginHandler. 2 gives a ForwardProvider for towxsession, and
 * every other value, negatives included, gives a ForwardProvider for towxtimeline.
 */
package com.google.share;

import androidx.appcompat.app.AppCompatActivity;

import com.google.forward.ForwardProvider;
import com.google.ui.dialog.ActivityResolver;
import com.google.payment2.AlipayLoginHandler;
import com.google.wechat.WechatProvider;

public final class ShareProviderFactory implements ActivityResolver {
   public final int shareType;

   public ShareProviderFactory(int shareType) {
      this.shareType = shareType;
   }

   @Override
   public final Object resolve(AppCompatActivity activity) {
      switch(this.shareType) {
      case 0:
         return new WechatProvider(activity);
      case 1:
         return new AlipayLoginHandler(activity);
      case 2:
         return new ForwardProvider(activity, "towxsession");
      default:
         return new ForwardProvider(activity, "towxtimeline");
      }
   }
}
