/*
 * Logging component that forwards level-based log calls to a LogDispatcher and manages log files
 * on disk. onCreated must run before any other call: it reads the options and builds the
 * dispatcher, the report cache, the file store and the file trace. When caching is on and cache
 * tags are configured, it also attaches a TagCacheListener for those tags. packReportLog gathers
 * log and trace files whose names carry a date in a range and zips them into the SDK log
 * directory. It can also record those files in the report cache and delete them. onDestroyed sends
 * the store a DESTROY message, releases the trace and the report cache, and clears the
 * dispatcher's listeners.
 */
package com.tencent.gaya.foundation.internal;

import com.tencent.gaya.foundation.api.comps.tools.SDKFileFinder;
import com.tencent.gaya.foundation.api.comps.tools.SDKLog;
import com.tencent.gaya.foundation.api.comps.tools.logger.LogBrief;
import com.tencent.gaya.foundation.api.comps.tools.logger.LogTags;
import com.tencent.gaya.foundation.api.comps.tools.logger.Logger;
import com.tencent.gaya.foundation.api.comps.tools.logger.Trace;
import com.tencent.gaya.framework.BizOptions;
import com.tencent.gaya.framework.SDKContext;
import com.tencent.gaya.framework.StatefullComponent;
import com.tencent.gaya.framework.annotation.SDKCompRefer;
import com.tencent.gaya.framework.tools.TextUtils;
import com.tencent.gaya.framework.tools.ZipUtil;

import java.io.File;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

@SDKCompRefer(interfaceCls = SDKLog.class, optionsClasses = LogOptions.class)
public class LogComponent extends StatefullComponent implements SDKLog {

    private ReportCache reportCache;
    private SDKContext sdkContext;
    private LogTrace fileLogger;
    private LogDispatcher logger;
    private LogFileStore cacheStore;

    /**
     * Static accessor for the file store; it returns null until onCreated has run.
     */
    public static LogFileStore getCacheStore(LogComponent component) {
        return component.cacheStore;
    }

    /**
     * Every level method forwards unchanged to the dispatcher built in onCreated, so calling one
     * earlier throws a NullPointerException.
     */
    @Override
    public void d(LogTags tag, String message, LogTags... tags) {
        this.logger.d(tag, message, tags);
    }

    @Override
    public void d(LogTags tag, String message, Throwable throwable, LogTags... tags) {
        this.logger.d(tag, message, throwable, tags);
    }

    @Override
    public void d(String tag, Throwable throwable, LogTags... tags) {
        this.logger.d(tag, throwable, tags);
    }

    @Override
    public void d(String tag, LogTags... tags) {
        this.logger.d(tag, tags);
    }

    @Override
    public void e(LogTags tag, String message, LogTags... tags) {
        this.logger.e(tag, message, tags);
    }

    @Override
    public void e(LogTags tag, String message, Throwable throwable, LogTags... tags) {
        this.logger.e(tag, message, throwable, tags);
    }

    @Override
    public void e(String tag, Throwable throwable, LogTags... tags) {
        this.logger.e(tag, throwable, tags);
    }

    @Override
    public void e(String tag, LogTags... tags) {
        this.logger.e(tag, tags);
    }

    @Override
    public void i(LogTags tag, String message, LogTags... tags) {
        this.logger.i(tag, message, tags);
    }

    @Override
    public void i(LogTags tag, String message, Throwable throwable, LogTags... tags) {
        this.logger.i(tag, message, throwable, tags);
    }

    @Override
    public void i(String tag, Throwable throwable, LogTags... tags) {
        this.logger.i(tag, throwable, tags);
    }

    @Override
    public void i(String tag, LogTags... tags) {
        this.logger.i(tag, tags);
    }

    @Override
    public LogBrief indexFile() {
        return reportCache.indexBrief;
    }

