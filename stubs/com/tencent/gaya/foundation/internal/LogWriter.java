// Stand-in for the Tencent Map SDK's gaya-internal log file writer (not served; the callers name it LogWriter): the
// folder it writes to, the prefix of each new file's first line, and the sink told of each write.
package com.tencent.gaya.foundation.internal;

import java.io.File;

public class LogWriter {
    private final File directory;
    private final String prefix;
    public final Sink sink;

    public LogWriter(File directory, String prefix, Sink sink) {
        this.directory = directory;
        this.prefix = prefix;
        this.sink = sink;
    }

    public static File getDirectory(LogWriter writer) {
        return writer.directory;
    }

    public static String getPrefix(LogWriter writer) {
        return writer.prefix;
    }

    public interface Sink {
        void notifyAppended(File file);

        void notifyReplaced(File file);
    }

    public static final class Config {
        /** How a line is written: added to the file, or the file written anew. */
        public static final class Mode {
            public static final int APPEND = 0;
            public static final int REPLACE = 1;
        }
    }
}
