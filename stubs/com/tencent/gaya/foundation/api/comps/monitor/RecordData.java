// Stand-in for the Tencent Map SDK's gaya foundation RecordData (not served): a recorded event.
package com.tencent.gaya.foundation.api.comps.monitor;

import java.util.Map;

public interface RecordData {
    boolean isRealtime();

    Map toJsonModelMap();

    enum Attribute { REAL_TIME, EXTRA_OBJ_DATA }
}
