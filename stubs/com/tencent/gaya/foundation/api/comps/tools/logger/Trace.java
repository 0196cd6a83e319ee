// Stand-in for the Tencent Map SDK's gaya foundation Trace (not served): the trace log of an SDK
// log component; the tree only hands it on.
package com.tencent.gaya.foundation.api.comps.tools.logger;

public interface Trace {
}
