/*
 * Receives events queried from the ReportStore and hands them to the scheduled handler's
 * UploadManager.
 */
package com.tencent.gaya.foundation.internal;

import android.util.Log;

import java.util.List;

public final class ReportCallback implements ReportStore.QueryCallback {

    public final ScheduledReportHandler owner;

    public ReportCallback(ScheduledReportHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onReported(List<ReportEvent> events) {
        // events must not be null: it is used here when logging is on, and by isEmpty below in
        // every case.
        if (ReportLog.enabled) Log.d("CLSReport", "doReport: " + events.size());
        // 查询结果为空时以 0 调用
        if (!events.isEmpty()) {
            UploadManager.upload(owner.reporter, events);
        } else {
            UploadManager.upload(owner.reporter, 0);
        }
    }

}
