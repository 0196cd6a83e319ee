/*
 * Records a result in a Bundle and passes it to an optional Listener: onFail stores it under
 * "msg_fail" and calls onFailure, and onSuccess stores it under "msg_suc" and calls onSuccess.
 * Both switch branches do the same thing, so mode does not change behavior.
 */
package com.google.deviceid;

import android.os.Bundle;

public final class ResultBundleCallback implements ResultListener {
  public final int mode;
  public final Bundle bundle;
  public final Listener callback;

  /**
   * The bundle must not be null, since each callback writes to it before checking the listener; cb
   * may be null.
   */
  public ResultBundleCallback(Bundle b, Listener cb, int mode) {
    this.mode = mode;
    this.bundle = b;
    this.callback = cb;
  }

  @Override
  public final void onFail(String result) {
    switch (mode) {
      case 0:
        bundle.putString("msg_fail", result);
        if (callback != null) {
          callback.onFailure(result);
        }
        break;
      default:
        bundle.putString("msg_fail", result);
        if (callback != null) {
          callback.onFailure(result);
        }
        break;
    }
  }

  @Override
  public final void onSuccess(String result) {
    switch (mode) {
      case 0:
        bundle.putString("msg_suc", result);
        if (callback != null) {
          callback.onSuccess(result);
        }
        break;
      default:
        bundle.putString("msg_suc", result);
        if (callback != null) {
          callback.onSuccess(result);
        }
        break;
    }
  }
}
