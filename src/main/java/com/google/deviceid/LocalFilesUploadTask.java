/*
 * Sends each file in the channel's cache directory through the channel's upload and deletes it
 * only when upload returns true. Rejected or failing files stay on disk for a later run.
 */
package com.google.deviceid;

import java.io.File;
import java.nio.file.Files;

/**
 * Uploads the channel's closed cache files (all but the one being written), deleting each once
 * sent.
 */
public final class LocalFilesUploadTask extends BaseTask {
  public final ReflowConfig config;
  public final boolean force;
  public final String tag;

  public LocalFilesUploadTask(ReflowConfig config, boolean force, String tag) {
    this.config = config;
    this.force = force;
    this.tag = tag;
  }

  @Override
  public final void run() {
    File[] files = new File(config.getCacheDir()).listFiles();
    if (ArLog.isEmptyArray(files)) {
      return;
    }
    for (File file : files) {
      // The file still being written is skipped so that an unfinished batch is not sent.
      if (file.isDirectory() || file.getName().equals(config.getWritingFileName())) {
        continue;
      }
      try {
        if (config.upload(Files.readAllBytes(file.toPath()))) {
          file.delete();
        }
      } catch (Throwable t) {
        if (ArLog.isDebug()) {
          ArLog.error(tag, "LocalFilesUploadTask error: " + file.getName(), t);
        }
      }
    }
  }
}