    @Override
    public void onCreated(SDKContext context) {

        super.onCreated(context);

        this.sdkContext = context;

        final BizOptions options = context.getOptions();

        final boolean logEnable = options.getBoolValue(Logger.Options.Attribute.ENABLE);
        final boolean consoleLogEnable = options.getBoolValue(Logger.Options.Attribute.CONSOLE_ENABLE);

        // Debug options force logging on even when ENABLE is false.
        final boolean enabled = logEnable || options.isDebug();

        // The filter is enabled if any of ENABLE, the debug flag or CONSOLE_ENABLE is set. For
        // example, ENABLE false, debug false and CONSOLE_ENABLE true still give an enabled filter.
        final LogFilter filter = new LogFilter(enabled | consoleLogEnable);

        final Logger.Options.LogCallback logCallback = options.getValue(Logger.Options.Attribute.LOG_CALLBACK, Logger.Options.LogCallback.class);

        this.logger = new LogDispatcher(options, filter, logCallback);

        final boolean cacheEnable = options.getBoolValue(Logger.Options.Attribute.CACHE_ENABLE);
        final String cacheDir = options.getStringValue(Logger.Options.Attribute.CACHE_DIRNAME);

        // The report cache is created first because the store and the trace both take it. The
        // trace also shares the store, the dispatcher, the filter and the callback.
        reportCache = new ReportCache(context);
        this.cacheStore = new LogFileStore(context, cacheDir, reportCache);
        this.fileLogger = new LogTrace(context, cacheStore, this.logger, filter, cacheDir, reportCache, logCallback);

        // The store and the trace are built whatever CACHE_ENABLE says; the flag only decides
        // whether a tag listener is attached.
        if (cacheEnable) {

            final String[] cacheTags = options.getValue(Logger.Options.Attribute.CACHE_TAGS, String[].class);

            if (cacheTags != null && cacheTags.length > 0) {
                List<String> tagList = Arrays.asList(cacheTags);
                LogDispatcher dispatcher = this.logger;
                TagCacheListener listener = new TagCacheListener(this, tagList);
                // The listener list is created lazily when the dispatcher has none yet; the add
                // itself is synchronized on the dispatcher.
                if (dispatcher.listeners == null) {
                    dispatcher.listeners = new ArrayList<>();
                }
                synchronized (dispatcher) {
                    dispatcher.listeners.add(listener);
                }
            }
        }
    }

    @Override
    public void onDestroyed() {

        super.onDestroyed();

        this.cacheStore.send(LogFileStore.Message.Type.DESTROY);

        this.fileLogger.release();
        this.reportCache.release();

        if (this.logger.listeners != null) {
            this.logger.listeners.clear();
        }
    }

    @Override
    public File packReportLog(boolean circleIt, long logBeginDate, long logEndDate, String reportPrefix) {

        // Main log files are matched by the LOG- prefix in the store's directory, and trace files
        // by OTHER_PREFIX in the trace store's directory. For both, the name text after the prefix
        // is read as the file's date.
        ArrayList<File> packingFiles = new ArrayList<>();

        final LogFileStore cacheStore = this.cacheStore;

        if (cacheStore != null && cacheStore.dir != null) {
            collectLogFiles(cacheStore.dir, packingFiles, "LOG-", logBeginDate, logEndDate);
        }

        if (this.fileLogger != null && this.fileLogger.store != null && this.fileLogger.store.dir != null) {
            collectLogFiles(this.fileLogger.store.dir, packingFiles, LogFileStore.OTHER_PREFIX, logBeginDate, logEndDate);
        }

        // The zip is written into the SDK log directory. If that directory is missing, nothing is
        // zipped and null is returned, even when files were collected.
        final File dir = sdkContext.getComponent(SDKFileFinder.class).getSdkDirLog().getFile();

        if (dir != null && dir.exists()) {

            final File zipFile = zipLogs(packingFiles, dir, reportPrefix);

            // With circleIt set, every gathered file is recorded in reportCache and then deleted.
            // This runs only when a zip was produced.
            if (circleIt && zipFile != null) {

                for (File file : packingFiles) {

                    if (file != null && file.exists()) {
                        // OTHER_PREFIX is tested first, so a name containing both prefixes is
                        // recorded as a trace file.
                        if (file.getName().contains(LogFileStore.OTHER_PREFIX)) {
                            reportCache.addTraceFile(file);
                        } else if (file.getName().contains("LOG-")) {
                            reportCache.addLogFile(file);
                        }
                        file.delete();
                    }

                }

            }

            return zipFile;
        }

        return null;
    }

