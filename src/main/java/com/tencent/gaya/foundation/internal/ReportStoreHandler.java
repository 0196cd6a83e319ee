/*
 * Runs ReportStore operations on this handler's looper, chosen by message code. Code 1 writes an
 * event to memory, 2 writes to the database and flushes, 3 queries, 4 deletes events and 5 trims.
 * Because one looper processes its messages one at a time, operations sent through this handler
 * never overlap.
 */
package com.tencent.gaya.foundation.internal;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import java.util.List;

/**
 * 处理上报存储的写入、查询、删除和裁剪消息
 */
public final class ReportStoreHandler extends Handler {

    public final ReportStore store;

    public ReportStoreHandler(ReportStore store, Looper looper) {
        super(looper);
        this.store = store;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Messages that arrive before the store is ready are dropped, not retried.
        if (!ReportStore.isReady(store)) {
            return;
        }
        // Codes other than 1 to 5 are ignored.
        switch (msg.what) {
            case 1: {
                if (ReportLog.enabled) Log.d("CLSReport", "handleMessage: MSG_WRITE_TO_MEMORY");
                LogEvent event = (LogEvent) msg.obj;
                ReportStore.writeToMemory(store, event);
                break;
            }
            case 2: {
                if (ReportLog.enabled) Log.d("CLSReport", "handleMessage: MSG_WRITE_TO_DB");
                ReportStore.writeToDb(store, System.currentTimeMillis());
                ReportStore.flushToDb(store);
                break;
            }
            case 3: {
                if (ReportLog.enabled) Log.d("CLSReport", "handleMessage: MSG_QUERY");
                // arg1 carries the query limit and obj the QueryCallback, the shape that
                // ScheduledReportHandler sends.
                ReportStore.query(store,
                        msg.arg1, (ReportStore.QueryCallback) msg.obj
                );
                break;
            }
            case 4: {
                if (ReportLog.enabled) Log.d("CLSReport", "handleMessage: MSG_DELETE");
                @SuppressWarnings("unchecked")
                List<ReportEvent> ll = (List<ReportEvent>) msg.obj;
                ReportStore.delete(store, ll);
                break;
            }
            case 5: {
                if (ReportLog.enabled) Log.d("CLSReport", "handleMessage: MSG_TRIM");
                ReportStore.trim(store);
                break;
            }
        }
    }

}
