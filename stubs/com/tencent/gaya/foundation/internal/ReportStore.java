// Stand-in for the Tencent Map SDK's gaya-internal CLS report store (not served; the callers name it ReportStore).
// The CLS reporting pipeline is not part of this build: no store is ever opened, so a store is
// never ready (ReportStoreHandler then drops every message) and its operations answer with an
// exception.
package com.tencent.gaya.foundation.internal;

import android.os.Handler;

import java.util.List;

public class ReportStore {
    public Handler handler;

    public static boolean isReady(ReportStore store) {
        return false;
    }

    public static void writeToMemory(ReportStore store, LogEvent event) {
        throw new UnsupportedOperationException("CLS report store is not part of this build");
    }

    public static void writeToDb(ReportStore store, long time) {
        throw new UnsupportedOperationException("CLS report store is not part of this build");
    }

    public static void flushToDb(ReportStore store) {
        throw new UnsupportedOperationException("CLS report store is not part of this build");
    }

    public static void query(ReportStore store, int count, QueryCallback callback) {
        throw new UnsupportedOperationException("CLS report store is not part of this build");
    }

    public static void delete(ReportStore store, List<ReportEvent> events) {
        throw new UnsupportedOperationException("CLS report store is not part of this build");
    }

    public static void trim(ReportStore store) {
        throw new UnsupportedOperationException("CLS report store is not part of this build");
    }

    public interface QueryCallback {
        void onReported(List<ReportEvent> events);
    }
}
