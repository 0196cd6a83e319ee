// Stand-in for the Tencent Map SDK's gaya-internal log line (not served; the callers name it
// LogEntry): one line as it is written to a log file.
package com.tencent.gaya.foundation.internal;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class LogEntry {
    private static final String LEVELS = "??VDIWEA";

    public final long time = System.currentTimeMillis();
    public final int priority;
    public final String tag;
    public final String message;
    public final String detail;

    public LogEntry(int priority, String tag, String message, String detail) {
        this.priority = priority;
        this.tag = tag;
        this.message = message;
        this.detail = detail;
    }

    /** e.g. "2024-01-02 10:11:12.345 I/tag: message", the detail added when it is not the message. */
    public String format() {
        char level = priority >= 0 && priority < LEVELS.length() ? LEVELS.charAt(priority) : '?';
        String date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date(time));
        String extra = detail == null || detail.equals(message) ? "" : " " + detail;
        return date + " " + level + "/" + tag + ": " + message + extra;
    }
}
