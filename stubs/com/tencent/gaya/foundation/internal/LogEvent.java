// Stand-in for the Tencent Map SDK's gaya-internal CLS log event (not served; the callers name it LogEvent): one
// row of ClsLogStore's table. The two extra values are not stored in the table.
package com.tencent.gaya.foundation.internal;

public class LogEvent extends ReportEvent {
    public final String name;
    public final long time;
    public final String type;
    public final String subType;
    public final Object extra;
    public final Object extra2;
    public final int id;
    public final int state;
    public final String data;

    public LogEvent(String name, long time, String type, String subType, Object extra, Object extra2, int id, int state, String data) {
        this.name = name;
        this.time = time;
        this.type = type;
        this.subType = subType;
        this.extra = extra;
        this.extra2 = extra2;
        this.id = id;
        this.state = state;
        this.data = data;
    }
}
