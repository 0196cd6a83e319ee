// Stand-in for the Tencent Map SDK's gaya-internal report builder (obfuscated name bk, not
// served). Its product is the in-tree com.google.apollo.ReportDataAdapter, which reads the values
// back through the static accessors a to d.
package com.tencent.gaya.foundation.internal;

import com.google.apollo.ReportDataAdapter;
import com.tencent.gaya.foundation.api.comps.monitor.ReportData;

import java.util.HashMap;
import java.util.Map;

public final class bk {
    private ReportData.Type type = ReportData.Type.Event;
    private String code = "";
    private final Map<String, String> params = new HashMap<>();
    private boolean realtime;

    public bk type(ReportData.Type type) {
        this.type = type;
        return this;
    }

    public bk code(String code) {
        this.code = code;
        return this;
    }

    public bk params(String key, String value) {
        params.put(key, value);
        return this;
    }

    public Object build() {
        return new ReportDataAdapter(this);
    }

    public static ReportData.Type a(bk builder) {
        return builder.type;
    }

    public static String b(bk builder) {
        return builder.code;
    }

    public static boolean c(bk builder) {
        return builder.realtime;
    }

    public static Map d(bk builder) {
        return builder.params;
    }
}
