/*
 * Completion callback for a batch send. On an available response it posts message 4, carrying the
 * sent list, to handler d reached through cb.b(reporter). When bh.a is true it logs success or
 * failure with the body text and status code. In both outcomes it finishes by calling
 * cb.a(reporter, count) with the batch size.
 */
package com.google.apollo;

import android.util.Log;

import com.tencent.gaya.foundation.api.comps.service.net.NetResponse;
import com.tencent.gaya.foundation.internal.bh;
import com.tencent.gaya.foundation.internal.cb;
import com.tencent.gaya.framework.tools.Streams;

import java.util.List;

public final class ReportSendCallback implements Streams.Callback {

    public final cb reporter;
    public final List sendList;

    public ReportSendCallback(cb reporter, List list) {
        this.reporter = reporter;
        this.sendList = list;
    }

    @Override
    public void callback(Object o) {

        NetResponse response = (NetResponse) o;

        List list = sendList;
        // The size is read before any handling, so the count passed at the end is the batch size
        // whatever the outcome.
        int sentCount = list.size();

        if (response.available()) {

            // sendToTarget queues the message, so the list is handled later on the handler's
            // thread, not inside this callback.
            cb.b(reporter).d.obtainMessage(4, list).sendToTarget();

            if (bh.a) {
                Log.d("CLSReport", "doReport: succ " + response.getDataBody().dataString() + " @ " + response.getStatusCode());
            }

        } else {

            if (bh.a) {
                Log.d("CLSReport", "doReport: fail " + response.getDataBody().dataString() + " @ " + response.getStatusCode());
            }

        }

        // Runs after success and failure alike.
        cb.a(reporter, sentCount);
    }
}
