/*
 * Exposes a report's type, code, parameters and realtime flag by passing the wrapped builder to a
 * static accessor of bk for each. toString shows only the builder.
 */
package com.google.apollo;

import com.tencent.gaya.foundation.api.comps.monitor.ReportData;
import com.tencent.gaya.foundation.internal.bk;

import java.util.Map;

public final class ReportDataAdapter implements ReportData {

    public final bk builder;

    public ReportDataAdapter(bk builder) {
        this.builder = builder;
    }

    @Override
    public ReportData.Type type() {
        return bk.a(builder);
    }

    @Override
    public String code() {
        return bk.b(builder);
    }

    @Override
    public Map params() {
        return bk.d(builder);
    }

    @Override
    public boolean isRealtime() {
        return bk.c(builder);
    }

    @Override
    public String toString() {
        return "GayaReportData{" +
                "mBuilder=" + builder +
                '}';
    }
}
