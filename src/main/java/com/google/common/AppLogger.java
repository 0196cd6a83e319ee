/*
 * Static logging front end with two separate outputs. When debugEnabled is set, init builds a
 * LogWorker over the app's external t_log folder, and d, e, r and w format each line and hand it
 * to that worker's handler as message 1001. logThrowable and writeErrorInfo instead write
 * comma-joined error records straight into logDir/logFileName under logHeader, and that file is
 * kept below a size cap. The remaining checks combine debugEnabled with remote config, Tencent
 * location options, log switches and an ArLog listener. debugEnabled must be true before init
 * runs, or no worker is created.
 */
package com.google.common;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.google.deviceid.ArLog;
import com.google.deviceid.DateFormats;
import com.google.deviceid.DefaultLogHandler;
import com.google.deviceid.EventReporter;
import com.google.deviceid.LogSwitches;
import com.google.deviceid.LogWorker;
import com.google.deviceid.RemoteConfig;
import com.google.logging.LogHandler;
import com.google.report.ReportHandler;
import com.google.sysinfo.SystemInfo;
import com.tencent.map.geolocation.TencentLocationManagerOptions;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;

public abstract class AppLogger {
   public static String logDir = "";
   public static String logFileName = "";
   public static String logHeader = "";
   public static volatile boolean debugEnabled;
   public static volatile boolean active;
   public static LogWorker logWorker;
   public static boolean workerCreated;
   public static volatile LogHandler logHandler;
   public static volatile ReportHandler reportHandler;
   public static volatile boolean initializing;

   /**
    * The worker and handler are created only when debugEnabled is already true. initializing is
    * cleared either way, so calling init before debug is enabled leaves logWorker null, and
    * writeLog then drops every line.
    */
   public static void init(Context context) {
      if(debugEnabled) {
         workerCreated = true;
         File logFolder = context.getExternalFilesDir("t_log");
         logWorker = new LogWorker(context, logFolder);
         logHandler = new DefaultLogHandler();
      }

      initializing = false;
   }

   /**
    * d, r and w all take the same path, and the level itself is not recorded in the line.
    */
   public static void d(String tag, String message) {
      if(debugEnabled) {
         writeLog(tag, message);
      }

   }

   /**
    * The throwable's stack trace text is appended to the message after the literal " exception: ".
    */
   public static void e(String tag, String message, Throwable throwable) {
      if(debugEnabled) {
         writeLog(tag, message + " exception: " + Log.getStackTraceString(throwable));
      }

   }

   /**
    * Turns the stack trace into a one-entry list. A null throwable yields an empty entry, so the
    * record is still written as the header followed by ", ".
    */
   public static synchronized void logThrowable(Throwable throwable) {
      ArrayList lines = new ArrayList();
      String trace;
      if(throwable != null) {
         StringWriter writer = new StringWriter();
         throwable.printStackTrace(new PrintWriter(writer));
         trace = writer.toString();
      } else {
         trace = "";
      }

      lines.add(trace);
      writeErrorInfo(lines);
   }

   /**
    * Writes nothing unless both logFileName and logHeader are non-blank. Each entry follows the
    * header after ", ", and the record ends with a newline. For example, header H with entries a
    * and b gives "H, a, b\n".
    */
   public static synchronized void writeErrorInfo(ArrayList lines) {
      if(!SystemInfo.isBlank(logFileName) && !SystemInfo.isBlank(logHeader)) {
         StringBuffer buffer = new StringBuffer();
         buffer.append(logHeader);
         Iterator iterator = lines.iterator();
         while(iterator.hasNext()) {
            buffer.append(", " + (String)iterator.next());
         }

         buffer.append("\n");
         try {
            // The folder and the file are created on demand before the size check.
            File folder = new File(logDir);
            if(!folder.exists()) {
               folder.mkdirs();
            }

            File file = new File(logDir, logFileName);
            if(!file.exists()) {
               file.createNewFile();
            }

            // The check compares characters in the buffer with bytes on disk. For example, a
            // 51000-byte file plus a 300-character record gives 51300, which is over 51200, so the
            // file is overwritten with only the new record.
            long length = file.length();
            Writer writer;
            // Appends while the file stays within 50 KB, otherwise starts it anew.
            if(buffer.length() + length <= 51200L) {
               writer = new FileWriter(file, true);
            } else {
               writer = new FileWriter(file);
            }

            try {
               writer.write(buffer.toString());
               writer.flush();
            } finally {
               writer.close();
            }
         } catch (Exception e) {
            // Failures while writing the error file are ignored.
         }
      }

   }

   public static void writeLog(String tag, String message) {
      // A line is dropped when debug is off, the message is null, there is no worker, the worker's
      // dirUsable is false, or it has no handler.
      if(AppLogger.debugEnabled && message != null) {
         LogWorker worker = AppLogger.logWorker;
         if(worker != null) {
            String line = "[" + android.os.Process.myPid() + "][" + Thread.currentThread().getName() + "]," + message;
            boolean started = worker.dirUsable;
            Handler handler = worker.worker;
            if(started && handler != null) {
               // The queued text reads timestamp:tag:[pid][thread],message followed by a newline.
               // A new date formatter is requested for the pattern on every call.
               handler.obtainMessage(1001, DateFormats.forPattern("yyyy-MM-dd HH:mm:ss.SSS").format(new Date()) + ":" + tag + ":" + line + "\n")
                     .sendToTarget();
            }
         }
      }

   }

   public static void r(String tag, String message) {
      if(debugEnabled) {
         writeLog(tag, message);
      }

   }

   public static void w(String tag, String message) {
      if(debugEnabled) {
         writeLog(tag, message);
      }

   }

   /**
    * True if debug mode is on, core logging is on, or an ArLog listener is registered.
    */
   public static boolean isLogEnabled() {
      return debugEnabled || isCoreLogEnabled() || ArLog.listener != null;
   }

   public static void eventLog(String tag, String message) {
      ArLog.log(tag, message);
   }

   public static boolean isDebug() {
      return debugEnabled;
   }

   public static void statistics(String message) {
      EventReporter.getInstance().report("Statistics", message);
   }

   /**
    * Core logging is on under debug, under the remote config key start_core_log, or under the
    * Tencent location option startCoreLog.
    */
   public static boolean isCoreLogEnabled() {
      return debugEnabled || RemoteConfig.getInstance().getBoolean("start_core_log") || TencentLocationManagerOptions.startCoreLog;
   }

   /**
    * Remote logging follows debug mode or the REMOTE log switch.
    */
   public static boolean isRemoteLoggingEnabled() {
      return debugEnabled || LogSwitches.REMOTE.isEnabled();
   }
}
