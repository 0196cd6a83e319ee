/*
 * Kotlin no-argument function object that, when invoked, asks CashierUtils to request permissions
 * for the activity it was built with, then returns Unit.
 */
package com.common.adlibrary.util;

import android.app.Activity;

import com.google.ad.CashierUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityAction extends Lambda implements Function0 {
   final Activity $activity;

   public ActivityAction(Activity activity) {
      super(0);
      this.$activity = activity;
   }

   @Override
   public Object invoke() {
      this.requestPermissions();
      return Unit.INSTANCE;
   }

   public final void requestPermissions() {
      CashierUtils.requestPermissions(this.$activity);
   }
}
