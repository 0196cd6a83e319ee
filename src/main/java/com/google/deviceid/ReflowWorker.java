/*
 * Collects text events into batches on a message loop and moves them to disk or to an upload task.
 * Event messages (1003) append lines to buffer, with series and buffer headers. flushBuffer
 * encrypts that text into a byte chunk held in buffers. processCombineDataList then either appends
 * the chunks to the current writing file (offline mode) or joins them and hands them to an upload
 * task (online mode), under a daily mobile-traffic quota kept in preferences. Self-reposting
 * timers drive the work: 1004 at the process interval, 1008 every 30 s for idle flushes and 1005
 * every 30 min for uploads, all first posted by the 1001 start message.
 */
package com.google.deviceid;

import android.os.Looper;
import android.os.Message;

import com.google.reflow.ReflowUtil;
import com.google.storage.FileUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public final class ReflowWorker extends ReflowBase implements SdkMarker {

  /**
   * Gives 14 digits, from year down to second, so two renames within the same second produce the
   * same file name.
   */
  public static final SimpleDateFormat FILE_NAME_FORMAT = DateFormats.forPattern("yyyyMMddHHmmss");

  public final ReflowConfig config;
  public final String tag;
  public final StringBuffer buffer;
  /**
   * Encrypted chunks waiting for processCombineDataList, which always clears the list in its
   * finally block.
   */
  public final ArrayList buffers = new ArrayList();
  /**
   * True once the series header has been written. Start, stop and renameCurrentFile reset it, so
   * the next event opens a new series.
   */
  public boolean writing = false;

  /**
   * 0 means no event has arrived since the last idle flush, and that turns off the idle check in
   * case 1008.
   */
  public long lastEventTime = 0;
  public long lastLogTime = 0;

  public ReflowWorker(ReflowConfig config) {
    this.config = config;
    this.tag = "ReflowImpl" + config.getName();
    // The max buffer size is only the initial capacity. Flushing happens after the length passes
    // that size, so the buffer can grow beyond it.
    buffer = new StringBuffer(config.getMaxBufferSize());
  }

  /**
   * For example, writing name "cur" gives "cur_" followed by the 14-digit timestamp.
   */
  public static String buildFileName(ReflowConfig config) {
    String prefix = config.getWritingFileName();
    Date date = new Date();
    String dateStr = FILE_NAME_FORMAT.format(date);
    return prefix + "_" + dateStr;
  }

  @Override
  public final int start(Looper looper) {
    //1. create log dir
    String cacheDir = config.getCacheDir();
    // The directory is created only when the path is not blank. The result of mkdirs is ignored,
    // and start always returns 0.
    if (!ArLog.isBlank(cacheDir)) {
      File file = new File(cacheDir);
      if (!file.exists()) {
        file.mkdirs();
      }
    }

    //2. info
    String msg = "start reflow id: " + config.getId() + ", cacheDir=" + config.getCacheDir();
    ArLog.debug(tag, msg);

    //3. start series
    postMessage(1001, 0L);
    return 0;
  }

  @Override
  public final String getTag() {
    return tag;
  }

  @Override
  public final void stop() {
    postMessage(1002, 0L);
  }

  @Override
  public final void handleMessage(Message message) {
    // Event messages are left out because they arrive once per event and would flood the log.
    if (ArLog.isDebug() && message.what != 1003) {
      ArLog.debug(tag, "handleInnerMessage:" + message.what);
    }

    switch (message.what) {
      //1. 开始输出
      case 1001: {
        ArLog.traceMessage(1001, getWorkerName());

        // Starts the kind 1 task, which takes a snapshot of the upload counters and resets them.
        TaskScheduler.execute(new ReflowTask(config, tag));

        // Anything left in memory from an earlier run is dropped rather than written.
        buffer.setLength(0);
        buffers.clear();
        writing = false;

        enqueueUpload();

        // 10s处理一次
        postMessage(1004, Math.min(10000L, config.getProcessInterval()));
        // 30min上传一次
        postMessage(1005, 1800000L);
        postMessage(1008, 30000L);
        break;
      }

      case 1002: {
        // Writes out whatever is buffered before shutdown, so that text goes to the file or the
        // upload task.
        flushBuffer();
        processCombineDataList();
        if (config.shouldRenameOnShutdown()) {
          renameCurrentFile("shutdown");
        }
        buffer.setLength(0);
        buffers.clear();
        writing = false;
        enqueueUpload();
        ArLog.traceQuit(getWorkerName());
        break;
      }

      case 1003: {
        // Case 1008 uses the time of the last event for its idle check.
        lastEventTime = System.currentTimeMillis();
        // Read before any header is appended, so it tells whether this event opens a new buffer.
        boolean first = buffer.length() == 0;
        // The series header is written once per series. The buffer header below is written each
        // time the buffer starts empty. For the first event after start, both headers come before
        // the event, each followed by the line separator.
        if (!writing) {
          //start a new serie
          String header = config.getSeriesHeader();
          if (!ArLog.isBlank(header)) {
            buffer.append(header);
            buffer.append(config.getLineSeparator());
          }
          writing = true;
        }
        if (first) {
          String header = config.getBufferHeader();
          if (!ArLog.isBlank(header)) {
            buffer.append(header);
            buffer.append(config.getLineSeparator());
          }
        }
        final String curEvent = (String) message.obj;
        buffer.append(curEvent);
        buffer.append(config.getLineSeparator());

        // Outside the first line of a buffer, this logs at most about once per second of event
        // time.
        if (ArLog.isDebug() && (first || Math.abs(lastEventTime - lastLogTime) > 1000)) {
          lastLogTime = lastEventTime;
          ArLog.debug(tag, "write: " + buffer.length() + "," + buffers.size() + "," + curEvent.length() + "," + (first ? 1 : 0));
        }

        // The check comes after appending, so a buffer can hold up to the max size plus one event
        // before it is flushed.
        if (buffer.length() > config.getMaxBufferSize()) {
          flushBuffer();
        }

        // Once the chunk count reaches the max combine count, the chunks are written out without
        // waiting for the next timer.
        if (buffers.size() >= config.getMaxCombineCount()) {
          processCombineDataList();
        }
        break;
      }

      case 1004: {
        ArLog.traceMessage(1004, getWorkerName());
        postMessage(1004, config.getProcessInterval());

        flushBuffer();
        processCombineDataList();

        // In offline mode, each tick also tries an upload of local files; uploadLocalFiles limits
        // this to once per 60 s.
        if (config.getMode() == ReflowMode.OffLine) {
          uploadLocalFiles(false);
        }
        break;
      }

      case 1008: {
        ArLog.traceMessage(1008, getWorkerName());
        postMessage(1008, 30000L);
        // Flushes when no event has come for over 30 s. Zeroing lastEventTime stops a repeat
        // until the next event.
        if (lastEventTime != 0 && Math.abs(System.currentTimeMillis() - lastEventTime) > 30000L) {
          flushBuffer();
          processCombineDataList();
          // With lastLogTime at 0, the next event is logged again.
          lastLogTime = 0;
          lastEventTime = 0;
        }
        break;
      }

      case 1005: {
        ArLog.traceMessage(1005, getWorkerName());
        postMessage(1005, 1800000L);
        // The 60 s limit still applies here, and the cleanup task runs afterwards.
        uploadLocalFiles(false);
        enqueueUpload();
        break;
      }

      case 1006: {
        ArLog.traceMessage(1006, getWorkerName());
        uploadLocalFiles(false);
        break;
      }

      case 1007: {
        ArLog.traceMessage(1007, getWorkerName());
        // message.obj must be an OutputTarget. For any target other than FILES, the data is still
        // written out, but no rename or upload happens.
        final OutputTarget target = (OutputTarget) message.obj;
        flushBuffer(); // put curr buffer into list
        processCombineDataList();
        if (target == OutputTarget.FILES) {
          // Closes the current file into a dated name so its contents are included in the forced
          // upload, which skips the 60 s limit.
          renameCurrentFile("forceUpload");
          uploadLocalFiles(true); // upload
        }
        break;
      }
      default:
        break;
    }
  }

  /**
   * Skips the upload when less than 60 s have passed since the last recorded time, unless force is
   * set. For example, a last time of 100000 and a current time of 130000 give dt 30000, so the
   * upload is skipped. The time is saved before the task runs, so even an upload that fails blocks
   * the next 60 s.
   */
  public final void uploadLocalFiles(boolean force) {
    final long curT = System.currentTimeMillis();
    long lastUploadT = (long) Prefs.get(ReflowUtil.getReflowPreferences(),
            ReflowUtil.buildKey(config, "_time_l_u_fs"), 0L);
    final long dt = Math.abs(curT - lastUploadT);
    boolean ignore = (dt < 60000L) && !force;
    if (ArLog.isDebug()) {
      ArLog.debug(tag, "uploadLocalFiles: force=" + force + ", dt=" + dt + ", ignore=" + ignore);
    }
    if (ignore) {
      return;
    }
    Prefs.putLong(ReflowUtil.getReflowPreferences(),
            ReflowUtil.buildKey(config, "_time_l_u_fs"), curT);
    TaskScheduler.execute(new LocalFilesUploadTask(config, force, tag));
  }

  /**
   * Clears writing even when nothing is renamed. A missing or empty file keeps its name. The
   * result of renameTo is only logged, so a failed rename leaves the file in place, and later
   * writes keep appending to it.
   */
  public final void renameCurrentFile(String reason) {
    writing = false;
    long fileLength = 0;
    final File curWriteFile = new File(config.getCacheDir(), config.getWritingFileName());
    if (curWriteFile.exists()) {
      fileLength = curWriteFile.length();
    }
    if (fileLength <= 0) {
      return;
    }

    String fileName = buildFileName(config);
    File newFile = new File(config.getCacheDir(), fileName);
    final boolean renameFlag = curWriteFile.renameTo(newFile);
    if (ArLog.isDebug()) {
      ArLog.debug(tag, "renameCurWritingFile: [" + reason + "] , len=" + fileLength + ", renameFlag=" + renameFlag
              + ", "
              + curWriteFile.getName()
              + " to "
              + newFile.getName());
    }
  }

  /**
   * 通知后台删除旧的log，为了控制文件总大小
   */
  public final void enqueueUpload() {
    // The file currently being written is listed first, so the kind 0 cleanup task gets it
    // together with the config's keep names.
    final ArrayList list = new ArrayList();
    list.add(config.getWritingFileName());
    list.addAll(config.getKeepFileNames());
    TaskScheduler.execute(new ReflowTask(this, list));
  }

  public final void flushBuffer() {
    if (buffer.length() == 0) {
      return;
    }

    // The buffer is cleared before encryption, so the next event adds the buffer header again.
    final String srcStr = buffer.toString();
    buffer.setLength(0);

    final byte[] srcBytes = srcStr.getBytes(StandardCharsets.UTF_8);
    final byte[] encBytes;
    if (ArLog.isEmptyBytes(srcBytes)) {
      encBytes = EmptyBytes.EMPTY;
    } else {
      encBytes = config.encrypt(srcBytes);
    }
    // An empty result from encryption is not queued.
    if (!ArLog.isEmptyBytes(encBytes)) {
      buffers.add(encBytes);
    }
    if (ArLog.isDebug()) {
      ArLog.debug(tag,
              "processBufferData: srcStrLen="
                      + srcStr.length()
                      + ", srcBytesLen="
                      + srcBytes.length
                      + ", encBytesLen="
                      + encBytes.length
                      + ", combineListSize="
                      + buffers.size());
    }
  }

  public final void processCombineDataList() {
    final ReflowConfig config = this.config;

    if (ArLog.isDebug()) {
      ArLog.debug(tag, "processCombineDataList: combineBufSize=" + buffers.size());
    }
    // This check also covers the case where flushBuffer queued nothing.
    if (ArLog.isEmptyList(buffers)) {
      return;
    }
    // A mode that is neither OnLine nor OffLine writes nothing, and the finally block still drops
    // the chunks.
    try {
      if (config.getMode() == ReflowMode.OnLine) {
        writeOnline();
      } else if (config.getMode() == ReflowMode.OffLine) {
        writeOffline();
      }
    } catch (Throwable ex) {
      if (ArLog.isDebug()) {
        ArLog.error(tag, "processCombineDataList error.", ex);
      }
    } finally {
      buffers.clear();
    }
  }

  /**
   * Appends every chunk to the writing file. The file is rotated by renameCurrentFile once its
   * size reaches the max file size, or once more than 72 h (259,200,000 ms) have passed since its
   * recorded creation time. For example, a max of 1,000,000 and a length of 1,000,500 rename it
   * for "exceedFileSize". When both conditions hold, the size reason is the one given.
   */
  public final void writeOffline() throws IOException {
    final long curT = System.currentTimeMillis();
    final ReflowConfig config = this.config;
    final File curWriteFile = new File(config.getCacheDir(), config.getWritingFileName());
    if (!curWriteFile.exists()) {
      // The creation time is recorded only when a new file is made; it is read back below to find
      // the file's age.
      Prefs.putLong(ReflowUtil.getReflowPreferences(),
              ReflowUtil.buildKey(config, "_time_create_w_f"), curT);
      curWriteFile.createNewFile();
    }
    final long prevFileLength = curWriteFile.length();
    final FileOutputStream fos = new FileOutputStream(curWriteFile, true);

    try {
      for (int i = 0; i < buffers.size(); i++) {
        fos.write((byte[]) buffers.get(i));
      }
    } finally {
      ArLog.closeQuietly(fos);
    }

    //check the file size
    final long curFileLength = curWriteFile.length();
    // If the stored time is missing, it falls back to the current time, so the age check does not
    // trigger.
    final long createT = (long) Prefs.get(ReflowUtil.getReflowPreferences(),
            ReflowUtil.buildKey(config, "_time_create_w_f"), curT);
    final boolean sizeFlag = curWriteFile.length() >= config.getMaxFileSize();
    final boolean dayFlag = Math.abs(curT - createT) > 72 * 3600 * 1000L; //72h
    if (ArLog.isDebug()) {
      ArLog.debug(tag, "processCombineDataListOffline: needRename=[" + sizeFlag + ", " + dayFlag + "]"
              + ", writeSize=" + (curFileLength - prevFileLength)
              + "(" + prevFileLength + ", " + curFileLength + ")"
              + ", curT=" + curT + ", createTime=" + createT + ", dt=" + (curT - createT));
    }
    if (sizeFlag || dayFlag) {
      renameCurrentFile(sizeFlag ? "exceedFileSize" : "exceedThreeDays");
    }
  }

  /**
   * Joins the chunks in order into one array and sends it to an upload task, unless the mobile
   * quota for the day is used up. In that case the bytes are saved to a dated file when the config
   * allows it, and otherwise dropped.
   */
  public final void writeOnline() {
    final ReflowConfig config = this.config;
    final ArrayList list = buffers;

    final byte[] allBytes;
    // A single chunk is sent as is. For example, chunks of 3 and 5 bytes give an 8-byte array,
    // with the second chunk copied starting at offset 3.
    if (list.size() == 1) {
      allBytes = (byte[]) list.get(0);
    } else {
      int allLen = 0;
      for (Object item : list) {
        byte[] chunk = (byte[]) item;
        allLen += chunk.length;
      }
      allBytes = new byte[allLen];
      int startPos = 0;
      for (int i = 0; i < list.size(); i++) {
        byte[] tmpBytes = (byte[]) list.get(i);
        System.arraycopy(tmpBytes, 0, allBytes, startPos, tmpBytes.length);
        startPos += tmpBytes.length;
      }
    }

    final int allBytesLength = allBytes.length;
    final NetworkType networkType = NetworkMonitor.getNetworkType();

    // daily mobile traffic quota, counted per day bucket
    final long curTimeMs = System.currentTimeMillis();
    // Every time within the same UTC day gives the same value. For example, any time from
    // 86,400,000 up to 172,799,999 gives 86,400,000 - 28,800,000 = 57,600,000.
    final long timeToday = curTimeMs - (curTimeMs % 86400000L + 28800000L);
    final String timeKey = ReflowUtil.buildKey(config, "_today_mobile_buffer_time");
    final String costKey = ReflowUtil.buildKey(config, "_today_mobile_buffer_cost");
    final long spTime = (long) Prefs.get(ReflowUtil.getReflowPreferences(), timeKey, 0L);
    final long spCost = (long) Prefs.get(ReflowUtil.getReflowPreferences(), costKey, 0L);
    // A stored bucket from an earlier day counts as 0 bytes used today.
    final long costToday = spTime == timeToday ? spCost : 0L;
    final boolean exceedMobileTraffic;
    if (networkType == NetworkType.NETWORK_MOBILE) {
      // The check uses the cost before this batch, and the limit only counts as exceeded once the
      // cost is above it. For example, with a limit of 1000, a cost of 900 and a batch of 500, the
      // batch is sent and 1400 is stored; the next batch on mobile is then blocked.
      if (costToday > config.getMobileTrafficLimit()) {
        exceedMobileTraffic = true;
      } else {
        Prefs.putLong(ReflowUtil.getReflowPreferences(), timeKey, timeToday);
        Prefs.putLong(ReflowUtil.getReflowPreferences(), costKey, allBytesLength + costToday);
        exceedMobileTraffic = false;
      }
    } else {
      // Non-mobile traffic is sent without being counted toward the quota.
      exceedMobileTraffic = false;
    }
    if (ArLog.isDebug()) {
      ArLog.debug("ReflowUtil",
              "judgeExceedMobileTrafficToday:" + exceedMobileTraffic
                      + ", " + config.getName()
                      + ", netStatus=" + networkType
                      + ", curTimeMs=" + curTimeMs
                      + ", timeToday=" + timeToday
                      + ", costToday=" + costToday
                      + ", spTime=" + spTime
                      + ", spCost=" + spCost);
    }

    if (ArLog.isDebug()) {
      ArLog.debug(tag,
              "processCombineDataList: allBytesLength="
                      + allBytesLength
                      + ", listSize="
                      + list.size()
                      + ", exceedMobileTraffic="
                      + exceedMobileTraffic);
    }
    if (!exceedMobileTraffic) //没有超过
    {
      TaskScheduler.execute(new BufferUploadTask(config, null, allBytes, tag));
    } else if (config.isSaveOnTrafficExceeded()) {
      String fileName = buildFileName(config);
      // Writes the joined bytes to a new dated file in the cache directory, with append set to
      // true.
      FileUtil.writeBytes(new File(config.getCacheDir(), fileName), allBytes, true);
      if (ArLog.isDebug()) {
        ArLog.debug(tag, "processCombineDataList: exceedMobileTraffic, fileName=" + fileName + ", lenBytes=" + allBytes.length);
      }
    }
  }
}
