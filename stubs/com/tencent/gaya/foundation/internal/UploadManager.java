// Stand-in for the Tencent Map SDK's gaya-internal CLS upload manager (not served; the callers name it
// UploadManager). The CLS reporting pipeline is not part of this build: reporting is never enabled
// (ScheduledReportHandler then drops every message) and its operations answer with an exception.
package com.tencent.gaya.foundation.internal;

import java.util.List;

public class UploadManager {
    public static boolean isEnabled(UploadManager manager) {
        return false;
    }

    public static ReportStore getStore(UploadManager manager) {
        throw new UnsupportedOperationException("CLS reporting is not part of this build");
    }

    public static int getMaxCount() {
        throw new UnsupportedOperationException("CLS reporting is not part of this build");
    }

    public static void upload(UploadManager manager, List<ReportEvent> events) {
        throw new UnsupportedOperationException("CLS reporting is not part of this build");
    }

    public static void upload(UploadManager manager, int count) {
        throw new UnsupportedOperationException("CLS reporting is not part of this build");
    }
}
