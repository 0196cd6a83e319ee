/*
 * Presents the cm map context as a TencentMapServiceProtocol. getMapService finds a
 * ProtocolService by id in the current SDKProtocol and wraps it so its allow, HTTPS and test flags
 * can be set. The builder and key-value option factories return null for every type.
 */
package com.google.map.core;

import com.tencent.gaya.foundation.api.comps.service.SDKProtocol;
import com.tencent.gaya.framework.interfaces.IBuilder;
import com.tencent.gaya.framework.interfaces.IKVOptions;
import com.tencent.gaya.framework.service.ProtocolService;
import com.tencent.mapsdk.internal.cm;
import com.tencent.tencentmap.mapsdk.maps.TencentMapContext;
import com.tencent.tencentmap.mapsdk.maps.TencentMapServiceProtocol;

public final class MapServiceProtocolImpl implements TencentMapServiceProtocol {

    public final cm mapContext;

    public MapServiceProtocolImpl(cm mapContext) {
        this.mapContext = mapContext;
    }

    @Override
    public TencentMapServiceProtocol.IMapService getMapService(String id) {
        SDKProtocol protocolComponent = mapContext.getComponent(SDKProtocol.class);
        // getCurrent() is read on each call, so the id is resolved against the protocol that is
        // current at that moment.
        ProtocolService service = protocolComponent.getCurrent().getService(id);
        return new MapServiceWrapper(service);
    }

    @Override
    public TencentMapContext getMapContext() {
        return mapContext;
    }

    @Override
    public IBuilder newBuilder(Class type) {
        return null;
    }

    @Override
    public IKVOptions newKVOptions(Class type) {
        return null;
    }

}
