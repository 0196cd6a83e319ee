// Stand-in for the Tencent Location SDK's replicating log sink (an internal class, not served): a
// LogSink that LogSinkHolder pairs with a priority.
package com.google.deviceid;

public final class ReplicatingLogSink implements LogSink {
}
