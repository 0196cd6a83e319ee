/*
 * Runs on LogWorker's background looper and passes masked log lines to a DeviceIdHelper built over
 * the txwatchdog file and a txwatchdog.tmp file in external storage. Message 1001 writes one line
 * and then checks the file for rotation. Message 1002 calls transferMappedData and forces a
 * rotation. Rotation gzips the live file into a timestamped archive, deletes the live file, and
 * removes the oldest file in the folder once the folder's total size reaches LogWorker.maxLogSize.
 */
package com.google.deviceid;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.BufferOverflowException;
import java.nio.MappedByteBuffer;
import java.util.Locale;
import java.util.zip.GZIPOutputStream;

public final class WatchdogLogHandler extends Handler {
  public final LogWorker config;
  public File logFile;
  public final DeviceIdHelper mappedCache;

  public WatchdogLogHandler(final LogWorker log, final Looper looper) {
    super(looper);
    this.config = log;
    // Must run before the cache is built, because the cache takes this file's path. LogWorker
    // creates this handler only when logDir is non-null.
    this.logFile = this.ensureLogFile();
    final File dir = this.config.context.getExternalFilesDir(null);
    this.mappedCache = new DeviceIdHelper(this.logFile.getAbsolutePath(),
        dir.getAbsolutePath() + File.separator + "txwatchdog.tmp", 0);
  }

  /**
   * Failures from createNewFile are only printed, so the returned File may not exist.
   */
  public final File ensureLogFile() {
    final File dir = this.config.logDir;
    if (!dir.exists()) {
      dir.mkdirs();
    }
    final File file = new File(dir, "txwatchdog");
    try {
      file.createNewFile();
    } catch (IOException e) {
      e.printStackTrace();
    }
    return file;
  }

  /**
   * Places the masked bytes according to the 16384-byte limit. If they fit after the current
   * position, they are appended, and a buffer that is then exactly full is transferred. If they
   * fit an empty buffer, the buffer is transferred first and the bytes are put afterwards. Longer
   * input is transferred and then written through writeBytes. Example: at position 16000 a
   * 500-byte line gives 16500 > 16384, so the buffer is transferred and then the line is put.
   */
  public final void writeLog(final String str) throws UnsupportedEncodingException {
    if (str == null) {
      return;
    }
    // log bytes are XOR-masked before they reach the mapped cache
    byte[] encoded = null;
    final byte[] bytes = str.getBytes("GBK");
    if (bytes != null) {
      encoded = new byte[bytes.length];
      for (int i = 0; i < encoded.length; i++) {
        encoded[i] = (byte) (bytes[i] ^ 52);
      }
    }
    DeviceIdHelper cache = this.mappedCache;
    if (cache != null && encoded != null) {
      if (!((File) cache.helper).exists()) {
        cache.connection = null;
      }
      try {
        final MappedByteBuffer mappedByteBuffer = cache.getMappedBuffer();
        if (mappedByteBuffer != null) {
          final int len = encoded.length;

          if (((long) mappedByteBuffer.position()) + ((long) len) <= 16384) {
            mappedByteBuffer.put(encoded);
            if (((long) mappedByteBuffer.position()) == 16384) {
              cache.transferMappedData();
            }
          } else if (((long) len) <= 16384) {
            cache.transferMappedData();
            cache.getMappedBuffer().put(encoded);
            if (((long) mappedByteBuffer.position()) == 16384) {
              cache.transferMappedData();
            }
          } else {
            cache.transferMappedData();
            cache.writeBytes(encoded);
          }
        }
      } catch (BufferOverflowException unused) {
        System.out.println("log cache overflow, impossible");
      }
    }
  }

