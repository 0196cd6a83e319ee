// Stand-in for the Tencent Map SDK's gaya framework ProtocolService (not served): switches of one
// network service.
package com.tencent.gaya.framework.service;

public interface ProtocolService {
    void setAllow(boolean allow);

    void setUseHttps(boolean use);

    void setUseTest(boolean use);
}