    @Override
    public void recordToFile(int priority, String tag, String message, String fileName) {
        LogEntry logEntry = new LogEntry(priority, tag, message, message);
        this.cacheStore.write(fileName, logEntry.format());
    }

    @Override
    public Trace trace() {
        return fileLogger;
    }

    @Override
    public void updateLogOption(Logger.Options newOption) {
        // The new option data is copied into the context's existing options data rather than
        // replacing the options object.
        this.sdkContext.getOptions().data().copyFrom(newOption.data());
    }

    private SDKContext getSdkContext() {
        return this.sdkContext;
    }

    @Override
    public void v(LogTags tag, String message, LogTags... tags) {
        this.logger.v(tag, message, tags);
    }

    @Override
    public void v(LogTags tag, String message, Throwable throwable, LogTags... tags) {
        this.logger.v(tag, message, throwable, tags);
    }

    @Override
    public void v(String tag, Throwable throwable, LogTags... tags) {
        this.logger.v(tag, throwable, tags);
    }

    @Override
    public void v(String tag, LogTags... tags) {
        this.logger.v(tag, tags);
    }

    @Override
    public void w(LogTags tag, String message, LogTags... tags) {
        this.logger.w(tag, message, tags);
    }

    @Override
    public void w(LogTags tag, String message, Throwable throwable, LogTags... tags) {
        this.logger.w(tag, message, throwable, tags);
    }

    @Override
    public void w(String tag, Throwable throwable, LogTags... tags) {
        this.logger.w(tag, throwable, tags);
    }

    @Override
    public void w(String tag, LogTags... tags) {
        this.logger.w(tag, tags);
    }

    /**
     * Returns null when the list is empty, when zipping fails, or when <prefix>.zip is not found
     * afterwards. For example, the prefix report expects dir/report.zip.
     */
    private static File zipLogs(List<File> packingFiles, File dir, String reportPrefix) {

        if (packingFiles.isEmpty()) {
            return null;
        }

        final int size = packingFiles.size();

        // ZipUtil takes an array, so the list is copied into one of the same size.
        File[] filesarray = new File[size];

        for (int i1 = 0; i1 < size; i1++) {
            filesarray[i1] = packingFiles.get(i1);
        }

        if (ZipUtil.zipFiles(filesarray, dir, reportPrefix)) {
            File file = new File(dir, reportPrefix + ".zip");
            return file.exists() ? file : null;
        }

        return null;
    }

    /**
     * Only the directory's direct entries are checked. A null path, a path that is not a
     * directory, or a null result from listFiles adds nothing.
     */
    private static void collectLogFiles(File logDir, List<File> output, String tag, long beginDate, long endDate) {

        if (logDir == null || !logDir.isDirectory()) {
            return;
        }

        final File[] subFiles = logDir.listFiles();

        if (subFiles != null && subFiles.length > 0) {

            for (File logFile : subFiles) {

                // An entry can vanish between listing and checking, so entries that no longer
                // exist are skipped.
                if (!logFile.exists()) {
                    continue;
                }

                if (matchesLogName(tag, beginDate, endDate, logFile.getName())) {
                    output.add(logFile);
                }
            }

        }
    }

    // The part of the name after the tag is parsed as the file's date
    private static boolean matchesLogName(String tag, long beginDateInMs, long endDateInMs, String name) {

        if (!name.contains(tag)) {
            return false;
        }

        // The prefix is found with contains but cut from the front, so only names that start with
        // the tag yield the right date text.
        final String dateInf = name.substring(tag.length());

        if (TextUtils.isEmpty(dateInf)) {
            return false;
        }

        try {

            // DateFormat.parse reads from the start of the text and can leave trailing characters
            // unread. A name that does not parse is printed and rejected.
            Date nameDate = LogFileStore.dateFormat.parse(dateInf);
            long time = nameDate.getTime();

            // Both bounds are inclusive, so a file dated exactly at endDateInMs is kept.
            if (time >= beginDateInMs && time <= endDateInMs) {
                return true;
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return false;
    }

}
