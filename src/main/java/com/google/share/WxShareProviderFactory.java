/*
 * Resolver that builds a new share or login object for an activity from a stored app id and type.
 * 0 gives WechatAppProvider, and 1, 2 and 3 give WechatLoginHandler with wxsession, wxtimeline and
 * wxfavorite. 4 gives ExternalAppProvider, and any other value, negatives included, gives
 * ExternalLinkProvider.
 */
package com.google.share;

import androidx.appcompat.app.AppCompatActivity;

import com.google.external.ExternalAppProvider;
import com.google.external.ExternalLinkProvider;
import com.google.ui.dialog.ActivityResolver;
import com.google.wechat.WechatAppProvider;
import com.google.wechat.WechatLoginHandler;

public final class WxShareProviderFactory implements ActivityResolver {
   public final String appId;
   public final int shareType;

   /**
    * The constructor takes appId first and shareType second, which is the reverse of the field
    * order.
    */
   public WxShareProviderFactory(String appId, int shareType) {
      this.shareType = shareType;
      this.appId = appId;
   }

   @Override
   public final Object resolve(AppCompatActivity activity) {
      int type = this.shareType;
      String id = this.appId;
      switch(type) {
      case 0:
         return new WechatAppProvider(activity, id);
      case 1:
         return new WechatLoginHandler(activity, id, "wxsession");
      case 2:
         return new WechatLoginHandler(activity, id, "wxtimeline");
      case 3:
         return new WechatLoginHandler(activity, id, "wxfavorite");
      case 4:
         return new ExternalAppProvider(activity, id);
      default:
         return new ExternalLinkProvider(activity, id);
      }
   }
}
