// Stand-in for the Tencent Map SDK's gaya foundation EmptyResolver (not served): base of the
// resolvers that turn a service call's arguments and answer into request and result. The
// resolving is the SDK's and not part of this build, so it answers with an exception.
package com.tencent.gaya.foundation.api.comps.service.protocol.resolver;

import com.tencent.gaya.foundation.api.comps.tools.SDKLog;

public class EmptyResolver {
    public Object[] performArgs(int[] range, Object[] args) {
        throw new UnsupportedOperationException("service resolvers are not part of this build");
    }

    public Object performResult(Object value, SDKLog log) {
        throw new UnsupportedOperationException("service resolvers are not part of this build");
    }
}
