/*
 * Completion callback for a report upload. When the flag check on bh.b(reporter) passes, it logs
 * the response text. When the response is null or not available, it hands the same events back
 * through bh.a(reporter).a(events) and logs an error under the same flag check.
 */
package com.google.apollo;

import android.util.Log;

import com.tencent.gaya.foundation.api.comps.service.net.NetResponse;
import com.tencent.gaya.foundation.api.comps.tools.logger.LogTags;
import com.tencent.gaya.foundation.internal.bh;
import com.tencent.gaya.framework.tools.BitUtils;
import com.tencent.gaya.framework.tools.Streams;

import java.util.List;

public final class ReportBackfillCallback implements Streams.Callback {

    public final bh reporter;
    public final List events;

    public ReportBackfillCallback(bh reporter, List list) {
        this.reporter = reporter;
        this.events = list;
    }

    @Override
    public void callback(Object o) {

        NetResponse response = (NetResponse) o;

        // The same flag test guards both log statements; the numbers are passed to
        // BitUtils.hasFlag unchanged.
        if (BitUtils.hasFlag(bh.b(reporter), 3840, 1)) {
            if (response != null) {
                Log.i(LogTags.REPORT.name(), "report result : " + response.getDataBody().dataString());
            }
        }

        // A null response counts as a failure, just like an unavailable one, so the events are
        // handed back in both cases.
        if (response == null || !response.available()) {
            bh.a(reporter).a(events);
            if (BitUtils.hasFlag(bh.b(reporter), 3840, 1)) {
                Log.e(LogTags.REPORT.name(), "report error to back fill events");
            }
        }

    }
}
