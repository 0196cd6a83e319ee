// Stand-in for the Tencent Map SDK's gaya foundation AndroidSystem model (not served).
package com.tencent.gaya.foundation.api.comps.models.info;

public interface AndroidSystem {
    enum NetworkType { NET_2G, NET_3G, NET_4G, NET_5G, NET_WIFI, NET_OTH, NET_UNKNOWN }
}
