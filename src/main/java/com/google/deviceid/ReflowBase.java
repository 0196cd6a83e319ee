package com.google.deviceid;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * A reflow channel's worker: its messages run one at a time on the looper given to startOn.
 */
public abstract class ReflowBase {
  private Handler handler;

  public abstract int start(Looper looper);

  public abstract void stop();

  public abstract String getTag();

  public abstract void handleMessage(Message message);

  public final int startOn(Looper looper) {
    handler = new Handler(looper) {
      @Override
      public void handleMessage(Message message) {
        ReflowBase.this.handleMessage(message);
      }
    };
    return start(looper);
  }

  public String getWorkerName() {
    return getTag();
  }

  /** Dropped while the worker has not been started. */
  public final void postMessage(int what, long delayMillis) {
    if (handler != null) {
      handler.sendEmptyMessageDelayed(what, delayMillis);
    }
  }
}
