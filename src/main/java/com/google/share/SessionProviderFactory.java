/*
 * Resolver that builds a new AlipayAuthHandler for each activity it is given. It passes the stored
 * app id and a tag that the constructor fixes to an empty string.
 */
package com.google.share;

import androidx.appcompat.app.AppCompatActivity;

import com.google.ui.dialog.ActivityResolver;
import com.google.payment2.AlipayAuthHandler;

public final class SessionProviderFactory implements ActivityResolver {
   public final String appId;
   public final String tag;

   public SessionProviderFactory(String appId) {
      this.appId = appId;
      this.tag = "";
   }

   @Override
   public final Object resolve(AppCompatActivity activity) {
      return new AlipayAuthHandler(activity, this.appId, this.tag);
   }
}
