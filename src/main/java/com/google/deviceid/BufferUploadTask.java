/*
 * Sends one batch on whichever thread runs the task; a failure is swallowed and logged only in
 * debug mode.
 */
package com.google.deviceid;

/**
 * Uploads one batch of encrypted reflow bytes through the channel's config.
 */
public final class BufferUploadTask extends BaseTask {
  public final ReflowConfig config;
  public final Object source;
  public final byte[] data;
  public final String tag;

  public BufferUploadTask(ReflowConfig config, Object source, byte[] data, String tag) {
    this.config = config;
    this.source = source;
    this.data = data;
    this.tag = tag;
  }

  @Override
  public final void run() {
    // Catching Throwable means nothing thrown by upload, not even an Error, leaves run. A failed
    // batch is dropped, not retried.
    try {
      config.upload(data);
    } catch (Throwable t) {
      if (ArLog.isDebug()) {
        ArLog.error(tag, "BufferUploadTask error.", t);
      }
    }
  }
}
