// Stand-in for the Tencent Map SDK's gaya-internal log file store (not served; the callers name it
// LogFileStore): appends lines to dated files in a folder under the SDK log directory, one writer
// thread per store, until it is told DESTROY.
package com.tencent.gaya.foundation.internal;

import com.tencent.gaya.foundation.api.comps.tools.SDKFileFinder;
import com.tencent.gaya.framework.SDKContext;
import com.tencent.gaya.framework.tools.FileUtil;
import com.tencent.gaya.framework.tools.TextUtils;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class LogFileStore {
    /** Name prefix of trace files; cache files start with "LOG-". Both are followed by the date. */
    public static final String OTHER_PREFIX = "TRACE-";
    public static final DateFormat dateFormat = new SimpleDateFormat("yyyyMMdd", Locale.US);

    public final File dir;
    private final ExecutorService writer = Executors.newSingleThreadExecutor();

    public LogFileStore(SDKContext context, String dirName, ReportCache reportCache) {
        File logRoot = context.getComponent(SDKFileFinder.class).getSdkDirLog().getFile();
        this.dir = new File(logRoot, TextUtils.isEmpty(dirName) ? "cache" : dirName);
    }

    /** Today's file name with the given prefix, e.g. "LOG-20240102". */
    public static String fileNameOf(String prefix) {
        synchronized (dateFormat) {
            return prefix + dateFormat.format(new java.util.Date());
        }
    }

    public void write(final String fileName, final String line) {
        if (writer.isShutdown()) return;
        writer.execute(() -> {
            FileUtil.createDir(dir);
            FileUtil.writeLine(new File(dir, fileName), line);
        });
    }

    public void send(Message.Type type) {
        if (type == Message.Type.DESTROY) {
            writer.shutdown();
        }
    }

    public static final class Message {
        public enum Type { DESTROY }
    }
}
