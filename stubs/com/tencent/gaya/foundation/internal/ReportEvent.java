// Stand-in for the Tencent Map SDK's gaya-internal CLS report event (not served; the callers name it ReportEvent).
// None of its own members is called in this tree; LogEvent is the stored kind.
package com.tencent.gaya.foundation.internal;

public class ReportEvent {
}
