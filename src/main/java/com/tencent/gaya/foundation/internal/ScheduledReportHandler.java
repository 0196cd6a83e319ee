/*
 * Handles message 0 by asking the ReportStore, through the store's own handler, for up to the
 * UploadManager's maximum count of events. It passes a ReportCallback that uploads whatever the
 * query returns.
 */
package com.tencent.gaya.foundation.internal;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

/**
 * 定时触发上报: 向存储查询待上报的事件
 */
public final class ScheduledReportHandler extends Handler {

    public final UploadManager reporter;

    public ScheduledReportHandler(UploadManager reporter, Looper looper) {
        super(looper);
        this.reporter = reporter;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Every message is dropped while the UploadManager is disabled.
        if (!UploadManager.isEnabled(reporter)) {
            return;
        }
        switch (msg.what) {
            case 0: {
                if (ReportLog.enabled) Log.d("CLSReport", "doReport: scheduled");
                ReportStore store = UploadManager.getStore(reporter);
                int count = UploadManager.getMaxCount();
                // The query is sent to the store's handler rather than run here, so it executes on
                // that handler's looper.
                ReportCallback callback = new ReportCallback(this);
                // 3: 查询消息
                store.handler.obtainMessage(
                        3, count, 0, callback
                ).sendToTarget();
                break;
            }
        }
    }

}
