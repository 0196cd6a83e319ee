/*
 * Adapts an ActivityAction to a dialog click listener by storing it as a Kotlin Function0.
 */
package com.google.permission;

import android.content.DialogInterface;

import com.common.adlibrary.util.ActivityAction;

import kotlin.jvm.functions.Function0;

public final class CallbackClickListener implements DialogInterface.OnClickListener {
   public final Function0 dialogCallback;
   public CallbackClickListener(ActivityAction android_callback) {
      dialogCallback = android_callback;
   }

   @Override
   public final void onClick(DialogInterface dialog, int action) {
      // Runs the callback for whichever button this listener is attached to, without checking the
      // action value.
      this.dialogCallback.invoke();
   }
}
