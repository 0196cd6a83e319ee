// Stand-in for the Tencent Map SDK's TencentMapServiceProtocol (not in the served SDK): the switches
// of the map's network services.
package com.tencent.tencentmap.mapsdk.maps;

import com.tencent.gaya.framework.interfaces.IBuilder;
import com.tencent.gaya.framework.interfaces.IKVOptions;

public interface TencentMapServiceProtocol {
    IMapService getMapService(String id);

    TencentMapContext getMapContext();

    IBuilder newBuilder(Class type);

    IKVOptions newKVOptions(Class type);

    interface IMapService {
        void setAllow(boolean allow);

        void setUseHttps(boolean use);

        void setUseTest(boolean use);
    }
}
