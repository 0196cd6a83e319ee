/*
 * Prepares a log directory and starts a background HandlerThread with a WatchdogLogHandler on its
 * looper. This happens only when the directory already exists or mkdirs succeeds; otherwise
 * workerThread and worker stay null and dirUsable is false.
 */
package com.google.deviceid;

import android.content.Context;
import android.os.HandlerThread;

import java.io.File;

public final class LogWorker {
  /**
   * Folder size cap of 300 MiB. WatchdogLogHandler.rotateLog compares the total folder size
   * against it before deleting the oldest file.
   */
  public static int maxLogSize = 300 * 1048576;
  public final Context context;
  public final File logDir;
  public HandlerThread workerThread;
  public WatchdogLogHandler worker;
  public final boolean dirUsable;

  public LogWorker(final Context context, final File file) {
    this.context = context;
    this.logDir = file;

    if (file != null && (file.exists() || file.mkdirs())) {
      this.dirUsable = true;
    } else {
      this.dirUsable = false;
    }
    if (this.dirUsable) {
      final HandlerThread handlerThread = new HandlerThread("log_worker", 10);
      this.workerThread = handlerThread;
      handlerThread.start();
      this.worker = new WatchdogLogHandler(this, this.workerThread.getLooper());
    }
  }
}
