// Stand-in for the Tencent Map SDK's gaya foundation Protocol (not served).
package com.tencent.gaya.foundation.api.comps.service.protocol;

public interface Protocol {
    enum Resource { Asset, Raw, Json }
}
