/*
 * Sends Android log output only while the volatile debug flag is set, and several aliases share
 * the same check and levels; report and record log at info whatever the flag. Also holds
 * null-or-empty checks, a closeQuietly helper, and a population standard deviation with its ratio
 * to the mean.
 */
package com.google.deviceid;

import android.content.Context;
import android.util.Log;

import com.google.logging.LogHandler;

import java.io.Closeable;
import java.util.List;

/**
 * Logging, emptiness checks and small statistics shared by the location SDK parts. Debug output
 * goes to the Android log only while debug is set.
 */
public final class ArLog {
    public static Context appContext;
    // A registered log receiver; its presence turns logging on (AppLogger.isLogEnabled).
    public static volatile LogHandler listener;
    /**
     * Volatile, so a change made on one thread is seen at once by logging calls on others. It is
     * false by default, which keeps debug, info, warn and error silent.
     */
    public static volatile boolean debug;

    /**
     * isDebug, isDebugEnabled, isEnabled and F all read the same flag.
     */
    public static boolean isDebug() {
        return debug;
    }

    public static boolean isDebugEnabled() {
        return debug;
    }

    public static boolean isEnabled() {
        return debug;
    }

    public static boolean F() {
        return debug;
    }

    public static void debug(String tag, String message) {
        if (debug) {
            Log.d(tag, message);
        }
    }

    /**
     * G and logDebug are aliases of debug.
     */
    public static void G(String tag, String message) {
        debug(tag, message);
    }

    public static void logDebug(String tag, String message) {
        debug(tag, message);
    }

    public static void info(String tag, String message) {
        if (debug) {
            Log.i(tag, message);
        }
    }

    /**
     * Logs at info level, so it is silent unless debug is set.
     */
    public static void log(String tag, String message) {
        info(tag, message);
    }

    public static void warn(String tag, String message) {
        if (debug) {
            Log.w(tag, message);
        }
    }

    public static void error(String tag, String message, Throwable throwable) {
        if (debug) {
            Log.e(tag, message, throwable);
        }
    }

    /**
     * The message is the throwable's toString, or "null" for a null throwable. Like error, it
     * stays silent unless debug is set.
     */
    public static void logError(Throwable throwable) {
        error("ArLog", String.valueOf(throwable), throwable);
    }

    // Events worth keeping whatever the debug setting.
    public static void report(String tag, String message) {
        Log.i(tag, message);
    }

    public static void record(String message) {
        // Uses the fixed tag "record".
        report("record", message);
    }

    public static void record(String tag, String message) {
        report(tag, message);
    }

    public static void traceMessage(int what, String worker) {
        // Written only when debug is set, for example "handle message 3" under the worker's name
        // as tag.
        debug(worker, "handle message " + what);
    }

    public static void traceQuit(String worker) {
        debug(worker, "quit");
    }

    public static boolean isEmpty(String value) {
        return value == null || value.length() == 0;
    }

    public static boolean isEmpty(byte[] value) {
        return value == null || value.length == 0;
    }

    /**
     * Same check as isEmpty(byte[]).
     */
    public static boolean isEmptyBytes(byte[] value) {
        return value == null || value.length == 0;
    }

    public static boolean isEmptyArray(Object[] value) {
        return value == null || value.length == 0;
    }

    /**
     * Same check as isEmptyArray.
     */
    public static boolean T(Object[] value) {
        return value == null || value.length == 0;
    }

    public static boolean isEmptyList(List value) {
        return value == null || value.isEmpty();
    }

    public static boolean isBlank(String value) {
        // Whitespace-only text counts as blank: "  " is blank here but not empty under isEmpty.
        return value == null || value.trim().length() == 0;
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception e) {
                // Nothing to do when closing fails.
            }
        }
    }

    // Population standard deviation of values around mean.
    public static double standardDeviation(double mean, double[] values) {
        // Example: mean 2 and values {1, 3} give a sum of 1 + 1 = 2, then 2 / 2 = 1 and sqrt 1 =
        // 1.
        double sum = 0.0;
        for (double value : values) {
            sum += (value - mean) * (value - mean);
        }
        // An empty array gives 0 / 0, so the result is NaN.
        return Math.sqrt(sum / values.length);
    }

    // Standard deviation relative to the mean.
    public static double relativeDeviation(double mean, double[] values) {
        // With mean 2 and {1, 3} this is 1 / 2 = 0.5. A mean of 0 divides by zero and gives
        // Infinity, or NaN when the deviation is also 0.
        return standardDeviation(mean, values) / Math.abs(mean);
    }
}
