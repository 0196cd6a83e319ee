/*
 * Adapts a ProtocolService to the IMapService interface. Each of the three flag setters, allow,
 * HTTPS and test, is passed unchanged to the wrapped service, which holds all the state.
 */
package com.google.map.core;

import com.tencent.gaya.framework.service.ProtocolService;
import com.tencent.tencentmap.mapsdk.maps.TencentMapServiceProtocol;

public final class MapServiceWrapper implements TencentMapServiceProtocol.IMapService {

    public final ProtocolService service;

    public MapServiceWrapper(ProtocolService service) {
        this.service = service;
    }

    @Override
    public void setAllow(boolean allow) {
        service.setAllow(allow);
    }

    @Override
    public void setUseHttps(boolean use) {
        service.setUseHttps(use);
    }

    @Override
    public void setUseTest(boolean use) {
        service.setUseTest(use);
    }
}
