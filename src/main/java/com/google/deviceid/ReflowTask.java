/*
 * Runs one of three background jobs, chosen by the constructor used and stored in kind. Kind 0
 * moves old logs and then cleans a worker's cache directory. Kind 1 takes a snapshot of upload
 * statistics into a ReflowConfig and then resets those counters. Kind 2 logs the permission
 * status. The statistics are sixteen Long preferences; buildStatKey names each one from a prefix
 * plus outcome, network and source flags, and readStat and writeStat read and write them.
 */
package com.google.deviceid;

import android.content.SharedPreferences;
import android.os.Environment;
import android.os.StatFs;

import com.google.common.AppLogger;
import com.google.reflow.ReflowUtil;
import com.google.sysinfo.SystemInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class ReflowTask extends BaseTask {
  public final Object tag;
  public final Object payload;
  /**
   * Picks the branch in run: 0 means tag is a ReflowWorker and payload is a list of file names, 1
   * means payload is a ReflowConfig, and 2 means payload is a PermissionInfo2. For kinds 1 and 2,
   * tag is a String log tag.
   */
  public final int kind;

  public ReflowTask(ReflowConfig config, String tag) {
    this.payload = config;
    this.tag = tag;
    this.kind = 1;
  }

  public ReflowTask(Object worker, ArrayList keepFileNames) {
    this.tag = worker;
    this.payload = keepFileNames;
    this.kind = 0;
  }

  public ReflowTask(PermissionInfo2 info, String tag) {
    this.payload = info;
    this.tag = tag;
    this.kind = 2;
  }

  /**
   * Builds the key with buildStatKey and reads it from the reflow preferences, falling back to
   * defaultValue.
   */
  public static Object readStat(
      String prefix,
      boolean isFile,
      boolean isSuccess,
      boolean isWifi,
      Long defaultValue) {
    String key = buildStatKey(prefix, isFile, isSuccess, isWifi);
    SharedPreferences prefs = ReflowUtil.getReflowPreferences();
    return Prefs.get(prefs, key, defaultValue);
  }

  /**
   * For example, prefix "app_Count_" with isFile true, isSuccess false and isWifi true gives
   * "app_Count_fail_wf_file".
   */
  public static String buildStatKey(
      String prefix,
      boolean isFile,
      boolean isSuccess,
      boolean isWifi) {
    return prefix
            + (isSuccess ? "suc" : "fail")
            + "_"
            + (isWifi ? "wf" : "nwf")
            + "_"
            + (isFile ? "file" : "buff");
  }

  /**
   * Stores value under the same key that readStat would read for the same four arguments.
   */
  public static void writeStat(
      String prefix,
      boolean isFile,
      boolean isSuccess,
      boolean isWifi,
      Long value) {
    String key = buildStatKey(prefix, isFile, isSuccess, isWifi);
    SharedPreferences prefs = ReflowUtil.getReflowPreferences();
    Prefs.putLong(prefs, key, value);
  }

  @Override
  public final void run() {
    switch (this.kind) {
      case 0:
        // The worker is needed for its config and its log tag; this branch is only reached through
        // the constructor that stores a ReflowWorker as tag.
        ReflowWorker worker = (ReflowWorker) this.tag;
        try {
          // If this step fails, the error is only logged, and the cleanup below still runs.
          worker.config.moveOldLogToNewDir();
        } catch (Throwable t) {
          if (ArLog.isDebug()) {
            ArLog.error(worker.tag, "moveOldLogToNewDir error.", t);
          }
        }
        String cacheDir = worker.config.getCacheDir();
        long maxDirSize = worker.config.getMaxDirSize();
        long maxFileAge = worker.config.getMaxFileAge();
        // When built by ReflowWorker.enqueueUpload, this list holds the name of the file being
        // written, followed by the config's keep names.
        List keepFileNames = (List) this.payload;
        try {
          ReflowUtil.cleanDirectory(
              cacheDir, maxFileAge, maxDirSize, worker.config.getMaxFileCount(), keepFileNames);
        } catch (Throwable t2) {
          if (ArLog.isDebug()) {
            ArLog.error("ReflowUtil", "cleanDirStrategy() error.", t2);
          }
        }
        break;
      case 1:
        ReflowConfig config = (ReflowConfig) this.payload;
        try {
          FileStats fileData = collectMonitorData(config);
          // The snapshot is stored on the config before the counters are reset, so the values read
          // are the totals since the last reset.
          config.setMonitorFileData(fileData);
        } catch (Throwable t3) {
          if (ArLog.isDebug()) {
            ArLog.error((String) this.tag, "MonitorUploadTask: getMonitorFileData error.", t3);
          }
        }
        // Zeroes all sixteen keys that collectMonitorData reads. The reset also runs when
        // collecting the snapshot threw, so those counts are then lost.
        String prefix1 =
            ((ReflowConfig) this.payload).getName() + "_Count_";
        Long zero = 0L;
        writeStat(prefix1, true, true, true, zero);
        writeStat(prefix1, true, true, false, zero);
        writeStat(prefix1, true, false, true, zero);
        writeStat(prefix1, true, false, false, zero);
        writeStat(prefix1, false, true, true, zero);
        writeStat(prefix1, false, true, false, zero);
        writeStat(prefix1, false, false, true, zero);
        writeStat(prefix1, false, false, false, zero);
        String prefix2 =
            ((ReflowConfig) this.payload).getName() + "_SumSize_";
        writeStat(prefix2, true, true, true, zero);
        writeStat(prefix2, true, true, false, zero);
        writeStat(prefix2, true, false, true, zero);
        writeStat(prefix2, true, false, false, zero);
        writeStat(prefix2, false, true, true, zero);
        writeStat(prefix2, false, true, false, zero);
        writeStat(prefix2, false, false, true, zero);
        writeStat(prefix2, false, false, false, zero);
        break;
      // Reached for kind 2. Every constructor sets kind to 0, 1 or 2, so no other value occurs.
      default:
        try {
          if (AppLogger.isLogEnabled()) {
            ArLog.info((String) this.tag,
                "permissionFlag,"
                    + SystemInfo.getPermissionStatus(
                    ((PermissionInfo2) this.payload).context));
          }
        } catch (Throwable t4) {
          if (AppLogger.debugEnabled) {
            AppLogger.e((String) this.tag, "printPermissionFlag error", t4);
          }
        }
        break;
    }
  }

  /**
   * Reads all sixteen counters, missing keys counting as 0, then sizes the cache directory and
   * measures free space. Each step after the directory scan has its own catch block, so a failure
   * leaves that field at 0 without stopping the rest.
   */
  public final FileStats collectMonitorData(ReflowConfig config) {
    Object obj = this.tag;
    FileStats stats = new FileStats();
    String prefix1 = config.getName() + "_Count_";
    Long zero = 0L;
    // The cast assumes that each stored value is a Long.
    stats.wfFilesFront = (Long) readStat(prefix1, true, true, true, zero);
    stats.nwfFilesFront = (Long) readStat(prefix1, true, true, false, zero);
    stats.wfFilesFail = (Long) readStat(prefix1, true, false, true, zero);
    stats.nwfFilesFail = (Long) readStat(prefix1, true, false, false, zero);
    stats.wfBytesBack = (Long) readStat(prefix1, false, true, true, zero);
    stats.nwfFilesBack = (Long) readStat(prefix1, false, true, false, zero);
    stats.wfBuffFail = (Long) readStat(prefix1, false, false, true, zero);
    stats.nwfBuffFail = (Long) readStat(prefix1, false, false, false, zero);
    String prefix2 = config.getName() + "_SumSize_";
    stats.wfFileSizeFront = (Long) readStat(prefix2, true, true, true, zero);
    stats.wfBuffSizeFront = (Long) readStat(prefix2, false, true, true, zero);
    stats.nwfFileSizeFront = (Long) readStat(prefix2, true, true, false, zero);
    stats.nwfBuffSizeFront = (Long) readStat(prefix2, false, true, false, zero);
    stats.wfFileSizeFail = (Long) readStat(prefix2, true, false, true, zero);
    stats.wfBuffSizeFail = (Long) readStat(prefix2, false, false, true, zero);
    stats.nwfFileSizeFail = (Long) readStat(prefix2, true, false, false, zero);
    stats.nwfBuffSizeFail = (Long) readStat(prefix2, false, false, false, zero);
    File dir = new File(config.getCacheDir());
    if (dir.exists() && dir.isDirectory()) {
      File[] files = dir.listFiles();
      if (!ArLog.isEmptyArray(files)) {
        // dirFiles counts every top-level entry, subdirectories included, while dirBytes adds up
        // only the sizes of top-level non-directory files.
        stats.dirFiles = files.length;
        int count = files.length;
        for (int index = 0; index < count; ++index) {
          File file = files[index];
          if (!file.isDirectory()) {
            stats.dirBytes += file.length();
          }
        }
      }
    }
    // Both fields start at 0 and keep that value if the storage is not "mounted" or the StatFs
    // call throws.
    stats.spaceRemain = 0L;
    stats.spaceRemainStart = 0L;
    try {
      if ("mounted".equals(Environment.getExternalStorageState())) {
        File ext = Environment.getExternalStorageDirectory();
        StatFs statFs = new StatFs(ext.getAbsolutePath());
        stats.spaceRemainStart = statFs.getAvailableBytes();
      }
    } catch (Throwable t) {
      if (ArLog.isDebug()) {
        ArLog.error((String) obj, "MonitorUploadTask: getDiskSpaceRemainExternal error.", t);
      }
    }
    try {
      // spaceRemain is measured on the system root directory, while spaceRemainStart above is
      // measured on external storage.
      File root = Environment.getRootDirectory();
      StatFs statFs2 = new StatFs(root.getAbsolutePath());
      stats.spaceRemain = statFs2.getAvailableBytes();
    } catch (Throwable t) {
      if (ArLog.isDebug()) {
        ArLog.error((String) obj, "MonitorUploadTask: getDiskSpaceRemainInternal error.", t);
      }
    }
    return stats;
  }
}