  /**
   * Returns early unless the file exceeds 52428800 bytes (50 MiB) or isForce is set. The archive
   * is named txwatchdog_ followed by the current time in yyyyMMdd_HHmmss format.
   */
  public final void rotateLog(final boolean isForce) {
    final File logDir = this.config.logDir;
    File logFile = this.logFile;
    if (logDir != null && logFile != null) {
      if (!(logFile.length() > 52428800) && !isForce) {
        return;
      }
      final File logFileRef = this.logFile;
      final File newLogFile = new File(logDir, "txwatchdog_" + DateFormats.formatNow("yyyyMMdd_HHmmss"));
      final byte[] buffer = new byte[2048];
      try {
        final long logFileLength = logFileRef.length();
        final File gzipTmpFile = new File(logFileRef.getAbsolutePath() + ".tmp");
        try (final FileOutputStream fileOutputStream = new FileOutputStream(gzipTmpFile);
            final GZIPOutputStream gzip = new GZIPOutputStream(fileOutputStream);
            final FileInputStream fileInputStream = new FileInputStream(logFileRef)) {
          int read;
          for (; (read = fileInputStream.read(buffer)) != -1; ) {
            gzip.write(buffer, 0, read);
          }
        }
        // Closing the gzip stream above writes its trailer, so it must happen before the rename or
        // the archive is cut short.
        // Any failure before this leaves the live file in place. After deletion, the next 1001
        // message recreates it through ensureLogFile.
        logFileRef.delete();
        //删掉之后重命名
        gzipTmpFile.renameTo(newLogFile);
        //然后记录
        final long newFileSize = newLogFile.length();
        // Uses double division, so an empty source gives a non-finite ratio instead of an
        // exception.
        final double ratio = (double) newFileSize / logFileLength;
        ArLog.info("CompressUtil",
            String.format(Locale.ENGLISH, "compressFileGzip:%s,%d,%s,%d,%.2f",
                logFileRef.getName(), logFileLength, newLogFile.getName(), newFileSize, ratio));
      } catch (Throwable throwable) {
        ArLog.error("CompressUtil", "compressFileGzip failed:" + logFileRef.getName() + "," + logFileRef.length() + ".", throwable);
      }

      // keep the log folder under the size limit by deleting the oldest file
      final String absolutePath = this.logFile.getParent();
      final long maxSize = LogWorker.maxLogSize;
      if (!ArLog.isEmpty(absolutePath)) {
        try {
          final File file = new File(absolutePath);
          long sumS = 0;
          File tmpFile = null;
          for (final File f : file.listFiles()) {
            // Keeps the file with the smallest lastModified while summing the sizes of all files.
            // Only that one file is deleted per call, so a folder well over the cap shrinks over
            // several rotations.
            if (tmpFile == null || tmpFile.lastModified() > f.lastModified()) {
              tmpFile = f;
            }
            sumS += f.length();
          }
          if (sumS >= maxSize && tmpFile != null) {
            if (ArLog.isDebug()) {
              ArLog.info("FileUtil", "delete file " + tmpFile.getName() + ":" + tmpFile.length() + ",sumS:" + sumS + ",maxS:" + maxSize);
            }
            tmpFile.delete();
          }
        } catch (Throwable th) {
          ArLog.error("FileUtil", "checkAndMakeSureFolderSize error.", th);
        }
      }
    }
  }

  @Override
  public final void handleMessage(Message message) {
    super.handleMessage(message);
    switch (message.what) {
      // write a log line
      case 1001:
        // Messages are dropped once the worker thread has ended.
        final Thread workerThread = this.config.workerThread;
        if (workerThread == null || !workerThread.isAlive()) {
          return;
        }
        if (this.logFile == null) {
          return;
        }
        // Rotation deletes the live file, so the next write recreates it here.
        if (!this.logFile.exists() || !"txwatchdog".equals(this.logFile.getName())) {
          this.logFile = ensureLogFile();
        }
        try {
          writeLog(message.obj.toString());
        } catch (IOException unused) {
          this.logFile = null;
          return;
        }
        rotateLog(false);
        break;
      // flush the cache and force a rotation
      case 1002:
        final DeviceIdHelper cache = this.mappedCache;
        if (cache != null) {
          // Transfers buffered data before the forced rotation reads the file.
          cache.transferMappedData();
        }
        rotateLog(true);
        break;
    }
  }
}
