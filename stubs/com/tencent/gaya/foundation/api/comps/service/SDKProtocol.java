// Stand-in for the Tencent Map SDK's gaya foundation SDKProtocol (not served): the component that
// holds the current set of network services.
package com.tencent.gaya.foundation.api.comps.service;

import com.tencent.gaya.framework.service.ProtocolService;

public interface SDKProtocol {
    Services getCurrent();

    interface Services {
        ProtocolService getService(String id);
    }
}
